/*
 * Each call returns a new list that holds only the packages passing the meta-data check, in the
 * package manager's order; a package manager failure yields an empty list.
 */
package com.dalveren.libdeviceinfo.device

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object XposedModuleFinder {

    /**
     * Find Xposed Modules in device: installed packages whose application meta-data
     * contains the "xposedmodule" key.
     */
    fun getXposedModules(context: Context): ArrayList<PackageInfo> {
        val packages: List<PackageInfo> = try {
            // GET_META_DATA is requested so that applicationInfo.metaData is filled in; packages
            // without any meta-data are skipped.
            context.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            emptyList()
        }

        val xposedModuleList = ArrayList<PackageInfo>()

        packages.forEach {
            val appMetaData = it.applicationInfo.metaData
            if (appMetaData != null){
                if (appMetaData.containsKey("xposedmodule")) {
                    xposedModuleList.add(it)
                }
            }
        }
        return xposedModuleList
    }
}
