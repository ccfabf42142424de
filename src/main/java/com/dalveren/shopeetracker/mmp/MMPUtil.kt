/*
 * Runs the once-per-app-version install attribution flow. On launch it compares the current
 * versionName with versions stored in shared preferences, and for each mismatch it queues the
 * install-report, install or extended-properties event on the two-thread installService pool. The
 * install event first connects an InstallReferrerClient; the listener callbacks move onto
 * installService and either enrich the event with referrer, device and third-party referrer data
 * or schedule a retry, and afterGenerate then tracks it, stores the version and sets
 * hasSendInstallEvent. A fresh install without meta referrer data starts a time-boxed polling
 * loop, which handleMirEventOnLaunch can resume on later launches. The referrer callbacks, retries
 * and launch calls all share actionInstallId, retryCount, referrerClient and the counters.
 */
package com.dalveren.shopeetracker.mmp

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.TrackerFactory
import com.dalveren.shopeetracker.config.model.Config
import com.dalveren.shopeetracker.data.CacheManager
import com.dalveren.shopeetracker.deviceInfo.DeviceInfoManager
import com.dalveren.shopeetracker.manager.ExecutorsManager
import com.dalveren.shopeetracker.model.EventDataSource
import com.dalveren.shopeetracker.utils.GsonUtils
import com.dalveren.shopeetracker.utils.Logger
import com.dalveren.shopeetracker.utils.LoggerHandler
import com.dalveren.shopeetracker.utils.NetworkUtils
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

object MMPUtil {

    /**
     * Result codes attached to the install event as referrer_result_code, one for each referrer
     * outcome handled in sendActionFirstOpenApp, getReferrerSuccess and retry.
     */
    enum class ReferrerResultCode(val code: Int) {
        SUCCESS(200000),
        ServiceNotAvailable(200001),
        FeatureNotSupport(200002),
        ServiceDisconnect(200004),
        Unknown(200006),
        DeveloperError(200007),
        NotReady(200008),
        ReferrerGetException(200009),
        NullException(200010)
    }

    /**
     * Polling window for the meta referrer, measured from mir_first_trigger_time: under 3 minutes,
     * attempts are 10 s apart; from 3 to 10 minutes they are 30 s apart; at 10 minutes or more
     * polling stops.
     */
    private const val MIR_RETRY_DURATION_FIRST = 3 * 60 * 1000L
    private const val MIR_RETRY_DURATION_SECOND = 10 * 60 * 1000L
    private const val MIR_RETRY_DELAY_FIRST = 10 * 1000L
    private const val MIR_RETRY_DELAY_SECOND = 30 * 1000L
    /**
     * A stored mir_first_trigger_time at least 5 days (432,000,000 ms) old is deleted on launch
     * instead of triggering another lookup.
     */
    private const val MIR_RETRY_EXPIRE = 5 * 24 * 60 * 60 * 1000L

    /**
     * With these values one install event makes up to three connection attempts, 1 second apart,
     * before getReferrerFailed sends it without install referrer fields.
     */
    private const val RETRY_DELAY_SECOND = 1L
    private const val MAX_RETRY_COUNT = 2

    /**
     * Resolved lazily from the tracker singleton, so the tracker must be initialised before the
     * first log call; it may be null, which silently skips logging.
     */
    private val loggerHandler: LoggerHandler? by lazy {
        ShopeeTracker.getInstance().getHandler()
    }
    private val mmpApmLogger = MMPAPMLogger()
    /**
     * Links the install, install-report, extended-props and mir events. handleInstallEventOnLaunch
     * sets it either to a new UUID persisted as ACTION_INSTALL_ID or to the stored one, so events
     * for the same app version share it.
     */
    private var actionInstallId = ""
    /**
     * Counts scheduled reconnects and is never reset here, so the limit applies across the whole
     * process; the value is also reported as referrer_retry_cnt.
     */
    private var retryCount = 0

