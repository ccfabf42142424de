/*
 * Declares one method that turns an implementer on or off.
 */
package com.dalveren.app.ui.image.bound

interface Toggleable {
    fun setEnabled(enabled: Boolean)
}
