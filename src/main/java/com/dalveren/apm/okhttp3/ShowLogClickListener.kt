package com.dalveren.apm.okhttp3

import android.view.View
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.api.ui.IDebugViewApi

/**
 * Debug button handler that opens the "okhttp" error log, using the runtime context rather than
 * the clicked view.
 */
class ShowLogClickListener(private val api: IDebugViewApi) : View.OnClickListener {
    override fun onClick(v: View?) {
        api.showNetLog(ApmRuntimeState.instance.context, "okhttp")
    }
}
