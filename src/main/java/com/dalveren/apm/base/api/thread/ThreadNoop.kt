/*
 * Hands out plain threads with no monitoring. factory names each thread with its prefix plus a
 * counter shared by all factories from this instance, so the prefix "io-" gives "io-1", then
 * "io-2". replace returns its argument unchanged.
 */
package com.dalveren.apm.base.api.thread

import com.dalveren.android.spear.SpearNoop
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

@SpearNoop
class ThreadNoop : ThreadApi {

    private val threadIdIncrementer = AtomicInteger(0)

    override fun factory(group: ThreadGroup?, namePrefix: String): ThreadFactory {
        return ThreadFactory { runnable ->
            Thread(group, runnable, "$namePrefix${threadIdIncrementer.incrementAndGet()}")
        }
    }

    override fun replace(thread: Thread): Thread {
        return thread
    }
}
