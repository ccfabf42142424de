/*
 * Base type for storage-specific uploaders. A caller gives it a signature bean and a callback,
 * then drives start, upload and cancel. The upload method takes its own bean argument, separate
 * from the stored field.
 */
package com.dalveren.sz.picuploadsdk.upload;

import com.dalveren.sz.picuploadsdk.bean.SignatureBean;

public abstract class Uploader {
    public SignatureBean bean;

    public SignatureBean getBean() {
        return bean;
    }

    public void setBean(SignatureBean bean) {
        this.bean = bean;
    }

    public abstract void setCallback(UploadTypes.UploadCallback callback);

    public abstract void start();

    /**
     * @param index file index
     */
    public abstract void upload(String imageId, String serverId, SignatureBean bean, int index, boolean isOrderUpload);

    public abstract void cancel();
}
