/*
 * Holds three monitor config sections, whose JSON keys Gson maps through the SerializedName
 * annotations, and copies their crash, ANR and profiling settings into key-value storage. The two
 * save methods write the same keys with the same value types and the same text encoding, so code
 * reading either store sees one layout. Lists become single strings joined with "::", and the
 * version map becomes "key=value" items joined the same way. The instance fields and the user id
 * are the only inputs. Nothing is read back here, and neither method depends on the other having
 * run first.
 */
package com.dalveren.luban.ccms

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV

// Monitor config fields and the two routines that write the crash-related settings out,
// one to SharedPreferences and one to MMKV.
data class CcmsDataClass(
    @SerializedName("bugsnag_monitor")
    var bugsnagMonitor: CcmsApmConfig.BugsnagMonitor,
    @SerializedName("fast_profile_monitor")
    var fastProfileMonitor: CcmsApmConfig.FastProfileMonitor,
    @SerializedName("js_profile_monitor")
    var jsProfileMonitor: CcmsApmConfig.JSProfileMonitor
) {
    /**
     * Writes every setting through one SharedPreferences editor. The core-ktx edit helper finishes
     * with apply() unless commit is requested, so the values are visible in memory at once and
     * reach disk in the background. Key names and put types must stay in step with
     * saveMmkvCrashConfig, since both stores are meant to carry the same layout.
     */
    fun saveCrashConfig(sp: SharedPreferences, userId: String) {
        // The whole block runs against one editor that is applied only after the block returns, so
        // an exception thrown from any property access or join inside it leaves none of these
        // values stored.
        sp.edit {
            putInt("sp_key_java_sample_rate", bugsnagMonitor.javaSampleRate)
            putInt("sp_key_native_sample_rate", bugsnagMonitor.nativeSampleRate)
            putString("sp_key_user_id", userId)
            // A list is flattened to one string, so ["main", "bg"] is stored as "main::bg". A
            // reader must split on "::" to rebuild it.
            putString("sp_key_java_sample_white_list", bugsnagMonitor.javaSampleWhiteList.joinToString("::"))
            putString("sp_key_native_sample_white_list", bugsnagMonitor.nativeSampleWhiteList.joinToString("::"))
            putInt("sp_key_anr_sample_rate", bugsnagMonitor.anrSampleRate)
            // Stored with putLong, so a reader must use getLong. SharedPreferences throws
            // ClassCastException when a key is read back as a different type than it was written,
            // and the same holds for every Int, Long and Boolean key here.
            putLong("sp_key_get_time_of_error_start", bugsnagMonitor.getTimeOfErrorStart)
            putBoolean("sp_key_disable_anr_dump_main_stack_trace", bugsnagMonitor.disableAnrDumpMainStackTrace)
            putBoolean("sp_key_anr_google_call", bugsnagMonitor.anrGoogleCall)
            putString(
                "sp_key_anr_sample_white_list",
                bugsnagMonitor.anrSampleWhiteList.joinToString("::")
            )
            putString(
                "sp_key_anr_dump_java_stacktrace_black_list",
                bugsnagMonitor.anrDumpJavaStacktraceBlackList.joinToString("::")
            )
            // each entry is stored as "version=rate"
            putString(
                "sp_key_anr_version_sample_list",
                bugsnagMonitor.anrVersionSampleList.flatMap {
                    // flatMap with a one-item list per entry gives the same result as map. A map
                    // of {"1.0": 10, "1.1": 50} becomes "1.0=10::1.1=50", in the map's own
                    // iteration order.
                    listOf("${it.key}=${it.value}")
                }.joinToString("::")
            )
            putInt("sp_key_anr_attribute_sample_rate", bugsnagMonitor.anrAttributeSampleRate)
            putInt("sp_key_crash_attribute_sample_rate", bugsnagMonitor.crashAttributeSampleRate)
            // The foreground and background thresholds go to separate Long keys, so a reader can
            // pick one per app state without parsing.
            putLong("sp_key_anr_main_thread_block_fg_threshold", bugsnagMonitor.mainThreadBlockFgThreshold)
            putLong("sp_key_anr_main_thread_block_bg_threshold", bugsnagMonitor.mainThreadBlockBgThreshold)
            putBoolean("sp_key_anr_close_short_message", bugsnagMonitor.closeShortMessage)
            putBoolean("sp_key_anr_not_report_unreal_anr", bugsnagMonitor.notReportUnrealAnr)
            putBoolean("sp_key_anr_repeat_from_my_pid", bugsnagMonitor.repeatFromMyPid)
            putBoolean("sp_key_anr_short_message_in_child_thread", bugsnagMonitor.shortMessageInChildThread)
            putLong("sp_key_anr_log_duration", bugsnagMonitor.anrLogDuration)
            putString("sp_key_anr_log_tags", bugsnagMonitor.anrLogTags.joinToString("::"))

            // Keys with the plain frame_graph prefix carry fastProfileMonitor values, and the
            // js_frame_graph keys further down carry jsProfileMonitor, so the two sections never
            // share a key.
            putInt("sp_key_frame_graph_sample_rate", fastProfileMonitor.sampleRate)
            putInt("sp_key_frame_graph_anr_sample_rate", fastProfileMonitor.anrSampleRate)
            putInt("sp_key_frame_graph_block_sample_rate", fastProfileMonitor.blockSampleRate)
            putInt("sp_key_frame_graph_fps_normal_sample_rate", fastProfileMonitor.fpsNormalSampleRate)
            putInt("sp_key_frame_graph_fps_scroll_sample_rate", fastProfileMonitor.fpsScrollSampleRate)
            putString("sp_key_frame_graph_sample_white_list", fastProfileMonitor.sampleWhiteList.joinToString("::"))
            putLong("sp_key_frame_graph_max_stack_count", fastProfileMonitor.maxStackCount)
            putLong("sp_key_frame_graph_sample_interval", fastProfileMonitor.interval)


            // Each flag is written even when false, so a true left by an earlier save is
            // overwritten rather than kept next to its new Long limits.
            putBoolean("sp_key_frame_graph_sample_enable_blocking_gc", fastProfileMonitor.enableBlockingGc)
            putLong("sp_key_frame_graph_sample_blocking_max_count", fastProfileMonitor.blockingMaxCount)
            putLong("sp_key_frame_graph_sample_blocking_threshold", fastProfileMonitor.blockingThreshold)

            putBoolean("sp_key_frame_graph_sample_enable_cpu_info", fastProfileMonitor.enableCpuInfo)
            putLong("sp_key_frame_graph_sample_cpu_max_count", fastProfileMonitor.cpuMaxCount)
            putLong("sp_key_frame_graph_sample_cpu_threshold", fastProfileMonitor.cpuThreshold)
            putLong("sp_key_frame_graph_sample_cpu_duration", fastProfileMonitor.cpuDuration)

            // The JS section mixes types: maxStackLength is an Int while maxStackCount and
            // interval are Longs, and a reader must match each one.
            putInt("sp_key_js_frame_graph_sample_rate", jsProfileMonitor.sampleRate)
            putInt("sp_key_js_frame_graph_block_sample_rate", jsProfileMonitor.blockSampleRate)
            putString("sp_key_js_frame_graph_sample_white_list", jsProfileMonitor.sampleWhiteList.joinToString("::"))
            putInt("sp_key_js_frame_graph_max_stack_length", jsProfileMonitor.maxStackLength)
            putLong("sp_key_js_frame_graph_max_stack_count", jsProfileMonitor.maxStackCount)
            putLong("sp_key_js_frame_graph_sample_interval", jsProfileMonitor.interval)
        }
    }

    /**
     * Mirrors saveCrashConfig key for key into MMKV. Every put uses a safe call, and Kotlin skips
     * evaluating a safe call's arguments when the receiver is null. A null mmkv therefore makes
     * the whole method do nothing, not even building the joined strings. There is no batch: each
     * put is its own write, so an exception part way through leaves the earlier keys already
     * stored.
     */
    fun saveMmkvCrashConfig(userId: String, mmkv: MMKV?) {
        // Put types here match the SharedPreferences path key for key, an Int for each sample
        // rate, so the two stores hold the same type under each name.
        mmkv?.putInt("sp_key_java_sample_rate", bugsnagMonitor.javaSampleRate)
        mmkv?.putInt("sp_key_native_sample_rate", bugsnagMonitor.nativeSampleRate)
        mmkv?.putString("sp_key_user_id", userId)
        mmkv?.putString("sp_key_java_sample_white_list", bugsnagMonitor.javaSampleWhiteList.joinToString("::"))
        mmkv?.putString("sp_key_native_sample_white_list", bugsnagMonitor.nativeSampleWhiteList.joinToString("::"))
        mmkv?.putInt("sp_key_anr_sample_rate", bugsnagMonitor.anrSampleRate)
        mmkv?.putLong("sp_key_get_time_of_error_start", bugsnagMonitor.getTimeOfErrorStart)
        mmkv?.putBoolean("sp_key_disable_anr_dump_main_stack_trace", bugsnagMonitor.disableAnrDumpMainStackTrace)
        mmkv?.putBoolean("sp_key_anr_google_call", bugsnagMonitor.anrGoogleCall)
        mmkv?.putString(
            "sp_key_anr_sample_white_list",
            bugsnagMonitor.anrSampleWhiteList.joinToString("::")
        )
        mmkv?.putString(
            "sp_key_anr_dump_java_stacktrace_black_list",
            bugsnagMonitor.anrDumpJavaStacktraceBlackList.joinToString("::")
        )
        // each entry is stored as "version=rate"
        mmkv?.putString(
            "sp_key_anr_version_sample_list",
            bugsnagMonitor.anrVersionSampleList.flatMap {
                // Same "key=value" and "::" encoding as the SharedPreferences path. Change both
                // together, or readers of the two stores will parse different text.
                listOf("${it.key}=${it.value}")
            }.joinToString("::")
        )
        mmkv?.putInt("sp_key_anr_attribute_sample_rate", bugsnagMonitor.anrAttributeSampleRate)
        mmkv?.putInt("sp_key_crash_attribute_sample_rate", bugsnagMonitor.crashAttributeSampleRate)
        mmkv?.putLong("sp_key_anr_main_thread_block_fg_threshold", bugsnagMonitor.mainThreadBlockFgThreshold)
        mmkv?.putLong("sp_key_anr_main_thread_block_bg_threshold", bugsnagMonitor.mainThreadBlockBgThreshold)
        mmkv?.putBoolean("sp_key_anr_close_short_message", bugsnagMonitor.closeShortMessage)
        mmkv?.putBoolean("sp_key_anr_not_report_unreal_anr", bugsnagMonitor.notReportUnrealAnr)
        mmkv?.putBoolean("sp_key_anr_repeat_from_my_pid", bugsnagMonitor.repeatFromMyPid)
        mmkv?.putBoolean("sp_key_anr_short_message_in_child_thread", bugsnagMonitor.shortMessageInChildThread)
        mmkv?.putLong("sp_key_anr_log_duration", bugsnagMonitor.anrLogDuration)
        // The log tags use the same "::" join as the other lists. An empty tag list is still
        // written, replacing any earlier value.
        mmkv?.putString("sp_key_anr_log_tags", bugsnagMonitor.anrLogTags.joinToString("::"))

        mmkv?.putInt("sp_key_frame_graph_sample_rate", fastProfileMonitor.sampleRate)
        mmkv?.putInt("sp_key_frame_graph_anr_sample_rate", fastProfileMonitor.anrSampleRate)
        mmkv?.putInt("sp_key_frame_graph_block_sample_rate", fastProfileMonitor.blockSampleRate)
        mmkv?.putInt("sp_key_frame_graph_fps_normal_sample_rate", fastProfileMonitor.fpsNormalSampleRate)
        mmkv?.putInt("sp_key_frame_graph_fps_scroll_sample_rate", fastProfileMonitor.fpsScrollSampleRate)
        mmkv?.putString("sp_key_frame_graph_sample_white_list", fastProfileMonitor.sampleWhiteList.joinToString("::"))
        mmkv?.putLong("sp_key_frame_graph_max_stack_count", fastProfileMonitor.maxStackCount)
        mmkv?.putLong("sp_key_frame_graph_sample_interval", fastProfileMonitor.interval)

        // As on the SharedPreferences path, the blocking and CPU flags are always written, so
        // false replaces an older true.
        mmkv?.putBoolean("sp_key_frame_graph_sample_enable_blocking_gc", fastProfileMonitor.enableBlockingGc)
        mmkv?.putLong("sp_key_frame_graph_sample_blocking_max_count", fastProfileMonitor.blockingMaxCount)
        mmkv?.putLong("sp_key_frame_graph_sample_blocking_threshold", fastProfileMonitor.blockingThreshold)

        mmkv?.putBoolean("sp_key_frame_graph_sample_enable_cpu_info", fastProfileMonitor.enableCpuInfo)
        mmkv?.putLong("sp_key_frame_graph_sample_cpu_max_count", fastProfileMonitor.cpuMaxCount)
        mmkv?.putLong("sp_key_frame_graph_sample_cpu_threshold", fastProfileMonitor.cpuThreshold)
        mmkv?.putLong("sp_key_frame_graph_sample_cpu_duration", fastProfileMonitor.cpuDuration)

        mmkv?.putInt("sp_key_js_frame_graph_sample_rate", jsProfileMonitor.sampleRate)
        mmkv?.putInt("sp_key_js_frame_graph_block_sample_rate", jsProfileMonitor.blockSampleRate)
        mmkv?.putString("sp_key_js_frame_graph_sample_white_list", jsProfileMonitor.sampleWhiteList.joinToString("::"))
        // maxStackLength stays an Int here, like its SharedPreferences counterpart, while the
        // stack count and interval that follow stay Longs.
        mmkv?.putInt("sp_key_js_frame_graph_max_stack_length", jsProfileMonitor.maxStackLength)
        mmkv?.putLong("sp_key_js_frame_graph_max_stack_count", jsProfileMonitor.maxStackCount)
        mmkv?.putLong("sp_key_js_frame_graph_sample_interval", jsProfileMonitor.interval)
    }

}
