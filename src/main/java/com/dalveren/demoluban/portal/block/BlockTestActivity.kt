/*
 * A test screen that deliberately stalls the main thread to exercise main-looper monitoring. Its
 * buttons post bursts of short, normal, long and far-delayed messages, trigger a block through
 * BlockMaker, register an idle handler, or arm a touch ANR. Touch dispatch sleeps on ACTION_DOWN
 * before handing the event on, and touchHandled and triggerAnr are the state that the buttons and
 * touch handling share.
 */
package com.dalveren.demoluban.portal.block

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.widget.Button
import com.dalveren.demoluban.deps.test.LayoutRes
import com.dalveren.demoluban.deps.test.ViewIds
import com.dalveren.luban.LuBanActivity
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.common.utils.page.PageTrackingInfo

class BlockTestActivity : LuBanActivity(0) {

    companion object

    /**
     * Bound to the main looper, so every posted runnable sleeps on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set by a touch-down or by markTouched and never reset here.
     */
    var touchHandled = false

    var triggerAnr = false

    class PageTrackingProvider : PageTracking {
        override fun getPageTrackingInfo(): PageTrackingInfo {
            return PageTrackingInfo("LooperActivity", false)
        }
    }

    override fun getPageTracking(): PageTracking {
        return PageTrackingProvider()
    }

    fun registerIdleHandler() {
        // Looper.getQueue needs API 23. Each click adds another idle handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().queue.addIdleHandler(BlockTestIdleHandler())
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        LLog.d("LooperActivity", "action: ${ev?.action}")
        if (ev?.action == MotionEvent.ACTION_DOWN)
            try {
                if (triggerAnr) {
                    LLog.d("LooperActivity", "action: ${ev?.action}, TriggerTouchInputAnr, sleep 8000ms")
                    // Together with the following 1000 ms sleep, this holds the touch for 9 s,
                    // well past Android's 5 s input-dispatch timeout.
                    Thread.sleep(8000)
                }
                Thread.sleep(1000)
                touchHandled = true
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_block_test)

        findViewById<Button>(ViewIds.btn_post_messages).setOnClickListener {
            // A hundred 10 ms messages back to back add up to about one second of many small
            // messages.
            repeat(100) {
                mainHandler.post {
                    Thread.sleep(10)
                    LLog.d("LooperActivity", "Test aggregate messages")
                }
            }

            mainHandler.post {
                Thread.sleep(100)
                LLog.d("LooperActivity", "Test Normal Message")
            }

            repeat(100) {
                // Delayed by 3 minutes, so these sit in the queue as pending messages.
                mainHandler.postDelayed({
                    LLog.d("test", "Test Pending Messages")
                }, 180_000L)
            }

            mainHandler.post {
                // One message that runs longer than half a second.
                Thread.sleep(510)
                LLog.d("test", "Test Fat Messages")
            }
        }

        findViewById<Button>(ViewIds.btn_block).setOnClickListener {
            BlockMaker.makeBlock()
        }

        findViewById<Button>(ViewIds.btn_idle_handler).setOnClickListener {
            registerIdleHandler()
        }

        findViewById<Button>(ViewIds.btn_mark_touched).setOnClickListener {
            markTouched()
        }

        findViewById<Button>(ViewIds.btn_trigger_anr).setOnClickListener {
            triggerAnr = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the 3-minute ones.
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun markTouched() {
        touchHandled = true
    }
}
