/*
 * Holds the titles, an auto-dismiss flag and top and bottom lists of sharing app IDs, all
 * nullable, so absent values differ from empty ones.
 */
package com.dalveren.app.web.protocol

private const val TAG = "ShowSharingPanelMessage"

data class ShowSharingPanelMessage(
    val title: String?,
    val subTitle: String?,
    val autoDismissForUnavailablePlatform: Boolean?,
    val sharingAppIDsTop: List<String>?,
    val sharingAppIDsBottom: List<String>?
)
