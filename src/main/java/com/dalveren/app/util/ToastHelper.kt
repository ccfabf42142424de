/*
 * Shows toasts through ToastManager in one of two typed styles: error (toastError) through
 * showToastOrDefault, and plain (toastMessage) through showToastMessage. Each Res variant resolves
 * the string resource first and then delegates to its matching string method, so both routes use
 * the same style.
 */
package com.dalveren.app.util

import androidx.annotation.StringRes
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.manager.ToastManager

object ToastHelper {

    @JvmStatic
    fun showToastRes(@StringRes resId: Int) {
        val message = ResourceUtils.getString(resId)
        showToastOrDefault(message)
    }

    /**
     * Show toast message
     * - If [message] is not provided, show default error message
     */
    @JvmStatic
    fun showToastOrDefault(message: String?) {
        ToastManager.getInstance().showTypedAsync(
            message ?: ResourceUtils.getString(AppStrings.defaultErrorMessage),
            ResourceIds.toastError
        )
    }

    @JvmStatic
    fun showToastResMessage(@StringRes resId: Int) {
        val message = ResourceUtils.getString(resId)
        showToastMessage(message)
    }

    @JvmStatic
    fun showToastMessage(message: String) {
        ToastManager.getInstance().showTypedAsync(
            message,
            ResourceIds.toastMessage
        )
    }
}
