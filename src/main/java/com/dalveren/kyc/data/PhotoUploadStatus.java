/*
 * Tracks photo upload states, each with an int code.
 */
package com.dalveren.kyc.data;

public enum PhotoUploadStatus {
    /**
     * 状态：未发起上传
     */
    STATUS_NONE(0),

    /**
     * 状态：上传进行中
     */
    STATUS_UPLOADING(1),

    /**
     * 状态：上传失败
     */
    STATUS_UPLOAD_FAIL(2),

    /**
     * 状态：上传成功
     */
    STATUS_UPLOAD_SUCCESS(3),

    /**
     * 自定义状态，已经处理完毕
     */
    STATUS_UPLOAD_DONE(4);

    /**
     * Codes run 0 to 4 in declaration order, so each one equals the constant's ordinal().
     */
    public int status;

    PhotoUploadStatus(int status) {
        this.status = status;
    }
}
