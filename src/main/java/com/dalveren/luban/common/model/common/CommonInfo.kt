/*
 * Builds a snapshot of app, device, network and process state that is attached to monitoring
 * events, reading every instance field from AppUtils, DeviceInfo, NetworkChangeMonitor and other
 * helpers once, when the object is constructed. Callers then refine the snapshot through chained
 * methods that return this (setPointId, resetDreVersion, resetEventID, updateCcmsVersion) and
 * finally turn it into the protobuf message with toPBCommonInfo; the SerializedName keys give the
 * Gson JSON form. Values that belong to the whole process live in the companion object behind
 * LazyUtils.lazy delegates: the install and launch flags, launch id, Android ID, install source
 * and pre-install tag. These are shared by every instance rather than re-read for each event.
 * Fields that start empty (A/B info, CCMS version) stay empty unless the matching method runs
 * before conversion.
 */
package com.dalveren.luban.common.model.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dalveren.luban.base.filecache.extension.FileCacheExtension
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.device.DeviceInfo
import com.dalveren.luban.common.utils.encrypt.EncryptUtils
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.common.utils.net.NetworkChangeMonitor
import com.dalveren.luban.common.utils.page.ActivityStack
import com.dalveren.luban.common.utils.page.AppStartTracker
import com.dalveren.luban.toggle.ToggleManager
import java.util.UUID

/**
 * Common fields that are attached to events
 */
@SuppressLint("HardwareIds")
class CommonInfo(appUtils: AppUtils = AppUtils, deviceUtils: DeviceInfo = DeviceInfo, netUtils:NetworkChangeMonitor = NetworkChangeMonitor) {

    @SerializedName("session_id")
    var sessionId: String = appUtils.sessionId

    @SerializedName("de_session_id")
    var deSessionId: String = appUtils.deSessionId

    @SerializedName("device_id")
    var deviceId: String = appUtils.deviceId

    @SerializedName("user_id")
    var userId: String = appUtils.userId

    @SerializedName("rn_bundle_count")
    var rnBundleCount = appUtils.rnBundleCount

    @SerializedName("rn_bundle_version")
    var rnBundleVersion: String = appUtils.rnBundleVersion

    @SerializedName("bundle_id")
    var bundleId: String? = appUtils.bundleId

    @SerializedName("app_version")
    var appVersion: String? = appUtils.appVersion

    @SerializedName("apm_sdk_version")
    var apmSdkVersion: String = appUtils.apmSdkVersion

    @SerializedName("os_version")
    var osVersion: String = deviceUtils.osVersion

    @SerializedName("device_type")
    var deviceType: String = deviceUtils.deviceType

    /**
     * Captured when the object is built, so it reflects the network at event creation, not at
     * upload time.
     */
    @SerializedName("network_status")
    var networkStatus: Int = netUtils.networkStatus.statusValue

    @SerializedName("carrier_provider_name")
    var carrierProviderName: String = deviceUtils.carrierProviderName

    @SerializedName("carrier_provider_code")
    var carrierProviderCode: String? = deviceUtils.carrierProviderCode

    @SerializedName("total_storage_size")
    var totalStorageMB: Long = deviceUtils.totalStorageSize

    @SerializedName("screen_width")
    var screenWidthPx: Int = deviceUtils.screenWidth

    @SerializedName("screen_height")
    var screenHeightPx: Int = deviceUtils.screenHeight

    @SerializedName("screen_density")
    var screenDensity: Double = deviceUtils.screenDensity.toDouble()

    @SerializedName("timezone")
    var timeZone: String = deviceUtils.timezone

    @SerializedName("os_region")
    var region: String = deviceUtils.osRegion

    @SerializedName("total_memory")
    var totalMemoryKB: Long = deviceUtils.totalMemory

    /**
     * Copied from the shared companion value, so every instance in a process reports the same
     * flag; this initializer runs before isFirstLaunch, which matters because that one overwrites
     * the preference this one reads.
     */
    @SerializedName("is_fresh_install")
    var isFreshInstallation: Boolean = isFreshInstallationDontUseThisAPI

    @SerializedName("is_first_launch")
    var isFirstLaunch: Boolean = isFirstLaunchDontUseThisAPI

    /**
     * A null location from DeviceInfo becomes 0.0, and the same applies to longitude below.
     */
    @SerializedName("latitude")
    var latitude: Double = deviceUtils.latitude ?: 0.0

    @SerializedName("longitude")
    var longitude: Double = deviceUtils.longitude ?: 0.0

    /**
     * Fixed at 1 for every event built by this class.
     */
    @SerializedName("os_type")
    var osType: Int = 1

    @SerializedName("available_memory")
    var availableMemorySizeKB: Long = deviceUtils.availableMemory

    @SerializedName("available_storage_size")
    var availableStorageSizeMB: Long = deviceUtils.availableStorageSize

