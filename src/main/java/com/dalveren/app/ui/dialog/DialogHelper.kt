package com.dalveren.app.ui.dialog

import android.app.Activity
import android.content.Context
import com.dalveren.addon.authentication.proto.LoginRequest
import com.dalveren.app.AppStrings
import com.dalveren.app.util.navigateToLogin
import com.dalveren.materialdialogs.MaterialDialog

/**
 * Dialogs of the login flow and a few plain message dialogs, on top of DialogHelper2.
 */
object DialogHelper {

    /**
     * Told which of the two buttons was pressed.
     */
    interface ConfirmListener : DialogHelper2.ConfirmListener

    @JvmStatic
    fun showDialog(
        context: Context?, title: String?, message: String?, negative: Int, positive: Int,
        callback: MaterialDialog.ButtonCallback?, cancelable: Boolean
    ): MaterialDialog? {
        // No activity in front (e.g. a React module called in the background): nothing to show on.
        if (context == null) return null
        val dialog = DialogHelper2.showMessageDialog(context, title, message, negative, positive, callback)
        dialog.setCancelable(cancelable)
        return dialog
    }

    @JvmStatic
    fun showDialog(
        context: Context, title: Int, message: Int, negative: Int, positive: Int,
        callback: MaterialDialog.ButtonCallback?
    ): MaterialDialog = DialogHelper2.showDialog(context, title, message, negative, positive, callback)

    /**
     * Asks the user to log in; confirming opens the login screen with the request's options.
     */
    @JvmStatic
    fun showLoginPopup(activity: Activity, message: Int, request: LoginRequest): MaterialDialog =
        DialogHelper2.showConfirmDialog(activity, 0, message, AppStrings.button_cancel, AppStrings.button_ok,
            object : DialogHelper2.ConfirmListener {
                override fun onPositive() {
                    activity.navigateToLogin(
                        request.redirectTab,
                        request.acquisitionSource,
                        request.hideHelp,
                        request.hideSignup
                    )
                }
            })
}
