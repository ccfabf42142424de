/*
 * Hosts the cover-choosing screen as a thin shell that forwards lifecycle calls, back presses, the
 * title and notch data to a CoverChoosePresenter. The presenter is built in onCreate after notch
 * binding and dropped in releasePresenter, so every call checks it for null. Notch info is
 * requested again each time the window gains focus.
 */
package com.dalveren.sz.mediasdk.coverchoose.activity

import android.os.Bundle
import com.dalveren.sz.mediasdk.coverchoose.mvp.CoverChoosePresenter
import com.dalveren.sz.mediasdk.mediautils.utils.notch.NotchManager
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchCallback
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo
import com.dalveren.sz.mediasdk.ui.activity.BaseActivity

class SSZMediaChooseCoverActivity2 : BaseActivity(), NotchCallback {
    /**
     * Returns false, and notch data reaches the presenter through the NotchCallback methods here
     * instead.
     */
    override fun isNotchAware(): Boolean {
        return false
    }

    override fun onNotchInfoReady(notchInfo: NotchInfo?) {
        presenter?.onNotchInfo(notchInfo)
    }

    override fun getScreenName(): String {
        return presenter?.getPageTitle() ?: ""
    }

    private var presenter: CoverChoosePresenter? = null

    override fun getSessionId(): String = intent?.getStringExtra("choose_cover_job_id") ?: ""

    override fun shouldRefreshOnResume(): Boolean = false

    override fun releaseResources(force: Boolean): Boolean {
        presenter?.onDestroy()
        presenter = null
        return true
    }

    override fun onBackPressed() {
        // A true result means the presenter handled the back press, and false or a null presenter
        // falls through to default handling.
        if (presenter?.onBackPressed() == true) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotchManager.getInstance().requestNotchInfo(this, this)
        presenter = CoverChoosePresenter(
                this
        ).apply { onCreate(savedInstanceState) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            NotchManager.getInstance().requestNotchInfo(this, this)
        }
        super.onWindowFocusChanged(hasFocus)
    }

    companion object
}
