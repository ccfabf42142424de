/*
 * Reads the risk tags from AntiRepackManager and hands them to the callback, but only while the
 * named feature toggle is on.
 */
package com.dalveren.app.network.request.login.util

import android.content.Context
import com.ixtefen.devalert.library.DevAlert
import com.dalveren.app.util.FeatureToggleManager
import com.dalveren.security.AntiRepackManager

class AntiRepackTagLoader(
    private val antiRepackManager: AntiRepackManager,
    private val featureToggleManager: FeatureToggleManager
) : AntiRepackTagSource {

    override fun loadRiskTags(context: Context, callback: AntiRepackTagSource.AntiRepackTagCallback) {
        // With the toggle off, the callback is never called.
        if (featureToggleManager.isEnabled("8533c8e8e5bbddbe81e3f21f9a2d0418099c6dd408c3b3f169587839528ef730")) {
            try {
                callback.onRiskTag(antiRepackManager.getRiskTags(context))
            } catch (e: Exception) {
                // A failure is only reported through DevAlert, and the callback is not called.
                DevAlert.alert("Anti-Repackaged SDK", "Getting tag failed: " + e.message)
            }
        }
    }
}
