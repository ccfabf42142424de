/*
 * Declares render and clear operations on a home tab layout; render defaults needCache to true and
 * callback to null.
 */
package com.dalveren.app.ui.home.native_home

import android.view.ViewGroup

class HomeViewRenderer {
    fun render(homeTabLayout: ViewGroup, needCache: Boolean = true, callback: Callback? = null) {
        throw NullPointerException()
    }

    fun clear(homeTabLayout: ViewGroup) {
        throw NullPointerException()
    }

    interface Callback
}
