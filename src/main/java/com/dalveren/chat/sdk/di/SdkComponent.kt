package com.dalveren.chat.sdk.di

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * What the host app plugs into the chat SDK as a whole: an optional delegate that follows the
 * lifecycle of every chat activity and may wrap its base context.
 */
class SdkComponent {

    /**
     * Follows a chat activity's lifecycle. wrapContext returning null keeps the SDK's own locale
     * wrapping.
     */
    interface LifecycleDelegate {
        fun wrapContext(base: Context): Context?
        fun onCreate(activity: Activity, savedInstanceState: Bundle?)
        fun onStart()
        fun onResume()
        fun onPause()
        fun onStop()
        fun onDestroy()
    }

    var lifecycleDelegate: LifecycleDelegate? = null

    fun lifecycleDelegate(): LifecycleDelegate? = lifecycleDelegate

    /** Open chat screens that take the actions dispatched to them; held weakly until they close. */
    private val listeners = java.util.Collections.newSetFromMap(
        java.util.WeakHashMap<com.dalveren.chat.sdk.BizActionListener, Boolean>()
    )

    fun addListener(listener: com.dalveren.chat.sdk.BizActionListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    /** Hands an action (a menu key) to every open chat screen. */
    fun dispatchAction(actionKey: String) {
        val targets = synchronized(listeners) { listeners.toList() }
        targets.forEach { it.onActionSelected(actionKey) }
    }
}
