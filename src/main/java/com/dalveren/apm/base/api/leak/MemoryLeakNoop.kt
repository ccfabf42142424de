/*
 * MemoryLeakApi implementation whose setters drop the given lambdas without storing them, so
 * nothing registered here ever runs; the observer is a fresh instance.
 */
package com.dalveren.apm.base.api.leak

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.observer.CallbackObserver
import java.lang.ref.WeakReference

@SpearNoop
class MemoryLeakNoop : MemoryLeakApi {
    override fun setBeforeFilter(filter: (Any) -> Boolean) {}
    override fun setAfterFilter(filter: (WeakReference<Any>) -> Boolean) {}

    override fun setCustomFileProvider(provider: (String) -> List<String>) {}

    override var leakMonitorObserver: CallbackObserver<Any> = CallbackObserver()
}
