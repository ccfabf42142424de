/*
 * Pairs an integer platform code with the sharing data to send.
 */
package com.dalveren.app.react.protocol

private const val TAG = "SocialMediaSharingRequest"

data class SocialMediaSharingRequest(val platform: Int, val data: SocialMediaSharingData)
