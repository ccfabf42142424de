/*
 * Maps a ThreadType to the coroutine dispatcher that runs it.
 */
package com.dalveren.luban.threads

import kotlinx.coroutines.CoroutineDispatcher

object ThreadDispatchers {

    fun dispatcher(type: ThreadType): CoroutineDispatcher = when (type) {
        ThreadType.IMMEDIATE -> ThreadPools.dispatchers.immediate
    }
}
