package com.dalveren.design.toast

/**
 * How a queued toast is shown: as a view added to the activity's content frame, or in a dialog.
 */
enum class ToastViewType {
    ROOT_CONTENT,
    DIALOG
}