    /**
     * When the toggle disables the emulator check, deviceUtils.isSimulator is never read and the
     * field is false.
     */
    @SerializedName("is_simulator")
    var isEmulator: Boolean = if (ToggleManager.isEmulatorCheckDisabled()) {
        false
    } else {
        deviceUtils.isSimulator
    }

    /**
     * Reads the AppUtils object directly rather than the appUtils parameter, so an injected
     * appUtils does not change this value; the same holds for renderEngineType and
     * deviceFingerPrint.
     */
    @SerializedName("de_app_id")
    var deAppId: Int = AppUtils.deAppId

    @SerializedName("screen_brightness")
    var brightness: Double = deviceUtils.screenBrightness.toDouble()

    @SerializedName("is_root")
    var isRoot: Boolean = deviceUtils.isRoot

    @SerializedName("is_vpn")
    var isVpn: Boolean = netUtils.isVpn

    @SerializedName("local_wifi_ip")
    var localWifiIp: String = deviceUtils.localWifiIp

    /**
     * Construction time in epoch milliseconds, not the time the event is sent.
     */
    @SerializedName("current_time")
    var currentTime: Long = System.currentTimeMillis()

    @SerializedName("render_engine_type")
    var renderEngineType: Int = AppUtils.renderEngineType

    /**
     * The d0 to d3 process fields come from ProcessInfoUtils; toPBCommonInfo converts the numeric
     * and boolean ones to strings.
     */
    @SerializedName("d0")
    var processId: Int = ProcessInfoUtils.processId

    @SerializedName("d1")
    var processName: String = ProcessInfoUtils.processName

    @SerializedName("d2")
    var processDurationTime: Long = ProcessInfoUtils.processDurationTimeSec

    @SerializedName("d3")
    var processIs64Bit: Boolean = ProcessInfoUtils.getIsProcess64Bit()

    @SerializedName("d4")
    var deviceFingerPrint: String = AppUtils.deviceFingerPrint

    /**
     * Stays empty until setPointId fills it; the private setter limits changes to this class's
     * methods.
     */
    @SerializedName("d5")
    var abTestTrackInfo: String = ""
        private set

    /**
     * Filled only by setPointId for the launch and page-loading point ids, otherwise it stays
     * empty.
     */
    @SerializedName("d6")
    var abTestTrackInfo2: String = ""
        private set

    @SerializedName("d7")
    var appStartFromType: String? = AppStartTracker.appStartFromType
        private set

    @SerializedName("d8")
    var appStartFromLink: String? = AppStartTracker.appStartFromLink
        private set

    /**
     * Joins three companion values with double underscores; for example launch id "abc", install
     * source "google" and no pre-install tag give "abc__google__".
     */
    @SerializedName("d9")
    val launchProcessId: String = "${currentLaunchProcessId}__${installSource}__$isPreInstallAPK"

    @SerializedName("d10")
    var androidId: String = androidID

    /**
     * A fresh id for each instance, built by getEventId; resetEventID can replace it.
     */
    @SerializedName("d11")
    var eventUUID: String = getEventId()

    /**
     * Resolved only when the top activity reference is still alive and app state info exists,
     * otherwise "", and resetDreVersion can override it.
     */
    @SerializedName("d12")
    var dreVersion: String = ActivityStack.getTopActivityRef()?.get()?.let { activity ->
        AppUtils.getAppStateInfo()?.getDreBundleVersion(activity)
    } ?: ""

    @SerializedName("d13")
    var nativeHomepageBundleVersion = appUtils.nativeHomepageBundleVersion

    /**
     * Empty until updateCcmsVersion runs.
     */
    @SerializedName("d14")
    var ccmsVersionInfo: String = ""
        private set

    /**
     * nameStr is the key used for the A/B lookup, and entries can share one: Launch and Launch2
     * both use "AppLaunch", and Crash and RNCrash both use "Crash", so they receive the same A/B
     * info.
     */
    enum class PointId(val nameStr: String) {
        Crash("Crash"),
        Launch("AppLaunch"),
        Launch2("AppLaunch"),
        AndroidLcp("PageLoadingTime"),
        AndroidFps("FPS"),
        JSFluency("JSFluency"),
        AndroidNetwork("Network"),
        AndroidDisk("Disk"),
        AndroidMemory("Memory"),
        AndroidANR("ANR"),
        AndroidLAG("Lag"),
        AndroidImage("Image"),
        AndroidPageLoading("PageLaunch"),
        AndroidCpu("Cpu"),
        AndroidNativeMemory("NativeMemory"),
        AndroidPower("Power"),
        RNCrash("Crash"),
        DeepLink("DeepLink")
    }

