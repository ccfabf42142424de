/*
 * Base of the trim timeline's controllers: inject fills the @SSZInject fields from the shared
 * objects by type, bind runs onBind, and unbind disposes every subscription registered with
 * addToAutoDisposes.
 */
package com.dalveren.sz.mediasdk.trim.timelinetrim.controller

import com.dalveren.sz.mediasdk.trim.timelinetrim.reflection.SSZInject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class SSZController {
    private val autoDisposes = CompositeDisposable()

    /** Sets each @SSZInject field to the first of the given objects that fits its type. */
    fun inject(vararg shared: Any) {
        var type: Class<*>? = javaClass
        while (type != null && type != SSZController::class.java) {
            for (field in type.declaredFields) {
                if (field.isAnnotationPresent(SSZInject::class.java)) {
                    val value = shared.firstOrNull { field.type.isInstance(it) } ?: continue
                    field.isAccessible = true
                    field.set(this, value)
                }
            }
            type = type.superclass
        }
    }

    fun bind() {
        onBind()
    }

    fun unbind() {
        autoDisposes.clear()
    }

    open fun onBind() {
    }

    fun addToAutoDisposes(disposable: Disposable) {
        autoDisposes.add(disposable)
    }
}
