/*
 * Turns a full-screen request into a list of MediaData entries and opens ImageBrowserActivity with
 * that list and the starting index. The Activity is found from the held context, and nothing is
 * launched when the context is null or no Activity is found.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.fullscreenimage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.dalveren.sz.library.livechat.utils.ActivityUtils
import com.dalveren.sz.library.livechat.view.fullscreen.ImageBrowserActivity
import com.dalveren.sz.library.livechat.view.fullscreen.data.MediaData
import com.dalveren.sz.livechat.addon.fullscreenimage.FullScreenImageApi
import com.dalveren.sz.livechat.addon.fullscreenimage.proto.FullScreenImageParams

class DefaultFullScreenProvider(val context: Context?) : FullScreenImageApi {
    override fun show(request: FullScreenImageParams) {
        Log.i("FullScreenProvider", "showFullScreen req: $request")
        
        // Step 1: Build MediaData list
        val mediaDataList = if (!request.medias.isNullOrEmpty()) {
            // The medias list takes precedence, and imageUrls is read only when medias is null or
            // empty.
            request.medias.mapNotNull { source ->
                if (source.isTypeOne) {
                    MediaData.video(
                        source.imageUrl,
                        source.mediaUrl,
                        0,
                        source.curTime.toDouble()
                    )
                } else {
                    MediaData.image(source.imageUrl)
                }
            }
        } else {
            // When imageUrls is also null, mediaDataList stays null and the "media" extra is left
            // out of the bundle.
            request.imageUrls?.mapNotNull { url ->
                MediaData.image(url)
            }
        }

        // Step 2: Start activity
        context?.let { ctx ->
            ActivityUtils.findActivity(ctx)?.let { activity ->
                val intent = Intent(ctx, ImageBrowserActivity::class.java)
                val bundle = Bundle().apply {
                    // currentIndex is passed through unchanged and is not checked against the size
                    // of the list.
                    putInt("curIndex", request.currentIndex)
                    mediaDataList?.let { putParcelableArrayList("media", ArrayList(it)) }
                }
                intent.putExtras(bundle)
                // Request code 490 routes the browser's result back to onActivityResult below,
                // which ignores it.
                activity.startActivityForResult(intent, 490)
            }
        }
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // No-op for default implementation
    }
}
