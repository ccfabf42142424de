/*
 * Drives the step after a photo is taken: it starts an upload through an activity-scoped view
 * model, shows a non-cancelable progress overlay, and reacts to the view model's LiveData. A
 * non-empty upload URL triggers an OCR fetch. An empty URL or one of two OCR error codes shows a
 * retake dialog, whose button clears the stored URL and runs the retake callback. OCR code 0
 * stores the OCR text and finishes the activity with RESULT_OK. Observers are registered in init
 * and tied to the activity lifecycle, and the last URL, OCR text and capture limit live in the
 * companion object, shared by all instances.
 */
package com.dalveren.kyc.ocr

import android.app.Activity
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.View
import androidx.annotation.IntRange
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dalveren.app.ui.common.LoadingOverlay
import com.dalveren.dialog.DialogParams
import com.dalveren.dialog.SingleButtonDialog
import com.dalveren.kyc.KycStringIds
import com.dalveren.kyc.ocr.viewmodel.OcrCaptureViewModel
import com.dalveren.log.LogUtil
import java.io.File

/**
 * 管理拍照后的上传、OCR解析、进度条、结果和重拍逻辑。
 */
class OcrCaptureDelegate(
    private val activity: FragmentActivity
) {
    private var successCallback: Runnable? = null
    private var retakeCallback: Runnable? = null

    /**
     * Scoped to the activity, so other code that gets OcrCaptureViewModel from the same activity
     * shares its LiveData and upload state.
     */
    private val viewModel: OcrCaptureViewModel =
        ViewModelProvider(activity).get(OcrCaptureViewModel::class.java)
    /**
     * Not cancelable, so the user cannot dismiss progress while upload or OCR runs; only
     * hideLoading closes it.
     */
    private val loadingDialog: LoadingOverlay = LoadingOverlay(activity).apply {
        setCancelable(false)
    }

    init {
        observeViewModel()
    }

    fun showLoading() {
        loadingDialog.showMessage("0%")
        LogUtil.debug("OcrCaptureDelegate", "Show LoadingProgressDialog")
    }

    fun updateProgress(@IntRange(from = 0, to = 100) progress: Int) {
        loadingDialog.setProgress(progress)
    }

    /**
     * Nothing is returned here; progress, URL and OCR result arrive later through the observers
     * set up in observeViewModel.
     */
    fun uploadFile(file: File?) {
        viewModel.uploadPhoto(file)
    }

    fun hideLoading() {
        LogUtil.debug("OcrCaptureDelegate", "Hide LoadingProgressDialog")
        loadingDialog.hide()
    }

    fun isLoadingHidden(): Boolean {
        return loadingDialog.hidden
    }

    private fun observeViewModel() {
        viewModel.progress.observe(activity) { progress: Int ->
            updateProgress(progress)
        }
        viewModel.getUploadedUrl().observe(activity) { url: String? ->
            if (!TextUtils.isEmpty(url)) {
                // Stored before the OCR fetch, so getUploadResult returns it even if OCR later
                // asks for a retake.
                uploadResult = url
                viewModel.fetchCardOcrInfo(url)
            } else {
                // A null or empty URL is treated as an upload failure.
                hideLoading()
                showRetakeDialog(activity.getString(KycStringIds.fail_upload_files))
            }
        }
        viewModel.ocrResult.observe(activity) { result: Pair<Int?, String?> ->
            hideLoading()
            val code = result.first
            // Only 0 is success; the two codes below show the retake dialog, and any other code
            // just leaves the overlay hidden with no message.
            if (code == 0) {
                ocrResult = result.second
                finishWithResult()
            } else if (code == 1200002 || code == 12000012) {
                // 这两个错误码提示重拍
                showRetakeDialog(result.second)
            }
        }
    }

    fun showRetakeDialog(errorMsg: String?) {
        LogUtil.info("OcrCaptureDelegate", "Show retake dialog, errorMsg=$errorMsg")
        val retakeDialog = SingleButtonDialog()
        val dialogParams = DialogParams.create()
        dialogParams.message = errorMsg ?: ""
        dialogParams.gravity = Gravity.CENTER
        dialogParams.hint = activity.getString(KycStringIds.retake_btn)
        // With the dialog not cancelable, the button is the only way out; it clears the stored
        // upload URL before the retake callback runs.
        dialogParams.cancelable = false
        dialogParams.neutralListener = View.OnClickListener { view: View? ->
            resetUploadResult()
            // Dismissing with state loss allowed avoids an exception if the activity state has
            // already been saved.
            retakeDialog.dismissAllowingStateLoss()
            retakeCallback?.run()
        }
        retakeDialog.showInActivity(activity, dialogParams)
    }

    fun finishWithResult() {
        // The success callback runs before finishing; the result carries no intent data, so
        // callers read getOcrResult and getUploadResult instead.
        successCallback?.run()
        LogUtil.infoFormatted(
            "OcrCaptureDelegate",
            "handleResultAndFinish, ocrResult=%s",
            ocrResult
        )
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    fun setSuccessCallback(successCallback: Runnable?) {
        this.successCallback = successCallback
    }

    fun setRetakeCallback(retakeCallback: Runnable?) {
        this.retakeCallback = retakeCallback
    }

    /**
     * Static state outlives each delegate and activity, so values persist until reset or
     * overwritten.
     */
    companion object {
        // 上一次上传成功的url
        private var uploadResult: String? = null
        private var ocrResult: String? = null
        private var maxCaptureCount = 3

        @JvmStatic
        fun getUploadResult(): String? {
            return uploadResult
        }

        private fun setUploadResult(uploadResult: String?) {
            OcrCaptureDelegate.uploadResult = uploadResult
        }

        @JvmStatic
        fun resetUploadResult() {
            setUploadResult(null)
        }

        @JvmStatic
        fun getOcrResult(): String? {
            return ocrResult
        }

        private fun setOcrResult(ocrResult: String?) {
            OcrCaptureDelegate.ocrResult = ocrResult
        }

        @JvmStatic
        fun resetOcrResult() {
            setOcrResult(null)
        }

        @JvmStatic
        fun getMaxCaptureCount(): Int {
            return maxCaptureCount
        }

        /**
         * 更新拍摄照片的最大数量限制，如果新值大于0，则更新最大限制
         * @param maxCaptureCount 新的最大照片数量
         */
        @JvmStatic
        fun updateMaxCaptureCount(maxCaptureCount: Int) {
            // Zero or negative values are ignored, e.g. updateMaxCaptureCount(0) keeps the
            // previous limit, 3 by default.
            if (maxCaptureCount > 0) {
                OcrCaptureDelegate.maxCaptureCount = maxCaptureCount
            }
        }
    }
}
