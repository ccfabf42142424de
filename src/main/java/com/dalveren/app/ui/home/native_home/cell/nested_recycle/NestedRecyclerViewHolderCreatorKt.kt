/*
 * Declares a file-private constant holding a class name string.
 */
package com.dalveren.app.ui.home.native_home.cell.nested_recycle

private const val TAG = "NestedRecyclerViewHolderCreator"
