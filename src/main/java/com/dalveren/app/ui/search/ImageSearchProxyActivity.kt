/*
 * Runs image search as a chain of activities started for result. In mode 1 it goes straight to the
 * search preview for the given image URI; otherwise it first opens a photo picker. A picked photo
 * is sent on to the preview. The preview's result is parsed as PopData, wrapped as PushData and
 * used to open a React Native module screen. Any cancelled or unmatched result finishes this
 * activity, except that a cancelled preview in mode 0 reopens the picker.
 */
package com.dalveren.app.ui.search

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.react.protocol.PopData
import com.dalveren.app.react.protocol.PushData
import com.dalveren.app.services.react.IReactApplication
import com.dalveren.app.ui.image.SearchPreviewActivity_
import com.dalveren.app.ui.photo.PhotoProxyActivity_
import com.dalveren.app.web.WebRegister
import com.dalveren.luban.LuBanActivity

open class ImageSearchProxyActivity : LuBanActivity(0) {

    /**
     * A value of 1 skips the picker. Any other value starts with the picker, and 0 also returns to
     * the picker when the preview is cancelled.
     */
    @JvmField
    var mode: Int = 0

    @JvmField
    var imageUri: String? = null

    @JvmField
    var isRnSearch: Boolean = false

    /**
     * These codes route results in onActivityResult, so they must differ from each other and from
     * 9281.
     */
    private val REQUEST_CODE_PHOTOS = 5261
    private val REQUEST_CODE_IMAGE_SEARCH = 5255

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mode == 1) {
            openSearchPreview(imageUri, false, true, isRnSearch)
        } else {
            launchPhotoPicker()
        }
    }

    private fun launchPhotoPicker() {
        PhotoProxyActivity_
            .intent(this)
            .startForResult(REQUEST_CODE_PHOTOS)
    }

    fun openSearchPreview(
        imageUri: String?,
        inChat: Boolean,
        launchPicker: Boolean,
        isRnSource: Boolean = false
    ) {
        SearchPreviewActivity_.intent(this)
            .imagePath(imageUri)
            .startForResult(REQUEST_CODE_IMAGE_SEARCH)
    }

    /**
     * Unknown codes, including 9281 from the React Native screen, end this activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_PHOTOS -> handlePhotoResult(resultCode, data)
            REQUEST_CODE_IMAGE_SEARCH -> handleRnResult(resultCode, data)
            else -> finish()
        }
    }

    private fun handlePhotoResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) {
            val list = data.getStringArrayListExtra("add_product_image_uri_list")
            // Only the first URI is searched. A null or empty list falls through to finish.
            if (list?.isNotEmpty() == true) {
                val inChat = data.getBooleanExtra("add_product_image_source", false)
                openSearchPreview(list[0], inChat, false)
                return
            }
        }
        finish()
    }

    private fun handleRnResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) {
            val jsonStr = data.getStringExtra("popData")

            val propsPushData =
                WebRegister.GSON.fromJson<PopData>(
                    jsonStr,
                    PopData::class.java
                )
            val replaceParam = PushData(propsPushData.data)
            // isRnSearch chooses which React Native module receives the preview's props.
            val moduleName =
                if (isRnSearch) "IMAGE_SEARCH" else "IMAGE_SEARCH_RESULT"

            val searchIntent = ARouter
                .getInstance()
                .navigation(IReactApplication::class.java)
                .getRnIntentByModuleName(
                    this,
                    moduleName,
                    replaceParam.propsString,
                    false
                )

            ActivityCompat.startActivityForResult(this, ARouter.getInstance().navigation(IReactApplication::class.java).putThreeDots(searchIntent), 9281, null)
        } else if (mode == 0) {
            launchPhotoPicker()
            return
        }
        finish()
    }

    companion object
}
