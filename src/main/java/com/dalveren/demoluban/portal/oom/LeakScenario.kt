/*
 * A way of leaking memory on purpose for the portal's OOM tests: startLeakingItem starts one leak,
 * and every object it leaks is kept reachable in leakedObjects.
 */
package com.dalveren.demoluban.portal.oom

import android.content.Context

abstract class LeakScenario {

    private val leaked: MutableList<Any?> = ArrayList()

    fun leakedObjects(): MutableList<Any?> = leaked

    abstract fun startLeakingItem(context: Context?)
}
