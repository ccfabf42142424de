/*
 * An abstract TabActivity base that mirrors key, touch and lifecycle callbacks into
 * LuBanEventHooks and serves as its own page-tracking source. Dispatch, key and touch methods call
 * the hook before the superclass and pass the superclass's return value through untouched.
 * onNewIntent, onRestart, onEnterAnimationComplete and reportFullyDrawn let the superclass run
 * first and report afterwards. Tracking info combines the runtime simple class name with a
 * transparency flag that is always false.
 */
package com.dalveren.luban

import android.app.TabActivity
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.annotation.Keep

import com.dalveren.luban.common.utils.page.PageTrackable
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.common.utils.page.PageTrackingInfo
import com.dalveren.luban.inner.LuBanEventHooks

// Forwards input and lifecycle events to LuBan monitoring before the default handling.
@Keep
abstract class LuBanTabActivity : TabActivity(), PageTracking, PageTrackable {

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        LuBanEventHooks.onDispatchKeyEvent(this, event)
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        LuBanEventHooks.onDispatchTouchEvent(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reporting happens after super, so the hook sees the callback once the framework has
     * completed it.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        LuBanEventHooks.onEnterAnimationComplete(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        LuBanEventHooks.onKeyDown(this, keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        LuBanEventHooks.onKeyUp(this, keyCode, event)
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LuBanEventHooks.onNewIntent(this, intent)
    }

    override fun onRestart() {
        super.onRestart()
        LuBanEventHooks.onRestart(this)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        LuBanEventHooks.onTouchEvent(this, event)
        return super.onTouchEvent(event)
    }

    override fun reportFullyDrawn() {
        super.reportFullyDrawn()
        LuBanEventHooks.onReportFullyDrawn(this)
    }

    override fun getPageTracking(): PageTracking {
        return this
    }

    override fun getPageTrackingInfo(): PageTrackingInfo {
        return PageTrackingInfo(luBanPageName, isLuBanTransparent)
    }

    /**
     * This uses the concrete subclass's simple name rather than LuBanTabActivity.
     */
    private val luBanPageName: String
        get() = javaClass.simpleName

    /**
     * This is a constant false that subclasses cannot override, being private.
     */
    private val isLuBanTransparent: Boolean
        get() = false
}
