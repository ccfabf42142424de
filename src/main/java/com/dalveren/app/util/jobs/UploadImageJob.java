package com.dalveren.app.util.jobs;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.dalveren.app.manager.AppManager;
import com.dalveren.app.util.file.FileUploader;
import com.dalveren.log.LogUtil;

import java.io.File;

/**
 * Persisted job that uploads one local image, by its image id, to the file server. A failed upload
 * is retried with backoff; an image that is no longer on the device is dropped.
 */
public class UploadImageJob extends Job {
    private static final String TAG = "UploadImageJob";
    private static final int PRIORITY = 1;
    /** FileUploader's result for a finished upload. */
    private static final int UPLOADED = 1;

    private final String mImageId;

    /**
     * Transient, so job serialization skips it. It must be set again (UserComponent.inject) before
     * onRun uses it.
     */
    public transient FileUploader mFileUploader;

    public UploadImageJob(String imageId) {
        super(new Params(PRIORITY).requireNetwork().persist());
        mImageId = imageId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        File file = new File(AppManager.getInstance().getImagePath(mImageId, 0));
        if (!file.exists()) {
            LogUtil.warn(TAG, "image gone, not uploaded: " + mImageId);
            return;
        }
        if (mFileUploader.uploadFile(mImageId) != UPLOADED) {
            // Throwing hands the job back to the queue, which reruns it through
            // shouldReRunOnThrowable.
            throw new RuntimeException("Image upload failed, retrying");
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }
}
