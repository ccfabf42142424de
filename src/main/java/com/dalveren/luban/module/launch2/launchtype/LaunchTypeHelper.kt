/*
 * Builds the launch event for a content-provider entry point: type PROVIDER, no Intent, and the
 * provider's class name with the entry point's name as component.
 */
package com.dalveren.luban.module.launch2.launchtype

import android.content.ContentProvider

object LaunchTypeHelper {
    @JvmStatic
    fun buildInfo(provider: ContentProvider, method: String): LaunchTrace.LaunchInfo =
        LaunchTrace.LaunchInfo(LaunchTrace.LaunchType.PROVIDER, null, provider.javaClass.name + "#" + method)

    @JvmStatic
    fun create(provider: ContentProvider, method: String): LaunchTrace.LaunchInfo = buildInfo(provider, method)
}
