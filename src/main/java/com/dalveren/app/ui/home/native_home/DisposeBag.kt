package com.dalveren.app.ui.home.native_home

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object DisposeBag {
    @JvmField
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    // Replaces the composite once it has been disposed so new disposables can still be added
    fun getDisposables(): CompositeDisposable {
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable
    }

    /**
     * Null disposables are ignored.
     */
    fun add(disposable: Disposable?) {
        if (disposable != null) {
            getDisposables().add(disposable)
        }
    }

    /**
     * The next add after this goes into a fresh composite instead of being disposed at once.
     */
    fun disposeAll() {
        getDisposables().dispose()
    }
}
