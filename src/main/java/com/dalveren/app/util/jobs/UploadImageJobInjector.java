package com.dalveren.app.util.jobs;

import com.dalveren.app.util.file.FileUploader;

/**
 * Sets the transient member of an UploadImageJob, which is not serialized with the job.
 */
public final class UploadImageJobInjector {

    private UploadImageJobInjector() {
    }

    public static void injectFileUploader(UploadImageJob job, FileUploader fileUploader) {
        job.mFileUploader = fileUploader;
    }
}
