/*
 * Contract for fetching an integer risk tag asynchronously through a callback.
 */
package com.dalveren.app.network.request.login.util

import android.content.Context

interface AntiRepackTagSource {
    fun loadRiskTags(context: Context, callback: AntiRepackTagCallback)

    interface AntiRepackTagCallback {
        fun onRiskTag(riskTag: Int)
    }
}
