/*
 * Flavor core that adds nothing to CoreBase.
 */
package com.ixbevo.merchant

import com.dalveren.core.CoreBase

class MerchantFlavorCore : CoreBase() {
}
