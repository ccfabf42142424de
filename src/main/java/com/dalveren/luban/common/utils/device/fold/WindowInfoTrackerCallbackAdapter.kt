/*
 * Turns the Flow-based layout tracking of the wrapped WindowInfoTracker into callback
 * registration. addListener starts a coroutine, dispatched on the caller's executor, that hands
 * each emitted value to the consumer, and removeListener cancels it. The lock guards the map from
 * each consumer to its collecting job, so adds and removes may come from different threads. A
 * consumer must be removed with the same instance it was added with.
 */
package com.dalveren.luban.common.utils.device.fold

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import com.dalveren.luban.threads.ThreadErrorReporter
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WindowInfoTrackerCallbackAdapter(@JvmField val tracker: WindowInfoTracker) : WindowInfoTracker {
  @JvmField
  val lock = ReentrantLock()

  // One collecting job per registered consumer
  @JvmField
  val listenerJobs = mutableMapOf<Consumer<*>, Job>()

  fun <T> startCollecting(executor: Executor, consumer: Consumer<T>, flow: Flow<T>) {
    lock.withLock {
      // A consumer already registered is left as is, so a second add with another executor or
      // activity has no effect until it is cancelled.
      if (listenerJobs[consumer] == null) {
        val scope = CoroutineScope(executor.asCoroutineDispatcher() + CoroutineErrorHandler())
        listenerJobs[consumer] = scope.launch {
          flow.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
              consumer.accept(value)
            }
          })
        }
      }
    }
  }

  fun cancelCollection(consumer: Consumer<*>) {
    lock.withLock {
      listenerJobs[consumer]?.cancel()
      // Removing the entry lets the same consumer be registered again. An unknown consumer is a
      // no-op.
      listenerJobs.remove(consumer)
    }
  }

  fun addListener(activity: Activity, executor: Executor, consumer: Consumer<WindowLayoutInfo>) {
    startCollecting(executor, consumer, tracker.windowLayoutInfo(activity))
  }

  fun removeListener(consumer: Consumer<WindowLayoutInfo>) {
    cancelCollection(consumer)
  }

  override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> {
    return tracker.windowLayoutInfo(activity)
  }

  class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    /**
     * Failures thrown inside a collecting coroutine are sent here instead of to the default
     * handler.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      ThreadErrorReporter.report(exception)
    }
  }
}
