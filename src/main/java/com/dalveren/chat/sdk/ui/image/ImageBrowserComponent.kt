package com.dalveren.chat.sdk.ui.image

/** The image browser screen's component: injects the browser view. */
interface ImageBrowserComponent {
    fun inject(view: ImageBrowserView)
}
