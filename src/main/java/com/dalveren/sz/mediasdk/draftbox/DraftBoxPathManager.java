/*
 * Where a draft's files are kept: <files>/draft_box/<model name>, the model name being the one
 * SSZMediaDraftBoxModel.getModelName gives for the same user, business, job, index and type.
 */
package com.dalveren.sz.mediasdk.draftbox;

import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxModel;

import java.io.File;

public final class DraftBoxPathManager {
    private static final DraftBoxPathManager INSTANCE = new DraftBoxPathManager();

    private DraftBoxPathManager() {
    }

    public static DraftBoxPathManager getInstance() {
        return INSTANCE;
    }

    public String getDraftDir(String userId, String businessId, String jobId, int index, int draftType) {
        SSZMediaDraftBoxModel model = new SSZMediaDraftBoxModel(userId, businessId, jobId, "");
        model.setIndex(index);
        model.setDraftType(draftType);
        File root = new File(MediaSDKSupportLibrary.get().getApplicationContext().getFilesDir(), "draft_box");
        return new File(root, model.getModelName()).getPath();
    }
}
