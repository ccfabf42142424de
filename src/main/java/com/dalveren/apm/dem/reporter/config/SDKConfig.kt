/*
 * Fetches the remote SDK configuration and caches it in shared preferences. loadConfig uses the
 * cached expiration to decide whether a request is due, builds a request carrying the cached
 * checksums, sample rate and device details, and passes it to uploadConfig, which posts it as JSON
 * with a ConfigCallback. The callback parses the reply and refreshes the expiration window. It
 * stores spec and user config only when their checksums differ from the ones sent, saves the
 * public key and derives a clock offset from the request and response times. reportConfigChange is
 * separate and sends a monitor event describing a given user config.
 */
package com.dalveren.apm.dem.reporter.config

import android.os.SystemClock
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.config.SpecConfig
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorExtraInfo
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorInfo
import com.dalveren.apm.base.api.info.TaskInfo
import com.dalveren.apm.base.gson.GsonProvider
import com.dalveren.apm.base.gson.toJson
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.report.CommonInfoMonitor
import com.dalveren.apm.base.task.reportConfigMonitor
import com.dalveren.apm.base.utils.IoUtils
import com.dalveren.apm.base.utils.SpUtils
import com.dalveren.apm.dem.reporter.data.record.SdkSpecRecord
import com.dalveren.apm.dem.reporter.data.record.SwitchConfigItem
import com.dalveren.apm.dem.reporter.data.record.SwitchConfigLabels
import com.dalveren.apm.dem.reporter.data.response.ConfigResponse
import com.dalveren.apm.dem.reporter.data.response.SdkSpecResponse
import com.dalveren.apm.dem.reporter.unit.ReporterInfo
import com.dalveren.apm.dem.reporter.uploader.DemUploader
import com.dalveren.apm.dem.reporter.uploader.JsonUploader
import com.dalveren.apm.dem.reporter.uploader.callback.DefaultCallback
import com.dalveren.apm.dem.reporter.uploader.callback.UploadCallback
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL

object SDKConfig {

    @JvmStatic
    val instance: SDKConfig
        get() = this


