/*
 * Shows a toast with the message of a received toast content, and does nothing when the content is
 * null.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.showtoast

import android.content.Context
import com.dalveren.sz.library.livechat.utils.ToastManager
import com.dalveren.sz.livechat.addon.showtoast.ShowToastListener
import com.dalveren.sz.livechat.addon.showtoast.proto.ToastContent

class ShowToastBridge : ShowToastListener {
    override fun show(context: Context, content: ToastContent?) {
        content?.let {
            ToastManager.makeToast(context, it.message, 0)
        }
    }
}
