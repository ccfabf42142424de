/*
 * Hosts a full-screen media browser: it reads a start index and a list of MediaData from the
 * launching intent, builds an ImageBrowserView over them, and finishes at once if the list is
 * missing or empty. Leaving by back press returns RESULT_OK with the view's result intent.
 * Destroying the activity releases any video player the view holds.
 */
package com.dalveren.sz.library.livechat.view.fullscreen

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.dalveren.sz.library.livechat.view.fullscreen.data.MediaData

class ImageBrowserActivity : FragmentActivity() {
    var browserView: ImageBrowserView? = null

    override fun onBackPressed() {
        val browserView = this.browserView
        setResult(Activity.RESULT_OK, browserView?.buildResultIntent())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // If the extras or "curIndex" are missing, browsing starts at item 0; the index is not
        // range-checked here, and the view only range-checks it for autoplay.
        val index = intent.extras?.getInt("curIndex") ?: 0
        val medias = intent.extras?.getParcelableArrayList<MediaData>("media")
        if (medias.isNullOrEmpty()) {
            Log.i("ImageBrowserActivity", "medias is null")
            finish()
            return
        }

        browserView = medias?.let { ImageBrowserView(this, index, it) }
        setContentView(browserView)
    }

    override fun onDestroy() {
        super.onDestroy()
        browserView?.releaseVideo()
    }

    // Any requested orientation is replaced by the user's preferred orientation.
    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
    }
}
