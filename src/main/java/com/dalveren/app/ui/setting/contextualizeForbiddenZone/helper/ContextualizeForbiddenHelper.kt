/*
 * Restarts the app after an environment change. resetAndRestart resets the device store, then
 * saves the new environment value through the login store, then always takes the hard-reset path,
 * which logs out. restartOrLogout can also be called alone with false, which restarts without
 * logging out.
 */
package com.dalveren.app.ui.setting.contextualizeForbiddenZone.helper

import android.content.Context
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.control.AppControl
import com.dalveren.app.data.store.LoginStore
import com.dalveren.app.manager.ToastManager

object ContextualizeForbiddenHelper {

    fun resetAndRestart(
        context: Context,
        loginStore: LoginStore,
        value: Int
    ) {
        ShopeeApplication.get().component.deviceStore().reset()
        loginStore.setEnvironment(value)
        restartOrLogout(context, true)
    }

    fun restartOrLogout(
        context: Context,
        isHardReset: Boolean
    ) {
        // Restart preparation and the toast happen before either branch, so both paths get them.
        AppControl.prepareForRestart(context)
        ToastManager.getInstance().show("Please wait for app to restart")
        if (isHardReset) {
            ShopeeApplication.get().logout()
        } else {
            ShopeeApplication.restartApp(false)
        }
    }
}
