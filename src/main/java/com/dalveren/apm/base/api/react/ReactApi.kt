package com.dalveren.apm.base.api.react

import com.dalveren.android.spear.SpearService
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

/**
 * APM service contract; the no-op implementation is registered in SpearServiceLoader.
 */
@SpearService
interface ReactApi {
    fun obtainPageTracker(): ReactPageTracker
    fun getRnModule(context: ReactApplicationContext): ArrayList<ReactContextBaseJavaModule>
    fun setRnContext(context: ReactContext)
    fun lifecycleInitFinish()
    fun setStrategy(strategy: ReactMonitorStrategy?)
    fun handleCustomException(msg: String, exception: Throwable)
}
