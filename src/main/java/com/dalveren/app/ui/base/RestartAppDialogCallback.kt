/*
 * When the positive button is pressed, runs the base dialog handling and then restarts the
 * application with restartApp(false).
 */
package com.dalveren.app.ui.base

import com.dalveren.app.application.ShopeeApplication
import com.dalveren.materialdialogs.MaterialDialog

class RestartAppDialogCallback : MaterialDialog.ButtonCallback() {
    override fun onPositive(dialog: MaterialDialog?) {
        super.onPositive(dialog)
        ShopeeApplication.restartApp(false)
    }
}
