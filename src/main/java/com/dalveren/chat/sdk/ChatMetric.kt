package com.dalveren.chat.sdk

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalveren.chat.sdk.ui.util.ChatErrorReporter

/** Reports the chat SDK's health events (failed sends) to the log and the crash reporter's log. */
class ChatMetric {

    fun reportFailedSend(
        requestId: String,
        content: String,
        contentType: Int,
        errorCode: Int,
        errorMessage: String,
        isRetry: Boolean
    ) {
        val text = "[ChatMetric] send failed: requestId=$requestId contentType=$contentType " +
            "code=$errorCode message=$errorMessage retry=$isRetry content=$content"
        ChatErrorReporter.logInfo(text)
        FirebaseCrashlytics.getInstance().log(text)
    }
}
