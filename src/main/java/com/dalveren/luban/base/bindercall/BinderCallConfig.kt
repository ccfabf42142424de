/*
 * Limits handed to the native binder-call monitor. The thread limit is the framework's binder
 * pool size (ProcessState's DEFAULT_MAX_BINDER_THREADS, 15 on every supported level); the call
 * limit is left to the native default (-1, as in BinderCall.init's default argument).
 */
package com.dalveren.luban.base.bindercall

import android.os.Build

object BinderCallConfig {

    private const val DEFAULT_MAX_BINDER_THREADS = 15
    private const val NATIVE_DEFAULT = -1

    fun maxThreads(sdkInt: Int): Int =
        if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) DEFAULT_MAX_BINDER_THREADS else NATIVE_DEFAULT

    fun maxCalls(sdkInt: Int): Int = NATIVE_DEFAULT
}
