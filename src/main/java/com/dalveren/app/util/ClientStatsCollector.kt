/*
 * Gathers device identity, root and fingerprint flags, location, network and app details into a
 * ClientStats value and sends it with the stored client id. uploadClientStats is the send path and
 * rebuilds the stats on every call, so location and network fields reflect the moment of upload;
 * onLoginSuccess just reruns it. The store, collector and context come from the constructor, and
 * the other sources are looked up inside buildClientStats. Both upload methods are marked
 * @WorkerThread.
 */
package com.dalveren.app.util

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.ixtefen.location.LocationService
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.DeviceStore
import com.dalveren.app.network.request.extended.clientstats.ClientStats
import com.dalveren.app.network.request.extended.clientstats.ClientStatsNetworkRequest
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.react.modules.app.networkinfo.NetworkInfoHelper
import com.dalveren.app.services.react.IReactApplication
import com.dalveren.app.util.zenbedex.ZenbedexHelper
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import com.dalveren.libdeviceinfo.network.NetworkUtils
import com.dalveren.log.LogUtil
import com.dalveren.protocol.ads.action.TrackingPlatformType

open class ClientStatsCollector(
    private val deviceStore: DeviceStore,
    private val collector: DeviceInfoCollector,
    private val appContext: ShopeeApplication,
) {
    private val tag = "ClientStatsSyncManager"

    private val deviceInfo = DeviceInfoUtil.getInstance()

    /**
     * Reads every value at call time and caches nothing, so two calls can differ, for example
     * after location permission has been granted.
     */
    fun buildClientStats(): ClientStats {
        val deviceId = deviceStore.deviceId
        val brand = deviceStore.brand()
        val model = deviceStore.model()
        val androidId = deviceInfo.buildId()
        val rooted = collector.newMfContentCollector().jailbroken
        val fingerprint = deviceStore.fingerprint
        val fingerprintBeenTampered = deviceStore.isFingerprintTampered
        // Stays empty unless the store reports the fingerprint as tampered; in that case it holds
        // the stored tampered value converted to a String.
        var tamperedFingerprint = ""
        if (fingerprintBeenTampered) {
            tamperedFingerprint = String(deviceStore.tamperedFingerprint())
        }
        // Without fine location permission these defaults are sent: coordinates of 0 and a status
        // of 0, which differs from the 1 or 2 that getLocationStatus returns.
        var longitude = 0.0f
        var latitude = 0.0f
        var locationStatus = 0
        // 获取定位信息
        if (ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            val location = LocationService.getInstance().lastKnownLocation()
            // With permission but no last known fix, the coordinates stay 0 while the status is
            // still set.
            if (location != null) {
                longitude = location.longitude.toFloat()
                latitude = location.latitude.toFloat()
            }
            locationStatus = getLocationStatus()
        }

        val platform = TrackingPlatformType.ANDROID_APP.value
        val systemName = "android"
        // systemVersion carries a prefix, e.g. "android 13", while buildVersion is the bare
        // release, "13".
        val systemVersion = "android " + Build.VERSION.RELEASE
        val buildVersion = android.os.Build.VERSION.RELEASE
        val appVersion = AppManagerHelper.getAppVersionName()
        val operator = collector.newLfContentCollector().networkOperator()
        val simOperator = collector.newLfContentCollector().simOperator()
        val networkType = NetworkInfoHelper.getNetworkType(appContext)
        val netMode = NetworkUtils.getNetworkName(appContext)
        // Looked up through the router on each build; a null version is sent as 0.
        val rnVersion =
            ARouter.getInstance().navigation(IReactApplication::class.java).rnVersionNew
        val deviceFingerprint =
            ZenbedexHelper.getToken("CMD_CLIENT_STATS")
        val bundleId = appContext.packageName
        val macAddress = NetworkUtils.getMacAddress(appContext)
        // True only when getNetworkState returns 1.
        val vpnStatus = NetworkUtils.getNetworkState(appContext) == 1
        val bigCountryToken = appContext.securityDeviceFingerprint

        // Arguments are positional and many share a type, so reordering them or the ClientStats
        // constructor would still compile but would send values under the wrong fields.
        return ClientStats(
            deviceId,
            brand,
            31500,
            model,
            androidId,
            rooted,
            fingerprint,
            fingerprintBeenTampered,
            tamperedFingerprint,
            longitude,
            latitude,
            locationStatus,
            platform,
            "2201",
            systemVersion,
            buildVersion,
            appVersion,
            operator,
            simOperator,
            networkType.toString(),
            netMode,
            rnVersion?.toInt() ?: 0,
            systemName,
            deviceFingerprint,
            bundleId,
            vpnStatus,
            macAddress,
            bigCountryToken
        )
    }

    /**
     * Returns 2 when location services are on and 1 when they are off; buildClientStats calls it
     * only after the fine-location permission check passes.
     */
    fun getLocationStatus(): Int {
        return if (LocationService.getInstance().isLocationEnabled()) {
            2
        } else {
            1
        }
    }

    /**
     * A new login starts a new session on the server, so the stats are sent again for it. Called
     * from the login response handler, off the main thread.
     */
    @WorkerThread
    fun onLoginSuccess() {
        uploadClientStats()
    }

    @WorkerThread
    fun uploadClientStats() {
        // A missing client id is sent as an empty string; the upload is not skipped.
        val clientId = deviceStore.clientId ?: ""
        val stats = buildClientStats()
        val request = ClientStatsNetworkRequest(clientId, stats)
        request.send()
        // The stats carry device fingerprints and security tokens, so their content is not logged
        LogUtil.debugFormatted(tag, "CMD_CLIENT_STATS : %s", "request sent")
        LogUtil.debugFormatted(
            tag, "CMD_CLIENT_STATS : request clientId = %s",
            clientId
        )
    }

}
