/*
 * Lets a feature create web bridge modules for a Context; FeaturesProvider merges them.
 */
package com.dalveren.base.sz.web

import android.content.Context
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

interface WebBridgeProvider {
    fun createWebBridges(context: Context): MutableList<WebBridgeModule>
}
