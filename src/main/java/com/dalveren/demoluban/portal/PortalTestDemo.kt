/*
 * Sets up a debug-only command channel for provoking crashes, hangs and memory faults in the app's
 * own process. registerTestBroadcast registers a lazily created TestCommandReceiver for the portal
 * action when the app is in debug or test mode. In debug mode it also loads a native library and
 * registers a receiver that hangs on purpose. The receiver compares the intent's "type" extra with
 * the companion's codes and calls back into blockTest, oomTest or the two JNI functions, which
 * resolve only once a native library providing them is loaded.
 */
package com.dalveren.demoluban.portal

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.dalveren.demoluban.portal.block.BlockTestActivity
import com.dalveren.demoluban.portal.oom.leakmaker.ActivityLeakMaker
import com.dalveren.demoluban.portal.oom.oommaker.FastHugeHeapOomMaker
import com.dalveren.demoluban.portal.oom.oommaker.FdOomMaker
import com.dalveren.demoluban.portal.oom.oommaker.HeapOomMaker
import com.dalveren.demoluban.portal.oom.oommaker.ThreadOomMaker
import com.dalveren.demoluban.portal.oom.oommaker.VmOomMaker
import com.dalveren.log.AppLogger
import com.dalveren.luban.base.basic.BasicInitializer
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.utils.context.AppContextHolder
import com.dalveren.luban.common.utils.lazy.createLazy

class PortalTestDemo {
    companion object {
        /**
         * Values sent in the "type" extra and matched by TestCommandReceiver; each code must stay
         * unique, because a `when` runs only its first matching branch.
         */
        internal const val JAVA_CRASH = 1
        internal const val NATIVE_CRASH = 2
        internal const val ANR = 3
        internal const val RN_CRASH = 4
        internal const val BLOCK = 5
        internal const val NON_FATAL = 6
        internal const val OOM = 7
        internal const val KILL_ACTIVITYS = 8
        internal const val NON_FATAL_CRITICAL = 9
        internal const val RAW_BLOCK = 10
        internal const val DUMP_FAST_SAMPLING = 11
        internal const val APT_LOG_REPORT_TRACKING_EVENT = 12
        internal const val GET_DEVICE_TYPE = 13
        internal const val UNREAL_ANR = 14
        internal const val TEST_MMAP = 15
        internal const val CUSTOM = 16

        // On API 34+ an export flag is mandatory, so one is chosen from the filter
        @SuppressLint("UnspecifiedRegisterReceiverFlag")
        fun registerReceiverCompat(
            context: Context,
            receiver: BroadcastReceiver,
            filter: IntentFilter
        ): Intent? {
            // The flag depends only on the filter: one or more actions gives RECEIVER_EXPORTED,
            // none gives RECEIVER_NOT_EXPORTED. For example, the portal filter has one action, so
            // it is exported. The return value is the first matching sticky intent, or null.
            if (Build.VERSION.SDK_INT >= 34) {
                AppLogger.log("ContextFixer", "registerReceiver: $receiver")
                return context.registerReceiver(
                    receiver, filter,
                    if (filter.countActions() > 0) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
                )
            }
            // Below API 34 the two-argument overload is used, with no export flag.
            return context.registerReceiver(receiver, filter)
        }

        /**
         * Broadcasts must use exactly this action string to reach the test receiver.
         */
        private const val PORTAL_RECEIVER_ACTION = "com.dalveren.luban.portal"
        private const val TAG = "PortalTestDemo"
    }

    // region native methods
    @JvmName("triggerNativeCrash")
    internal external fun triggerNativeCrash()
    // endregion

    class AnrTestReceiver : BroadcastReceiver() {
        // A receiver registered without a handler runs onReceive on the main thread, so this sleep
        // blocks that thread for 15 × 1000 ms.
        override fun onReceive(context: Context?, intent: Intent?) {
            LLog.e(TAG, "AnrTestBroadcastReceiver onReceive and sleep 15s")
            Thread.sleep(15 * 1000L)
        }
    }