    private val packageManager: PackageManager by lazy {
        ShopeeTracker.getInstance().getContext().packageManager
    }
    private val instance: Context by lazy {
        ShopeeTracker.getInstance().getContext()
    }
    /**
     * Two threads named ST.install run the install tasks, listener callbacks, referrer retries and
     * mir polling; tasks queued together may run at the same time.
     */
    internal val installService: ScheduledExecutorService by lazy<ScheduledExecutorService> {
        Executors.newScheduledThreadPool(2, ThreadFactory { r -> Thread(r, "ST.install") })
    }
    private val ddlUtil: DDLUtil by lazy { DDLUtil() }

    // Set once the install event has been tracked
    internal var hasSendInstallEvent = false
    /**
     * Makes the version checks in handleInstallEventOnLaunch run at most once per process.
     */
    private var hasTriggerEvent = false
    /**
     * onStartCount and onFinishedCount count connection attempts and setup callbacks that passed
     * the hasSendInstallEvent check; sendActionFirstOpenApp logs them.
     */
    private var onStartCount = 0
    internal var onFinishedCount = 0
    /**
     * Shared by handleDDL and the install flow. It is created on demand, and closeReferrer sets it
     * back to null, so the next attempt builds a fresh client.
     */
    internal var referrerClient: InstallReferrerClient? = null

