/*
 * Shows a bottom sheet with two choices, upload image and take photo, and routes the tapped index
 * to openAlbum or openCamera. Both paths start their page with request code 334, so the calling
 * activity receives either result under that one code. The camera path goes through PhotoBridge
 * with OcrCaptureActivity as the capture page, a 2000-pixel limit, a file size cap and automatic
 * compression turned off.
 */
package com.dalveren.kyc.rn

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.dalveren.kyc.KycStringIds
import com.dalveren.kyc.ocr.OcrAlbumActivity
import com.dalveren.kyc.ocr.OcrCaptureActivity
import com.dalveren.kyc.ui.OptionBottomSheet
import com.dalveren.log.LogUtil
import com.dalveren.photo.bridge.PhotoBridge
import com.dalveren.util.ActivityUtils
import java.util.ArrayList

/** 选择相册/相机的工具类。 */
class OcrDialogHelper(
    private val activity: Activity,
) {

    fun showPickerDialog() {
        val labels: MutableList<String> =
            ArrayList()
        // Insertion order defines the indices read in onActionSelected: 0 is album and 1 is
        // camera, so reordering these labels changes which page opens.
        labels.add(activity.getString(KycStringIds.pa_upload_image_btn))
        labels.add(activity.getString(KycStringIds.pa_take_photo_btn))
        val builder = OptionBottomSheet.newBuilder(activity)
        builder.setItems(labels)
        builder.setCancelOnTouchOutside(true)
        builder.setHasFooter(true)
        builder.setCancelListener { cancel: DialogInterface ->
            dismissDialog(
                cancel
            )
        }
        val dialog = builder.build()
        dialog.setItemClickListener { labelIdx: Int, menuId: String?, view: View? ->
            onActionSelected(
                this,
                labelIdx,
                menuId,
                view
            )
        }
        dialog.show()
    }

    fun openAlbum() {
        val intent =
            Intent(activity, OcrAlbumActivity::class.java)
        ActivityUtils.safeStartForResult(
            activity, intent, 334
        )
    }

    fun openCamera() {
        val request = PhotoBridge.newRequest(activity)
        request.setCaptureType(1)
        request.setCapturePage(OcrCaptureActivity::class.java)
        request.setRequestCode(334)
        request.setMaxPixel(2000)
        request.setTextResourceId(KycStringIds.ocr_capture_tip)
        request.setCameraViewType(0)
        // Camera view events are only logged, at error level, with their type, page and action
        // view values.
        request.setCameraViewListener { type: Int, page: Int, actionView: Int ->
            logSelection(
                type,
                page,
                actionView
            )
        }
        // 10MB
        request.setMaxFileSize(10485760)
        request.setAutoCompress(false)
        request.start()
    }

    companion object {
        private fun onActionSelected(dialogHelper: OcrDialogHelper, labelIdx: Int, menuId: String?, actionView: View?) {
            // Any other index does nothing.
            when (labelIdx) {
                0 -> dialogHelper.openAlbum()
                1 -> dialogHelper.openCamera()
            }
        }

        private fun dismissDialog(cancel: DialogInterface) {
            cancel.cancel()
        }

        private fun logSelection(type: Int, page: Int, actionView: Int) {
            LogUtil.error(
                "OcrDialog",
                "type: $type page: $page actionView: $actionView"
            )
        }
    }
}
