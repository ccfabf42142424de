package com.dalveren.apm.base.utils

import android.content.pm.PackageInfo
import com.dalveren.apm.base.ApmGlobal

/**
 * The app's own package info, or null when it can't be read.
 */
class PackageInfoProvider {
    fun get(): PackageInfo? = try {
        ApmGlobal.context.packageManager.getPackageInfo(ApmGlobal.context.packageName, 0)
    } catch (e: Exception) {
        null
    }
}
