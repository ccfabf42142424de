package com.dalveren.util.extension

import android.content.Context
import android.content.Intent
import com.dalveren.log.LogUtil2

fun Context.startServiceSafely(serviceClass: Class<*>) {
    // Any startService failure is logged under the class's simple name instead of thrown.
    runCatching {
        startService(Intent(this, serviceClass))
    }.getOrElse {
        LogUtil2.logException(serviceClass.simpleName, it)
    }
}
