/*
 * Routes every message of the ActivityThread's main handler through LaunchTrace.onMessage by
 * replacing the Handler's mCallback with a HookCallback that wraps the previous callback.
 * Reflection members are resolved lazily and become null on failure, so hook() silently does
 * nothing when any of them is missing. prefetch() resolves them ahead of time.
 */
package com.dalveren.luban.module.launch2.launchtype

import android.os.Handler
import android.os.Message
import androidx.annotation.Keep

object ActivityThreadMHHookForLaunchType {
    private val handlerMethod by lazy {
        kotlin.runCatching {
            me.lwn.library.globalcontext.ActivityThreadProvider
                .getActivityThread()
                ?.javaClass
                ?.getDeclaredMethod("getHandler")
                ?.apply { isAccessible = true }
        }.getOrNull()
    }
    private val mHField by lazy {
        kotlin.runCatching {
            me.lwn.library.globalcontext.ActivityThreadProvider
                .getActivityThread()
                ?.javaClass
                ?.getDeclaredField("mH")
                ?.apply { isAccessible = true }
        }.getOrNull()
    }
    private val callbackField by lazy {
        kotlin.runCatching {
            Handler::class.java.getDeclaredField("mCallback")
                .apply { isAccessible = true }
        }.getOrNull()
    }

    // The mH field is only consulted when getHandler() is not available.
    private fun getHandler(activityThread: Any?): Handler? {
        // Once the getHandler method has resolved, its result is final: a failed invoke or a
        // non-Handler result gives null without trying mH.
        handlerMethod?.let {
            return kotlin.runCatching {
                (it.invoke(activityThread) as? Handler)
            }.getOrNull()
        }
        return mHField?.let {
            kotlin.runCatching {
                (it.get(activityThread) as? Handler)
            }.getOrNull()
        }
    }

    fun hook() {
        kotlin.runCatching {
            val activityThread = me.lwn.library.globalcontext.ActivityThreadProvider.getActivityThread()
            // runCatching is inline, so this return leaves hook() when no handler is found.
            val mH = getHandler(activityThread) ?: return
            hookCallback(mH)
        }
    }

    private fun hookCallback(mH: Handler) {
        kotlin.runCatching {
            val callbackField = callbackField ?: return
            // Keeping the existing callback lets the hook chain to it instead of dropping its
            // behaviour.
            val previousCallback = callbackField.get(mH) as? Handler.Callback
            val callback = HookCallback(previousCallback)
            callbackField.set(mH, callback)
        }
    }

    @Keep
    fun prefetch() {
        kotlin.runCatching {
            handlerMethod
            mHField
            callbackField
        }
    }


    private class HookCallback(private val callback: Handler.Callback?) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // Inspect the message first, then let the original callback handle it.
            LaunchTrace.onMessage(msg)

            // Returning false makes Handler go on to its own handleMessage, so the framework's
            // normal handling still runs when no earlier callback claims the message.
            return callback?.handleMessage(msg) ?: false
        }
    }
}
