package com.dalveren.app.util

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.a

/**
 * Holds a disposable container that is replaced with a new one once it has been disposed.
 */
class DisposableManager {

    private var disposables = a()

    /**
     * Null disposables are ignored. Additions go through currentDisposables, so a disposed
     * instance is replaced before it is used.
     */
    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            currentDisposables().c(disposable)
        }
    }

    fun currentDisposables(): a {
        if (disposables.isDisposed) {
            disposables = a()
        }
        return disposables
    }
}
