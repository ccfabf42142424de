/*
 * Shows a bottom-sheet fingerprint prompt on API M and later, drives it from
 * FingerprintManagerAuth results, and reports the final outcome through the prompt config's
 * callback. notifyResult first checks the sensor and enrollment, then builds the dialog with
 * cancel hooks into the auth manager, starts authentication with a main-looper handler, and only
 * then shows the sheet. Cancellations end the prompt at once, while other terminal errors and
 * success first show a message and close one second later. Each of these calls onFail or onSuccess
 * only while the activity is neither finishing nor destroyed; image-quality and other errors only
 * update the sheet and leave it open.
 */
package com.dalveren.biometricauth.fingerprintmanager.bottomsheet

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import androidx.annotation.UiThread
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.dalveren.biometricauth.BiometricController
import com.dalveren.biometricauth.BiometricError
import com.dalveren.biometricauth.BiometricPromptConfig
import com.dalveren.biometricauth.StringRes2
import com.dalveren.biometricauth.fingerprintmanager.FingerprintManagerAuth

@RequiresApi(Build.VERSION_CODES.M)
@RestrictTo(RestrictTo.Scope.LIBRARY)
class BottomSheetBiometricAuth(private val activity: Activity) :
    BiometricController {
    /**
     * Built from the application context; isAvailable and isEnabled both query this instance.
     */
    private val fingerprintManager: FingerprintManagerCompat =
        FingerprintManagerCompat.from(activity.applicationContext)

    @UiThread
    override fun notifyResult(promptConfig: BiometricPromptConfig) {
        // Main-looper handler passed to authenticate and reused for the delayed dismissals, so
        // those delayed blocks run on the main thread.
        val handler = Handler(Looper.getMainLooper())
        // The sensor check runs before the enrollment check, so a device without a sensor reports
        // that failure and not the enrollment one; in both cases no dialog is built and
        // authentication never starts.
        if (!isAvailable()) {
            promptConfig.callback.onFail(
                12,
                "The device does not have a biometric sensor."
            )
            return
        } else if (!isEnabled()) {
            promptConfig.callback.onFail(
                11,
                "No biometrics enrolled in the device."
            )
            return
        }

        val authManager = FingerprintManagerAuth(activity)
        // Only non-null prompt fields are copied, so the dialog keeps its own defaults for the
        // rest; cancelling the sheet calls cancel(false) and the fallback button calls
        // cancel(true).
        val biometricAuth = BiometricAuthBottomSheetDialog.Builder(activity) {
            promptConfig.title?.let { title = it }
            promptConfig.subtitle?.let { description = it }
            promptConfig.description?.let { prompt = it }
            promptConfig.negativeText?.let { fallbackText = it }
            promptConfig.confirmText?.let { successPrompt = it }
            onDialogCancelled = { authManager.cancel(false) }
            onFallbackBtnClick = { authManager.cancel(true) }
        }.build()

        // The callback takes a BiometricError for every outcome; here UnspecifiedError is the
        // branch treated as a successful match.
        authManager.authenticate(handler) { biometricError ->
            when (biometricError) {
                is BiometricError.ErrorCode -> {
                    when (biometricError) {
                        is BiometricError.ErrorCode.UserCancelled,
                        is BiometricError.ErrorCode.SystemCancelled,
                        is BiometricError.ErrorCode.FallbackPressed -> {
                            // Cancellation results close the sheet at once, with no message; if
                            // the activity is finishing or destroyed, neither the dismiss nor
                            // onFail happens.
                            if (!activity.isDestroyed && !activity.isFinishing) {
                                biometricAuth.dismiss()

                                promptConfig.callback.onFail(
                                    biometricError.code,
                                    biometricError.message
                                )
                            }
                        }

                        else -> {
                            // Lockout codes get the locked-out text and hardware codes the
                            // hardware text; the listed codes and every other code fall through to
                            // the not-recognised text.
                            val failDesc = when (biometricError) {
                                BiometricError.ErrorCode.LockedOut,
                                BiometricError.ErrorCode.PermanentLockout ->
                                    activity.getString(StringRes2.locked_out_msg)
                                BiometricError.ErrorCode.HardwareUnavailable,
                                BiometricError.ErrorCode.NoSensor ->
                                    activity.getString(StringRes2.hardware_unavailable_msg)
                                BiometricError.ErrorCode.UnknownError,
                                BiometricError.ErrorCode.ImageProcessingFailed,
                                BiometricError.ErrorCode.AuthTimeout,
                                BiometricError.ErrorCode.InsufficientStorage,
                                BiometricError.ErrorCode.RemoveIdFailed ->
                                    activity.getString(StringRes2.fingerprint_not_recognised_msg)
                                else ->
                                    activity.getString(StringRes2.fingerprint_not_recognised_msg)
                            }
                            // The error text stays on screen for DELAY (1000 ms) before the sheet
                            // closes and onFail fires with the original code and message.
                            biometricAuth.showError(failDesc)
                            handler.postDelayed({
                                // The activity state is checked again inside the delayed block
                                // because the activity may finish during that second.
                                if (!activity.isDestroyed && !activity.isFinishing) {
                                    biometricAuth.dismiss()

                                    promptConfig.callback.onFail(
                                        biometricError.code,
                                        biometricError.message
                                    )
                                }
                            }, DELAY)
                        }
                    }
                }
                is BiometricError.ImageQualityError -> {
                    // Poor-image cases share one message; nothing is dismissed here, so the sheet
                    // stays open for another attempt.
                    var failTip = when (biometricError) {
                        BiometricError.ImageQualityError.PartialImage,
                        BiometricError.ImageQualityError.NoisyImage,
                        BiometricError.ImageQualityError.DirtyImage ->
                            activity.getString(StringRes2.poor_image_msg)
                        BiometricError.ImageQualityError.NoMotion ->
                            activity.getString(StringRes2.no_motion_msg)
                        BiometricError.ImageQualityError.IncompleteImage ->
                            activity.getString(StringRes2.incomplete_image_msg)
                        else ->
                            activity.getString(StringRes2.fingerprint_not_recognised_msg)
                    }
                    biometricAuth.showFailure(failTip)
                }
                is BiometricError.OtherError -> {
                    // Other errors likewise only show the not-recognised text and keep the prompt
                    // open.
                    biometricAuth.showFailure(activity.getString(StringRes2.fingerprint_not_recognised_msg))
                }
                is BiometricError.UnspecifiedError -> {
                    // Success is shown first, then after 1000 ms the sheet closes and onSuccess
                    // fires, again only if the activity is still live.
                    biometricAuth.showSuccess()

                    handler.postDelayed({
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            biometricAuth.dismiss()

                            promptConfig.callback.onSuccess()
                        }
                    }, DELAY)
                }
            }
        }

        // The sheet is shown after authentication has been started and its callback wired.
        biometricAuth.show()
    }

    @UiThread
    override fun configurePrompt(block: (BiometricPromptConfig) -> Unit) {
        // Delegates to the shared PromptConfigurer, passing this controller as the target.
        BiometricController.PromptConfigurer.configurePrompt(this, block)
    }

    override fun isAvailable(): Boolean = fingerprintManager.isHardwareDetected

    override fun isEnabled(): Boolean = fingerprintManager.hasEnrolledFingerprints()

    companion object {
        // Delay in milliseconds shared by the error and success paths before dismissal.
        private const val DELAY = 1000L
    }
}
