/*
 * Handles "showToast" web bridge calls by choosing between a plain message and a structured toast
 * object, showing the chosen one through ShowToastListener, and replying with a success or failure
 * StatusResult.
 */
package com.dalveren.sz.livechat.addon.showtoast.bridge.web

import android.content.Context
import android.text.TextUtils
import com.dalveren.sz.livechat.addon.common.CommonBridge
import com.dalveren.sz.livechat.addon.showtoast.ShowToastListener
import com.dalveren.sz.livechat.addon.showtoast.proto.ShowToastRequest
import com.dalveren.sz.livechat.addon.showtoast.proto.StatusResult
import com.dalveren.sz.livechat.addon.showtoast.proto.ToastContent

class ShowToastBridge(context: Context, @JvmField val toastHandler: ShowToastListener) : CommonBridge<ShowToastRequest, StatusResult>(context, ShowToastRequest::class.java, StatusResult::class.java) {
    override fun onBridgeCalled(request: ShowToastRequest?) {
        // A request without a toast object, or a null request, falls back to the plain message
        // field.
        if (request?.toast == null) {
            val text = request?.message
            if (TextUtils.isEmpty(text)) { // request to show empty String won't contain null pointer exception
                // For example, a message of null or "" sends failure and shows nothing.
                sendResponse(StatusResult.failure())
            } else {
                toastHandler.show(context, request)
                sendResponse(StatusResult.success())
            }
        } else {
            if (request?.toast != null) {
                // Only message and iconType are copied from the incoming toast into a new
                // ToastContent made by the builder.
                val toastContent = ToastContent.ToastContentBuilder().run {
                    this.message = request.toast.message
                    this.iconType = request.toast.iconType
                    this.build()
                }
                toastHandler.show(context, toastContent)
                // Any request carrying a toast object reports success; the toast's own message is
                // not checked for emptiness.
                sendResponse(StatusResult.success())
            }
        }
    }

    override fun getModuleName(): String {
        return "showToast"
    }
}
