/*
 * Picks one image from the gallery and hands it to the OCR upload delegate. onCreate builds the
 * delegate, sets the retake callback to reopen the picker, and opens the picker at once. The
 * picker result comes back through onActivityResult with request code 2. The first returned URI is
 * then resolved to a local file and uploaded. If any step finds no usable file, the activity
 * finishes, and onDestroy hides the loading indicator the delegate showed.
 */
package com.dalveren.kyc.ocr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.app.ui.photo.PhotoProxyActivity_;
import com.dalveren.log.LogUtil;
import com.dalveren.utils.FilePathUtils;

import java.io.File;
import java.util.List;

/**
 * @Des: open photo proxy activity
 */
public class OcrAlbumActivity extends BetterBaseActivity {

    private static final String TAG = "OcrAlbumActivity";

    public OcrCaptureDelegate imageHelper;

    @Override
    public View inflateBindingView(Bundle savedInstanceState) {
        return null;
    }

    /**
     * Ends the activity when no file can be used; onDestroy then hides the loading shown in
     * onPhotoChosen.
     */
    public void finishWithFileMissing() {
        super.finish();
        LogUtil.info(TAG, "fileNoExistAndFinish");
    }

    public final void onPhotoChosen(@Nullable Intent data) {
        LogUtil.info(TAG, "onPhotoChosen: "+data);
        // Loading is shown before any checks, so every exit path either uploads or finishes the
        // activity, and finishing ends in onDestroy hiding it.
        imageHelper.showLoading();
        if (data != null) {
            // Only the first URI is used, because the picker is opened in single-choice mode.
            List<String> urlList = data.getStringArrayListExtra("add_product_image_uri_list");
            if (urlList != null && urlList.size() != 0) {
                String productImage = urlList.get(0);
                try {
                    if (!TextUtils.isEmpty(productImage)) {
                        String filePath = FilePathUtils.getFilePath(this, Uri.parse(productImage));
                        if (filePath == null) {
                            finishWithFileMissing();
                        } else {
                            File file = new File(filePath);
                            if (file.exists()) {
                                imageHelper.uploadFile(file);
                            } else {
                                finishWithFileMissing();
                            }
                        }
                    }else {
                        finishWithFileMissing();
                    }
                } catch (NullPointerException e) {
                    LogUtil.logException(TAG, e);
                    finishWithFileMissing();
                }
            } else {
                finishWithFileMissing();
            }
        }else {
            finishWithFileMissing();
        }
    }

    public final void openPhotoPicker() {
        // 10 * 1024 * 1024 is 10,485,760 bytes. Request code 2 must match the check in
        // onActivityResult.
        PhotoProxyActivity_.intent(OcrAlbumActivity.this)
          .singleChoice(true)
          .maxFileSize(10 * 1024 * 1024)
          .maxPixel(2000)
          .showCamera(false)
          .enableCrop(false)
          .enableVideo(false)
          .startForResult(2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            onPhotoChosen(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageHelper = new OcrCaptureDelegate(this);
        // A retake opens the picker again instead of a camera.
        imageHelper.setRetakeCallback(this::openPhotoPicker);
        openPhotoPicker();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imageHelper.hideLoading();
    }
}
