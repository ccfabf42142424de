/*
 * Implements every StartupApi method with an empty body. Home-page, splash, launch-case,
 * extra-message and manual-finish reports are accepted and dropped without being recorded.
 */
package com.dalveren.apm.base.api.startup

import com.dalveren.android.spear.SpearNoop

@SpearNoop
class StartupNoop : StartupApi {
    override fun reportHomePageName(pageName: String) {

    }

    override fun reportHomeOnCreateTimeMs(uptimeMs: Long) {

    }

    override fun reportHomeOnStartTimeMs(uptimeMs: Long) {

    }

    override fun reportHomeOnResumeTimeMs(uptimeMs: Long) {

    }

    override fun reportHomeOnWindowFocusTimeMs(isFocus: Boolean, uptimeMs: Long) {

    }

    override fun reportHomeReactPageDidMountTimeMs(uptimeMs: Long) {

    }

    override fun reportSplashOnCreateTimeMs(pageName: String, uptimeMs: Long) {

    }

    override fun reportLaunchCase(launchCase: String) {

    }

    override fun reportExtraMsg(msg: String) {

    }

    /**
     * The filter is not stored, so no splash filtering takes effect.
     */
    override fun setSplashFilter(filter: StartupTask) {

    }

    override fun reportManualFinish(uptimeMs: Long) {

    }

}
