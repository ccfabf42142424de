package com.dalveren.tob.acc.config

/** The host app's hooks into the SDK's page UI. */
interface UiConfig {
    /** Told when the user taps retry on the page's error view; null when the host needs no word. */
    fun retryListener(): RetryListener?
}

fun interface RetryListener {
    fun onClick()
}
