package com.dalveren.app.util

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

/**
 * Holds a disposable container that is replaced with a new one once it has been disposed.
 */
class DisposableManager {

    private var disposables = CompositeDisposable()

    /**
     * Null disposables are ignored. Additions go through currentDisposables, so a disposed
     * instance is replaced before it is used.
     */
    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            currentDisposables().add(disposable)
        }
    }

    fun currentDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }
}
