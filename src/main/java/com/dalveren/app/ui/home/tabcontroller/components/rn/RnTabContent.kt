/*
 * Holds the React Native module name to load and its props as one string.
 */
package com.dalveren.app.ui.home.tabcontroller.components.rn

data class RnTabContent(
    val rnModuleName: String, val props: String
)
