package com.dalveren.app.ui.setting.ForbiddenZone

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.devspark.robototextview.widget.RobotoTextView
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper
import com.google.gson.Gson
import com.dalveren.app.AppStrings
import com.dalveren.app.LayoutIds
import com.dalveren.app.ViewIds
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.manager.ToastManager
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.ui.actionbar.ActionBar
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.setting.SettingActivityComponentImpl
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.datapoint.FreefireInfoDelegate
import com.dalveren.app.util.datapoint.base.common.ContentInfo
import com.dalveren.app.util.datapoint.base.common.DataCallback
import com.dalveren.app.util.datapoint.base.common.DataFilter
import com.dalveren.app.util.datapoint.base.common.DataPointReporter
import com.dalveren.app.util.datapoint.base.common.DataPointType
import com.dalveren.app.util.datapoint.base.common.TriggerSource
import com.dalveren.app.util.datapoint.deviceinfo.content.DeviceInfoDataPoint
import com.dalveren.app.util.datapoint.deviceinfo.content.HighFrequencyInfoProvider
import com.dalveren.app.util.datapoint.deviceinfo.content.InstalledAppsInfoProvider
import com.dalveren.app.util.datapoint.deviceinfo.content.LowFrequencyInfoProvider
import com.dalveren.app.util.datapoint.deviceinfo.content.PermissionDataPoint
import com.dalveren.app.util.datapoint.location.LocationCallback
import com.dalveren.app.util.datapoint.location.LocationSyncManager
import com.dalveren.app.util.datapoint.notification.NotificationDataCollector
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import com.dalveren.libdeviceinfo.celltower.CellTowerReader
import com.dalveren.libdeviceinfo.wifi.ScanListener
import com.dalveren.libdeviceinfo.wifi.WifiInfo
import com.dalveren.libdeviceinfo.wifi.WifiScanner
import com.dalveren.log.LogUtil
import loan.data_point.LocationInfo
import org.androidannotations.api.BackgroundExecutor

/**
 * Debug screen that dumps device, cell, Wi-Fi and fingerprint details into one text label and lets
 * each data-point collector be triggered on demand.
 */
open class FZDeviceInfoServiceActivity : BaseActionActivity(), ComponentProvider<SettingComponent> {
    private val freefireInfoDelegate = FreefireInfoDelegate()

    private val tag = "FZDeviceInfoServiceActivity"

    private val separator = "\n\n========================================\n"

    private lateinit var mComponent: SettingComponent

    /**
     * Throws if called before onCreateComponent has assigned mComponent.
     */
    override fun getComponent() = mComponent

    override fun onCreateComponent(component: UserComponent) {
        this.mComponent = SettingActivityComponentImpl.builder()
            .setUserComponent(component)
            .setActivityModule(ActivityModule(this))
            .build()

        // Injection must follow the build above, since it goes through the component just created.
        this.mComponent.injectFZDeviceInfoService(this)
    }

    override fun onCreateContent(savedInstance: Bundle?) {
        setContent(layoutInflater.inflate(LayoutIds.fzDeviceInfoServiceLayout, null))
        val deviceInfoSb = StringBuilder()
        deviceInfoSb.apply {
            append(buildDeviceInfoHeader())
            append(separator)
            append(prettyPrint(CellTowerReader(this@FZDeviceInfoServiceActivity).getInfoJson()))
            append(separator)
            append(buildFreefireInfo())
            append(separator)
            append(
                prettyPrint(
                    DeviceInfoCollector(this@FZDeviceInfoServiceActivity).collectDeviceInfo().toString(),
                ),
            )

            // Inside apply, `this` is the StringBuilder, so the label first shows the sections
            // that are built synchronously.
            findViewById<TextView>(ViewIds.deviceInfoResultLabel).text = this.toString()
        }

        // The Wi-Fi scan result replaces the label text with the scan JSON followed by the
        // sections built above, which are still held in deviceInfoSb. Until the scan returns, only
        // those sections are shown.
        WifiScanner(this).startScan(object : ScanListener {
            override fun onResult(
                results: ArrayList<WifiInfo>,
                isSuccess: Boolean,
            ) {
                val wifiInfoJsonString = Gson().toJson(results)
                findViewById<TextView>(ViewIds.deviceInfoResultLabel).text =
                    StringBuilder()
                        .append(prettyPrint(prettyPrint(wifiInfoJsonString))).append(separator).append(deviceInfoSb)
                        .toString()
            }
        })

        // 绑定点击事件
        bindClickListeners()
    }

    private fun buildDeviceInfoHeader(): String =
        "** DeviceInfo **\n\n" +
            "DeviceFingerPrint :  ${AppManagerHelper.getDeviceFingerPrint()}"

