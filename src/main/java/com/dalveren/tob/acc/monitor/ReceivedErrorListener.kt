package com.dalveren.tob.acc.monitor

import android.webkit.WebView

/** Told when the web view fails to load a page. */
interface ReceivedErrorListener {
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)
}
