/*
 * ViewModel that uploads a card photo and requests OCR for a remote photo URL, reporting only
 * through LiveData: upload progress in percent, the first uploaded URL (or null on failure), and a
 * pair of result code and text. uploadPhoto does not call fetchCardOcrInfo, so the caller must
 * pass the posted URL on. Both network calls are stored so onCleared can cancel them, and the OCR
 * attempt count is kept in KycDataStore across calls.
 */
package com.dalveren.kyc.ocr.viewmodel;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonElement;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.network.http.convert.OcrResponse;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.upload.FileUploadListener;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.model.KycDataStore;
import com.dalveren.kyc.network.SelfOnboardingApi;
import com.dalveren.kyc.ocr.OcrCaptureDelegate;
import com.dalveren.log.LogUtil;
import com.dalveren.networklib.request.Cancelable;
import com.dalveren.network.http.upload.ProgressListener;
import com.dalveren.react.sdk.util.GsonUtil;

import java.io.File;
import java.util.List;

public class OcrCaptureViewModel extends ViewModel {

    private final String KYC_TAG = "KYC_OcrCaptureViewModel";
    public final MutableLiveData<String> uploadedUrl = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    /**
     * The first element is 0 on success, with the OCR data as JSON text or null. Otherwise it is
     * the error code, paired with a display message, or with null for codes passed to the default
     * error handler.
     */
    public final MutableLiveData<Pair<Integer, String>> ocrResult = new MutableLiveData<>();
    @Nullable
    public Cancelable ocrCall;
    @Nullable
    public com.dalveren.network.base.interfaces.Cancelable uploadCall;

    public LiveData<Pair<Integer, String>> getOcrResult() {
        return ocrResult;
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    public LiveData<String> getUploadedUrl() {
        return uploadedUrl;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        if (ocrCall != null) {
            ocrCall.cancel();
        }
    }

    public void uploadPhoto(final File file) {
        // A null file is logged and ignored, so nothing is posted and observers get no reply.
        if (file == null) {
            LogUtil.warn(KYC_TAG, "file == null");
            return;
        }
        uploadCall = SelfOnboardingApi.uploadFiles(file, false, new FileUploadListener() {
            @Override
            public void onError(int code, String errorMessage) {
                super.onError(code, errorMessage);
                // Posting null tells observers the upload failed. postValue works from any thread
                // and delivers the value on the main thread.
                uploadedUrl.postValue(null);
                LogUtil.error(KYC_TAG, "Upload photo[%s] error, code: %d, errorMessage: %s",
                        file.getAbsolutePath(),
                        code,
                        errorMessage
                );
            }

            @Override
            public void onFilesUploaded(List<String> urls) {
                LogUtil.info(KYC_TAG, "Upload photo success");
                // Only the first URL is used; a null or empty list is reported like a failure, as
                // null.
                if (urls != null && !urls.isEmpty()) {
                    String url = urls.get(0);
                    uploadedUrl.postValue(url);
                } else {
                    uploadedUrl.postValue(null);
                }
            }
        }, new ProgressListener() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                // Skipped when total is zero, where the ratio would not be a finite number. For
                // example, 512 of 1024 gives 50, while 1024 of 1024 gives 100, which is clamped to
                // 99 below.
                if (total != 0) {
                    int p = (int) (progress * 1.0f / total * 100f);
                    // Progress callbacks never report 100
                    if (p == 100) {
                        p = 99;
                    }
                    LogUtil.debugFormatted(KYC_TAG, "Upload photo progress: %d", p);
                    OcrCaptureViewModel.this.progress.postValue(p);
                }
            }
        });
    }

    public void fetchCardOcrInfo(String remotePhotoUrl) {
        LogUtil.info(KYC_TAG, "getCardOcrInfo: remotePhotoUrl=" + remotePhotoUrl);
        ocrCall = SelfOnboardingApi.requestImageConvert(remotePhotoUrl, new CommonHttpListener<OcrResponse>() {
            @Override
            public boolean needsResponseParse() {
                return false;
            }

            @Override
            public void onSuccessData(@NonNull OcrResponse data) {
                int errorCode = data.getErrorCode();
                String errorMessage = data.getErrorMsg();
                JsonElement element = data.getData();
                KycDataStore store = KycDataStore.INSTANCE;
                int ocrCount = store.getOcrCount();
                int maxCount = OcrCaptureDelegate.getMaxCaptureCount();
                LogUtil.infoFormatted(KYC_TAG, "Ocr ocrCount: %d, Max Ocr count: %d", ocrCount, maxCount);
                // Errors are only reported while fewer than the maximum attempts have been made.
                // Once ocrCount reaches getMaxCaptureCount, a nonzero code falls through to the
                // else branch and is posted as code 0 with whatever data came back.
                if (errorCode != 0 && ocrCount < maxCount) {
                    // These two codes count as an attempt and post a message: the first uses a
                    // local string resource, the second the server's message. Every other code
                    // leaves the count unchanged.
                    if (errorCode == 1200002 || errorCode == 12000012) {
                        KycDataStore.INSTANCE.saveOcrCount(ocrCount + 1);
                        String msg =
                                errorCode == 1200002 ? ShopeeApplication.get().getString(KycStringIds.ocrErrorMessage)
                                        : errorMessage;
                        ocrResult.postValue(new Pair<>(errorCode, msg));
                    } else {
                        super.onErrorResult(errorCode, errorMessage);
                        ocrResult.postValue(new Pair<>(errorCode, null));
                    }
                } else {
                    // This branch always counts an attempt, so an ocrCount of 2 becomes 3. A null
                    // data element posts null text with code 0.
                    KycDataStore.INSTANCE.saveOcrCount(ocrCount + 1);
                    String dataJson = element != null ? GsonUtil.toJson(element) : null;
                    LogUtil.info(KYC_TAG, "getCardOcrInfo success ocrData=" + dataJson);
                    ocrResult.postValue(new Pair<>(0, dataJson));
                }
            }
        });
    }
}
