package com.dalveren.apm.base.api.thread

import com.dalveren.android.spear.SpearService
import java.util.concurrent.ThreadFactory

/**
 * APM service contract; the no-op implementation is registered in SpearServiceLoader.
 */
@SpearService
interface ThreadApi {
    fun factory(group: ThreadGroup?, namePrefix: String): ThreadFactory
    fun replace(thread: Thread): Thread
}
