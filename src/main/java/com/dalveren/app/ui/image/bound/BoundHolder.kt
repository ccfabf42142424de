/*
 * Carries the drawable and the mutable transform a BoundBox reads and writes.
 */
package com.dalveren.app.ui.image.bound

import android.graphics.drawable.Drawable

abstract class BoundHolder(action: Int = 0) {
    var drawable: Drawable? = null
    var state: Transform.Values? = null
}
