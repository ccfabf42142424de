package com.dalveren.apm.netquality.utils

import android.content.Context
import android.telephony.TelephonyManager

object NetQualityUtils {

    /** The SIM operator code (MCC+MNC), or null when there is none. */
    fun operatorOf(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simOperator?.ifEmpty { null }
    } catch (e: Exception) {
        null
    }
}
