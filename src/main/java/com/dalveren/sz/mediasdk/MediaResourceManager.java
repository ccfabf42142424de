/*
 * The download queue the media pages share for the resources a page needs before it can show
 * (a draft's music, ...). release() ends the queue and cancels what it still holds; the next
 * page that needs it gets a new one.
 */
package com.dalveren.sz.mediasdk;

import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sz.mediasdk.mediautils.download.core.DownloadClient;

public final class MediaResourceManager {
    private static final MediaResourceManager INSTANCE = new MediaResourceManager();

    private DownloadClient downloadClient;

    private MediaResourceManager() {
    }

    public static MediaResourceManager getInstance() {
        return INSTANCE;
    }

    public synchronized DownloadClient getDownloadClient() {
        if (downloadClient == null) {
            downloadClient = new DownloadClient(SdkRegistry.getModules().getNetworkModule().getHttpClient(), 3);
        }
        return downloadClient;
    }

    public synchronized void release() {
        if (downloadClient != null) {
            downloadClient.quit(true);
            downloadClient = null;
        }
    }
}
