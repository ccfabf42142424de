package com.dalveren.biometricauth

/**
 * Messages the fingerprint bottom sheet shows for failed or unclear scans.
 */
internal object StringRes2 {
    val locked_out_msg = R.string.biometric_auth_locked_out_msg
    val hardware_unavailable_msg = R.string.biometric_auth_hardware_unavailable_msg
    val fingerprint_not_recognised_msg = R.string.biometric_auth_fingerprint_not_recognised_msg
    val poor_image_msg = R.string.biometric_auth_poor_image_msg
    val no_motion_msg = R.string.biometric_auth_no_motion_msg
    val incomplete_image_msg = R.string.biometric_auth_incomplete_image_msg
}
