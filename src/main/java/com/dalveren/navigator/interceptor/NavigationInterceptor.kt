/*
 * Defines a hook that can decide whether to take over a navigation request and return a
 * replacement bundle of activity, path, JSON data and push option.
 */
package com.dalveren.navigator.interceptor

import android.app.Activity
import com.google.gson.JsonObject
import com.dalveren.navigator.NavigationPath
import com.dalveren.navigator.options.PushOption

interface NavigationInterceptor {

    fun shouldIntercept(navigationData: NavigationData): Boolean

    fun intercept(navigationData: NavigationData): NavigationData

    data class NavigationData(
        val activity: Activity,
        val path: NavigationPath,
        val data: JsonObject,
        val option: PushOption
    )
}
