package com.dalveren.plugins.chatinterface.offer.model

/**
 * Extends the offer popup message with a flag that hides its action button, set by either
 * constructor.
 */
class SAOfferPopupMessage : OfferPopupMessage {

    var hideActionBtn = false

    constructor(hideActionBtn: Boolean) {
        this.hideActionBtn = hideActionBtn
    }

    constructor(data: OfferPopupData, imageUrlGenerator: (String) -> String, hideActionBtn: Boolean) : super(data, imageUrlGenerator) {
        this.hideActionBtn = hideActionBtn
    }
}
