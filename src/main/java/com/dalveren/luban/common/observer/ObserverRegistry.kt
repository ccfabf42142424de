/*
 * The observers of base-info changes: register and unregister them, and notify tells each one
 * what changed (UpdateTypeFlags bits); an observer that throws does not stop the others.
 */
package com.dalveren.luban.common.observer

object ObserverRegistry {

    private val observers = Observer<BaseObserver>()

    fun register(observer: BaseObserver) {
        observers.add(observer)
    }

    fun unregister(observer: BaseObserver) {
        observers.remove(observer)
    }

    fun notify(type: Int) {
        observers.notify { it.onUpdate(type) }
    }
}
