package com.dalveren.livechat.addon.media

import android.content.Intent

/**
 * Receives the activity results of the media pages started for a React page (album, camera),
 * forwarded by RNMediaSelectModule; registered with ServiceRouter by whoever starts those pages.
 */
interface MediaActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
