/*
 * Sends tracking events for the "noti_app_shortcut" target through a PageTracker, either as a
 * click or as a one-item section impression. Each JSON payload carries activated_status as 1 or 0,
 * plus frequency_order and button when they are given. Every function does nothing when the
 * tracker is null.
 */
@file:JvmName("NotiShortcutTrackerKt")

package com.dalveren.app.tracking

import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.PageTracker

/**
 * Optional fields are left out of the payload when null rather than written as JSON null.
 */
fun trackNotiShortcut(
    pageTracker: PageTracker?,
    status: Boolean,
    frequency: Int? = null,
    pageType: String,
    button: String? = null
) {
    // A true status becomes 1 and false becomes 0, so status=true, frequency=3, button=null gives
    // {"activated_status":1,"frequency_order":3}.
    pageTracker?.trackClick("noti_app_shortcut", "", JsonObject().apply {
        addProperty("activated_status", if (status) 1 else 0)
        frequency?.let {
            addProperty("frequency_order", it)
        }
        button?.let {
            addProperty("button", button)
        }
    }, pageType)
}

/**
 * Click variant without frequency or button, so the payload holds activated_status alone.
 */
fun trackNotiShortcutPage(
    pageTracker: PageTracker?,
    status: Boolean,
    pageType: String
) {
    trackNotiShortcut(pageTracker, status, null, pageType, null)
}

fun trackNotiShortcutFrequency(
    pageTracker: PageTracker?,
    status: Boolean,
    frequency: Int? = null,
    pageType: String
) {
    // Sent as a list holding one JsonObject, since the impression call takes a list of payloads.
    pageTracker?.trackSectionImpressions("noti_app_shortcut", "",
        arrayListOf<JsonObject>().apply {
            add(JsonObject().apply {
                addProperty("activated_status", if (status) 1 else 0)
                frequency?.let {
                    addProperty("frequency_order", it)
                }
            })
        }, pageType)
}

fun trackNotiShortcutDefault(
    pageTracker: PageTracker?,
    status: Boolean,
    pageType: String
) {
    trackNotiShortcutFrequency(pageTracker, status, null, pageType)
}

/**
 * Unlike the other functions, this one takes no page type and always reports with
 * "noti_app_shortcut" as the page type.
 */
fun trackNotiShortcutStatus(
    pageTracker: PageTracker?,
    status: Boolean,
) {
    pageTracker?.trackSectionImpressions("noti_app_shortcut", "",
        arrayListOf<JsonObject>().apply {
            add(JsonObject().apply {
                addProperty("activated_status", if (status) 1 else 0)
            })
        }, "noti_app_shortcut")
}
