/*
 * Starts a service by class and logs any thrown failure under the class's simple name instead of
 * propagating it.
 */
package com.dalveren.util.extension

import android.content.Context
import android.content.Intent
import com.dalveren.log.LogUtil

fun Context.startServiceSafely(serviceClass: Class<*>) {
    runCatching {
        startService(Intent(this, serviceClass))
    }.getOrElse {
        LogUtil.logException(serviceClass.simpleName, it)
    }
}
