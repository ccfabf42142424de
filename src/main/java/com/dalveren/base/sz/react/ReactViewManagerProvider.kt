/*
 * Lets a feature create view managers for a React context; FeaturesProvider merges the lists from
 * all features.
 */
package com.dalveren.base.sz.react

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

interface ReactViewManagerProvider {
    fun createViewManagers(reactAppContext: ReactApplicationContext): MutableList<ViewManager<*, *>>
}
