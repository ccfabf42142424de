/*
 * Runs an action on a background coroutine, applies the registered mappers in order, and stores
 * the outcome in a ResultSlot. It then reports that outcome to success, error and completion
 * listeners on the main dispatcher. The finished, succeeded and cancelled flags are volatile
 * because the worker writes them and the main thread reads them. A failed run still completes the
 * slot, with null, so awaiting coroutines wake up.
 */
package com.dalveren.twisted.task

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class DefaultTask<T> : TaskResult<T> {

    @Volatile
    private var finished: Boolean = false
    @Volatile
    private var succeeded: Boolean = false
    @Volatile
    private var cancelled: Boolean = false

    private var action: (() -> T)? = null
    private var dispatcher: CoroutineDispatcher = Dispatchers.Default

    private var error: Throwable? = null
    private var deferred: Deferred<T?>? = null

    private var completionListeners: MutableList<TaskCallback<T>>? = null
    private var successListeners: MutableList<TaskSuccessHandler<T>>? = null
    private var errorListeners: MutableList<TaskErrorHandler>? = null

    private val mappers = mutableListOf<(T) -> T>()
    private val resultSlot = ResultSlot<T>()

    init {
        // The handler is created but never installed in a coroutine context
        ExceptionLogger(CoroutineExceptionHandler)
    }

    /**
     * Only stores the action; nothing runs until executeInternal, and this is returned so calls
     * can be chained.
     */
    fun withAction(runnable: () -> T): TaskResult<T> =
            this.also { action = runnable }

    fun getResult(): T? {
        return resultSlot.getValue()
    }

    /**
     * A cancelled task returns before running anything and never notifies listeners.
     */
    suspend fun executeInternal() {
        if (cancelled) return

        try {
            deferred = GlobalScope.async { runAction() }
            val r = deferred!!.await()
            publishResult(r)
            // runAction may already have marked the task finished and failed; this guard keeps
            // that failure from being overwritten as success.
            if (!finished) {
                succeeded = true
                finished = true
            }
        } catch (e: Throwable) {
            finishWithError(e)
            // Completing the slot with null on failure releases coroutines suspended in
            // blockAndGetResult.
            publishResult(null)
        }

        // deal with callbacks
        if (!cancelled) {
            notifyListenersOnMain()
        }
    }

    /**
     * Both isSuccess and isFailed stay false until finished is set.
     */
    fun isSuccess(): Boolean {
        return finished && succeeded;
    }

    fun isFailed(): Boolean {
        return finished && !succeeded;
    }

    suspend fun notifyListenersOnMain() {
        withContext(Dispatchers.Main) {
            notifyListeners()
        }
    }

    /**
     * Success or error listeners are called first, then every completion listener gets a
     * TaskResult2 snapshot of the success flag, value and error.
     */
    private fun notifyListeners() {
        if (isSuccess()) {
            successListeners?.forEach {
                it.onSuccess(resultSlot.getValue()!!)
            }
        }
        if (isFailed()) {
            errorListeners?.forEach { it.onError(error!!) }
        }
        // call all
        completionListeners?.forEach { it.onResult(TaskResult2(isSuccess(), resultSlot.getValue(), error)) }
    }

    /**
     * While cancelled, the error is kept but the task is not marked finished, so it counts as
     * neither succeeded nor failed.
     */
    private fun finishWithError(th: Throwable) {
        error = th
        if (cancelled) {
            // ignore
        } else {
            succeeded = false
            finished = true
        }
    }

    /**
     * Mappers run in registration order, each receiving the previous output; for example, action 2
     * with mappers +1 then *3 yields 9. On a throw, the error is recorded and the last value
     * reached is returned, which is null if the action itself threw.
     */
    private fun runAction(): T? {
        var r : T? = null
        try {
            r = action!!()
            mappers.forEach { r = it(r!!) }
        } catch (e: Throwable) {
            finishWithError(e)
        }
        return r
    }

    private fun publishResult(value: T?) {
        if (resultSlot.hasNoValue()) {
            resultSlot.complete(value)
        }
    }

    private suspend fun blockAndGetResult(): T? {
        return resultSlot.await()
    }

    /**
     * With no action the task is marked finished but not succeeded, so it counts as failed with no
     * error recorded.
     */
    private suspend fun startInternal() {
        withContext(dispatcher) {
            if (action != null) {
                executeInternal()
            } else {
                finished = true
                notifyListenersOnMain()
            }
        }
    }

    private class ExceptionLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("DefaultTask", "", exception)
        }
    }

    /**
     * Builds an action that maps this task's stored result, which is null until the slot has been
     * completed.
     */
    private class MapOfResult<T, R>(private val task: DefaultTask<T>, private val mapper : (T?) -> R) : () -> R {
        override fun invoke() : R {
            return mapper(task.getResult())
        }
    }

    /**
     * Builds an action that reruns this task's action and mappers, rather than reading the stored
     * result.
     */
    private class MapOfRun<T, R>(private val task: DefaultTask<T>, private val mapper : (T?) -> R) : () -> R {
        override fun invoke() : R {
            return mapper(task.runAction())
        }
    }
}
