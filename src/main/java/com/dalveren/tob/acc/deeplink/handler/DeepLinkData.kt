package com.dalveren.tob.acc.deeplink.handler

import android.content.Intent

/** A deep link for the SDK's web pages: the URL to open, carried as an Intent extra. */
class DeepLinkData(val url: String) {

    fun putIntoIntent(intent: Intent) {
        intent.putExtra(KEY_URL, url)
    }

    companion object {
        private const val KEY_URL = "TOB_DEEP_LINK_URL"

        @JvmStatic
        fun fromIntent(intent: Intent?): DeepLinkData? = intent?.getStringExtra(KEY_URL)?.let { DeepLinkData(it) }
    }
}
