/*
 * Shows app, system and device details on a settings screen, with a footer holding two links. On
 * construction it pulls navigator and deviceInfoCollector from the hosting activity's
 * SettingComponent, inflates its layout, then styles the footer. Each time the view is shown,
 * onShowView refills every row: the app version joined with rnVersion from the IReact service, the
 * Android release, brand and model, radio type, collected client info and the bundle list. Blank
 * collector values are shown as a dash.
 */
package com.dalveren.app.ui.setting.deviceinfo

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.devspark.robototextview.widget.RobotoTextView
import com.dalveren.app.AppStrings
import com.dalveren.app.ColorRes
import com.dalveren.app.LayoutIds
import com.dalveren.app.ViewIds
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.services.react.IReact
import com.dalveren.app.ui.base.ViewLifecycleListener
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.ui.setting.cell.AverSettingWithSelectionItemView
import com.dalveren.app.util.ClickableSpanFormatter
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.Navigator
import com.dalveren.libdeviceinfo.DeviceInfoCollector

open class DeviceInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewLifecycleListener {
    open lateinit var navigator: Navigator
    open lateinit var deviceInfoCollector: DeviceInfoCollector
    /**
     * Injection comes first because the click handlers read navigator and updateDeviceInfo reads
     * deviceInfoCollector. The cast requires the context to be a ComponentProvider whose component
     * is a SettingComponent, and any other context throws ClassCastException. Inflating before
     * bindLinkButtons matters because it looks up the footer view in this layout.
     */
    init {
        ((context as ComponentProvider<*>).getComponent() as SettingComponent).injectDeviceInfoContent(this)
        LayoutInflater.from(context).inflate(LayoutIds.deviceInfoView, this)
        bindLinkButtons()
    }

    private fun onLeftButtonClick(v: View?) {
        navigator.openDeviceInfoLeftLink()
    }

    private fun onRightButtonClick(v: View?) {
        navigator.openDeviceInfoRightLink()
    }

    private fun getDeviceModel(): String {
        // Joins brand and model with one space, so BRAND "acme" and MODEL "X1" give "acme X1".
        return "${Build.BRAND} ${Build.MODEL}"
    }

    private fun getUserReadableSystemVersion(): String {
        return "Android ${Build.VERSION.RELEASE}"
    }

    private fun getUserReadableVersionName(): String {
        val appVersion = AppManagerHelper.getAppVersionName()
        // The IReact service is looked up through ARouter on every call, not cached.
        val rnVersion = ARouter.getInstance().navigation(IReact::class.java).versionProvider.rnVersion
        return "v$appVersion.$rnVersion"
    }

    // Turns the two link parts of the footer text into clickable spans
    fun bindLinkButtons() {
        val textColor = ContextCompat.getColor(context, ColorRes.linkText)

        // Starts from the plain footer text, and each append adds a link after it, left then
        // right, so the displayed order follows these calls.
        val builder = com.amulyakhare.textie.TextBuilder.withText(context, AppStrings.deviceInfoFooter)
        builder.append(AppStrings.deviceInfoFooterLeftLink).style().let {
            it.textColor(textColor)
            val span = it.done()
            // The clickable span routes taps on this segment to onLeftButtonClick, which opens the
            // navigator's left link.
            span.format(ClickableSpanFormatter(this@DeviceInfoView::onLeftButtonClick))
            span.add()
        }
        builder.append(AppStrings.deviceInfoFooterRightLink).style().let {
            it.textColor(textColor)
            val span = it.done()
            // Same steps as the left link, but tapping routes to onRightButtonClick.
            span.format(ClickableSpanFormatter(this@DeviceInfoView::onRightButtonClick))
            span.add()
        }
        // Writes the assembled text into the footer view found in the inflated layout.
        builder.into(findViewById<RobotoTextView>(ViewIds.deviceInfoFooter))
    }

    fun showRnBundleVersions() {
        // The map's iteration order decides the row order shown.
        val versions = ARouter.getInstance().navigation(IReact::class.java).bundleVersions
        var bundlesName = ""
        var versionsCode = ""
        // One bundle per line, names and versions in matching order
        versions.entries.withIndex().forEach { (index, value) ->
            val isLast = index == versions.size - 1
            bundlesName += value.key
            versionsCode += value.value
            // The separator is skipped after the last entry so neither text ends with a newline.
            // For {main: 12, chat: 7}, the texts are "main", newline, "chat" and "12", newline,
            // "7", and an empty map leaves both blank.
            if (!isLast) {
                bundlesName += "\n"
                versionsCode += "\n"
            }
        }

        // Names go to the primary text and versions to the selection text of the same row, so the
        // lines pair up.
        findViewById<AverSettingWithSelectionItemView>(ViewIds.rnBundleVersions).setPrimaryText(bundlesName)
        findViewById<AverSettingWithSelectionItemView>(ViewIds.rnBundleVersions).setSelectionText(versionsCode)
    }

    fun updateDeviceInfo() {
        // Both collectors run on every call, so values can change between showings.
        val clientDeviceInfo = deviceInfoCollector.newMfContentCollector()
        val extendedClientDeviceInfo = deviceInfoCollector.extendedCollector.collect()

        findViewById<AverSettingWithSelectionItemView>(ViewIds.appVersion).setSelectionText(getUserReadableVersionName())
        findViewById<AverSettingWithSelectionItemView>(ViewIds.systemVersion).setSelectionText(getUserReadableSystemVersion())
        findViewById<AverSettingWithSelectionItemView>(ViewIds.deviceModel).setSelectionText(getDeviceModel())
        findViewById<AverSettingWithSelectionItemView>(ViewIds.radioType).setSelectionText(
            extendedClientDeviceInfo.radioType.takeIf { it.isNotBlank() } ?: "-"
        )
        findViewById<AverSettingWithSelectionItemView>(ViewIds.clientDeviceInfo).setSelectionText(
            clientDeviceInfo.displayValue().takeIf { it.isNotBlank() } ?: "-"
        )

        showRnBundleVersions()
    }

    /**
     * The refresh runs on each show rather than once in init.
     */
    override fun onShowView() {
        updateDeviceInfo()
    }

    override fun onHideView() {
    }

    override fun onDestroy() {
    }

}