    /**
     * Holds the checksums that were sent and the wall-clock send time, so the reply can be
     * compared against them and used for the offset calculation.
     */
    class ConfigCallback constructor(
        private val specialChecksum: String,
        private val checksum: String,
        private val requestTime: Long
    ) :
        UploadCallback {

        override fun onResponse(conn: HttpURLConnection) {

            try {
                // Taken right after the reply arrives; this is the fourth timestamp of the offset
                // formula below.
                val responseTime = System.currentTimeMillis()
                var content = ""

                // use closes the stream even if reading fails.
                BufferedInputStream(conn.inputStream).use {
                    content = IoUtils.readString(it)
                }
                if (ApmLog.level >= ApmLogState.DEBUG.value) {
                    ApmLog.logger.debug("SDKConfig", "[dem_report] The config is $content")
                }
                val configResponse = GsonProvider.gson().fromJson(content, SdkSpecResponse::class.java)

                // Sets the window from the previously stored keep time, so a reply without sdkSpec
                // still pushes the expiration forward. For example, a keep time of 300 at elapsed
                // 10000 gives an expiration of 310000.
                SpUtils.sp().getLong("sp_key_dem_config_keep_time", 0L).run {
                    val expiration = this * 1000
                    SpUtils.sp().putLong("sp_key_dem_config_last_time", SystemClock.elapsedRealtime())
                        .putLong("sp_key_dem_config_expiration", SystemClock.elapsedRealtime() + expiration)
                }

                configResponse.sdkSpec?.run {
                    // Overwrites the keep time and expiration from the fresh sdkSpec, so the new
                    // value wins over the old one set just above.
                    SpUtils.sp()
                        .putLong("sp_key_dem_config_keep_time", this.configKeepTime).putLong(
                            "sp_key_dem_config_expiration",
                            SystemClock.elapsedRealtime() + this.configKeepTime * 1000
                        )
                    if (configResponse.sdkSpecChecksum != specialChecksum) {
                        val specConfigStr = GsonProvider.gson().toJson(this, SpecConfig::class.java)
                        SpUtils.sp().putString("sp_key_special_config_checksum", configResponse.sdkSpecChecksum)
                            .putString("sp_key_special_config", specConfigStr)
                    }
                } ?: run {
                    // When the spec is absent and the checksum changed, the cached spec is cleared
                    // to an empty string while the new checksum is saved.
                    if (configResponse.sdkSpecChecksum != specialChecksum) {
                        SpUtils.sp().putString("sp_key_special_config_checksum", configResponse.sdkSpecChecksum)
                            .putString("sp_key_special_config", "")
                    }
                }
                var targetConfig: ConfigResponse? = null


                // Only the first config tagged like the request's tags entry is used; if none
                // matches, the VIP, sampling and user config values stay as cached.
                loop@ for (config in configResponse.configs) {
                    if (config.tag == "mdap-android-sdk") {
                        targetConfig = config
                        break@loop
                    }
                }

                targetConfig?.run {
                    SpUtils.sp()
                        .putBoolean("sp_key_dem_config_is_vip", vipUser)
                        .putBoolean("sp_key_dem_config_is_sampled", this.switchConfigExtra.switchConfig.sampled)
                    // The checksum is written together with the config string, so the cached
                    // checksum only advances when a non-empty user config is saved.
                    if (switchConfigChecksum.switchConfig != checksum) {
                        this.switchConfig.switchConfig?.let { it1 ->
                            val configStr: String? = GsonProvider.gson().toJson(it1, UserConfig::class.java)
                            if (configStr.isNullOrEmpty()) {
                                if (ApmLog.level >= ApmLogState.DEBUG.value) {
                                    ApmLog.logger.debug("SDKConfig", "user config string is empty")
                                }
                            } else {
                                SpUtils.sp().putString("sp_key_dem_config_checksum", switchConfigChecksum.switchConfig)
                                    .putString("sp_key_config", configStr)
                                ApmLog.info("SDKConfig", "[load config] succeed, user config is $configStr")
                            }
                        }
                    }
                }
                configResponse.run {
                    SpUtils.sp()
                        .putString("sp_key_dem_config_public_key", publicKey)
                        .putString("sp_key_dem_config_public_key_version", keyVersion)
                    val ntpT2 = this.ntpT2
                    val ntpT3 = this.ntpT3
                    // A zero in either server timestamp skips the offset update and keeps the
                    // previous offset.
                    if(ntpT2 != 0L && ntpT3 != 0L) {
                        // NTP-style offset. With a request at 1000, server receive 1600, server
                        // send 1610 and a response at 1210, the result is (600 + 400) / 2 = 500.
                        // Long division truncates.
                        val timeOffset = ((ntpT2 - requestTime) + (ntpT3 - responseTime))/2
                        SpUtils.sp().putLong("sp_key_dem_time_offset", timeOffset)
                        // 配置中心通过ntp算法得到时间差，刷新APM和DEM数据全链路时间差
                        ApmRuntimeState.instance.config.demConfig.timeOffset = timeOffset
                        TaskInfo.timeOffset = timeOffset
                    }
                }
            } catch (e: Exception) {
                // Any parse or I/O failure lands here, so earlier steps that already ran keep
                // their writes.
                ApmLog.errorWithThrowable("SDKConfig", e)
            } finally {
                // Runs on success or failure, flushing every chained put made before any
                // exception.
                SpUtils.sp().commit()
            }
        }

        /**
         * Connection setup is delegated unchanged to the default callback.
         */
        override fun onConnectionReady(conn: HttpURLConnection, demUploader: DemUploader) {
            DefaultCallback.onConnectionReady(conn, demUploader)
        }
    }

