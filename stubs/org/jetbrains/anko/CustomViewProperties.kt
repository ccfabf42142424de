/*
 * Stand-in for Anko (org.jetbrains.anko, anko-commons), whose artifacts no Maven registry here
 * serves: only the view properties the app uses.
 */
package org.jetbrains.anko

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup

/** The view's background as a solid colour (reads 0 when the background is no plain colour). */
var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

/** All four margins at once (reads the left margin). */
var ViewGroup.MarginLayoutParams.margin: Int
    get() = leftMargin
    set(value) = setMargins(value, value, value, value)
