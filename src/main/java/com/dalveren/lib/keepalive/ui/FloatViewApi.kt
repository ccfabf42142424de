/*
 * Exposes one process-wide floating window, creating its FloatWindowManager and FloatWindow lazily
 * on first use, so even a first hide call builds both.
 */
package com.dalveren.lib.keepalive.ui

import android.app.Activity
import android.view.View
import com.dalveren.util.extension.fastLazy

object FloatViewApi {
    private val floatWindowManagerLazy = fastLazy { FloatWindowManager() }
    private val floatWindowManager: FloatWindowManager get() = floatWindowManagerLazy.value
    private val windowLazy = fastLazy { FloatWindow(floatWindowManager) }
    private val floatWindow: FloatWindow get() = windowLazy.value

    fun show(activity: Activity, requestPermission: Boolean, listener: View.OnClickListener) {
        // The listener is replaced on every show call, even when the window is already visible.
        floatWindow.setClickListener(listener)
        floatWindow.show(activity, requestPermission)
    }

    fun hide() {
        floatWindow.hide()
    }
}
