package com.dalveren.sz.mediasdk.editpage.compress

/** Told on the main thread how an edit page's compress task goes. */
interface CompressCallback {
    /** True when every clip was compressed. */
    fun onResult(result: Boolean)

    /** True when the task starts, false when it ends. */
    fun onLoadingChanged(start: Boolean)
}
