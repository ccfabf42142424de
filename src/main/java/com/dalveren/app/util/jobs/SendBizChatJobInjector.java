package com.dalveren.app.util.jobs;

import com.dalveren.app.data.store.bizchat.BizChatMessageStore;
import com.dalveren.app.util.file.ChatMediaUploadResolver;

/**
 * Sets the transient members of a SendBizChatJob, which are not serialized with the job.
 */
public final class SendBizChatJobInjector {

    private SendBizChatJobInjector() {
    }

    public static void injectStore(SendBizChatJob job, BizChatMessageStore store) {
        job.mBizChatMessageStore = store;
    }

    public static void injectUploaderFactory(SendBizChatJob job, ChatMediaUploadResolver uploaderFactory) {
        job.mChatMediaUploaderFactory = uploaderFactory;
    }
}
