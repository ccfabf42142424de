/*
 * Runs a fingerprint scan through FingerprintManagerCompat and turns every reported event into a
 * BiometricError value passed to a single callback. authenticate registers a listener that
 * translates help, error, failure and success events; help codes go through mapHelpMessage. Each
 * instance creates one CancellationSignal, which authenticate and cancel share. The userCancelled
 * flag that cancel sets decides how the two cancellation error codes are reported.
 */
package com.dalveren.biometricauth.fingerprintmanager

import android.app.Activity
import android.os.Build
import android.os.Handler
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.dalveren.biometricauth.BiometricError

/**
 * Wrapper for using [FingerprintManagerCompat]
 */
@RequiresApi(Build.VERSION_CODES.M)
@RestrictTo(LIBRARY)
internal class FingerprintManagerAuth(activity: Activity) {

    companion object {
        /**
         * Convert the [helpMsgId] to corresponding [BiometricError.ImageQualityError]
         */
        @Suppress("MagicNumber")
        fun mapHelpMessage(helpMsgId: Int): BiometricError.ImageQualityError {
            // Codes outside 1 to 5, such as 0 or 6, fall to UnknownImageError instead of failing,
            // so every help code still produces a value for the callback.
            return when (helpMsgId) {
                1 -> BiometricError.ImageQualityError.PartialImage
                2 -> BiometricError.ImageQualityError.NoisyImage
                3 -> BiometricError.ImageQualityError.DirtyImage
                4 -> BiometricError.ImageQualityError.NoMotion
                5 -> BiometricError.ImageQualityError.IncompleteImage
                else -> BiometricError.ImageQualityError.UnknownImageError
            }
        }
    }

    private val compat: FingerprintManagerCompat =
        FingerprintManagerCompat.from(activity.applicationContext)
    /**
     * Created once per instance. cancel() checks isCanceled on it, so only the first cancel call
     * has any effect.
     */
    private val cancellationSignal = CancellationSignal()
    /**
     * Written only by cancel(), before the signal fires, so the error callback that follows
     * cancellation reads the value passed to that first call.
     */
    private var userCancelled = false

    /**
     * Start listening for authentication events
     */
    fun authenticate(handler: Handler, callback: (BiometricError) -> Unit) {
        // Passes no crypto object and flags 0, and events are delivered on the given handler.
        compat.authenticate(
            null,
            0,
            cancellationSignal,
            object : FingerprintManagerCompat.AuthenticationCallback() {

                override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence?) =
                    callback(mapHelpMessage(helpMsgId))

                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                    callback(
                        when (errMsgId) {
                            // Codes 6 and 8 and any other unlisted value map to UnknownError. For
                            // codes 5 and 10 the result depends on userCancelled: after
                            // cancel(true) either becomes FallbackPressed, otherwise 5 gives
                            // SystemCancelled and 10 gives UserCancelled.
                            1 -> BiometricError.ErrorCode.HardwareUnavailable
                            2 -> BiometricError.ErrorCode.ImageProcessingFailed
                            3 -> BiometricError.ErrorCode.AuthTimeout
                            4 -> BiometricError.ErrorCode.InsufficientStorage
                            5 -> if (userCancelled) BiometricError.ErrorCode.FallbackPressed else BiometricError.ErrorCode.SystemCancelled
                            7 -> BiometricError.ErrorCode.LockedOut
                            9 -> BiometricError.ErrorCode.PermanentLockout
                            10 -> if (userCancelled) BiometricError.ErrorCode.FallbackPressed else BiometricError.ErrorCode.UserCancelled
                            11 -> BiometricError.ErrorCode.NoBiometricsEnrolled
                            12 -> BiometricError.ErrorCode.NoSensor
                            else -> BiometricError.ErrorCode.UnknownError
                        }
                    )
                }

                override fun onAuthenticationFailed() =
                    callback(BiometricError.OtherError)

                override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) =
                    callback(BiometricError.UnspecifiedError)
            },
            handler
        )
    }

    /**
     * Passing true marks the stop as a fallback request. A repeat call after cancellation changes
     * nothing, so cancel(true) followed by cancel(false) still reports FallbackPressed.
     */
    fun cancel(userCancelled: Boolean) {
        if (!cancellationSignal.isCanceled) {
            this.userCancelled = userCancelled
            cancellationSignal.cancel()
        }
    }
}
