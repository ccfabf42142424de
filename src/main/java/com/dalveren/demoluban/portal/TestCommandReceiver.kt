/*
 * Receives portal broadcasts and runs one test action chosen by the intent's integer "type" extra.
 * The actions include Java, native and RN crashes, ANRs, blocks, non-fatal reports, OOM or leak
 * makers, finishing every activity, a profiler dump, SDK tracking and custom events, and a SIGQUIT
 * to itself. Actions that need the demo call back into the injected PortalTestDemo. Monitoring
 * modules are resolved through loadApi, which in debug mode throws if a module can't be found.
 * Each branch except the profiler dump runs on the thread that delivered the broadcast.
 */
package com.dalveren.demoluban.portal

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.ArrayMap
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.ANR
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.APT_LOG_REPORT_TRACKING_EVENT
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.BLOCK
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.CUSTOM
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.DUMP_FAST_SAMPLING
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.GET_DEVICE_TYPE
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.JAVA_CRASH
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.KILL_ACTIVITYS
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.NATIVE_CRASH
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.NON_FATAL
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.NON_FATAL_CRITICAL
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.OOM
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.RAW_BLOCK
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.RN_CRASH
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.TEST_MMAP
import com.dalveren.demoluban.portal.PortalTestDemo.Companion.UNREAL_ANR
import com.dalveren.demoluban.portal.block.BlockMaker
import com.dalveren.luban.api.aptlog.AptLogModuleApi
import com.dalveren.luban.api.custom.CustomModuleApi
import com.dalveren.luban.api.custom.SampledEventType
import com.dalveren.luban.api.devicelabel.DeviceLabelModuleApi
import com.dalveren.luban.api.nonfatal.NonFatalModuleApi
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.base.reflect.ReflectUtils
import com.dalveren.luban.common.rn_bridge.RnBridgeHelper
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.context.AppContextHolder
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.faststack.FastProfile
import java.io.File

