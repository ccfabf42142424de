/*
 * Dagger members injector for ImageUploadChecker: each injectMembers call takes a FileUploader
 * from the provider and hands it to the static injectUploader, which assigns it directly to the
 * instance's fileUploader field.
 */
package com.dalveren.app.util.file.uploaders;

import com.dalveren.app.util.file.FileUploader;

public final class UploaderMembersInjector implements dagger.MembersInjector<ImageUploadChecker> {
    private final javax.inject.Provider<FileUploader> uploaderProvider;

    public UploaderMembersInjector(javax.inject.Provider<FileUploader> uploaderProvider) {
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public void injectMembers(ImageUploadChecker instance) {
        injectUploader(instance, uploaderProvider.get());
    }

    public static void injectUploader(ImageUploadChecker instance, FileUploader mUploader) {
        instance.fileUploader = mUploader;
    }
}
