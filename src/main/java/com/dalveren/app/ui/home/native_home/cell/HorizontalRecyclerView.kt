package com.dalveren.app.ui.home.native_home.cell

/**
 * Log tag naming this file's class.
 */
private const val TAG = "HorizontalRecyclerView"