    /*
     * JSON 格式化输出的简单实现
     *
     * */
    private fun prettyPrint(jsonString: String): String {
        val json = StringBuilder()
        var indentStr = ""
        for (ch in jsonString) {
            when (ch) {
                '{', '[' -> {
                    // An opening bracket goes on its own line at the current depth, and what
                    // follows is indented one level deeper.
                    json.append("\n" + indentStr + ch + "\n")
                    indentStr += "\t"
                    json.append(indentStr)
                }

                '}', ']' -> {
                    // Removes one tab per closing bracket. With unbalanced input the indent stays
                    // empty instead of failing.
                    indentStr = indentStr.replaceFirst("\t".toRegex(), "")
                    json.append("\n" + indentStr + ch)
                }

                ',' -> json.append(ch + "\n" + indentStr)
                else -> json.append(ch)
            }
        }
        return json.toString()
    }

    private fun buildFreefireInfo(): String =
        "** Freefire Info **\n\n" +
            "Encrypted fingerprint : ${freefireInfoDelegate.encryptedFingerprint()}\n\n" +
            "Raw fingerprint : ${freefireInfoDelegate.rawFingerprint()}\n\n" +
            " Encrypted openId : ${freefireInfoDelegate.encryptedOpenId()}\n\n" +
            " Encrypted openIdRaw : ${freefireInfoDelegate.encryptedOpenIdRaw()}"

    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        val collectDeviceInfoBtn: RobotoTextView = findViewById(ViewIds.collectDeviceInfoBtn)
        collectDeviceInfoBtn.setOnClickListener { onCollectDeviceInfoClick() }

        val collectDeviceExtraInfoBtn: RobotoTextView = findViewById(ViewIds.collectDeviceExtraInfoBtn)
        collectDeviceExtraInfoBtn.setOnClickListener { onDeviceExtraInfoClick() }

        val collectDeviceSensorInfoBtn: RobotoTextView = findViewById(ViewIds.collectDeviceSensorInfoBtn)
        collectDeviceSensorInfoBtn.setOnClickListener { onDeviceSensorInfoClick() }

        val collectAppInfoBtn: RobotoTextView = findViewById(ViewIds.collectAppInfoBtn)
        collectAppInfoBtn.setOnClickListener { onAppInfoClick() }

        val collectPermissionInfoBtn: RobotoTextView = findViewById(ViewIds.collectPermissionInfoBtn)
        collectPermissionInfoBtn.setOnClickListener { onPermissionInfoClick() }

