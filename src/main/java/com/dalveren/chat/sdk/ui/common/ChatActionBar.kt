package com.dalveren.chat.sdk.ui.common

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.dalveren.chat.sdk.databinding.ChatSdkActionBarLayoutBinding
import com.dalveren.chat.sdk.databinding.ChatSdkActionDropDownLayoutBinding
import com.dalveren.chat.sdk.databinding.ChatSdkDropDownItemLayoutBinding

/**
 * The chat room's action bar: back button, a title area (avatar, title and subtitle heading), icon
 * items and drop-down menus at the end, and a search field that replaces the items in search mode.
 */
class ChatActionBar(context: Context) : FrameLayout(context) {

    /** An item at the end of the bar: a plain icon, or an icon opening a drop-down menu. */
    sealed class Item(val key: String, val iconRes: Int) {
        class Icon(key: String, iconRes: Int) : Item(key, iconRes)

        class Menu(key: String, iconRes: Int, val subItems: List<ActionBarItems.Item>) : Item(key, iconRes)
    }

    interface ActionClickListener {
        fun onActionClick(actionKey: String)
    }

    interface DropDownClickListener {
        fun onDropDownClick(actionKey: String, dropDownKey: String)
    }

    private val binding = ChatSdkActionBarLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val menuItems = LinkedHashMap<String, View>()
    private var actionClickListener: ActionClickListener? = null
    private var dropDownClickListener: DropDownClickListener? = null

    init {
        binding.backButton.setOnClickListener { (context as? Activity)?.onBackPressed() }
        resetToDefault()
    }

    fun setTitle(title: String) {
        binding.titleView.text = title
    }

    /** The row holding the title text; callers append their tag views to it. */
    fun getTitleHeadingContainer(): LinearLayout = binding.badgeLayout

    fun getTitleText(): TextView = binding.titleView

    /** The title area the avatar goes into. */
    fun getTitleContainer(): ViewGroup = binding.titleContainer

    /** The block of title texts beside the avatar. */
    fun getTitleTextContainer(): View = binding.leadingLayout

    fun addMenuItem(item: Item) {
        val button = ImageButton(context)
        button.setImageResource(item.iconRes)
        button.setBackgroundResource(0)
        button.setOnClickListener { anchor ->
            when (item) {
                is Item.Icon -> actionClickListener?.onActionClick(item.key)
                is Item.Menu -> showDropDown(anchor, item)
            }
        }
        menuItems[item.key] = button
        binding.trailingLayout.addView(button)
    }

    private fun showDropDown(anchor: View, menu: Item.Menu) {
        val dropDown = ChatSdkActionDropDownLayoutBinding.inflate(LayoutInflater.from(context))
        val popup = PopupWindow(dropDown.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        for (subItem in menu.subItems) {
            // Each entry gets its own cell, because the item layout binds into its parent.
            val cell = LinearLayout(context)
            dropDown.dropdownContent.addView(cell)
            val row = ChatSdkDropDownItemLayoutBinding.inflate(LayoutInflater.from(context), cell)
            row.iconImage.setImageResource(subItem.iconRes)
            row.labelText.text = subItem.label
            cell.setOnClickListener {
                popup.dismiss()
                dropDownClickListener?.onDropDownClick(menu.key, subItem.key)
            }
        }
        popup.showAsDropDown(anchor, 0, 0, Gravity.END)
    }

    fun clearActionItems() {
        binding.trailingLayout.removeAllViews()
        menuItems.clear()
    }

    /** Search look: the items and title give way to the search field. */
    fun clearMenuItems() {
        binding.trailingLayout.visibility = View.GONE
        binding.titleContainer.visibility = View.GONE
        binding.searchContainer.visibility = View.VISIBLE
    }

    /** The default look: title and items, no search field. */
    fun resetToDefault() {
        binding.searchContainer.visibility = View.GONE
        binding.titleContainer.visibility = View.VISIBLE
        binding.trailingLayout.visibility = View.VISIBLE
    }

    fun findMenuItem(key: String): View? = menuItems[key]

    fun setActionClickListener(listener: ActionClickListener) {
        actionClickListener = listener
    }

    fun setDropDownItemClickListener(listener: DropDownClickListener) {
        dropDownClickListener = listener
    }

    fun setSearchListener(listener: ChatSearchView.SearchListener) {
        binding.searchView.addListener(listener)
    }
}
