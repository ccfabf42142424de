/*
 * Stands in for a React Native view this app lacks: under the given name it raises a developer
 * alert, then returns an empty View built on the themed context.
 */
package com.dalveren.base.sz.react

import android.view.View
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.ixtefen.devalert.library.DevAlertHelper

class DummyReactViewManager(private val viewName: String) : SimpleViewManager<View>() {
    override fun getName(): String = viewName
    override fun createViewInstance(reactContext: ThemedReactContext): View {
        DevAlertHelper.showAlert(viewName, "$viewName feature is not available in this app")
        return View(reactContext)
    }
}
