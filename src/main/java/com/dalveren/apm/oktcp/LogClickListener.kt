/*
 * Click handler that opens the network log view for the "oktcp" cache, using the app context held
 * by ApmRuntimeState.
 */
package com.dalveren.apm.oktcp

import android.view.View
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.ui.IDebugViewApi

class LogClickListener(private val api: IDebugViewApi) : View.OnClickListener {

    override fun onClick(v: View?) {
        api.showNetLog(ApmRuntimeState.instance.context, "oktcp")
    }
}
