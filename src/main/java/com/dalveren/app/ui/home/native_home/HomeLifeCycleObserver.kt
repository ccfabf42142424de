package com.dalveren.app.ui.home.native_home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Observes the home activity's lifecycle for the native home page: pause and resume are passed on
 * to every registered [NativeHomeTag], and the React views that cells add or replace are reported
 * to [onReactViewChanged], so the page knows when its React content is ready.
 */
class HomeLifeCycleObserver : DefaultLifecycleObserver {

    private val listeners = CopyOnWriteArrayList<NativeHomeTag>()

    /** Called on the main thread each time a cell has added or replaced its React view. */
    var onReactViewChanged: (() -> Unit)? = null

    /** True once a cell has added a React view. */
    var reactViewAdded = false
        private set

    fun addListener(listener: NativeHomeTag) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: NativeHomeTag) {
        listeners.remove(listener)
    }

    fun onReactViewAdded() {
        notifyViewChanged()
    }

    fun notifyViewChanged() {
        reactViewAdded = true
        onReactViewChanged?.invoke()
    }

    override fun onResume(owner: LifecycleOwner) {
        listeners.forEach { it.onResume() }
    }

    override fun onPause(owner: LifecycleOwner) {
        listeners.forEach { it.onPause() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        listeners.clear()
        onReactViewChanged = null
    }
}
