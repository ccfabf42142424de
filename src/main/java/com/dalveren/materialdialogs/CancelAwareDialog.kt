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
        // The callback d_3.t gets onAny and then onNegative, so a cancel is reported as a negative
        // action.
        if (d_3 != null) {
            val callback = d_3.t
            if (callback != null) {
                callback.onAny(this)
            }
        }
        if (d_3 != null) {
            val callback = d_3.t
            if (callback != null) {
                callback.onNegative(this)
            }
        }
        // The dialog dismisses itself only when d_3.F is true.
        if (d_3 != null && d_3.F) {
            dismiss()
        }
    }


    class CancelAwareDialogBuilder(context: Context) : MaterialDialog.d(context) {

        override fun b(): CancelAwareDialog {
            return CancelAwareDialog(this)
        }

        override fun z(): CancelAwareDialog {
            val dialog = b()
            dialog.show()
            return dialog
        }
    }
}
