package com.dalveren.chat.sdk.ui.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixtefen.android.appkit.logging.AppLogger

/**
 * Where the chat SDK sends what goes wrong: logInfo and logError write to the app log, report
 * records the error as a non-fatal crash report.
 */
object ChatErrorReporter {

    @JvmStatic
    fun logInfo(message: String) {
        AppLogger.d(message)
    }

    @JvmStatic
    fun logError(error: Throwable) {
        AppLogger.logException(error)
    }

    @JvmStatic
    fun report(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
