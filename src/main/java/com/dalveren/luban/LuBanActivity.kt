/*
 * An abstract Activity base that reports key, touch and lifecycle callbacks to LuBanEventHooks and
 * acts as its own page-tracking source. Input callbacks call the hook first and then return the
 * superclass result unchanged, so a hook can observe events but cannot consume them. Lifecycle
 * callbacks such as onRestart, onNewIntent, onEnterAnimationComplete and reportFullyDrawn do the
 * reverse: the superclass runs before the hook. Page-tracking info pairs the runtime simple class
 * name with a transparency flag that is always false.
 */
package com.dalveren.luban

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.annotation.Keep
import androidx.annotation.LayoutRes

import com.dalveren.luban.common.utils.page.PageTrackable
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.common.utils.page.PageTrackingInfo
import com.dalveren.luban.inner.LuBanEventHooks

// Forwards input and lifecycle events to LuBan monitoring before the default handling.
@Keep
abstract class LuBanActivity(@LayoutRes private val contentLayoutId: Int = 0) : Activity(), PageTracking, PageTrackable {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (contentLayoutId != 0) {
            setContentView(contentLayoutId)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        LuBanEventHooks.onDispatchKeyEvent(this, event)
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        LuBanEventHooks.onDispatchTouchEvent(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The hook runs only after the framework has finished its own handling.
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
     * The name comes from the runtime class, so a concrete subclass named MainActivity reports
     * "MainActivity", not "LuBanActivity".
     */
    private val luBanPageName: String
        get() = javaClass.simpleName

    /**
     * This is private and constant, so subclasses cannot mark themselves transparent.
     */
    private val isLuBanTransparent: Boolean
        get() = false
}
