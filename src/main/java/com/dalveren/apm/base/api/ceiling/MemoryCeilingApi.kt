package com.dalveren.apm.base.api.ceiling

import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.observer.CallbackObserver

/**
 * APM service contract; the no-op implementation is registered in SpearServiceLoader.
 */
@SpearService
interface MemoryCeilingApi {
    var lowMemoryObserver: CallbackObserver<Any>
}
