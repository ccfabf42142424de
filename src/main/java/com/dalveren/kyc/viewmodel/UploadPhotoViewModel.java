/*
 * Drives one photo upload and exposes its progress, status and resulting file info as LiveData for
 * the UI. startUpload records the file, marks the status as uploading, and hands the file to the
 * upload helper, whose callbacks write progress, then the result and the final status. Clearing
 * the ViewModel cancels the upload.
 */
package com.dalveren.kyc.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveren.kyc.data.FileInfo;
import com.dalveren.kyc.data.PhotoUploadStatus;
import com.dalveren.kyc.ui.photoview.PhotoUploadHelper;

import java.io.File;

public class UploadPhotoViewModel extends ViewModel {

    public PhotoUploadHelper uploader;

    /**
     * The file from the latest startUpload call, kept even after the upload fails.
     */
    public File file;

    public MutableLiveData<Float> progressLiveData = new MutableLiveData<>();
    public MutableLiveData<PhotoUploadStatus> statusLiveData = new MutableLiveData<>();
    public MutableLiveData<FileInfo> resultLiveData = new MutableLiveData<>();

    /**
     * These static accessors return the mutable fields that the upload callback writes, while the
     * getters expose read-only LiveData to the UI.
     */
    public static MutableLiveData<Float> progressOf(UploadPhotoViewModel photoUploadViewModel)  {
        return photoUploadViewModel.progressLiveData;
    }

    public static MutableLiveData<PhotoUploadStatus> statusOf(UploadPhotoViewModel photoUploadViewModel)  {
        return photoUploadViewModel.statusLiveData;
    }

    public static MutableLiveData<FileInfo> resultOf(UploadPhotoViewModel photoUploadViewModel) {
        return photoUploadViewModel.resultLiveData;
    }

    public UploadPhotoViewModel() {
        uploader =new PhotoUploadHelper();
    }

    public File getFile() {
        return file;
    }

    /**
     * @return 包装的 LiveData
     */
    public LiveData<Float> getProgress() {
        return progressLiveData;
    }

    /**
     * @return 包装的 LiveData
     */
    public LiveData<FileInfo> getResult() {
        return resultLiveData;
    }

    /**
     * @return 包装的 LiveData
     */
    public LiveData<PhotoUploadStatus> getStatus() {
        return statusLiveData;
    }



    /**
     * 开始上传图片
     * @param file 图片文件
     */
    public void upload(File file) {
        // Uploads without a camera watermark.
        startUpload(file,false );
    }

    /**
     * 开始上传图片
     * @param file 图片文件
     */
    public void startUpload(File file,boolean doCameraWatermark) {
        this.file = file;
        //标记为上传中
        statusOf(this).setValue(PhotoUploadStatus.STATUS_UPLOADING);

        uploader.uploadPhoto(file, doCameraWatermark, new PhotoUploadHelper.UploadCallback() {
            @Override
            public void onSuccess(FileInfo fileInfo) {
                // The result is set before the success status, so an observer reacting to success
                // can already read the file info.
                resultOf(UploadPhotoViewModel.this).setValue(fileInfo);
                statusOf(UploadPhotoViewModel.this).setValue(PhotoUploadStatus.STATUS_UPLOAD_SUCCESS);
            }

            @Override
            public void onProgress(float progress) {
                progressOf(UploadPhotoViewModel.this).setValue(progress);
            }

            @Override
            public void onError(int errorCode, String message) {
                // The result is cleared before the failure status; errorCode and message are not
                // passed on.
                resultOf(UploadPhotoViewModel.this).setValue(null);
                statusOf(UploadPhotoViewModel.this).setValue(PhotoUploadStatus.STATUS_UPLOAD_FAIL);
            }

            @Override
            public void onStart() {
                // Resets progress to 0 at the start, so a retry does not show the previous
                // upload's progress.
                progressOf(UploadPhotoViewModel.this).setValue(0f);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops an upload still in flight once the ViewModel is cleared.
        if  (uploader != null) {
            uploader.cancel();
        }
    }

}
