package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Which categories of device information to upload, and what started the upload.
 */
public class UploadDeviceInfoRequest extends JsonModel {

    private String[] categories;
    private String triggerSource = "";

    public String[] getCategories() {
        return categories;
    }

    public String getTriggerSource() {
        return triggerSource;
    }
}
