/*
 * Shows short messages as toasts. With no icon it uses the platform's plain text toast; otherwise
 * it builds a toast around a view inflated from the library's toast layout, with the icon and
 * message filled in. makeToast chooses the path, and createToastView builds the custom view.
 */
package com.dalveren.sz.library.livechat.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.dalveren.sz.library.livechat.LiveChatIds
import com.dalveren.sz.library.livechat.LiveChatLayouts

object ToastManager {

    fun makeToast(
        context: Context,
        msg: String?,
        duration: Int = Toast.LENGTH_SHORT,
        @DrawableRes iconRes: Int = 0,
    ) {
        // Any exception while building or showing the toast is logged and swallowed, so a failed
        // toast never reaches the caller.
        try {
            if (iconRes == 0) {
                //无图标时使用系统toast
                Toast.makeText(context, msg, duration).show()
            } else {
                //带图标的自定义toast
                val toast = Toast(context)
                // The custom view needs an Activity's inflater, so when the context yields no
                // Activity, no view is set on the toast.
                ActivityUtils.getActivity(context)?.let {
                    val toastView = createToastView(it, msg, iconRes)
                    toast.view = toastView
                }
                toast.duration = duration
                toast.setGravity(if (iconRes == 0) Gravity.CENTER else Gravity.FILL_HORIZONTAL, 0, 0)
                toast.show()
            }
        } catch (e: Exception) {
            Log.e("ToastManager", "makeToast error", e)
        }
    }

    fun createToastView(activity: Activity, msg: String?, @DrawableRes iconRes: Int?): View {
        val toastView = activity.layoutInflater.inflate(LiveChatLayouts.toast, null)
        val imgView = toastView.findViewById<ImageView>(LiveChatIds.toastIcon)
        imgView.visibility = if (iconRes == null) View.GONE else View.VISIBLE
        if (iconRes != null) {
            imgView.setImageResource(iconRes)
        }
        val tvView = toastView.findViewById<TextView>(LiveChatIds.msgTv)
        tvView.text = msg
        return toastView
    }

}
