/*
 * Holds only a TAG string constant, private to this file.
 */
package com.dalveren.app.ui.home.native_home.cell

private const val TAG = "BottomCorSimpleImgView"
