package com.dalveren.app.util

/**
 * Short toasts of the debug screens: errors in the error style, success in the message style.
 */
object ToastUtil {

    @JvmStatic
    fun showError(message: String) {
        ToastHelper.showToastOrDefault(message)
    }

    @JvmStatic
    fun showSuccess(message: String) {
        ToastHelper.showToastMessage(message)
    }
}
