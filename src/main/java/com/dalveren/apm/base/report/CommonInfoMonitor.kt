/*
 * Gathers device, app, network and location facts into one shared DeviceInfo that getInfo hands
 * out. init must run first: it stores the context and takes the middle and low frequency snapshots
 * from DeviceInfoCollector, and refresh reads both, so calling refresh before init fails on the
 * uninitialized properties. refresh fills the given object, records first-launch state in shared
 * preferences, and attaches a listener that keeps the network status current afterwards.
 */
package com.dalveren.apm.base.report

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.info.DeviceInfo
import com.dalveren.apm.base.gson.toJsonCompat
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.utils.PackageInfoProvider
import com.dalveren.apm.base.utils.PermissionChecker
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.base.utils.SystemInfo
import com.dalveren.apm.deviceinfo.DeviceInfoCollector
import com.dalveren.apm.deviceinfo.common.v1.DeviceInfoSnapshot
import com.dalveren.apm.deviceinfo.common.v1.DeviceMiddleInfo
import com.dalveren.apm.netquality.NetQualityManager
import com.dalveren.apm.netquality.status.NetStatusListener
import com.dalveren.apm.netquality.status.NetType
import com.dalveren.apm.netquality.utils.NetQualityUtils
import java.util.Locale

object CommonInfoMonitor {
    /**
     * The same instance is changed by refresh and later by network listeners, so callers of
     * getInfo see updates in place.
     */
    private val info = DeviceInfo()
    @SuppressLint("StaticFieldLeak")
    lateinit var context: Context
    private lateinit var middleFrequencyInfo: DeviceMiddleInfo
    private lateinit var lowFrequencyInfo: DeviceInfoSnapshot

    fun getInfo(): DeviceInfo {
        return info
    }

    /**
     * Returns an empty string when READ_PHONE_STATE is not granted or the telephony lookup throws.
     */
    private fun getNetworkOperator(): String {
        var operator = ""
        val perm = PermissionChecker.instance
        if (perm.hasAppPermission(Manifest.permission.READ_PHONE_STATE)) {
            try {
                val telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                operator = telephonyManager.networkOperator
            } catch (e: Exception) {
                ApmLog.errorWithThrowable(TAG, e)
            }
        } else {
            ApmLog.info(TAG, "Permission READ_PHONE_STATE is not granted")
        }
        return operator
    }

