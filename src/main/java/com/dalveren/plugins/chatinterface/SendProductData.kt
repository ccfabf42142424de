/*
 * Wraps the list of item details to be sent as products.
 */
package com.dalveren.plugins.chatinterface

import com.dalveren.plugins.chatinterface.product.ItemDetailData

class SendProductData(
        val items: List<ItemDetailData>
)