    /**
     * Fills abTestTrackInfo from app state using the point's nameStr, and a throw leaves the
     * earlier value. For Launch, Launch2 and AndroidPageLoading it also collects the crash, ANR
     * and lag A/B info. Each lookup is caught separately, so one failure blanks only its own key.
     */
    fun setPointId(pointId: PointId): CommonInfo {
        try {
            this.abTestTrackInfo = AppUtils.getAppStateInfo()?.getAbTestTrackInfo(pointId.nameStr) ?: ""
        } catch (_: Throwable) {
        }
        if (pointId == PointId.Launch2 || pointId == PointId.Launch || pointId == PointId.AndroidPageLoading) {
            val crashInfo = try {
                AppUtils.getAppStateInfo()?.getAbTestTrackInfo(PointId.Crash.nameStr) ?: ""
            } catch (_: Throwable) {
                ""
            }
            val anrInfo = try {
                AppUtils.getAppStateInfo()?.getAbTestTrackInfo(PointId.AndroidANR.nameStr) ?: ""
            } catch (_: Throwable) {
                ""
            }
            val lagInfo = try {
                AppUtils.getAppStateInfo()?.getAbTestTrackInfo(PointId.AndroidLAG.nameStr) ?: ""
            } catch (_: Throwable) {
                ""
            }
            // Serialized as a JSON object, for example {"crash":"x","anr":"","lag":""}, and a Gson
            // failure leaves abTestTrackInfo2 unchanged.
            try {
                val jsonMap = mapOf("crash" to crashInfo, "anr" to anrInfo, "lag" to lagInfo)
                this.abTestTrackInfo2 = Gson().toJson(jsonMap)
            } catch (_: Throwable) {
            }
        }
        return this
    }

    /**
     * Copies every field into the protobuf builder, using the field values as they stand now;
     * renderEngineType goes to v0, and the d-fields map one to one with their SerializedName keys.
     */
    fun toPBCommonInfo(): DataOuterClass.CommonInfo {
        LLog.n(TAG, this, "collect commonInfo->")
        return DataOuterClass.CommonInfo.newBuilder()
            .setSessionId(sessionId)
            .setDeSessionId(deSessionId)
            .setDeviceId(deviceId)
            .setUserId(userId)
            .setRnBundleCount(rnBundleCount)
            .setRnBundleVersion(rnBundleVersion)
            .setDeAppId(deAppId)
            .setBundleId(bundleId ?: "")
            .setAppVersion(appVersion ?: "")
            .setApmSdkVersion(apmSdkVersion)
            .setOsVersion(osVersion)
            .setDeviceType(deviceType)
            .setNetworkStatus(networkStatus)
            .setCarrierProviderName(carrierProviderName)
            .setCarrierProviderCode(carrierProviderCode ?: "")
            .setTotalStorageSize(totalStorageMB)
            .setScreenWidth(screenWidthPx)
            .setScreenHeight(screenHeightPx)
            .setScreenDensity(screenDensity)
            .setTimezone(timeZone)
            .setOsRegion(region)
            .setTotalMemory(totalMemoryKB)
            .setIsFreshInstall(isFreshInstallation)
            .setIsFirstLaunch(isFirstLaunch)
            .setLatitude(latitude)
            .setLongitude(longitude)
            .setOsType(osType)
            .setAvailableMemory(availableMemorySizeKB)
            .setAvailableStorageSize(availableStorageSizeMB)
            .setCurrentTime(currentTime)
            .setIsSimulator(isEmulator)
            .setScreenBrightness(brightness)
            .setIsRoot(isRoot)
            .setIsVpn(isVpn)
            .setLocalWifiIp(localWifiIp)
            .setV0(renderEngineType)
            .setD0(processId.toString())
            .setD1(processName)
            .setD2(processDurationTime.toString())
            .setD3(processIs64Bit.toString())
            .setD4(deviceFingerPrint)
            .setD5(abTestTrackInfo)
            .setD6(abTestTrackInfo2)
            .setD7(appStartFromType ?: "")
            .setD8(appStartFromLink ?: "")
            .setD9(launchProcessId)
            .setD10(androidId)
            .setD11(eventUUID)
            .setD12(dreVersion)
            .setD13(nativeHomepageBundleVersion)
            .setD14(ccmsVersionInfo)
            .build()
    }

    /**
     * Numeric overload that uses the id's decimal string as the lookup key; unlike the PointId
     * version, it never sets abTestTrackInfo2.
     */
    fun setPointId(id: Int): CommonInfo {
        try {
            this.abTestTrackInfo = AppUtils.getAppStateInfo()?.getAbTestTrackInfo(id.toString()) ?: ""
        } catch (_: Throwable) {
        }
        return this
    }

    /**
     * Overrides the value derived at construction, for callers that know the bundle version
     * directly.
     */
    fun resetDreVersion(dreVersion: String): CommonInfo {
        this.dreVersion = dreVersion
        return this
    }

