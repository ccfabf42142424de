package com.dalveren.app.data.store.theme

/**
 * Top-level private, so this TAG is visible only within this file.
 */
private const val TAG = "ActionBarTheme"
