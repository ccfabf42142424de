/*
 * Upload callbacks: the progress ratio, the resulting FileInfo on success, and a failure signal.
 */
package com.dalveren.kyc.ui.photoview;

import com.dalveren.kyc.data.FileInfo;

public interface PhotoUploadListener {

    /** 显示上传进度 */
    void setUploadProgress(float progress);

    /** 上传成功 */
    void setUploadSuccess(FileInfo result);

    /** 上传失败 */
    void showUploadFailed();

}
