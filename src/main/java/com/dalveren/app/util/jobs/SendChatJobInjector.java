package com.dalveren.app.util.jobs;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.ChatSendHelper;
import com.dalveren.app.data.store.ChatStore;
import com.dalveren.app.util.file.ChatMediaUploadResolver;

/**
 * Sets the transient members of a SendChatJob, which are not serialized with the job.
 */
public final class SendChatJobInjector {

    private SendChatJobInjector() {
    }

    public static void injectChatStore(SendChatJob job, ChatStore chatStore) {
        job.mChatStore = chatStore;
    }

    public static void injectSendHelper(SendChatJob job, ChatSendHelper sendHelper) {
        job.mSendHelper = sendHelper;
    }

    public static void injectUserInfo(SendChatJob job, UserInfo userInfo) {
        job.mUserInfo = userInfo;
    }

    public static void injectUploaderFactory(SendChatJob job, ChatMediaUploadResolver uploaderFactory) {
        job.mChatMediaUploaderFactory = uploaderFactory;
    }
}
