package com.dalveren.app.data.viewmodel

/**
 * Top-level private, so this TAG is visible only within this file.
 */
private const val TAG = "ItemExtData"
