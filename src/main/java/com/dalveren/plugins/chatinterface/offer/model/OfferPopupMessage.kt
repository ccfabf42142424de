/*
 * Mutable offer details for a popup; every field starts at zero, empty or null, so callers fill in
 * the values after construction.
 */
package com.dalveren.plugins.chatinterface.offer.model

open class OfferPopupMessage {
  var offerId = 0L
  var offer: VMOffer? = null
  var itemId = 0L
  var shopId = 0L
  var modelId = 0L
  var price = 0L
  var currency = ""
  var originalPrice = 0L
  var priceBeforeDiscount = 0L
  var quantity = 0
  var itemName = ""
  var modelName = ""
  var imageUrl = ""

  constructor() {}

  constructor(data: OfferPopupData, imageUrlGenerator: (String) -> String) {}
}
