/*
 * Implements MemoryCeilingApi with no behaviour beyond holding a freshly constructed low-memory
 * CallbackObserver.
 */
package com.dalveren.apm.base.api.ceiling

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.observer.CallbackObserver

@SpearNoop
class MemoryCeilingNoop : MemoryCeilingApi {
    override var lowMemoryObserver: CallbackObserver<Any> = CallbackObserver()
}
