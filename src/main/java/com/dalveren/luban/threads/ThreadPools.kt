/*
 * The shared LuBan thread pools: one background thread for coroutine work, the IO pool, the main
 * thread dispatchers and one scheduled executor for delayed tasks.
 */
package com.dalveren.luban.threads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object ThreadPools {

    private val single = Executors.newSingleThreadExecutor(NamedFactory("luban-coroutine"))

    /** A single background thread, so coroutine work of LuBan runs in order. */
    val coroutine: CoroutineDispatcher = single.asCoroutineDispatcher()

    /** The background dispatcher for file and state work. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The main thread dispatchers. */
    val dispatchers: MainCoroutineDispatcher
        get() = Dispatchers.Main

    val scheduled: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor(NamedFactory("luban-scheduled"))

    internal class NamedFactory(private val name: String) : java.util.concurrent.ThreadFactory {
        override fun newThread(r: Runnable): Thread = Thread(r, name).apply { isDaemon = true }
    }
}
