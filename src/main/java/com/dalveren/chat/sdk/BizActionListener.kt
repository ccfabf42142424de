package com.dalveren.chat.sdk

/** A chat screen that handles the actions the SDK dispatches to open chat screens (menu keys). */
interface BizActionListener {
    fun onActionSelected(actionKey: String)
}
