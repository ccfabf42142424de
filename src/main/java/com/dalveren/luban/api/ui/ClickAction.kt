/*
 * One button of the debug window: key names it (and labels it), clickListener runs on a click.
 */
package com.dalveren.luban.api.ui

import android.view.View

class ClickAction(
    private val key: String,
    private val clickListener: (View) -> Unit,
) {
    fun key(): String = key

    fun listener(): View.OnClickListener = View.OnClickListener { clickListener(it) }
}
