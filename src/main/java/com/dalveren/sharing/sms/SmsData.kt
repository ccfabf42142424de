/*
 * Holds the optional text to send in an SMS share.
 */
package com.dalveren.sharing.sms

import androidx.annotation.Keep

@Keep
data class SmsData(
        val text: String?
)
