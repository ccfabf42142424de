/*
 * Forwards loader results to another LoadCallback by posting runnables through ThreadManager
 * instead of calling it directly. Folder updates are always forwarded; completions are forwarded
 * until one arrives with flag true, and later completions are dropped.
 */
package com.dalveren.sz.mediasdk.media.loader;

import com.ixtefen.android.appkit.thread.ThreadManager;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;

import java.util.List;

/**
 * {@link MediaLoaderBase.LoadCallback} 的包装类，回调通过 {@link ThreadManager} 转发
 */
public class LoadCallbackWrapper implements MediaLoaderBase.LoadCallback {

    final MediaLoaderBase.LoadCallback callback;
    private boolean loaded;

    public LoadCallbackWrapper(final AllMediaLoader loader,
        final MediaLoaderBase.LoadCallback callback) {
        this.callback = callback;
        this.loaded = false;
    }

    @Override
    public void onFoldersLoaded(List<SSZLocalMediaFolder> folders) {
        ThreadManager.getInstance().post(new FolderResultRunnable(this, folders));
    }

    @Override
    public void onLoadComplete(List<SSZLocalMediaFolder> folders, boolean flag) {
        // Example: completions with flag false, false, true, true forward the first three and drop
        // the fourth.
        if (!loaded) {
            loaded = flag;
            ThreadManager.getInstance().post(new LoadCompleteRunnable(this, folders, flag));
        }
    }
}
