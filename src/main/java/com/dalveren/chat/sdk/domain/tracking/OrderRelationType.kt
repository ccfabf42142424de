package com.dalveren.chat.sdk.domain.tracking

import com.dalveren.chat.sdk.domain.model.BizChatInfo

/** Whose order a food-merchant chat is about, as tracking reports it. */
enum class OrderRelationType(val value: String) {
    CUSTOMER("customer"),
    MERCHANT("merchant"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun from(info: BizChatInfo?): OrderRelationType = when {
            info == null -> UNKNOWN
            info.isCustomerChat -> CUSTOMER
            else -> MERCHANT
        }
    }
}
