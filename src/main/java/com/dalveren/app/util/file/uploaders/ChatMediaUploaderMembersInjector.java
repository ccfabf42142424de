/*
 * Dagger members injector for VideoUploadChecker: each injectMembers call pulls a fresh
 * FileUploader from the stored provider and passes it to the static injectFileUploader, which
 * writes it straight into the instance's fileUploader field.
 */
package com.dalveren.app.util.file.uploaders;

import com.dalveren.app.util.file.FileUploader;

public final class ChatMediaUploaderMembersInjector implements dagger.MembersInjector<VideoUploadChecker> {
    private final javax.inject.Provider<FileUploader> uploaderProvider;

    public ChatMediaUploaderMembersInjector(javax.inject.Provider<FileUploader> uploaderProvider) {
        this.uploaderProvider = uploaderProvider;
    }

    @Override
    public void injectMembers(VideoUploadChecker instance) {
        injectFileUploader(instance, uploaderProvider.get());
    }

    public static void injectFileUploader(VideoUploadChecker instance, FileUploader fileUploader) {
        instance.fileUploader = fileUploader;
    }
}
