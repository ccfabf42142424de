/*
 * Carries one folder list and, when run, passes it to the wrapped callback's onFoldersLoaded;
 * LoadCallbackWrapper posts it through ThreadManager.
 */
package com.dalveren.sz.mediasdk.media.loader;

import java.util.List;

public class FolderResultRunnable implements Runnable {
    private final LoadCallbackWrapper wrapper;
    private final List folders;

    public FolderResultRunnable(LoadCallbackWrapper wrapper, List folders) {
        this.wrapper = wrapper;
        this.folders = folders;
    }

    @Override
    public void run() {
        wrapper.callback.onFoldersLoaded(folders);
    }
}
