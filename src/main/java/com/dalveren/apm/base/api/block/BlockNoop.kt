package com.dalveren.apm.base.api.block

import com.dalveren.android.spear.SpearNoop
import com.dalveren.apm.base.api.observer.CallbackObserver

/**
 * No-op BlockApi that still gives callers a non-null observer: a new, empty CallbackObserver.
 */
@SpearNoop
class BlockNoop : BlockApi {
    override val blockObserver: CallbackObserver<BlockCallback> = CallbackObserver()
}