    /**
     * setClass needs a context and throws if the holder returns null. FLAG_ACTIVITY_NEW_TASK is
     * required when an activity is started from a non-Activity context.
     */
    internal fun blockTest(intent: Intent?) {
        val intent1 = Intent().apply {
            setClass(
                AppContextHolder.getContext()!!,
                BlockTestActivity::class.java
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        AppContextHolder.getContext()?.startActivity(intent1)
    }

    internal fun oomTest(intent: Intent?) {
        // A "subType" from 1 to 6 selects one maker. A missing extra gives 0, and a null intent
        // gives null; in both cases, and for any other value, nothing runs.
        when (intent?.getIntExtra("subType", 0)) {
            1 -> {
                LLog.info(TAG, "OOM, fast huge heap")
                FastHugeHeapOomMaker().make(AppContextHolder.getContext())
            }
            2 -> {
                LLog.info(TAG, "OOM, fd")
                FdOomMaker().make(AppContextHolder.getContext())
            }
            3 -> {
                LLog.info(TAG, "OOM, thread")
                ThreadOomMaker().make(AppContextHolder.getContext())
            }
            4 -> {
                LLog.info(TAG, "OOM, heap")
                HeapOomMaker().make(AppContextHolder.getContext())
            }
            5 -> {
                LLog.info(TAG, "OOM, vm")
                VmOomMaker().make(AppContextHolder.getContext())
            }
            6 -> {
                // Case 6 leaks activities instead of exhausting a resource.
                LLog.info(TAG, "Leak, Activity")
                val activityLeakMaker = ActivityLeakMaker()
                activityLeakMaker.startLeakingItem(AppContextHolder.getContext())
            }
        }
    }

    /**
     * This action is the one that TestCommandReceiver's ANR branch sends as an ordered broadcast.
     */
    private fun registerAnrBroadcastReceiver() {
        val filter = IntentFilter().apply {
            addAction("test.Anr.broadcast.receiver")
        }
        val anrReceiver = AnrTestReceiver()

        // From API 33 the flag is passed directly, so calls from here reach registerReceiverCompat
        // only below 33, where it takes the two-argument path.
        if (Build.VERSION.SDK_INT >= 33) {
            AppContextHolder.getContext()?.registerReceiver(anrReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            AppContextHolder.getContext()
                ?.let { registerReceiverCompat(it, anrReceiver, filter) }
        }
    }

    fun registerTestBroadcast() {
        // Outside debug and test modes no receiver is registered, so no command broadcast has any
        // effect.
        if (AppContextHolder.isDebug || AppContextHolder.isTest) {
            val filter = IntentFilter().apply { addAction(PORTAL_RECEIVER_ACTION) }
            if (Build.VERSION.SDK_INT >= 33) {
                AppContextHolder.getContext()
                    ?.registerReceiver(
                        mTestBroadcastReceiver,
                        filter,
                        Context.RECEIVER_EXPORTED
                    )
            } else {
                AppContextHolder.getContext()
                    ?.let { registerReceiverCompat(it, mTestBroadcastReceiver, filter) }
            }
            LLog.d(TAG, "register receiver: $mTestBroadcastReceiver, action is $PORTAL_RECEIVER_ACTION")
        }
        // The native library and the hanging ANR receiver exist only in debug mode. In test mode
        // the ANR command therefore finds no listener.
        if (AppContextHolder.isDebug) {
            BasicInitializer.loadLibrary(AppContextHolder.getContext(), "PNCT")
            registerAnrBroadcastReceiver()
        }
    }

    @JvmName("testMMap")
    internal external fun testMMap()

    /**
     * The receiver is created on first access through createLazy and keeps a reference to this
     * instance, so it can call the internal test methods.
     */
    private val mTestBroadcastReceiver: TestCommandReceiver by createLazy { TestCommandReceiver(this) }
}