    /**
     * Collects device info, merges install referrer fields into the same map on the network
     * executor, and sends the deferred deep link after a fixed 4-second delay, whether or not the
     * referrer lookup has finished. Returns at once when no DDL interface is registered.
     */
    fun handleDDL() {
        val ddlInterface = ShopeeTracker.getInstance().getDDLInterface() ?: return
        val map: MutableMap<String, Any?> = getDeviceInfo().toMutableMap()
        if (referrerClient == null) {
            referrerClient = InstallReferrerClient.newBuilder(ShopeeTracker.getInstance().getContext()).build()
        }
        referrerClient?.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(code: Int) {
                ExecutorsManager.getNetworkService().execute {
                    // Readiness, not the setup code, decides the merge: a client that is not ready
                    // leaves the map with device info only.
                    if (referrerClient?.isReady == true) {
                        referrerClient?.installReferrer?.let { map.putAll(getInstallReferrerData(it)) }
                    }
                    if (getSharedPreferencesInstallVersionValue() == getCurrentVersion()) closeReferrer()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
        ExecutorsManager.getNetworkService().schedule({
            ddlUtil.sendDDL(actionInstallId, map, ddlInterface)
        }, 4, TimeUnit.SECONDS)
    }

    /**
     * Each of the three checks compares a stored versionName with the current one and queues its
     * event on a mismatch. Every sender stores its version only after tracking, so a task that
     * does not complete is queued again on the next launch. Exceptions are logged and swallowed.
     */
    fun handleInstallEventOnLaunch() {
        try {
            if (hasTriggerEvent) return
            hasTriggerEvent = true

            // 首次上报 install 依赖 onLaunch 启动发送
            val latestVersion = getCurrentVersion()

            // The ID is persisted and assigned before any task is queued, so the install and
            // extended-props tasks queued below read the same actionInstallId. For example, a
            // stored report version of 1.0 with a current version of 1.1 gives a new UUID; equal
            // versions reuse ACTION_INSTALL_ID.
            if (getSharedPreferencesInstallReportVersionValue() != latestVersion) {
                val actionId = UUID.randomUUID().toString()
                setActionInstallID(actionId)
                actionInstallId = actionId
                loggerHandler?.info("trackingSDK sendActionInstallReport start")
                installService.execute {
                    sendActionInstallReport()
                }
            } else {
                actionInstallId = getActionInstallID()
            }

            // Example: stored null or empty with current 1.1 sends is_upgrade=false, while stored
            // 1.0 with current 1.1 sends is_upgrade=true.
            val installVersion = getSharedPreferencesInstallVersionValue()
            if (installVersion != latestVersion) {
                // An empty stored version means a fresh install
                val isUpgrade = !installVersion.isNullOrEmpty()
                loggerHandler?.info("trackingSDK sendActionInstall start")
                installService.execute {
                    sendActionInstall(isUpgrade)
                }
            }

            if (getSharedPreferencesInstallAFVersionValue() != latestVersion) {
                loggerHandler?.info("trackingSDK sendAFProps start")
                installService.execute {
                    sendAFProps()
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Resumes the meta referrer lookup after an earlier fresh install recorded a trigger time. A
     * missing or non-positive time does nothing, and a time at least 5 days old is cleared. A time
     * recorded 2 days ago queues one non-retrying attempt that does not reschedule itself.
     */
    fun handleMirEventOnLaunch() {
        CacheManager.querySPLong("mir_first_trigger_time")?.let { time ->
            if (time <= 0) return
            val duration = System.currentTimeMillis() - time
            if (duration >= MIR_RETRY_EXPIRE) {
                setExpiredMirRecordTime()
                return
            }
            installService.execute {
                sendMirReferrerImp(false)
            }
        }
    }

    /**
     * Ends the connection and drops the client, so the next sendActionFirstOpenApp or handleDDL
     * builds a new one.
     */
    private fun closeReferrer() {
        referrerClient?.endConnection()
        referrerClient = null
    }

    /**
     * Empty when no ID has ever been stored.
     */
    private fun getActionInstallID(): String {
        return CacheManager.querySPString("ACTION_INSTALL_ID") ?: ""
    }

    private fun setActionInstallID(actionInstallId: String) {
        CacheManager.setSPString("ACTION_INSTALL_ID", actionInstallId)
    }

    /**
     * Returns this app's versionName, or an empty string when it is null or the lookup throws. The
     * same value is compared on launch and stored by the alreadySend methods.
     */
    private fun getCurrentVersion(): String {
        return try {
            val info = packageManager.getPackageInfo(instance.packageName, 0)
            info.versionName ?: ""
        } catch (e: Exception) {
            Logger.error(e)
            ""
        }
    }

    /**
     * Built fresh on each call, so the network fields reflect the moment of the call.
     * device_memory is rounded up with ceil, e.g. 3.5 becomes 4.0.
     */
    private fun getDeviceInfo(): Map<String, Any> {
        return mapOf(
            "user_agent" to DeviceInfoManager.getUserAgent(),
            "hardware_concurrency" to DeviceInfoManager.getHardwareConcurrency(),
            "language" to DeviceInfoManager.getLanguage(),
            "connection" to NetworkUtils.getNetWorkStatus(ShopeeTracker.getInstance().getContext()),
            "device_memory" to ceil(DeviceInfoManager.getMemory()),
            "cookie_enable" to DeviceInfoManager.getSupportCookie(),
            "max_touch_points" to DeviceInfoManager.getMaxTouchPoints(),
            "on_line" to NetworkUtils.isNetworkAvailable(ShopeeTracker.getInstance().getContext()),
            "device_pixel_ratio" to DeviceInfoManager.getDevicePixelRatio(),
            "screen_height" to DeviceInfoManager.getScreenHeight(),
            "screen_width" to DeviceInfoManager.getScreenWidth(),
            "timezone" to DeviceInfoManager.getTimezone()
        )
    }

    /**
     * Reads packageName back from PackageInfo; returns an empty string when the lookup throws.
     */
    private fun getPackageName(): String {
        return try {
            val info = packageManager.getPackageInfo(instance.packageName, 0)
            info.packageName
        } catch (e: Exception) {
            Logger.error(e)
            ""
        }
    }

    /**
     * Includes the current retryCount, so an event sent after two reconnects reports 2.
     */
    private fun getReferrerCodeData(resultCode: Int): Map<String, Any> {
        return mapOf(
            "referrer_result_code" to resultCode,
            "referrer_retry_cnt" to retryCount
        )
    }

    /**
     * Reads the file whose path is held by the given system property.
     * Returns an empty string when the property is unset or the file can't be read.
     */
    private fun readFileFromSystemPropertyPath(systemProp: String): String {
        // Runs getprop, joins its output lines with no separators, and treats the trimmed result
        // as a file path whose whole text is returned.
        val command = "getprop $systemProp"
        var ret = ""
        // Cost timing starts before the command. The empty-path branch logs it with false; every
        // other path, including a thrown exception, logs it with true.
        mmpApmLogger.recordAFStartTime()
        try {
            val process = Runtime.getRuntime().exec(command)
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            val log = StringBuilder()
            var line: String?

            while (bufferedReader.readLine().also { line = it } != null) {
                log.append(line)
            }

            // All output has been read by now, so waitFor returns after the process exits and
            // before destroy.
            process.waitFor()
            process.destroy()

            val filePathInSystemPath = log.toString().trim()
            if (filePathInSystemPath.isEmpty()) {
                mmpApmLogger.logAFPropsCostTime(false)
                return ret
            }
            val preinstall = File(filePathInSystemPath).readText()
            ret = preinstall
        } catch (e: Exception) {
            Logger.error(e)
        }
        mmpApmLogger.logAFPropsCostTime(true)
        return ret
    }

    /**
     * Each of these three methods writes the current versionName under its own key, which the
     * matching check in handleInstallEventOnLaunch compares against.
     */
    private fun alreadySendInstallAFEvent() {
        CacheManager.setSPString("latest_install_af_version", getCurrentVersion())
    }

    private fun alreadySendInstallEvent() {
        CacheManager.setSPString("latest_install_version", getCurrentVersion())
    }

    private fun alreadySendInstallReportEvent() {
        CacheManager.setSPString("latest_install_report_version", getCurrentVersion())
    }

    /**
     * Builds the action_install_extend event from actionInstallId, the preload file text and the
     * optional preinstall names from tracking meta. In the + chain a later map wins on duplicate
     * keys, and names that are null are left out rather than sent as null.
     */
    private fun sendAFProps() {
        val thirdSystemProps: MutableMap<String, String> = mutableMapOf()
        ShopeeTracker.getInstance().getTrackingMeta()?.let {
            it.mmp_pre_install_name?.let { name ->
                thirdSystemProps["mmp_pre_install_name"] = name
            }
            it.af_pre_install_name?.let { name ->
                thirdSystemProps["af_pre_install_name"] = name
            }
        }
        val data: Map<String, Any?> = mapOf(
            "action_install_id" to actionInstallId
        ) + getAppsflyerProps() + thirdSystemProps

        val datasource = EventDataSource().apply {
            operation = "action_install_extend"
            target_type = "install_extend_channel"
            this.data = data
        }

        TrackerFactory.realtimeTracker.track(datasource)

        // Stored only after track returns, so a throw before this point leaves the check pending
        // for the next launch.
        alreadySendInstallAFEvent()
        loggerHandler?.info("trackingSDK alreadySendInstallAFEvent")

    }

    /**
     * Gathers the package name, appsflyer id, SIM and network operator names and language into the
     * action_install event, then hands it to the referrer flow, which tracks it later. If the
     * telephony calls throw, carrier and operator stay empty.
     */
    private fun sendActionInstall(isUpgrade: Boolean) {
        val packageName = getPackageName()
        val appsflyerId = ShopeeTracker.getInstance().getConfigInstance()?.getAppsflyerId() ?: ""
        var simOperatorName = ""
        var carrier = ""
        try {
            val telephonyManager =
                instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            simOperatorName = telephonyManager.simOperatorName
            carrier = telephonyManager.networkOperatorName
        } catch (e: Exception) {
            Logger.error(e)
        }
        val language = Locale.getDefault().language
        val datasource = EventDataSource().apply {
            operation = "action_install"
            tracker_id = 52L
            target_type = "install_channel"
            data = mapOf(
                "is_upgrade" to isUpgrade,
                "bundleIdentifier" to packageName,
                "appsflyer_id" to appsflyerId,
                "carrier" to carrier,
                "language" to language,
                "operator" to simOperatorName,
                "action_install_id" to actionInstallId
            )
        }

        // Timing starts here; it is logged once the referrer succeeds or retries run out.
        mmpApmLogger.recordGoogleStartTime()
        sendActionFirstOpenApp(datasource)
    }

    /**
     * Runs once per attempt, first from sendActionInstall and then from each retry. Both listener
     * callbacks move to installService and return without action once hasSendInstallEvent is set.
     */
    private fun sendActionFirstOpenApp(datasource: EventDataSource) {
        if (referrerClient == null) {
            referrerClient = InstallReferrerClient.newBuilder(ShopeeTracker.getInstance().getContext()).build()
        }
        onStartCount++

        loggerHandler?.info("sendActionFirstOpenApp $onStartCount")

        referrerClient?.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(code: Int) {
                installService.execute {
                    synchronized(this@MMPUtil) {
                        if (hasSendInstallEvent) {
                            return@execute
                        }

                        onFinishedCount++
                        loggerHandler?.info("onInstallReferrerSetupFinished $onFinishedCount")

                        if (code == 0) {
                            // SUCCESS response code.
                            getReferrerSuccess(datasource)
                        } else {
                            // The setup code is mapped to a result code, which is reported only if
                            // retries run out. SERVICE_UNAVAILABLE and FEATURE_NOT_SUPPORTED map to
                            // their matching codes, -1 to ServiceDisconnect, 3 to DeveloperError and
                            // anything else to Unknown.
                            val retryCode: Int = when (code) {
                                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> ReferrerResultCode.ServiceNotAvailable.code
                                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> ReferrerResultCode.FeatureNotSupport.code
                                -1 -> ReferrerResultCode.ServiceDisconnect.code
                                3 -> ReferrerResultCode.DeveloperError.code
                                else -> ReferrerResultCode.Unknown.code
                            }
                            retry(datasource, retryCode)
                        }
                    }
                }
            }

            // A disconnect is treated like a failed setup and counts against the same retry limit.
            override fun onInstallReferrerServiceDisconnected() {
                installService.execute {
                    synchronized(this@MMPUtil) {
                        if (hasSendInstallEvent) {
                            return@execute
                        }
                        retry(datasource, ReferrerResultCode.ServiceDisconnect.code)
                    }
                }
            }
        })
    }

    /**
     * Final path once retries run out: the event gets device, third-party referrer and result-code
     * fields, but no install referrer fields, and then finishes through afterGenerate like a
     * success.
     */
    private fun getReferrerFailed(datasource: EventDataSource, resultCode: Int) {
        mmpApmLogger.recordRetryData(getReferrerCodeData(resultCode))
        mmpApmLogger.logGoogleCostTime()
        datasource.let {
            val additionData = getAdditionInfo(resultCode)
            val newData = (it.data ?: emptyMap()) + additionData
            it.data = newData
        }
        afterGenerate(datasource)
    }

    /**
     * Shared finish for success and failure: it closes the client, tracks the event and stores the
     * install version. For a fresh install whose event lacks meta_install_referrer, it records the
     * trigger time and starts polling.
     */
    private fun afterGenerate(datasource: EventDataSource) {
        closeReferrer()
        TrackerFactory.realtimeTracker.track(datasource)
        alreadySendInstallEvent()
        datasource.data?.get("meta_install_referrer").apply {
            Log.e("trackingSDK", "get meta referrer")
            // is_upgrade must equal false, so only fresh installs start the lookup; an upgrade
            // without meta referrer records no time.
            if (this == null && datasource.data?.get("is_upgrade") == false) {
                setFirMirRecordTime()
                Log.e("trackingSDK", "record meta timestamp")
                sendMirReferrerImpSchedule()
            }
        }
        // Set last, after the event is tracked. Listener callbacks that run later check it and
        // return without retrying.
        hasSendInstallEvent = true
        loggerHandler?.info("trackingSDK alreadySendInstallEvent")
    }

    /**
     * Each failure kind gets its own code and goes through retry: client missing or not ready, the
     * read throwing, or null details. Only non-null ReferrerDetails add the referrer fields.
     */
    internal fun getReferrerSuccess(datasource: EventDataSource) {
        val client = referrerClient
        if (client == null || !client.isReady()) {
            retry(datasource, ReferrerResultCode.NotReady.code)
            return
        }
        val installReferrer: ReferrerDetails? = try {
            referrerClient?.installReferrer
        } catch (e: Exception) {
            Logger.error(e)
            retry(datasource, ReferrerResultCode.ReferrerGetException.code)
            return
        }
        if (installReferrer == null) {
            retry(datasource, ReferrerResultCode.NullException.code)
            return
        }
        val resultCode = ReferrerResultCode.SUCCESS.code
        mmpApmLogger.recordRetryData(getReferrerCodeData(resultCode))
        mmpApmLogger.logGoogleCostTime()
        val datas: Map<String, Any?> = getInstallReferrerData(installReferrer)
        // On duplicate keys, referrer fields override the original install fields, and the
        // additional info overrides both.
        datasource.data = ((datasource.data ?: emptyMap()) + datas) + getAdditionInfo(resultCode)
        afterGenerate(datasource)
    }

    /**
     * Flattens ReferrerDetails into event keys; both handleDDL and the install event use it.
     */
    internal fun getInstallReferrerData(details: ReferrerDetails): Map<String, Any> {
        return mapOf(
            "install_version" to details.installVersion,
            "install_referrer" to details.installReferrer,
            "install_begin_timestamp_seconds" to details.installBeginTimestampSeconds,
            "install_begin_timestamp_server_seconds" to details.installBeginTimestampServerSeconds,
            "referrer_click_timestamp_seconds" to details.referrerClickTimestampSeconds,
            "referrer_click_timestamp_server_seconds" to details.referrerClickTimestampServerSeconds,
            "google_play_instant" to details.googlePlayInstantParam
        )
    }

    /**
     * Later maps win on key clashes: vivoReferrerData overrides the result-code, device and meta
     * referrer entries.
     */
    private fun getAdditionInfo(resultCode: Int): Map<String, Any> {
        val metaReferrerInfo = ThirdReferrerHandler.queryMetaReferrerData()
        val deviceInfo = getDeviceInfo()
        val resultCodeData = getReferrerCodeData(resultCode)
        val vivoReferrerData = ThirdReferrerHandler.queryVivoReferrerData()
        return (metaReferrerInfo + deviceInfo + resultCodeData) + vivoReferrerData
    }

    /**
     * Always closes the current client first. With MAX_RETRY_COUNT 2, the first failure schedules
     * attempt 2 after 1 s (retryCount 1) and the second schedules attempt 3 (retryCount 2). A
     * third failure sends the event through getReferrerFailed with that failure's code.
     */
    internal fun retry(datasource: EventDataSource, resultCode: Int) {
        closeReferrer()
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++
            installService.schedule({
                sendActionFirstOpenApp(datasource)
            }, RETRY_DELAY_SECOND, TimeUnit.SECONDS)
        } else {
            getReferrerFailed(datasource, resultCode)
        }
    }

    /**
     * Sends only action_install_id through the realtime tracker, then stores the report version so
     * later launches with the same versionName skip it.
     */
    private fun sendActionInstallReport() {
        val data: Map<String, Any> = mapOf(
            "action_install_id" to actionInstallId
        )
        val datasource = EventDataSource().apply {
            operation = "action_install_report"
            this.data = data
        }

        TrackerFactory.realtimeTracker.track(datasource)

        alreadySendInstallReportEvent()
        loggerHandler?.info("trackingSDK alreadySendInstallReportEvent")
    }

    /**
     * Sent through the UBT tracker rather than the realtime one. time_diff_since_action_install
     * takes the value of getFirMirRecordTime as read, or -1 when none is stored.
     */
    private fun sendMirPoint(referrer: String, actionId: String) {
        val firMirRecordTime = getFirMirRecordTime()
        val data: Map<String, Any> = mapOf(
            "install_referrer" to referrer,
            "action_install_id" to actionId,
            "time_diff_since_action_install" to firMirRecordTime
        )

        val datasource = EventDataSource().apply {
            operation = "action_mir_report"
            this.data = data
        }
        TrackerFactory.ubtTracker.track(datasource)
    }

    /**
     * A missing meta referrer reschedules only when isRetry is true, so the launch-time call makes
     * a single attempt. On success the referrer is serialised to JSON and reported, and the stored
     * keys are cleared so no later launch or poll repeats it.
     */
    private fun sendMirReferrerImp(isRetry: Boolean) {
        val metaInfo = ThirdReferrerHandler.queryMetaReferrer()
        Log.e("trackingSDK", "retry get meta referrer")
        // let is called on the object itself, and the return inside it exits sendMirReferrerImp.
        metaInfo ?: let {
            if (isRetry) sendMirReferrerImpSchedule()
            return
        }

        val datajson = GsonUtils.toJson(metaInfo, false)
        sendMirPoint(datajson, actionInstallId)
        setExpiredMirRecordTime()
        Log.e("trackingSDK", "retry get meta referrer success")
    }

    /**
     * Example: 2 minutes after the trigger time the next attempt comes in 10 s, after 5 minutes in
     * 30 s, and at 10 minutes or more nothing is scheduled. With no stored time (-1), delta
     * exceeds the window, so polling stops at once.
     */
    private fun sendMirReferrerImpSchedule() {
        val time = getFirMirRecordTime()
        val delta = System.currentTimeMillis() - time
        //10分钟之后不再上报
        if (delta >= MIR_RETRY_DURATION_SECOND) {
            return
        }
        val delay = if (delta >= MIR_RETRY_DURATION_FIRST) {
            MIR_RETRY_DELAY_SECOND
        } else {
            MIR_RETRY_DELAY_FIRST
        }
        installService.schedule({
            sendMirReferrerImp(true)
        }, delay,
            TimeUnit.MILLISECONDS)
    }

    /**
     * The key is always present; its value is an empty string when the property has no path or the
     * file can't be read.
     */
    private fun getAppsflyerProps(): Map<String, String> {
        val preinstall = readFileFromSystemPropertyPath("ro.appsflyer.preinstall.path")
        return mapOf(
            "preload_system_properties" to preinstall
        )
    }

    /**
     * Clearing mir_first_trigger_time makes later launches skip handleMirEventOnLaunch's lookup
     * and ends the polling window.
     */
    private fun setExpiredMirRecordTime() {
        CacheManager.deleteSP("mir_has_retry_once")
        CacheManager.deleteSP("mir_first_trigger_time")
    }

    /**
     * Returns -1 when unset, which makes sendMirReferrerImpSchedule stop at once.
     */
    private fun getFirMirRecordTime(): Long {
        return CacheManager.querySPLong("mir_first_trigger_time") ?: -1
    }

    /**
     * Called only from afterGenerate for fresh installs without meta referrer data; this timestamp
     * starts both the polling window and the 5-day expiry.
     */
    private fun setFirMirRecordTime() {
        CacheManager.setSPLong("mir_first_trigger_time", System.currentTimeMillis())
    }

    /**
     * Null when nothing has been stored, which never equals the current version, so the event is
     * queued.
     */
    private fun getSharedPreferencesInstallVersionValue(): String? {
        return CacheManager.querySPString("latest_install_version")
    }

    private fun getSharedPreferencesInstallReportVersionValue(): String? {
        return CacheManager.querySPString("latest_install_report_version")
    }

    private fun getSharedPreferencesInstallAFVersionValue(): String? {
        return CacheManager.querySPString("latest_install_af_version")
    }

    /**
     * The remaining public methods delegate to the shared DDLUtil, which is created on the first
     * such call or on handleDDL.
     */
    fun runCallback(timeout: Boolean, callback: () -> Unit) {
        ddlUtil.runCallback(timeout, callback)
    }

    fun setGoogleTimestamp(timestamp: Long?) {
        ddlUtil.setGoogleTimestamp(timestamp)
    }

    fun setGoogleDDL(data: String?) {
        ddlUtil.setGoogleDDL(data)
    }

    fun setMetaDDL(data: String?) {
        ddlUtil.setMetaDDL(data)
    }

    fun setDDLConfig(config: Config?) {
        ddlUtil.setDDLConfig(config)
    }
}
