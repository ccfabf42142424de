/*
 * Looks up the system ActivityManager.
 */
package com.dalveren.luban.common.utils.app

import android.app.ActivityManager
import android.content.Context

object ActivityManagerUtils {

    fun getActivityManager(context: Context): ActivityManager? =
        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
}
