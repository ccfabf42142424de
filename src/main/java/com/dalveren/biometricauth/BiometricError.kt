/*
 * Models biometric authentication failures as a closed hierarchy, so a when over BiometricError
 * can be exhaustive without an else branch. Every case is a singleton object, so an is check and
 * an == check agree. RestrictTo marks these types for use only inside their own library, which
 * lint enforces. Only ErrorCode cases expose a numeric code and readable message.
 */
package com.dalveren.biometricauth

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
sealed class BiometricError {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    sealed class ErrorCode(val code: Int, val message: String) : BiometricError() {

        object UnknownError : ErrorCode(-1, "Unknown error.")
        object HardwareUnavailable : ErrorCode(1, "The hardware is unavailable.")
        object ImageProcessingFailed : ErrorCode(2, "Sensor was unable to process the current image.")
        object AuthTimeout : ErrorCode(3, "Auth request has been running too long.")
        object InsufficientStorage : ErrorCode(4, "Not enough storage remaining to complete the operation.")
        object SystemCancelled : ErrorCode(5, "Auth request was cancelled.")
        object RemoveIdFailed : ErrorCode(6, "Unable to remove biometric id.")
        object LockedOut : ErrorCode(7, "Locked out due to too many (usually 5) failed attempts. Usually lasts for 30 seconds.")
        object PermanentLockout : ErrorCode(9, "Locked out due to too many lockouts. Lasts until user unlocks with strong authentication like PIN/Pattern/Password.")
        object UserCancelled : ErrorCode(10, "Auth request was cancelled.")
        object NoBiometricsEnrolled : ErrorCode(11, "No biometrics enrolled in the device.")
        object NoSensor : ErrorCode(12,"The device does not have a biometric sensor.")
        object FallbackPressed : ErrorCode(13,"Auth request was cancelled by pressing fallback btn.")
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    sealed class ImageQualityError(code: Int, message: String) : BiometricError() {

        object PartialImage : ImageQualityError(1, "Only a partial biometric image was detected.")
        object NoisyImage : ImageQualityError(2, "The biometric image was too noisy to process.")
        object DirtyImage : ImageQualityError(3, "The biometric image was too noisy due to suspected or detected dirt.")
        object NoMotion : ImageQualityError(4, "The biometric image was unreadable due to lack of motion.")
        object IncompleteImage : ImageQualityError(5, "The biometric image was incomplete due to quick motion.")
        object UnknownImageError : ImageQualityError(-1, "Unknown error.")
    }

    /**
     * This case and OtherError carry no code or message, so a handler has to supply its own text
     * for them.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    object UnspecifiedError : BiometricError()

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    object OtherError : BiometricError()
}
