package com.dalveren.app.util.file.uploaders;

import com.dalveren.app.util.file.FileUploader2;

public final class UploaderMembersInjector implements dagger.MembersInjector<ImageUploadChecker> {
    private final javax.inject.Provider<FileUploader2> uploaderProvider;

    public UploaderMembersInjector(javax.inject.Provider<FileUploader2> uploaderProvider) {
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public void injectMembers(ImageUploadChecker instance) {
        injectUploader(instance, uploaderProvider.get());
    }

    /**
     * Dagger field injection. Sets the checker's uploader to the supplied instance.
     */
    public static void injectUploader(ImageUploadChecker instance, FileUploader2 mUploader) {
        instance.fileUploader = mUploader;
    }
}
