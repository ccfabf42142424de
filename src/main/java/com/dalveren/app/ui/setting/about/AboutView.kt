package com.dalveren.app.ui.setting.about

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.devspark.robototextview.widget.RobotoTextView
import com.ixtefen.andriod.appkit.eventbus.EventHandlers
import com.ixtefen.android.appkit.eventbus.EventHandler
import com.dalveren.app.AppStrings
import com.dalveren.app.LayoutIds
import com.dalveren.app.ViewIds
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.appuser.UserInfo
import com.dalveren.app.domain.interactor.CleanTemporaryFilesInteractor
import com.dalveren.app.manager.ToastManager
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.services.react.IReact
import com.dalveren.app.tracking.splogger.helper.SPLoggerHelper
import com.dalveren.app.ui.base.ViewLifecycleListener
import com.dalveren.app.ui.dialog.DialogHelper
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.ui.setting.deviceinfo.DeviceInfoActivity
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.util.Navigator
import com.dalveren.app.util.VibrationUtil
import com.dalveren.core.services.IUpgrade
import com.dalveren.log.LogUtil
import javax.inject.Inject

/**
 * A linear layout for the about screen. When created, it gets an event-bus handler, injects its
 * navigator, cache cleaner and user info from the hosting activity's SettingComponent, inflates
 * its layout and writes the version label. The activity switches the version row between a latest
 * state and an update-available state. Each state sets a different IUpgrade action on tapping the
 * row. Other methods open device info, confirm and run cache cleaning, and upload logs with
 * vibration feedback.
 */
open class AboutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewLifecycleListener {

    @Inject
    open lateinit var navigator: Navigator

    @Inject
    open lateinit var cleanTemporaryFilesInteractor: CleanTemporaryFilesInteractor

    @Inject
    open lateinit var userInfo: UserInfo

    private val eventBusHandler: EventHandler

    /**
     * The context must be a ComponentProvider whose component is a SettingComponent, or the casts
     * in this block throw. Injection happens before inflation, and showVersionName runs last
     * because it needs the inflated appVersion view.
     */
    init {
        eventBusHandler = EventHandlers.get(this)

        ((context as ComponentProvider<*>).component as SettingComponent).injectAboutView(this)

        LayoutInflater.from(context).inflate(LayoutIds.aboutLayout, this)
        showVersionName()
    }

    /**
     * Recomputed on each read as "v", the app version, a dot, then the React Native version; for
     * example, app version 2.5 and RN version 110 give "v2.5.110".
     */
    private val userReadableVersionName: String
        get() = "v" + AppManagerHelper.getAppVersionName() + "." + ARouter.getInstance()
            .navigation(IReact::class.java).versionProvider.rnVersion

    open fun onClearCacheClick() {
        showCleanCacheDialog()
    }

    open fun openDeviceInfo() {
        navigator.startActivity(DeviceInfoActivity::class.java)
    }

    open fun openDeviceInfoPage() {
        navigator.startActivity(DeviceInfoActivity::class.java)
    }

    /**
     * Hides the new-version badge and shows the installed version name. Tapping the row then opens
     * the upgrade fragment.
     */
    open fun showLatestVersion() {
        findViewById<VersionTextView>(ViewIds.newVersionBadge).visibility = GONE

        findViewById<ImageView>(ViewIds.versionArrow).visibility = VISIBLE
        findViewById<VersionTextView>(ViewIds.versionText).visibility = VISIBLE
        findViewById<VersionTextView>(ViewIds.versionText).text =
            ARouter.getInstance().navigation(IUpgrade::class.java).getVersionName()

        // The cast to FragmentActivity happens at tap time, so a context of any other type throws
        // only when the row is clicked.
        findViewById<ConstraintLayout>(ViewIds.versionRow).setOnClickListener {
            ARouter.getInstance().navigation(IUpgrade::class.java).showUpgradeFragment(
                context as FragmentActivity
            )
        }
    }

    /**
     * Shows the badge and the latest version text, which is fetched again from IUpgrade using the
     * application context. Tapping the row runs checkUpgradeOnLaunch rather than opening the
     * upgrade fragment.
     */
    open fun showUpdateAvailable(updateVersion: String) {
        findViewById<VersionTextView>(ViewIds.newVersionBadge).visibility = VISIBLE

        findViewById<ImageView>(ViewIds.versionArrow).visibility = VISIBLE
        findViewById<VersionTextView>(ViewIds.versionText).visibility = VISIBLE
        findViewById<VersionTextView>(ViewIds.versionText).text =
            ARouter.getInstance().navigation(IUpgrade::class.java)
                .getLatestVersion(
                    ShopeeApplication.get()
                )

        findViewById<ConstraintLayout>(ViewIds.versionRow).setOnClickListener {
            ARouter.getInstance().navigation(IUpgrade::class.java).checkUpgradeOnLaunch(
                context as FragmentActivity
            )
        }
    }

    fun showVersionName() {
        findViewById<RobotoTextView>(ViewIds.appVersion).text = userReadableVersionName
    }

    /**
     * Despite its name, this value holds the context as an Activity. A non-Activity context gives
     * null, and the dialog is then still shown.
     */
    fun showCleanCacheDialog() {
        val cacheClearingDialog =
            context as? Activity

        if (cacheClearingDialog != null && cacheClearingDialog.isFinishing) return  // Already finished
        DialogHelper.showConfirmDialog(context, AppStrings.clearCacheMessage, AppStrings.clearCacheCancel,
            AppStrings.clearCacheConfirm,
            object : DialogHelper.ConfirmListener {
                // The toast appears immediately after execute() is called, with no check of what
                // the cleaning produced.
                override fun onPositive() {
                    cleanTemporaryFilesInteractor.execute()
                    ToastManager.getInstance().showResource(AppStrings.clearCacheDone)
                }

                // Cancelling leaves everything unchanged.
                override fun onNegative() {
                }
            })
    }

    open fun onDeviceInfoClick() {
        openDeviceInfo()
    }

    /**
     * Vibrates at the start, again when the SPLogger upload callback fires, and once more only if
     * the recent-log upload reports success. Anything thrown while starting the LogUtil upload is
     * caught and dropped.
     */
    open fun uploadLog() {
        VibrationUtil.vibrate(context)
        SPLoggerHelper.uploadLogs({ VibrationUtil.vibrate(context) })
        try {
            LogUtil.uploadRecentLogs(userInfo.currentUserId) { success ->
                if (success) {
                    VibrationUtil.vibrate(context)
                }
            }
        } catch (ex: Throwable) {
            // upload failures are ignored
        }
    }

    /**
     * Full unregistration happens only on destroy, while hide and show toggle just the UI
     * registration, so the handler can be shown and hidden repeatedly.
     */
    override fun onDestroy() {
        eventBusHandler.unregister()
    }

    override fun onHideView() {
        eventBusHandler.unregisterUI()
    }

    override fun onShowView() {
        eventBusHandler.registerUI()
    }
}
