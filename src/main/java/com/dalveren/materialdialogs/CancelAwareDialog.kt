package com.dalveren.materialdialogs

import android.content.Context
import android.content.DialogInterface

class CancelAwareDialog(builder: CancelAwareDialogBuilder) : MaterialDialog(builder) {

    init {
        // A cancel runs the same callbacks as notifyCallbacks().
        setOnCancelListener { di -> onDialogCancel(di) }
    }

    /**
     * Handler for calling user callback
     * */
    private fun onDialogCancel(di: DialogInterface) {
        notifyCallbacks()
    }

    /**
     * Helper method to perform all user callbacks.
     * */
    fun notifyCallbacks() {
        // The button callback gets onAny and then onNegative, so a cancel is reported as a negative
        // action.
        if (builder != null) {
            val callback = builder.callback
            if (callback != null) {
                callback.onAny(this)
            }
        }
        if (builder != null) {
            val callback = builder.callback
            if (callback != null) {
                callback.onNegative(this)
            }
        }
        // The dialog dismisses itself only when builder.autoDismiss is true.
        if (builder != null && builder.autoDismiss) {
            dismiss()
        }
    }


    class CancelAwareDialogBuilder(context: Context) : MaterialDialog.Builder(context) {

        override fun build(): CancelAwareDialog {
            return CancelAwareDialog(this)
        }

        override fun show(): CancelAwareDialog {
            val dialog = build()
            dialog.show()
            return dialog
        }
    }
}
