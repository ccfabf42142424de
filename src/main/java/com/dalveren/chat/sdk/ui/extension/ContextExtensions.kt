package com.dalveren.chat.sdk.ui.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context belongs to, looking through context wrappers; null if none. */
val Context.activity: Activity?
    get() {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }
