package com.dalveren.apm.base.api.block

import com.dalveren.android.spear.SpearService
import com.dalveren.apm.base.api.observer.CallbackObserver

/**
 * Service contract that exposes the observer holding BlockCallback listeners.
 */
@SpearService
interface BlockApi {
    val blockObserver: CallbackObserver<BlockCallback>
}
