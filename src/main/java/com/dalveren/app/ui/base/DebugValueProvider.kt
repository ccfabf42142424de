package com.dalveren.app.ui.base

/**
 * An adapter item that can describe itself for the debug overlay drawn by [ItemDebugDecorator];
 * each line of [debugValue] is drawn on its own row.
 */
interface DebugValueProvider {
    val debugValue: String
}
