/*
 * React Native module GATakeOCR that starts an OCR photo flow and answers its promise from the
 * activity result. takeOCRPhoto stores the promise, sets the maximum capture count on
 * OcrCaptureDelegate and opens a picker dialog. When request code 334 returns, the OCR JSON and
 * image URL held by OcrCaptureDelegate are read, cleared and sent back as one JSON object. Only
 * one promise is held, so a new call replaces an earlier unanswered one.
 */
package com.dalveren.kyc.rn;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.JsonObject;
import com.dalveren.kyc.ocr.OcrCaptureDelegate;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseActivityResultModule;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.react.sdk.util.GsonUtil;

@ReactModule(name = TakeOcrModule.NAME)
public class TakeOcrModule extends ReactBaseActivityResultModule<ReactBaseModuleHelper> {
    public static final String NAME = "GATakeOCR";
    private static final String TAG = "TakeOcrModule";
    /**
     * Keys of the JSON object sent back after a successful capture.
     */
    public static final String EXTRA_OCR_RESULT = "ocr_result";
    public static final String EXTRA_IMAGE_URL = "image_url";
    private OcrDialogHelper ocrProcessor;
    private Promise mPromise;

    public TakeOcrModule(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public ReactBaseModuleHelper initHelper(IReactHost host) {
        // No helper is supplied, and nothing in this module calls getHelper.
        return null;
    }

    @ReactMethod
    public void takeOCRPhoto(final int tag, final int maxCount, final Promise promise) {
        // The promise is stored before the checks, so even a rejected call replaces the previous
        // promise. A rejected call is only logged, and its promise is left unresolved.
        mPromise = promise;
        Activity activity = getCurrentActivity();
        if (!isMatchingReactTag(tag) || activity == null) {
            LogUtil.error(TAG, "activity is not right or null");
            return;
        }
        // Set before the dialog opens. OcrCaptureViewModel reads this limit through
        // getMaxCaptureCount when deciding whether to report OCR errors.
        OcrCaptureDelegate.updateMaxCaptureCount(maxCount);
        ocrProcessor = new OcrDialogHelper(activity);
        ocrProcessor.showPickerDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * Any other request code leaves the stored promise unresolved; a cancelled OCR capture
     * resolves it with no image and no OCR text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.info(TAG, "data=" + data);
        // 334: request code of the OCR capture page
        if (requestCode == 334 && resultCode == Activity.RESULT_OK) {
            String ocrJson = OcrCaptureDelegate.getOcrResult();
            String image_url = OcrCaptureDelegate.getUploadResult();
            // Cleared after reading so that a later capture does not send stale values back.
            OcrCaptureDelegate.resetOcrResult();
            OcrCaptureDelegate.resetUploadResult();
            JsonObject result = new JsonObject();
            result.addProperty(EXTRA_IMAGE_URL, image_url);
            result.addProperty(EXTRA_OCR_RESULT, ocrJson);
            if (mPromise != null) {
                mPromise.resolve(GsonUtil.toJson(result));
            }
        } else if (requestCode == 334 && mPromise != null) {
            // The reply of a capture that brought back nothing; the caller sees no new error code.
            mPromise.resolve(GsonUtil.toJson(new JsonObject()));
            mPromise = null;
        }
    }
}
