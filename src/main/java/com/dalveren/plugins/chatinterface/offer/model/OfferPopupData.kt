package com.dalveren.plugins.chatinterface.offer.model

/**
 * The offer that an offer popup message is built from.
 */
class OfferPopupData
