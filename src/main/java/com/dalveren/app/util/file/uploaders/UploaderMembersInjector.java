package com.dalveren.app.util.file.uploaders;

import com.dalveren.app.util.file.FileUploader2;

public final class UploaderMembersInjector implements dagger.MembersInjector<ImageUploadChecker> {
    /**
     * Dagger field injection. Sets the checker's uploader to the supplied instance.
     */
    public static void injectUploader(ImageUploadChecker instance, FileUploader2 mUploader) {
        instance.fileUploader = mUploader;
    }
}
