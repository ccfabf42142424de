/*
 * Holds an optional message, image path and URL to share.
 */
package com.dalveren.app.react.protocol

data class SocialMediaSharingData(
        val message: String? = null,
        val imagePath: String? = null,
        val url: String? = null
)
