package com.dalveren.sz.library.livechat

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.dalveren.materialdialogs.MaterialDialog

object DialogFactory {
    fun createDialog(activity: Context, titleRes: Int, contentRes: Int, positiveButtonRes: Int, negativeButtonRes: Int, callback: LiveChatDialogCallback): Dialog {
        val builder = LiveChatMaterialDialog.Builder(activity)
        builder.A(titleRes)
        builder.g(contentRes)
        builder.x(negativeButtonRes)
        builder.s(positiveButtonRes)
        builder.v(activity.getResources().getColor(ColorResIds.colorValue))
        builder.q(activity.getResources().getColor(ColorResIds.colorValue))
        builder.c(DialogCallbackAdapter(callback))
        val dialog = builder.z()
        return dialog as Dialog
    }

    /**
     * Only the negative and positive callbacks are forwarded to LiveChatDialogCallback.
     */
    internal class DialogCallbackAdapter(callback: LiveChatDialogCallback) : MaterialDialog.e() {
        private val callback: LiveChatDialogCallback

        init {
            this.callback = callback
        }

        override fun onNegative(dialog: MaterialDialog) {
            callback.onNegative()
        }

        override fun onPositive(dialog: MaterialDialog) {
            callback.onPositive()
        }
    }

    /**
     * Same as createDialog with cancel set to true.
     */
    fun showDialog(context: Context?, title: String?, message: String?, posRes: Int, negRes: Int, callback: MaterialDialog.e?): Dialog {
        return createDialog(context, title, message, posRes, negRes, callback, true)
    }

    /**
     * A null context throws NullPointerException at the !!. A null or empty title or message is
     * skipped, a resource id of 0 adds no button, and a null callback sets none.
     */
    fun createDialog(context: Context?, title: String?, message: String?, posRes: Int, negRes: Int, callback: MaterialDialog.e?, cancel: Boolean): Dialog {
        val builder = MaterialDialog.d(context!!)
        builder.e(cancel)
        // TextUtils.isEmpty is true for null and "", so the !! below is reached only with a
        // non-empty value.
        if (!TextUtils.isEmpty(title)) {
            builder.B(title!!)
        }
        if (!TextUtils.isEmpty(message)) {
            builder.h(message!!)
        }
        if (posRes != 0) {
            builder.s(posRes)
        }
        if (negRes != 0) {
            builder.x(negRes)
        }
        if (callback != null) {
            builder.c(callback)
        }
        val dialog = builder.z()
        return dialog as Dialog
    }
}
