/*
 * The key a call's record is kept under: the call object's identity.
 */
package com.dalveren.luban.module.okhttp.business.manager

import okhttp3.Call

object CallIdUtils {

    fun callId(call: Call): Int = System.identityHashCode(call)
}
