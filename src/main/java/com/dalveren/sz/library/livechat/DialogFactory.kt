/*
 * Builds confirmation dialogs and shows them at once. One path wraps a LiveChatDialogCallback in
 * DialogCallbackAdapter so a LiveChatConfirmDialog's button presses reach it. The other configures
 * a MaterialDialog.Builder and leaves out any part that is not supplied. Both return the dialog
 * already on screen.
 */
package com.dalveren.sz.library.livechat

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.dalveren.materialdialogs.MaterialDialog

object DialogFactory {
    /**
     * All four texts are string resource ids, and both buttons get the same ColorResIds.colorValue
     * colour.
     */
    fun createDialog(activity: Context, titleRes: Int, contentRes: Int, positiveButtonRes: Int, negativeButtonRes: Int, callback: LiveChatDialogCallback): Dialog {
        val builder = LiveChatConfirmDialog(activity)
        builder.title(titleRes)
        builder.content(contentRes)
        builder.negativeText(negativeButtonRes)
        builder.positiveText(positiveButtonRes)
        builder.negativeColor(activity.getResources().getColor(ColorResIds.colorValue))
        builder.positiveColor(activity.getResources().getColor(ColorResIds.colorValue))
        builder.callback(DialogCallbackAdapter(callback))
        val dialog = builder.show()
        return dialog as Dialog
    }

    /**
     * Turns MaterialDialog button events into the argument-free LiveChatDialogCallback methods.
     */
    internal class DialogCallbackAdapter(callback: LiveChatDialogCallback) : MaterialDialog.ButtonCallback() {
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
     * Same as the seven-argument createDialog with cancel fixed to true.
     */
    fun showDialog(context: Context?, title: String?, message: String?, posRes: Int, negRes: Int, callback: MaterialDialog.ButtonCallback?): Dialog {
        return createDialog(context, title, message, posRes, negRes, callback, true)
    }

    /**
     * A null context throws NullPointerException. A null or empty title or message, a 0 resource
     * id or a null callback leaves that part off; for example, posRes set with negRes 0 gives a
     * single-button dialog.
     */
    fun createDialog(context: Context?, title: String?, message: String?, posRes: Int, negRes: Int, callback: MaterialDialog.ButtonCallback?, cancel: Boolean): Dialog {
        val builder = MaterialDialog.Builder(context!!)
        builder.cancelable(cancel)
        if (!TextUtils.isEmpty(title)) {
            builder.title(title!!)
        }
        if (!TextUtils.isEmpty(message)) {
            builder.content(message!!)
        }
        if (posRes != 0) {
            builder.positiveText(posRes)
        }
        if (negRes != 0) {
            builder.negativeText(negRes)
        }
        if (callback != null) {
            builder.callback(callback)
        }
        val dialog = builder.show()
        return dialog as Dialog
    }
}
