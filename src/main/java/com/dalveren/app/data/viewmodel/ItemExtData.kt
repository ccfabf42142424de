package com.dalveren.app.data.viewmodel

/**
 * Top-level private, so this TAG is visible only within this file.
 */
private const val TAG = "ItemExtData"

/**
 * The extra data kept with an item detail row: the caller's flag next to the item's own flag.
 */
data class ItemExtData(
    val originalFlag: String,
    val flag: Int
)