class TestCommandReceiver(private val demo: PortalTestDemo) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives null and a missing extra gives 0, so neither matches any branch.
        when (intent?.getIntExtra("type", 0)) {
            JAVA_CRASH -> {
                // This is an Error, not an Exception, so it escapes any Exception handler and
                // crashes the receiving thread.
                throw OutOfMemoryError("\u53d1\u73b0\u4e00\u4e2ajava oom crash")
            }
            NATIVE_CRASH -> {
                LLog.e("PortalTestDemo", "\u53d1\u73b0\u4e00\u4e2anative crash")
                demo.triggerNativeCrash()
            }
            ANR -> {
                LLog.e("PortalTestDemo", "\u53d1\u73b0\u4e00\u4e2aanr")
                // The debug-only AnrTestReceiver picks up this ordered broadcast and sleeps 15
                // seconds. Where that receiver isn't registered, nothing handles the broadcast.
                val anrBroadcast = Intent("test.Anr.broadcast.receiver").apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                AppContextHolder.getContext()?.sendOrderedBroadcast(
                    anrBroadcast, null
                )
            }
            RN_CRASH -> {
                LLog.e("PortalTestDemo", "\u53d1\u73b0\u4e00\u4e2arn crash")
                RnBridgeHelper.crash(
                    "RNUE",
                    RnErrorFactory.create()
                )
            }
            BLOCK -> {
                LLog.e("PortalTestDemo", "\u6d4b\u8bd5input block")
                // Goes through PortalTestDemo, which opens BlockTestActivity; RAW_BLOCK instead
                // calls BlockMaker in place.
                demo.blockTest(intent)
            }
            RAW_BLOCK -> {
                LLog.e("PortalTestDemo", "\u53d1\u73b0\u4e00\u4e2ablock")
                BlockMaker.makeBlock()
            }
            NON_FATAL -> {
                LLog.e("PortalTestDemo", "\u8fd9\u662f\u4e00\u4e2aNon Fatal Error")
                // Throwing and catching at once gives the report a real stack trace. The safe call
                // skips reporting when loadApi returns null.
                try {
                    throw RuntimeException("test Non Fatal Error")
                } catch (e: Exception) {
                    loadApi(NonFatalModuleApi::class.java)?.report(e)
                }
            }
            NON_FATAL_CRITICAL -> {
                LLog.e("PortalTestDemo", "\u8fd9\u662f\u4e00\u4e2aNon Fatal Critical Error")
                try {
                    throw RuntimeException("test Non Fatal Critical Error")
                } catch (e: Exception) {
                    // This is the critical variant, which attaches a custom key-value map and a
                    // fixed issue id.
                    loadApi(NonFatalModuleApi::class.java)?.report(
                        e,
                        NonFatalModuleApi.ReportType.CRITICAL,
                        mapOf("testKey1" to "testValue2", "testKey2" to "testValue2"),
                        "testCriticalNonFatalIssueId"
                    )
                }
            }
            OOM -> {
                LLog.e("PortalTestDemo", "\u8fd9\u662f\u4e00\u4e2aOOM ")
                demo.oomTest(intent)
            }
            KILL_ACTIVITYS -> {
                try {
                    // Reflection path: ActivityThread.currentActivityThread(), then its
                    // mActivities map, whose values each hold an activity field that is finished.
                    // Any failure is caught and logged; activities finished before the failure
                    // stay finished.
                    val activityThreadClz = Class.forName("android.app.ActivityThread")
                    val at = ReflectUtils.invokeStaticMethod(activityThreadClz, "currentActivityThread", null)
                    if (at != null) {
                        ReflectUtils.getFieldValue(at, "mActivities", ArrayMap<Any, Any>())?.values?.forEach { record ->
                            val activity =
                                ReflectUtils.getFieldValue(record, "activity", Activity())
                            LLog.e("PortalTestDemo", "finish activity:" + PageTracker.getInstance().getPageName(activity))
                            activity.finish()
                        }
                    }
                } catch (t: Throwable) {
                    LLog.e("PortalTestDemo", "finish activity failed")
                }
            }
            DUMP_FAST_SAMPLING -> {
                // The profile dump writes files, so it runs on a new thread instead of the
                // delivering thread.
                Thread {
                    dumpFastSampling(context, intent)
                }.start()
            }
            APT_LOG_REPORT_TRACKING_EVENT -> {
                LLog.d("PortalTestDemo", "report apt log sdk event")
                loadApi(AptLogModuleApi::class.java)?.reportLogTrackerInfoWithTrackType(
                    "apt sdk tracker",
                    "3 zip log success",
                    "trace id ",
                    "zip cost 10ms",
                    "no error",
                    0
                )
            }
            GET_DEVICE_TYPE -> {
                // The device type is only read and logged; it is null when the module can't be
                // resolved.
                val result = loadApi(DeviceLabelModuleApi::class.java)?.deviceType
                LLog.d("_DeviceTypeUtils", "request new device type $result")
            }
            UNREAL_ANR -> {
                LLog.e("PortalTestDemo", "\u4e3a\u672c\u8fdb\u7a0b\u53d1\u9001signal 3")
                // Signal 3 is SIGQUIT. The Android runtime responds by dumping thread stacks, as
                // for an ANR, though no thread is actually hung.
                android.os.Process.sendSignal(android.os.Process.myPid(), 3)
            }

            TEST_MMAP -> {
                LLog.d("PortalTestDemo", "\u6d4b\u8bd5mmap\u5206\u914danno\u5185\u5b58")
                demo.testMMap()
            }
            CUSTOM -> {
                LLog.d("PortalTestDemo", "\u6d4b\u8bd5\u81ea\u5b9a\u4e49\u4e8b\u4ef69016\u4e0a\u62a5")
                val customModelApi = loadApi(CustomModuleApi::class.java)
                // An event is reported only when sampling returns SAMPLED. It carries 30 values
                // (0.0 to 29.0) and 30 dimensions ("0" to "29"), because 0..29 is inclusive.
                if (SampledEventType.SAMPLED == customModelApi?.getCustomEventTypeSampled(9016)) {
                    val customEvent = customModelApi?.newEvent(9016)
                    val list1 = mutableListOf<Double>()
                    val list2 = mutableListOf<String>()
                    for (index in 0..29) {
                        list1.add(index.toDouble())
                        list2.add(index.toString())
                    }
                    customEvent?.setValues(list1)
                    customEvent?.setDimensions(list2)
                    customEvent?.report()
                }
            }
        }
    }

    // Resolves a module API from the spear loader, falling back to its registered provider
    private fun <T : Any> loadApi(clazz: Class<T>): T? {
        // Resolution order: SpearLoader first, with its errors ignored. If that gives null, the
        // class's provider from SpearRegistry is invoked, and its result is kept only if it is an
        // instance of clazz.
        var result: T? = null
        try {
            result = SpearLoader.load(clazz)
        } catch (t: Throwable) {
        }
        if (result == null) {
            // In debug mode an unresolved API throws, and so does a registry entry that isn't a
            // function. In other modes every such failure is ignored and null is returned.
            if (AppContextHolder.isDebug) {
                val provider = SpearRegistry.providers()[clazz] as (() -> Any?)?
                val instance = provider?.invoke()
                result = (if (clazz.isInstance(instance)) clazz.cast(instance) else null)
                    ?: throw RuntimeException("get ${clazz.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
            } else {
                try {
                    val provider = SpearRegistry.providers()[clazz] as (() -> Any?)?
                    val instance = provider?.invoke()
                    result = if (clazz.isInstance(instance)) clazz.cast(instance) else null
                } catch (throwable: Throwable) {
                }
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        fun dumpFastSampling(context: Context?, intent: Intent?) {
            context?.let {
                try {
                    LLog.e("FastStack", "dump_fast_sampling...")
                    // The base path is externalCacheDir/sampling/luban_fast_sampling_<pid>. For
                    // example, pid 1234 gives luban_fast_sampling_1234.json, plus .trace and .txt
                    // when requested.
                    val p =
                        File(it.externalCacheDir, "sampling/luban_fast_sampling_${android.os.Process.myPid()}")
                    val pJson = File("${p.path}.json")
                    // Both extras default to false, and only a true value passes a file for that
                    // output; otherwise null is passed.
                    val dumpTrace = intent?.getBooleanExtra("trace", false) ?: false
                    val dumpTxt = intent?.getBooleanExtra("text", false) ?: false
                    val pJsonTrace = if (dumpTrace) File("${p.path}.trace") else null
                    val pJsonTxt = if (dumpTxt) File("${p.path}.txt") else null
                    val json = FastProfile.dump(
                        pJson,
                        pJsonTxt,
                        pJsonTrace,
                        "other",
                        "NoEventId",
                        AppUtils.getAppStateInfo()
                    )
                    // All three lines log the same returned value and differ only in the path they
                    // print.
                    LLog.e("FastStack", "dump_json:${json} p:${pJson.path}")
                    LLog.e("FastStack", "dump_text:${json} p:${pJsonTxt?.path}")
                    LLog.e("FastStack", "dump_trace:${json} p:${pJsonTrace?.path}")
                } catch (t: Throwable) {
                    // Failures are only printed, so the worker thread ends without crashing the
                    // process.
                    t.printStackTrace()
                }
            }
        }
    }
}
