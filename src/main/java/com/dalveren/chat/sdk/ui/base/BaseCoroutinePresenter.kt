/*
 * Presenter base that holds a model from attachModel until lifecycle onDestroy. It offers a
 * Main-dispatcher scope whose SupervisorJob keeps one failed child from cancelling the others.
 */
package com.dalveren.chat.sdk.ui.base

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseCoroutinePresenter<T> : IPresenter<T> {
    private val scopeLazy = lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
    val scope by scopeLazy

    var model: T? = null
        private set

    /** The attached view; null before attachModel and after onDestroy. */
    val view: T?
        get() = model

    /**
     * Throws if no model is attached, either before attachModel or after onDestroy.
     */
    fun requireModel(): T {
        return model!!
    }

    open fun attachModel(model: T) {
        this.model = model
        super.initPresenter(model)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (scopeLazy.isInitialized()) scope.cancel()
        model = null
        super.onDestroy(owner)
    }
}
