package com.dalveren.app.ui.home.native_home.service

/**
 * Carries errors keyed by string, with a single-API flag and an optional component id.
 */
data class ErrorInfo(
    val isSingleApiError: Boolean,
    val componentId: String?,
    val error: Map<String, Throwable>
)
