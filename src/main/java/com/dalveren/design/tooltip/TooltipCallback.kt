package com.dalveren.design.tooltip

/**
 * Told of a tooltip's life: showing (onShow, then onShown once visible), a dismissal starting
 * (onDismiss), hidden (onHidden) and clicks. Every method does nothing unless overridden.
 */
interface TooltipCallback {

    fun onShow() {}

    fun onShown() {}

    fun onDismiss() {}

    fun onDismissed() {}

    fun onTimeout() {}

    fun onHidden() {}

    fun onClick() {}
}
