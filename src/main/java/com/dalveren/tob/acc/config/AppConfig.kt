package com.dalveren.tob.acc.config

/** The host app's settings for the SDK's screens. */
class AppConfig(private val errorPageTexts: ErrorPageTexts) {
    fun getErrorPageTexts(): ErrorPageTexts = errorPageTexts
}

/** Texts of the web page error view, offline and online. */
class ErrorPageTexts(
    val offlineTitle: String,
    val offlineMessage: String,
    val onlineTitle: String,
    val onlineMessage: String,
    val retryText: String
)
