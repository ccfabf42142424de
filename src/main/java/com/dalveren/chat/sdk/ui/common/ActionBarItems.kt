package com.dalveren.chat.sdk.ui.common

/** Entries of an action bar drop-down menu. */
object ActionBarItems {
    /** One drop-down entry: the key its click reports, its label and icon. */
    class Item(val key: String, val label: String, val iconRes: Int)
}
