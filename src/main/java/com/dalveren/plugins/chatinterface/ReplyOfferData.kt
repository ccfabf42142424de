/*
 * Groups the identifiers, status and popup offer needed to reply to an offer.
 */
package com.dalveren.plugins.chatinterface

import com.dalveren.plugins.chatinterface.offer.model.OfferPopupMessage

class ReplyOfferData(
    val itemId: Long,
    val shopId: Long,
    val userId: Long,
    val offerStatus: Int,
    val offer: OfferPopupMessage,
    val entryPoint: Int
)
