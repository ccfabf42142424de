/*
 * Carries a share outcome as a numeric code and a message, built through the companion factories.
 * Code 0 means success, 1 invalid data, 2 not available, 3 unsupported app and -1 unknown error. A
 * null reason falls back to the factory's default message.
 */
package com.dalveren.sharing.model

import androidx.annotation.Keep

@Keep
data class ShareResult(
    val errorCode: Int,
    val errorMessage: String? = null,
) {
    companion object {
        fun createSuccess(): ShareResult =
            ShareResult(0, "Success.")

        fun createInvalidData(reason: String? = null): ShareResult =
            ShareResult(1, reason ?: "Invalid sharing data.")

        fun createNotAvailable(reason: String? = null): ShareResult =
            ShareResult(2, reason ?: "Share is not available.")

        fun createUnsupportedApp(): ShareResult =
            ShareResult(3, "Unsupported app.")

        /**
         * The negative code keeps unknown errors apart from the categories numbered 0 to 3.
         */
        fun createUnknownError(reason: String? = null): ShareResult =
            ShareResult(-1, reason ?: "Unknown error.")

        /** Malformed share JSON counts as invalid data. */
        fun createParseError(reason: String? = null): ShareResult =
            ShareResult(1, reason ?: "Invalid sharing data.")
    }

}
