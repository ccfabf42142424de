/*
 * A scroll view that inflates the server-setting layout into itself when constructed and exposes
 * accessors for the server text field, the set-server button and the localhost toggle row. Every
 * accessor looks up its child by id on each call, so it works only after the init block has
 * inflated the layout.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.devspark.robototextview.widget.RobotoButton
import com.rengwuxian.materialedittext.MaterialEditText
import com.dalveren.app.LayoutIds
import com.dalveren.app.ViewIds
import com.dalveren.app.ui.setting.cell.SettingTwoLineItemView_

class ServerSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr) {

    fun getEditRNServerText(): String =
        findViewById<MaterialEditText>(ViewIds.editRnServer).text.toString()

    fun setEditRNServerText(text: CharSequence) {
        findViewById<MaterialEditText>(ViewIds.editRnServer).setText(text)
    }

    /**
     * Passing null clears any listener already set on the button.
     */
    fun setBtnSetServerClickListener(clickListener: OnClickListener?) {
        findViewById<RobotoButton>(ViewIds.btnSetServer).setOnClickListener(clickListener)
    }

    fun setUseLocalhostClickListener(clickListener: OnClickListener?) {
        findViewById<SettingTwoLineItemView_>(ViewIds.useLocalhost).setOnClickListener(clickListener)
    }

    /**
     * Sets only the toggle's checked state; the click listener registered separately decides what
     * a tap changes.
     */
    fun setUseLocalhostChecked(check: Boolean) {
        findViewById<SettingTwoLineItemView_>(ViewIds.useLocalhost).setChecked(check)
    }

    init {
        // Attaching the inflated children to this ScrollView means the layout needs a single root,
        // because a ScrollView holds only one direct child.
        inflate(context, LayoutIds.serverSettingLayout, this)
    }
}
