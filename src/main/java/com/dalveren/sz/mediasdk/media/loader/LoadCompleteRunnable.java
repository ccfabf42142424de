/*
 * Holds a folder list and a completion flag and, when run, passes both unchanged to the wrapped
 * callback's onLoadComplete; LoadCallbackWrapper posts it through ThreadManager.
 */
package com.dalveren.sz.mediasdk.media.loader;

import java.util.List;

public class LoadCompleteRunnable implements Runnable {
    private final LoadCallbackWrapper wrapper;
    private final List folders;
    private final boolean flag;

    public LoadCompleteRunnable(LoadCallbackWrapper wrapper, List folders, boolean flag) {
        this.wrapper = wrapper;
        this.folders = folders;
        this.flag = flag;
    }

    @Override
    public void run() {
        wrapper.callback.onLoadComplete(folders, flag);
    }
}
