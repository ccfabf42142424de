/*
 * Contract for a leak monitor: callers register a filter on the leaked object, a filter on its
 * weak reference, and a provider mapping a file path to a list of paths.
 */
package com.dalveren.apm.base.api.leak

import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.observer.CallbackObserver
import java.lang.ref.WeakReference

@SpearService
interface MemoryLeakApi {
    fun setBeforeFilter(filter: (leakObject: Any) -> Boolean)
    fun setAfterFilter(filter: (leakReference: WeakReference<Any>) -> Boolean)
    fun setCustomFileProvider(provider: (leakCanaryFilePath: String) -> List<String>)

    var leakMonitorObserver: CallbackObserver<Any>
}
