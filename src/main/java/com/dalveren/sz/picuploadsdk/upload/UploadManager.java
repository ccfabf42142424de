package com.dalveren.sz.picuploadsdk.upload;

import android.content.Context;

/**
 * The image upload manager of one business type; the same as BaseUploadManager.
 */
public class UploadManager extends BaseUploadManager {

    public UploadManager(Context context, int uploadType) {
        super(context, uploadType);
    }

    /**
     * The signature callback of BaseUploadManager under the manager's name.
     */
    public interface UploadCallback extends SignatureCallback {
    }
}
