/*
 * An abstract PreferenceActivity base that sends key, touch and lifecycle callbacks to
 * LuBanEventHooks and returns itself for page tracking. For key and touch methods, the hook is
 * called before the superclass, and the superclass's boolean result is returned as is. For new
 * intents, restarts, finished enter animations and reportFullyDrawn, the hook runs after the
 * superclass. The tracking info uses the runtime simple class name and always reports the page as
 * not transparent.
 */
package com.dalveren.luban

import android.content.Intent
import android.preference.PreferenceActivity
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.annotation.Keep

import com.dalveren.luban.common.utils.page.PageTrackable
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.common.utils.page.PageTrackingInfo
import com.dalveren.luban.inner.LuBanEventHooks

// Forwards input and lifecycle events to LuBan monitoring before the default handling.
@Keep
abstract class LuBanPreferenceActivity : PreferenceActivity(), PageTracking, PageTrackable {
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        LuBanEventHooks.onDispatchKeyEvent(this, event)
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        LuBanEventHooks.onDispatchTouchEvent(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The hook runs after super, once the framework has finished with the callback.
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
     * The name is resolved from the runtime class, so each subclass is tracked under its own
     * simple name.
     */
    private val luBanPageName: String
        get() = javaClass.simpleName

    /**
     * This is fixed at false and is private, so subclasses have no way to override it.
     */
    private val isLuBanTransparent: Boolean
        get() = false
}
