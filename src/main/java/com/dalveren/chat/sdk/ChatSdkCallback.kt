package com.dalveren.chat.sdk

import android.app.Activity
import com.dalveren.app.ui.photo.PhotoProxyActivity_

/**
 * The host app's pages the chat room opens: camera, gallery, media picker, tracking pages and
 * links. The results come back to the chat activity's onActivityResult under the request code.
 */
interface ChatSdkCallback {
    fun openCamera(activity: Activity, requestCode: Int)

    fun openGallery(activity: Activity, requestCode: Int, maxCount: Int)

    fun openMediaPicker(activity: Activity, bizId: Int, convId: Long, camera: Boolean)

    fun openLogisticsTracking(activity: Activity, bannerId: String, extraData: String?)

    fun openDriverTracking(activity: Activity, bannerId: String)

    fun openUrl(activity: Activity, url: String)

    /**
     * Used while the host has set none: the app's photo picker (camera or album), whose reply
     * carries the picked images' URIs under "add_product_image_uri_list", and the host's navigator
     * for links (logistics tracking is the link the banner carries).
     */
    object Default : ChatSdkCallback {
        override fun openCamera(activity: Activity, requestCode: Int) {
            PhotoProxyActivity_.intent(activity).takePhoto(true).startForResult(requestCode)
        }

        override fun openGallery(activity: Activity, requestCode: Int, maxCount: Int) {
            PhotoProxyActivity_.intent(activity).maxCount(maxCount).startForResult(requestCode)
        }

        override fun openMediaPicker(activity: Activity, bizId: Int, convId: Long, camera: Boolean) {
            if (camera) openCamera(activity, 4) else openGallery(activity, 4, 9)
        }

        override fun openLogisticsTracking(activity: Activity, bannerId: String, extraData: String?) {
            if (!extraData.isNullOrEmpty()) {
                openUrl(activity, extraData)
            }
        }

        override fun openDriverTracking(activity: Activity, bannerId: String) {
            // The SDK has no driver tracking page of its own: only a host callback can open one.
            com.dalveren.chat.sdk.ui.util.ChatErrorReporter.logInfo("[ChatSdkCallback] no driver tracking page for $bannerId")
        }

        override fun openUrl(activity: Activity, url: String) {
            ChatSdk.navigator().openUrl(activity, url)
        }
    }
}
