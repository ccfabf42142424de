package com.dalveren.apm.core.log

import kotlinx.coroutines.sync.Mutex

/**
 * Every invoke returns a new, unlocked Mutex, so locking only works among callers sharing one
 * instance.
 */
object LogQueueMutex : () -> Mutex {
    override fun invoke(): Mutex {
        return Mutex()
    }
}
