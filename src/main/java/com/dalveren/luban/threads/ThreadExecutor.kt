/*
 * Runs plain blocks: runAsync on the LuBan background thread, execute on the thread a ThreadType
 * names.
 */
package com.dalveren.luban.threads

import kotlinx.coroutines.launch

object ThreadExecutor {

    fun runAsync(block: () -> Unit) {
        CoroutineDispatchers.scope.launch(ThreadPools.coroutine) { block() }
    }

    fun execute(type: ThreadType, block: () -> Unit) {
        CoroutineDispatchers.scope.launch(ThreadDispatchers.dispatcher(type)) { block() }
    }
}
