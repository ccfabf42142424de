/*
 * Declares a tag string that is private to this file.
 */
package com.dalveren.app.react.modules.ui.contactpicker

private const val TAG = "ContactPickerHelper"
