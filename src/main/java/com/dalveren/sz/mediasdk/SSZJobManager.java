/*
 * Ends media jobs: a finished job leaves the open jobs, and its edit data leaves the edit store.
 */
package com.dalveren.sz.mediasdk;

import com.dalveren.sz.mediasdk.editpage.EditJobManager;

public final class SSZJobManager {
    private static final SSZJobManager INSTANCE = new SSZJobManager();

    private SSZJobManager() {
    }

    public static SSZJobManager getInstance() {
        return INSTANCE;
    }

    public void finishJob(String jobId) {
        SSZMediaManager.getInstance().removeJob(jobId);
        EditJobManager.getInstance().putComposeEntity(jobId, null);
    }
}
