package com.dalveren.addon.clipboard

/**
 * Shared by the React and web bridges, which both answer failure when this returns false.
 */
interface ClipboardProvider {
    /**
     * @param text plain text to be copied
     * @param sensitive set true to avoid to show preview on the system UI (Android 13+)
     * @return true if copy succeeds
     */
    fun copyToClipboard(text: String, sensitive: Boolean): Boolean
}
