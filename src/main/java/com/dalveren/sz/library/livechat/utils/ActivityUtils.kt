package com.dalveren.sz.library.livechat.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity

/**
 * Finds the activity behind a context or a view, unwrapping ContextWrappers.
 */
object ActivityUtils {

    @JvmStatic
    fun getActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) {
                return current
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun findActivity(context: Context): Activity? = getActivity(context)

    @JvmStatic
    fun findActivity(view: View): Activity? = getActivity(view.context)

    @JvmStatic
    fun findFragmentActivity(context: Context?): FragmentActivity? = getActivity(context) as? FragmentActivity

    @JvmStatic
    fun findComponentActivity(view: View): ComponentActivity? = getActivity(view.context) as? ComponentActivity
}
