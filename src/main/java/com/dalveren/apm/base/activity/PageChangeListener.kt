package com.dalveren.apm.base.activity

/**
 * Told of each change of [PageState] that LifecycleManager sees.
 */
fun interface PageChangeListener {
    fun onPageStateChanged(old: PageState, new: PageState)
}