    fun resetEventID(eventId: String): CommonInfo {
        this.eventUUID = eventId
        return this
    }

    /**
     * Reads the CCMS module version at call time, so call it before toPBCommonInfo; a failure
     * keeps the previous value.
     */
    fun updateCcmsVersion(): CommonInfo {
        try {
            this.ccmsVersionInfo = AppUtils.getAppStateInfo()?.getCcmsModuleVerison() ?: ""
        } catch (_: Throwable) {}
        return this
    }

    companion object{
        private const val TAG: String = "CommonInfo"

        /**
         * True when "apm_sg" holds no app_version, and also when there is no current context,
         * because a null preference gives a null string. Any exception gives false. It must be
         * read before isFirstLaunch stores the version, or a fresh install would report false.
         */
        private val isFreshInstallationDontUseThisAPI: Boolean by LazyUtils.lazy {
            try {
                val preference = ContextState.currentContext?.getSharedPreferences("apm_sg",
                    Context.MODE_PRIVATE)
                val lastVersion = preference?.getString("app_version", "")
                lastVersion.isNullOrEmpty()
            } catch (e: Exception) {
                return@lazy false
            }
        }

        // Records the current app version so that only the first launch after an install or update counts
        private val isFirstLaunchDontUseThisAPI: Boolean by LazyUtils.lazy {
            // Compares the stored version with the current one and stores the current one when
            // they differ, so later processes see false; for example, stored "1.0" and current
            // "1.1" writes "1.1" and returns true. An exception gives false.
            try {
                val preference = ContextState.currentContext?.getSharedPreferences("apm_sg",
                    Context.MODE_PRIVATE)
                val lastVersion = preference?.getString("app_version", "")
                val currentVersion = AppUtils.getCurrentAppVersion()
                if (lastVersion != currentVersion) {
                    preference?.edit()?.putString("app_version", currentVersion)?.apply()
                }
                return@lazy lastVersion != currentVersion
            } catch (e: Exception) {
                return@lazy false
            }
        }

        /**
         * A random UUID per process, either raw or MD5-hashed depending on the toggle, or "Failed"
         * when generation throws; it is public so other code can share the same launch id.
         */
        val currentLaunchProcessId: String by LazyUtils.lazy {
            try {
                if (ToggleManager.isRawUuidEnabled()) UUID.randomUUID().toString() else EncryptUtils.md5(UUID.randomUUID().toString())
            } catch (throwable: Throwable) {
                "Failed"
            }
        }

        /**
         * Falls back to "" when the setting is absent or the settings lookup throws.
         */
        private val androidID by LazyUtils.lazy {
            try {
                Settings.Secure.getString(ContextState.currentContext?.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            } catch (throwable: Throwable) {
                ""
            }
        }


        /**
         * Reads the AF_PRE_INSTALL_NAME manifest meta-data string of this package, giving "" when
         * it is absent or the lookup throws.
         */
        private val isPreInstallAPK by LazyUtils.lazy {
            try {
                val ai = ContextState.applicationContext?.packageName?.let { packageName ->
                    ContextState.applicationContext?.packageManager?.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                }
                ai?.metaData?.getString("AF_PRE_INSTALL_NAME") ?: ""
            } catch (throwable: Throwable) {
                ""
            }
        }

        private val installSource by LazyUtils.lazy {
            try {
                val context = ContextState.applicationContext
                val pm = context?.packageManager
                val packageName = ContextState.applicationContext?.packageName

                // On API 30 and above the installer comes from getInstallSourceInfo, and on older
                // releases from getInstallerPackageName.
                val installerPackageName = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    packageName?.let { pm?.getInstallSourceInfo(it)?.installingPackageName }
                } else {
                    packageName?.let { pm?.getInstallerPackageName(it) }
                }
                // Known store packages map to short labels, any other installer package name
                // passes through unchanged, a null installer becomes "Unknown", and a thrown error
                // becomes "".
                when (installerPackageName) {
                    "com.android.vending" -> "google"
                    "com.huawei.appmarket" -> "huawei"
                    "com.miui.market" -> "xiaomi"
                    "com.bbk.appstore" -> "vivo"
                    "com.oppo.market" -> "oppo"
                    "com.sec.android.app.samsungapps" -> "samsung"
                    "com.amazon.venezia" -> "amazon"
                    else -> installerPackageName ?: "Unknown"
                }
            } catch (throwable: Throwable) {
                ""
            }

        }

        /**
         * The default argument is evaluated on each call, using the file cache id or "unknown"
         * when reading it throws. Appending a random UUID before MD5 makes each event id unique
         * even when the cache id repeats.
         */
        private fun getEventId(md5Info:String = kotlin.runCatching {
            FileCacheExtension.currentCache.id
        }.getOrDefault("unknown")): String = EncryptUtils.md5("${md5Info}_${UUID.randomUUID()}")

    }


}