    /**
     * Spaces in brand and model become underscores and both are lowercased, while the manufacturer
     * is left as is. For brand "Foo", model "Bar 5", SDK 33 and manufacturer "Foo", the result is
     * "Brand/foo Model/bar_5 OSVer/33 Manufacturer/Foo".
     */
    private fun getBrandModel(): String {
        return ("Brand/" + Build.BRAND.replace(" ", "_").lowercase(Locale.getDefault())
            + " Model/" + Build.MODEL.replace(" ", "_").lowercase(Locale.getDefault()) + " OSVer/" + Build.VERSION.SDK_INT +
            " Manufacturer/" + Build.MANUFACTURER)
    }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(): Location? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val perm = PermissionChecker.instance
        val aflGranted = perm.hasAppPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        return if (aflGranted && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } else {
            val acflGranted = perm.hasAppPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            if (acflGranted && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            } else {
                null
            }
        }
    }

    // 1 for mobile, 2 for wifi, 0 otherwise
    private fun getNetType(): Int {
        val netType: NetType = NetQualityManager.status.netType
        return if (netType.isMobile()) {
            1
        } else if (netType.isWifi()) {
            2
        } else {
            0
        }
    }

    /**
     * Call once before refresh, or before relying on getInfo; it runs a full collection and then
     * refreshes the shared info.
     */
    fun init() {
        context = ApmRuntimeState.context
        val dic = DeviceInfoCollector(ApmRuntimeState.context)
        dic.collect()
        middleFrequencyInfo = dic.middleFrequency()
        lowFrequencyInfo = dic.lowFrequency()
        refresh(info)
    }

    fun refresh(info: DeviceInfo) {
        val startRefreshTime = SystemClock.elapsedRealtime()
        val state = ApmRuntimeState
        with(info) {
            apmSdkVersion = state.version
            deviceType = getBrandModel()
            screenWidthPx = this@CommonInfoMonitor.context.resources.displayMetrics.widthPixels
            screenHeightPx = this@CommonInfoMonitor.context.resources.displayMetrics.heightPixels
            screenDensity = this@CommonInfoMonitor.context.resources.displayMetrics.density.toDouble()
            // Example: 4096 MB of RAM gives 4194304 KB, and 65536000 KB of storage gives 64000 MB.
            totalMemoryKB = this@CommonInfoMonitor.lowFrequencyInfo.ramMb * 1024
            totalStorageMB = this@CommonInfoMonitor.lowFrequencyInfo.storageKb / 1024
            isRooted = middleFrequencyInfo.rooted
            osKernelVersion = SystemInfo.getKernelVersion()
            osVersion = Build.VERSION.SDK_INT.toString()
        }
        val packageName = context.packageName
        info.applicationId = packageName
        val packageInfo = PackageInfoProvider().get()
        if (packageInfo != null) {
            info.appInstallDate = packageInfo.firstInstallTime
            info.lastAppUpdateDate = packageInfo.lastUpdateTime
        }
        // Without a configured version, fall back to the installed version name
        var appVer = state.params.appVersion
        if (TextUtils.isEmpty(appVer)) {
            appVer = if (packageInfo != null) {
                // Drops everything from the first "@" on, so "2.1.0@beta" becomes "2.1.0"; a name
                // without "@" stays whole.
                packageInfo.versionName.split("@")[0]
            } else {
                ""
            }
        }
        info.appVersion = appVer
        val sp = SpUtils
        val lastAppVer = sp.sp().getString("app_version", "")
        // Fresh means no version was ever stored. First launch also covers an upgrade: with "1.0"
        // stored and "1.1" current, fresh is false and first launch is true, and "1.1" is stored
        // so the next refresh at that version reports false.
        info.isFreshInstallation =
            TextUtils.isEmpty(lastAppVer)
        info.isFirstLaunch = info.isFreshInstallation || lastAppVer != info.appVersion
        if (info.isFirstLaunch) {
            sp.sp().putString("app_version", info.appVersion).apply()
        }
        info.networkStatus = getNetType()
        // Each refresh registers another listener bound to the info passed in, so repeated calls
        // add listeners rather than replacing one.
        NetQualityManager.status.addListener(NetStateListener(info))
        info.carrierProviderName = middleFrequencyInfo.carrierName
        info.carrierProviderCode = getNetworkOperator()
        info.operator = NetQualityUtils.operatorOf(state.context) ?: ""
        info.timeZone = middleFrequencyInfo.timeZone
        info.region = Locale.getDefault().country
        // Latitude and longitude keep their earlier values when no location is available.
        val loc = getLastKnownLocation()
        if (loc != null) {
            info.latitude = loc.latitude
            info.longitude = loc.longitude
        }
        // Read from a stored flag that defaults to false when the key is absent.
        info.isVip = sp.sp().getBoolean("sp_key_dem_config_is_vip", false)

        val refreshTimeCost = SystemClock.elapsedRealtime() - startRefreshTime
        if (ApmLog.getLevel() >= ApmLogState.DEBUG.value) {
            ApmLog.printer.info(TAG, "[refresh] by $refreshTimeCost, content: " + info.toJsonCompat())
        }
    }

    /**
     * Updates networkStatus on connectivity events after refresh, writing straight into the info
     * object it was given.
     */
    private class NetStateListener(private val info: DeviceInfo) : NetStatusListener {
        override fun onMobileConnected() {
            info.networkStatus = 1
        }

        override fun onWifiConnected() {
            info.networkStatus = 2
        }

        override fun onDisconnect() {
            info.networkStatus = 0
        }
    }
}

/**
 * File-private tag used in this monitor's log lines.
 */
private const val TAG = "CommonInfoMonitor"
