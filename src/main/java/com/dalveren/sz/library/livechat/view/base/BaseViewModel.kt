/*
 * Runs onInit once per instance through init; later init calls only return the same instance, cast
 * to the requested type.
 */
package com.dalveren.sz.library.livechat.view.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    private var initialized = false

    abstract fun onInit()

    fun <T : BaseViewModel>init() : T{
        if (!initialized) {
            initialized = true
            onInit()
        }
        return this as T
    }

}
