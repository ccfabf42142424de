/*
 * Reports a forced logout to the monitor service found through ARouter, passing the error code and
 * message from a ResponseCommon. A null argument is ignored. Unlike the client-stats reports, it
 * uses reportAbnormal and a three-argument builder with no level string.
 */
package com.dalveren.app.network.processors.notification

import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.core.services.IMonitorManager
import com.dalveren.monitor.AbnormalData
import com.dalveren.protocol.action.ResponseCommon

object ForceLogoutReporter {
    fun reportForceLogout(responseCommon: ResponseCommon?) {
        responseCommon ?: return

        ARouter
            .getInstance()
            .navigation(IMonitorManager::class.java)
            .reportAbnormal(
                AbnormalData
                    .Builder(
                        "LOGIN",
                        "FORCE_LOGOUT",
                        "API"
                    )
                    .errorCode(responseCommon.errcode)
                    .errorMsg(responseCommon.err_message)
                    .build()
            )
    }
}