    suspend fun loadConfig(userId: String?, force: Boolean) {
        ReporterInfo.threadExecutor().awaitReady()
        //config expiration
        val currentTime = SystemClock.elapsedRealtime()
        val expiration = SpUtils.sp().getLong("sp_key_dem_config_expiration", 0)
        // Defaults to now when no fetch was ever recorded. That makes the check below fail, so a
        // first call always sends a request.
        val lastTime = SpUtils.sp().getLong("sp_key_dem_config_last_time", currentTime)
        // Skips only when the last fetch lies strictly before now and the expiration is still
        // ahead. If lastTime is 1000 and expiration is 310000, a call at 5000 returns here while a
        // call at 320000 fetches. A stored lastTime later than now also leads to a fetch.
        if (!force && (lastTime + 1L) <= currentTime && expiration >= currentTime) {
            if (ApmLog.level >= ApmLogState.DEBUG.value) {
                ApmLog.logger.debug("SDKConfig", "[loadConfig] cancel by expiration")
            }
            return
        }


        //last sample config
        val isSampled = SpUtils.sp().getBoolean("sp_key_dem_config_is_sampled", false)
        val checksum = SpUtils.sp().getString("sp_key_dem_config_checksum", "") ?: ""
        // Rates outside (0, 1] become 0.01. For example, 0 or 1.5 become 0.01, while 0.3 is kept.
        var sampleRate = ApmRuntimeState.instance.params.sampleRate.run {
            if (this <= 0 || this > 1) 0.01f else this
        }

        val specConfigRecord = SdkSpecRecord()
        val switchLabels = SwitchConfigLabels()
        val switchConfig = SwitchConfigItem()
        val commInfo = CommonInfoMonitor.getInfo()
        switchLabels.setAppVersion(ApmRuntimeState.instance.params.appVersion)

        switchConfig.setKey("switch_config")
        switchConfig.setDefaultSampleRate(sampleRate)
        switchConfig.setSampleSubKey("app_sample")
        switchConfig.setSampled(isSampled)
        // Sends the cached user config checksum; the callback compares the server's checksum
        // against this same value.
        switchConfig.setChecksum(checksum)

        specConfigRecord.setOsName("Android")
        specConfigRecord.setOsVersion(commInfo.osVersion)
        specConfigRecord.setSdkName("apm_android_sdk")
        specConfigRecord.setSdkVersion(ApmRuntimeState.instance.version)
        // A null user is sent as "Unknown".
        specConfigRecord.setUserId(if (userId == null) "Unknown" else userId)
        specConfigRecord.setDeviceId(ApmRuntimeState.instance.params.deviceId)
        // Empty until a spec checksum has been stored by an earlier reply.
        val specialConfigVersion = SpUtils.sp().getString("sp_key_special_config_checksum", "") ?: ""
        specConfigRecord.setSdkSpecChecksum(specialConfigVersion)
        specConfigRecord.setView("ALL")
        specConfigRecord.setSwitchConfigKeys(arrayOf(switchConfig))
        specConfigRecord.setSwitchConfigLabels(switchLabels)
        // Must match the tag the callback searches for in the reply's configs.
        specConfigRecord.setTags(arrayOf("mdap-android-sdk"))
        specConfigRecord.setAlgorithmVersion("v1")

        uploadConfig(
            specConfigRecord,
            checksum,
            specialConfigVersion
        )
    }

    /**
     * Boolean fields are encoded as 1 or 0 longs, and the config itself is attached as JSON.
     */
    fun reportConfigChange(config: UserConfig, changed: Boolean, userId: String?) {
        val info = ConfigMonitorInfo()
        info.userId = userId ?: "Unknown"
        info.matchedVersion = config.version and ApmRuntimeState.instance.startTime
        info.configVersion = config.version
        info.startTime = ApmRuntimeState.instance.startTime
        info.enabled = if (config.sdkEnable) 1L else 0L
        info.changed = if (changed) 1L else 0L
        info.configJson = config.toJson()

        val extraInfo = ConfigMonitorExtraInfo()
        // Only the data config's update time goes into the extra info, serialized to its own JSON
        // string.
        extraInfo.updateTime = config.dataConfig.updateTime
        info.extraInfo = extraInfo.toJson()
        reportConfigMonitor(info)
    }


    /**
     * Posts the request unencrypted. The callback receives the spec checksum first, then the user
     * checksum, matching its constructor order.
     */
    fun uploadConfig(data: SdkSpecRecord, checksum: String, specialConfigVersion: String) {
        val requestData = data.toJson()
        // Captured before the request is built and sent; this is the first timestamp of the offset
        // formula.
        val time = System.currentTimeMillis()
        JsonUploader(
            requestData,
            URL(ReporterInfo.configUrl()),
            encrypt = false,
            callback = ConfigCallback(specialConfigVersion, checksum, time)
        ).upload()
    }
}
