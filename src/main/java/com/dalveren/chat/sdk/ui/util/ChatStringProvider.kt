package com.dalveren.chat.sdk.ui.util

import com.dalveren.app.R

/** Texts of the food merchant chat room. */
object ChatStringProvider {
    @JvmStatic
    fun getMerchantReadOnlyText(): String = ResourceUtil.getString(R.string.chat_sdk_merchant_read_only)

    @JvmStatic
    fun getMerchantLabel(): String = ResourceUtil.getString(R.string.chat_sdk_merchant_label)
}
