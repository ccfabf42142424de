/*
 * Hosts the about screen. It first builds the setting component from the user component and
 * injects itself, then sets an AboutViewImpl as its content. Each time the screen resumes, it asks
 * the IUpgrade service, found through ARouter, whether an update exists. It then tells the view to
 * show either the newer version or the current one. The component must be assigned before the view
 * is built, because AboutView's init reads it through the ComponentProvider cast.
 */
package com.dalveren.app.ui.setting.about

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.AppStrings
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.ui.actionbar.ActionBar.ActionBarController
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.setting.SettingActivityComponentImpl
import com.dalveren.app.ui.setting.SettingComponent
import com.dalveren.app.util.ComponentProvider
import com.dalveren.core.services.IUpgrade
import com.dalveren.log.LogUtil

@Route(path = "/app/AboutActivity")
class AboutActivity : BaseActionActivity(), ComponentProvider<SettingComponent> {
    lateinit var mComponent: SettingComponent

    lateinit var mView: AboutView

    /**
     * Read by AboutView during its construction, so calling it before onCreateComponent has run
     * throws on the uninitialized lateinit.
     */
    override fun getComponent(): SettingComponent =
        mComponent

    override fun onCreateComponent(userComponent: UserComponent?) {
        mComponent = SettingActivityComponentImpl
            .builder()
            .userComponent(userComponent)
            .activityModule(ActivityModule(this))
            .build()
        mComponent.injectAbout(this)
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        mView = AboutViewImpl.build(this)
        setContent(mView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the version row reflects an update found while the screen was
        // in the background.
        updateVersionStatus()
    }

    fun updateVersionStatus() {
        // The upgrade service is looked up here and again below for the version string, so the two
        // calls may give separately computed answers.
        val hasLatestVersion = ARouter.getInstance()
            .navigation(IUpgrade::class.java).hasUpdate(this)
        LogUtil.infoFormatted(TAG, TAG, "updateVersionStatus hasLatestVersion =%b", hasLatestVersion)
        if (hasLatestVersion) {
            this.mView.showUpdateAvailable(
                ARouter.getInstance().navigation(IUpgrade::class.java)
                    .getLatestVersion(this)
            )
        } else {
            this.mView.showLatestVersion()
        }
    }

    override fun setupActionBar(actionBar: ActionBarController?) {
        actionBar?.apply {
            setType(1)
            setTitle(AppStrings.aboutTitle)
            setMenuType(0)
        }
    }

    companion object {
        private const val TAG = "AboutActivity"
    }
}
