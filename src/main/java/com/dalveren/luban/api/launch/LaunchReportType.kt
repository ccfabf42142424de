/*
 * Who asked the launch module to send its launch event at once (the source reportNow carries);
 * LaunchTask.SOURCE_LAUNCH_END (0) is the launch's own end.
 */
package com.dalveren.luban.api.launch

enum class LaunchReportType(val value: Int) {
    NATIVE_CRASH(1),
}
