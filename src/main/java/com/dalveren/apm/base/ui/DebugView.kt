package com.dalveren.apm.base.ui

import com.dalveren.android.spear.SpearServiceLoader
import com.dalveren.apm.base.api.ui.IDebugViewApi

/**
 * The debug-view service registered in Spear.
 */
object DebugView {

    private val service: IDebugViewApi by lazy { SpearServiceLoader.getService(IDebugViewApi::class.java)!! }

    @JvmStatic
    val instance: DebugView
        get() = this

    fun getApi(): IDebugViewApi = service

    fun api(): IDebugViewApi = service
}
