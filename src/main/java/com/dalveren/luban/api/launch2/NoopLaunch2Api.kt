/*
 * A Launch2ModuleApi that does nothing, used when no launch module is deployed: every hook is
 * ignored and every query answers "not sampled / unknown".
 */
package com.dalveren.luban.api.launch2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent

class NoopLaunch2Api : Launch2ModuleApi {
    override fun checkClodLaunch() {}
    override fun dispatchKeyEvent(activity: Activity?, keyEvent: KeyEvent?) {}
    override fun dispatchTouchEvent(activity: Activity?, motionEvent: MotionEvent?) {}
    override fun getAppLaunchStartTimestamp(): Long = 0L
    override fun getFirstPageId(): String = ""
    override fun getLaunchType(): Int = -1
    override fun isExtra1Sample(): Boolean = false
    override fun isExtra2Sample(): Boolean = false
    override fun isExtraSample(): Boolean = false
    override fun onActivityEnterAnimationComplete(activity: Activity?) {}
    override fun onActivityReportFullyDrawn(activity: Activity?) {}
    override fun onAppAttachEnd(context: Context?) {}
    override fun onAppAttachStart(context: Context?, j: Long, j2: Long, j3: Long) {}
    override fun onAppOnCreateEnd(application: Application?) {}
    override fun onAppOnCreateStart(application: Application?) {}
    override fun onFirstFrame() {}
    override fun onKeyDown(activity: Activity?, i: Int, keyEvent: KeyEvent?) {}
    override fun onTouchEvent(activity: Activity?, motionEvent: MotionEvent?) {}
    override fun reportNow(activity: Activity?, i: Int) {}
    override fun setExtra12Sampled(sampleStatus: SampleStatus?) {}
    override fun setExtraInfo1(map: MutableMap<String, Any>?) {}
    override fun setExtraInfo2(map: MutableMap<String, out Any>?) {}
    override fun setLaunch2Endpoint(str: String?, j: Long) {}
    override fun setLaunch2Page(str: String?) {}
    override fun setLiveStreamExtraInfo(map: MutableMap<String, out Any>?) {}
}
