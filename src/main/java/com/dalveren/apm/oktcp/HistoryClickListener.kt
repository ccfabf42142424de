/*
 * Click handler that opens the network history view for the "oktcp" cache, using the app context
 * held by ApmRuntimeState.
 */
package com.dalveren.apm.oktcp

import android.view.View
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.ui.IDebugViewApi

class HistoryClickListener(private val api: IDebugViewApi) : View.OnClickListener {

    override fun onClick(v: View?) {
        api.showNetHistory(ApmRuntimeState.instance.context, "oktcp")
    }
}
