package com.dalveren.apm.okhttp3

import android.view.View
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.ui.IDebugViewApi

/**
 * Debug button handler that opens the "okhttp" network history, using the runtime context rather
 * than the clicked view.
 */
class ShowHistoryClickListener(private val api: IDebugViewApi) : View.OnClickListener {
    override fun onClick(v: View?) {
        api.showNetHistory(ApmRuntimeState.instance.context, "okhttp")
    }
}
