/*
 * Rebuilds the three APM sampling configs on CcmsApmConfig from values stored in an MMKV instance:
 * crash/ANR, Android fast profile and JS profile. It then overrides some rates when the stored
 * user id appears in a config's list. The data class only carries the three configs under their
 * JSON names; all the work is in the MMKV extension in its companion. Each call replaces the three
 * CcmsApmConfig objects with fresh ones, so overrides from an earlier call never carry over. The
 * override pass must run after all three objects are built, because it edits the values just
 * loaded.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV

// CCMS config holder; the companion restores the APM sampling settings from MMKV
// and applies them to the CcmsApmConfig object.
data class CcmsDataClass(
    @SerializedName("bugsnag_monitor")
    private var bugsnagMonitor: CcmsApmConfig.BugsnagMonitor? = null, // Crash / ANR
    @SerializedName("fast_profile_monitor")
    private var fastProfileMonitor: CcmsApmConfig.FastProfileMonitor? = null, // metis android采样
    @SerializedName("js_profile_monitor")
    private var jsProfileMonitor: CcmsApmConfig.JSProfileMonitor? = null, // metis js 采样
) {
    /**
     * The extension is declared on a nullable MMKV, so it can be called with no instance. In that
     * case every field takes the literal after ?:, for example javaSampleRate 100 and every
     * fast-profile rate 0.
     */
    companion object {
        // 崩溃的CCMS的MMKV集合
        fun MMKV?.loadMmkvCrashConfig() {
            CcmsApmConfig.bugsnagMonitor = CcmsApmConfig.BugsnagMonitor().apply {
                // The same literal appears as o's second argument and after ?:, so the
                // null-receiver path and a null result both yield that literal.
                this.javaSampleRate = this@loadMmkvCrashConfig?.o("sp_key_java_sample_rate", 100) ?: 100
                this.nativeSampleRate = this@loadMmkvCrashConfig?.o("sp_key_native_sample_rate", 100) ?: 100

                // Lists are stored as one string joined by "::", so "a::b" gives [a, b]. An empty
                // stored string gives [""] rather than an empty list.
                this.javaSampleWhiteList = this@loadMmkvCrashConfig?.u("sp_key_java_sample_white_list", "")?.split(
                    "::"
                ) ?: emptyList()
                this.nativeSampleWhiteList = this@loadMmkvCrashConfig?.u("sp_key_native_sample_white_list", "")?.split(
                    "::"
                ) ?: emptyList()

                // anr
                this.anrSampleRate = this@loadMmkvCrashConfig?.o("sp_key_anr_sample_rate", 100) ?: 100
                this.dumpAnrStackTrace = this@loadMmkvCrashConfig?.g("sp_key_anr_google_call", false) ?: false
                this.anrSampleWhiteList = this@loadMmkvCrashConfig?.u("sp_key_anr_sample_white_list", "")?.split(
                    "::"
                ) ?: emptyList()
                // This list, like anrLogTags, is only loaded here; the user-id pass below does not
                // consult it.
                this.anrDumpJavaStackTraceBlackList = this@loadMmkvCrashConfig?.u("sp_key_anr_dump_java_stacktrace_black_list", "")?.split(
                    "::"
                ) ?: emptyList()
                // entries are "version=rate"; a malformed entry becomes -1 to 0
                this.anrVersionSampleList = this@loadMmkvCrashConfig?.u("sp_key_anr_version_sample_list", "")?.split(
                    "::"
                )?.associate {
                    // Extra parts are ignored, so "3=50=7" gives 3 to 50.
                    val split = it.split("=")
                    // runCatching covers both a missing "=" (index out of bounds) and a
                    // non-numeric part. All bad entries share key -1, and associate keeps the last
                    // value per key. So "1=50::x::1=20" yields {1=20, -1=0}, and an empty stored
                    // string yields {-1=0}.
                    runCatching { split[0].toInt() to split[1].toInt() }.getOrElse { -1 to 0 }
                } ?: LinkedHashMap()
                this.crashAttributeSampleRate = this@loadMmkvCrashConfig?.o("sp_key_crash_attribute_sample_rate", 100) ?: 100
                this.anrAttributeSampleRate = this@loadMmkvCrashConfig?.o("sp_key_anr_attribute_sample_rate", 100) ?: 100
                this.dumpAnrMainStackTrace = this@loadMmkvCrashConfig?.g("sp_key_disable_anr_dump_main_stack_trace", false) ?: false
                this.getTimeOfErrorStart = this@loadMmkvCrashConfig?.q("sp_key_get_time_of_error_start", 30000L) ?: 30000L
                this.mainThreadBlockForegroundSlowThreshold = this@loadMmkvCrashConfig?.q("sp_key_anr_main_thread_block_fg_threshold", 2000L) ?: 2000L
                this.mainThreadBlockBackgroundSlowThreshold = this@loadMmkvCrashConfig?.q("sp_key_anr_main_thread_block_bg_threshold", 10000L) ?: 10000L
                this.anrCloseShortMessage = this@loadMmkvCrashConfig?.g("sp_key_anr_close_short_message", false) ?: false
                this.anrShouldUpload = this@loadMmkvCrashConfig?.g("sp_key_anr_not_report_unreal_anr", false) ?: false
                this.anrShortMessageInChildThread = this@loadMmkvCrashConfig?.g("sp_key_anr_short_message_in_child_thread", false) ?: false
                this.anrPidRepeat = this@loadMmkvCrashConfig?.g("sp_key_anr_repeat_from_my_pid", false) ?: false
                // 30L * 1000L is 30000, the same default as getTimeOfErrorStart.
                this.anrLogDuration = this@loadMmkvCrashConfig?.q("sp_key_anr_log_duration", 30L * 1000L) ?: (30L * 1000L)
                this.anrLogTags = this@loadMmkvCrashConfig?.u("sp_key_anr_log_tags", "")?.split(
                    "::"
                ) ?: emptyList()
            }

            // metis fast profile android
            CcmsApmConfig.fastProfileMonitor = CcmsApmConfig.FastProfileMonitor().apply {
                // Unlike the crash and ANR rates, which default to 100, every fast-profile and
                // JS-profile rate defaults to 0. They stay 0 unless a value is stored or the
                // user-id override below applies.
                this.sampleRate = this@loadMmkvCrashConfig?.o("sp_key_frame_graph_sample_rate", 0) ?: 0
                this.anrSampleRate = this@loadMmkvCrashConfig?.o("sp_key_frame_graph_anr_sample_rate", 0) ?: 0
                this.blockSampleRate = this@loadMmkvCrashConfig?.o("sp_key_frame_graph_block_sample_rate", 0) ?: 0
                this.fpsNormalSampleRate = this@loadMmkvCrashConfig?.o("sp_key_frame_graph_fps_normal_sample_rate", 0) ?: 0
                this.fpsScrollSampleRate = this@loadMmkvCrashConfig?.o("sp_key_frame_graph_fps_scroll_sample_rate", 0) ?: 0

                this.sampleWhiteList = this@loadMmkvCrashConfig?.u("sp_key_frame_graph_sample_white_list", "")?.split("::") ?: emptyList()
                this.maxStackCount = this@loadMmkvCrashConfig?.q("sp_key_frame_graph_max_stack_count", 0L) ?: 0L
                this.sampleInterval = this@loadMmkvCrashConfig?.q("sp_key_frame_graph_sample_interval", 0L) ?: 0L

                this.isBlockingThreshold = this@loadMmkvCrashConfig?.g("sp_key_frame_graph_sample_enable_blocking_gc", false) ?: false
                this.blockingMaxCount = this@loadMmkvCrashConfig?.q("sp_key_frame_graph_sample_blocking_max_count", 60L) ?: 60L
                this.blockingThreshold = this@loadMmkvCrashConfig?.q("sp_key_frame_graph_sample_blocking_threshold", 1000L) ?: 1000L

                this.isEnableCpuInfo = this@loadMmkvCrashConfig?.g("sp_key_frame_graph_sample_enable_cpu_info", false) ?: false
                this.cpuThreshold = this@loadMmkvCrashConfig?.q("sp_key_frame_graph_sample_cpu_threshold", 1000L) ?: 1000L
                this.cpuMaxCount = this@loadMmkvCrashConfig?.q("sp_key_frame_graph_sample_cpu_max_count", 60L) ?: 60L
                this.cpuHighLoadDuration = this@loadMmkvCrashConfig?.q("sp_key_frame_graph_sample_cpu_duration", 1000L) ?: 1000L
            }

            // metis js profile
            CcmsApmConfig.jsProfileMonitor = CcmsApmConfig.JSProfileMonitor().apply {
                this.sampleRate = this@loadMmkvCrashConfig?.o("sp_key_js_frame_graph_sample_rate", 0) ?: 0
                this.blockSampleRate = this@loadMmkvCrashConfig?.o("sp_key_js_frame_graph_block_sample_rate", 0) ?: 0
                this.sampleWhiteList = this@loadMmkvCrashConfig?.u("sp_key_js_frame_graph_sample_white_list", "")?.split("::") ?: emptyList()
                this.maxStackLength = this@loadMmkvCrashConfig?.o("sp_key_js_frame_graph_max_stack_length", 0) ?: 0
                this.maxStackCount = this@loadMmkvCrashConfig?.q("sp_key_js_frame_graph_max_stack_count", 0L) ?: 0L
                this.sampleInterval = this@loadMmkvCrashConfig?.q("sp_key_js_frame_graph_sample_interval", 0L) ?: 0L
            }

            // The user id only feeds the override pass, so it is read after the configs are built;
            // a null MMKV or an empty id skips the whole pass.
            val userId = this@loadMmkvCrashConfig?.u("sp_key_user_id", "")
            // Comparing with == true turns a null id into false. The isNotEmpty check also keeps
            // an empty id from matching the [""] list that an empty stored list produces.
            if (userId?.isNotEmpty() == true) {
                // java / native / anr
                CcmsApmConfig.bugsnagMonitor?.apply {
                    // Each list sets only its own rate. A user in the java list but not the native
                    // list gets javaSampleRate 100, while nativeSampleRate keeps its loaded value.
                    if (this.javaSampleWhiteList?.contains(userId) == true) {
                        this.javaSampleRate = 100
                    }
                    if (this.nativeSampleWhiteList?.contains(userId) == true) {
                        this.nativeSampleRate = 100
                    }
                    if (this.anrSampleWhiteList?.contains(userId) == true) {
                        this.anrSampleRate = 100
                    }
                }

                // metis fast profile android
                CcmsApmConfig.fastProfileMonitor?.apply {
                    if (this.sampleWhiteList?.contains(userId) == true) {
                        // One shared list drives all three overrides here: sampleRate becomes
                        // 10000, and the ANR and block rates become 1000. fpsNormalSampleRate and
                        // fpsScrollSampleRate keep their loaded values.
                        this.sampleRate = 10000
                        this.anrSampleRate = 1000
                        this.blockSampleRate = 1000
                    }
                }

                // metis js profile
                CcmsApmConfig.jsProfileMonitor?.apply {
                    if (this.sampleWhiteList?.contains(userId) == true) {
                        // maxStackLength, maxStackCount and sampleInterval are left as loaded;
                        // only the two rates change for a listed user.
                        this.sampleRate = 10000
                        this.blockSampleRate = 1000
                    }
                }
            }
        }
    }
}
