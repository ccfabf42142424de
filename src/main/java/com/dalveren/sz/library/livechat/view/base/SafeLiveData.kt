/*
 * LiveData that wraps each lifecycle observer so that exceptions thrown while handling a value are
 * logged instead of crashing, and that refuses duplicate registrations. The observer map it reads
 * holds the wrappers, so findExistObserver maps a caller's observer to its wrapper, and both
 * observe and removeObserver rely on that. postValue delivers on the main thread, directly when
 * the caller is already there.
 */
package com.dalveren.sz.library.livechat.view.base

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dalveren.sz.library.livechat.utils.MainThread
import com.dalveren.sz.library.livechat.utils.ReflectUtils

open class SafeLiveData<T> : MutableLiveData<T>() {

    val mainHandler = Handler(Looper.getMainLooper())

    // LiveData's internal observer map, read through reflection
    private val observers: SafeIterableMap<*, *> =
        ReflectUtils.INSTANCE.getFieldValue(this, "mObservers") as SafeIterableMap<*, *>

    /**
     * require throws IllegalArgumentException, and observe calls this before its try block, so the
     * failure reaches the caller.
     */
    fun assertMainThread() {
        require(MainThread.isMainThread, {"observe not in mainThread"})
    }

    fun findExistObserver(observer: Observer<in T>?) = observers.asSequence()
        .filter { it.key is ObserverCatchCrashWrapper<*> }
        .firstOrNull { (it.key as ObserverCatchCrashWrapper<*>).observer == observer }
        ?.key as? ObserverCatchCrashWrapper<T>

    open class ObserverCatchCrashWrapper<T>(observer: Observer<in T>?) :
        Observer<T> {
        var observer: Observer<in T>? = observer
            private set

        override fun onChanged(t: T) {
            try {
                observer?.onChanged(t)
            } catch (e: Exception) {
                Log.e("SafeLiveData", "catch error", e)
            }
        }

    }

    fun wrapObserver(observer: Observer<in T>): ObserverCatchCrashWrapper<T> =
        ObserverCatchCrashWrapper(observer = observer)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        assertMainThread()
        try {
            val lifecycle = owner.lifecycle
            // LiveData ignores destroyed owners anyway, so nothing is registered for them.
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
            if (null != findExistObserver(observer)) {
                Log.d("NoStickySafeLiveData", "observe success")
            } else {
                super.observe(owner, wrapObserver(observer))
            }
        } catch (e: Exception) {
            Log.e("SafeLiveData", "SafeLiveData observe error ", e)
        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        // The wrapper is what was registered; the raw observer is only a fallback for observers
        // added without wrapping.
        val registered: Observer<in T> = findExistObserver(observer) ?: observer
        super.removeObserver(registered)
    }

    override fun postValue(value: T) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            setValue(value)
        } else {
            // Each off-thread call posts its own setValue, so values arrive one by one in order
            // rather than only the latest.
            mainHandler.post { setValue(value) }
        }
    }

}
