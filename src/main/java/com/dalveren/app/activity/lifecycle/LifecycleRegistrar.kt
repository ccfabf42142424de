/*
 * Holds the given activity's Lifecycle, read once at construction, and adds observers to it on
 * request.
 */
package com.dalveren.app.activity.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.dalveren.app.ui.base.BaseActivity

class LifecycleRegistrar(activity: BaseActivity) {

    private val lifecycle: Lifecycle = activity.lifecycle

    fun addObserver(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }
}
