package com.dalveren.app.ui.setting.contextualizeForbiddenZone

import android.app.Activity
import com.dalveren.app.ui.setting.contextualizeForbiddenZone.ui.data.ActivityType
import com.dalveren.log.LogUtil

/**
 * Remembers the page the user last opened (a React Native module or a web page) so that the
 * contextual forbidden zone can show the tools for that page.
 */
object ForbiddenZoneHelper {

    private const val TAG = "ForbiddenZoneHelper"

    @Volatile
    var lastPageType: ActivityType = ActivityType.NATIVE
        private set

    @Volatile
    var lastPage: String? = null
        private set

    /** A React Native screen came to the front. */
    fun onActivityResume(activity: Activity, moduleName: String?) {
        record(ActivityType.RN, moduleName ?: activity.javaClass.simpleName)
    }

    /** A web page came to the front. */
    fun checkPage(activity: Activity, url: String?) {
        record(ActivityType.WEB, url ?: activity.javaClass.simpleName)
    }

    private fun record(type: ActivityType, page: String) {
        lastPageType = type
        lastPage = page
        LogUtil.debug(TAG, "page: $type $page")
    }
}
