/*
 * The process a launch record was taken in: its pid and name, and its importance when the
 * application was created (ActivityManager.RunningAppProcessInfo.importance, 0 when unknown).
 */
package com.dalveren.luban.module.launch2.data

class AppProcessInfo {
    var pid: Int = 0
    var processName: String = ""
    var importance: Int = 0
}
