/*
 * Keeps what started the process: the first launch event seen, either a main-thread message
 * (activity launch, service creation, receiver delivery) handed over through onMessage, or a
 * content-provider entry point recorded through record. Later events do not replace it.
 */
package com.dalveren.luban.module.launch2.launchtype

import android.content.Intent
import android.os.Message

object LaunchTrace {
    @JvmField
    val trace: LaunchTrace = this

    enum class LaunchType { ACTIVITY, SERVICE, RECEIVER, PROVIDER }

    data class LaunchInfo(val type: LaunchType, val intent: Intent?, val component: String = "")

    @Volatile
    var firstLaunchInfo: LaunchInfo? = null
        private set

    fun record(info: LaunchInfo?) {
        if (info == null || firstLaunchInfo != null) return
        synchronized(this) {
            if (firstLaunchInfo == null) firstLaunchInfo = info
        }
    }

    fun onMessage(msg: Message) {
        if (firstLaunchInfo == null) record(MessageParser.resolveLaunchInfo(msg))
    }
}
