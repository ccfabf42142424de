package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * The id of the upload task started; its events carry the same id.
 */
public class UploadDeviceInfoResponse extends JsonModel {

    private final String taskId;

    public UploadDeviceInfoResponse(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