        val showDeviceInfoResultLabel: TextView = findViewById(ViewIds.deviceInfoResultLabel)
        // Copies whatever the label currently shows, which may be the Wi-Fi, location or device
        // text. Returning true consumes the long press.
        showDeviceInfoResultLabel.setOnLongClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("copiedDeviceInfo", showDeviceInfoResultLabel.text)
            clipboard.setPrimaryClip(clip)
            ToastManager.getInstance().show("Copied to clipboard")
            true
        }

        val collectLocationInfoBtn: RobotoTextView = findViewById(ViewIds.collectLocationInfoBtn)
        collectLocationInfoBtn.setOnClickListener { onLocationInfoClick() }

        val collectNotificationInfoBtn: RobotoTextView = findViewById(ViewIds.collectNotificationInfoBtn)
        collectNotificationInfoBtn.setOnClickListener { onNotificationInfoClick() }
    }

    override fun setupActionBar(builder: ActionBar.ActionBarController) {
        builder.setType(1)
        builder.setTitle(AppStrings.fzDeviceInfoServiceTitle)
        builder.setHomeIcon(0)
    }

    /**
     * 高频设备信息点击事件处理
     */
    fun onCollectDeviceInfoClick() {
        // Collection and reporting run on the background executor rather than the UI thread.
        BackgroundExecutor.execute { collectDeviceInfo() }
    }

    /**
     * 采集高频设备信息
     */
    private fun collectDeviceInfo() {
        // Any exception is only printed, so a failed collection leaves the screen unchanged.
        try {
            val provider = HighFrequencyInfoProvider()
            DataPointReporter.Builder(DataPointType.highFrequencyDeviceInfo())
                .withContent(provider.buildDataContent(ContentInfo(BBTimeHelper.currentTime(), TriggerSource.BACKGROUND.getValue())))
                .withTriggerSource(TriggerSource.BACKGROUND.getValue())
                .withTrackerContent(provider.buildTrackerContent())
                .withCallback(
                    object : DataCallback {
                        override fun onSuccess(requestId: Int) {
                            LogUtil.debug(tag, "On success")
                        }
                    },
                )
                .submit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * low频设备信息点击事件处理
     */
    fun onDeviceSensorInfoClick() {
        BackgroundExecutor.execute { collectDeviceSensorInfo() }
    }

    /**
     * 采集low频设备信息
     */
    private fun collectDeviceSensorInfo() {
        try {
            val provider = LowFrequencyInfoProvider()
            DataPointReporter.Builder(DataPointType.lowFrequencyDeviceInfo())
                .withContent(provider.buildDataContent(ContentInfo(BBTimeHelper.currentTime(), TriggerSource.BACKGROUND.getValue())))
                .withTriggerSource(TriggerSource.BACKGROUND.getValue())
                .withTrackerContent(provider.buildTrackerContent())
                .withCallback(
                    object : DataCallback {
                        override fun onSuccess(requestId: Int) {
                            LogUtil.debug(tag, "On success")
                        }
                    },
                )
                .submit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 应用包信息采集点击事件处理
     */
    fun onAppInfoClick() {
        BackgroundExecutor.execute { collectAppInfo() }
    }

    /**
     * 采集应用信息
     */
    private fun collectAppInfo() {
        try {
            val provider = InstalledAppsInfoProvider()
            DataPointReporter.Builder(DataPointType.installedAppsInfo())
                .withContent(provider.buildDataContent(ContentInfo(BBTimeHelper.currentTime(), TriggerSource.BACKGROUND.getValue())))
                .withTriggerSource(TriggerSource.BACKGROUND.getValue())
                .withTrackerContent(provider.buildTrackerContent())
                .withCallback(
                    object : DataCallback {
                        override fun onSuccess(requestId: Int) {
                            LogUtil.debug(tag, "On success")
                        }
                    },
                )
                .submit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 定位信息点击事件处理
     */
    fun onLocationInfoClick() {
        BackgroundExecutor.execute { collectLocationInfo() }
    }

    /**
     * 采集定位信息
     */
    private fun collectLocationInfo() {
        try {
            val locationSyncManager = LocationSyncManager()
            // The result is shown on screen rather than submitted through DataPointReporter like
            // the other collectors.
            locationSyncManager.syncLocationWithListener(
                ShopeeApplication.get(),
                TriggerSource.BACKGROUND.getValue(),
                object : DataFilter {
                    // Accepts every request source, so this manual sync is never filtered out.
                    override fun accept(requestSource: Int): Boolean {
                        return true
                    }
                },
                null,
                object : LocationCallback {
                    override fun onLocationResult(data: LocationInfo) {
                        // Replaces the whole label with the location JSON, dropping the device
                        // info shown earlier.
                        showResult(prettyPrint(Gson().toJson(data)))
                    }
                },
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通知信息点击事件处理
     */
    fun onNotificationInfoClick() {
        BackgroundExecutor.execute { collectNotificationInfo() }
    }

    /**
     * 采集通知信息
     */
    private fun collectNotificationInfo() {
        // Same reporting flow as the provider-based collectors, but it uses the collector's
        // createDataContent/createTrackerContent.
        try {
            val notificationDataCollector = NotificationDataCollector()
            DataPointReporter.Builder(DataPointType.notificationInfo())
                .withContent(
                    notificationDataCollector.createDataContent(
                        ContentInfo(
                            BBTimeHelper.currentTime(),
                            TriggerSource.BACKGROUND.getValue(),
                        ),
                    ),
                )
                .withTriggerSource(TriggerSource.BACKGROUND.getValue())
                .withTrackerContent(notificationDataCollector.createTrackerContent())
                .withCallback(
                    object : DataCallback {
                        override fun onSuccess(requestId: Int) {
                            LogUtil.debug(tag, "On success")
                        }
                    },
                )
                .submit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 其他设备信息点击事件处理
     */
    fun onDeviceExtraInfoClick() {
        BackgroundExecutor.execute { collectDeviceExtraInfo() }
    }

    /**
     * 采集其他设备信息
     */
    private fun collectDeviceExtraInfo() {
        try {
            val provider = DeviceInfoDataPoint()
            DataPointReporter.Builder(DataPointType.deviceInfo())
                .withContent(provider.buildDataContent(ContentInfo(BBTimeHelper.currentTime(), TriggerSource.BACKGROUND.getValue())))
                .withTriggerSource(TriggerSource.BACKGROUND.getValue())
                .withTrackerContent(provider.buildTrackerContent())
                .withCallback(
                    object : DataCallback {
                        override fun onSuccess(requestId: Int) {
                            LogUtil.debug(tag, "On success")
                        }
                    },
                )
                .submit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 权限信息点击事件处理
     */
    fun onPermissionInfoClick() {
        BackgroundExecutor.execute { collectPermissionInfo() }
    }

    /**
     * 采集权限信息
     */
    private fun collectPermissionInfo() {
        try {
            // Unlike the other providers, this one needs the application and the permission store
            // from the application component.
            val provider = PermissionDataPoint(
                ShopeeApplication.getApplication(),
                ShopeeApplication.get().component.permissionStore(),
            )
            DataPointReporter.Builder(DataPointType.permissionInfo())
                .withContent(provider.buildDataContent(ContentInfo(BBTimeHelper.currentTime(), TriggerSource.BACKGROUND.getValue())))
                .withTriggerSource(TriggerSource.BACKGROUND.getValue())
                .withTrackerContent(provider.buildTrackerContent())
                .withCallback(
                    object : DataCallback {
                        override fun onSuccess(requestId: Int) {
                            LogUtil.debug(tag, "On success")
                        }
                    },
                )
                .submit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Overwrites the label rather than appending, and adds the separator after the result.
     */
    private fun showResult(result: String) {
        findViewById<TextView>(ViewIds.deviceInfoResultLabel).text = "$result$separator"
    }
}
