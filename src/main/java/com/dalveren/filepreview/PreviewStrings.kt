package com.dalveren.filepreview

import com.dalveren.app.R

/**
 * Strings of the file previews.
 */
object PreviewStrings {
    /** "page / pages", with the 1-based page number and the page count. */
    val pageIndicatorFormat: Int = R.string.file_preview_page_indicator

    /** Shown when no app can open the file. */
    val noAppToOpen: Int = R.string.file_preview_no_app
}
