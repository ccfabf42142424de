package com.dalveren.design.toast

/**
 * Whether the toast queue is currently showing a toast.
 */
internal enum class ToastState {
    NOT_SHOWING,
    SHOWING
}
