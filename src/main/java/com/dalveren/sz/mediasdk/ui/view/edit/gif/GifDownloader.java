/*
 * Downloads a GIF into the GIF cache (type 103) in the background: the file is written under a
 * temporary name and renamed when complete, so a half-written file is never taken for a cache hit.
 * A file already there is handed over without a download.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.gif;

import android.content.Context;

import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import bolts.Task;

public final class GifDownloader {

    private static final int GIF_CACHE_TYPE = 103;

    private GifDownloader() {
    }

    public static void download(Context context, final String url, final GifDownloadListener listener) {
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() {
                File target = new File(MediaCacheManager.getInstance().getCache().getLocalPath(GIF_CACHE_TYPE, url));
                if (!target.exists() && !fetch(url, target)) {
                    listener.onDownloaded(false, null);
                } else {
                    listener.onDownloaded(true, target);
                }
                return null;
            }
        });
    }

    private static boolean fetch(String url, File target) {
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return temp.renameTo(target);
        } catch (Exception e) {
            temp.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
