/*
 * Reports that a component has finished, with any errors keyed by string.
 */
package com.dalveren.app.ui.home.native_home.service

interface ComponentListener {
    fun onComponentCallback(componentId: String, error: Map<String, Throwable>)
}
