package com.dalveren.app.ui.sharing

/**
 * Told what the user did with the sharing panel.
 */
interface SharingPanelListener {
    /**
     * The user picked an app; isAppAvailable tells whether it can share on this device.
     */
    fun onSelectApp(appId: String, isAppAvailable: Boolean)

    /**
     * The panel closed without a pick.
     */
    fun onDismiss()
}
