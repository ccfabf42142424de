package com.dalveren.sz.szemoji.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the emoji font file. Relative URLs are resolved against the base URL.
 */
public class FontDownloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String baseUrl;

    public FontDownloader(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Saves the file through a ".tmp" sibling that is renamed once complete, so a broken download
     * never leaves a partial font at saveFile; emits the saved file's path.
     */
    public Observable<String> download(String url, File saveFile, Scheduler scheduler) {
        return Observable.fromCallable(() -> {
            HttpUrl target = HttpUrl.parse(url);
            if (target == null) {
                target = HttpUrl.get(baseUrl).resolve(url);
            }
            if (target == null) {
                throw new IOException("invalid font url: " + url);
            }
            File dir = saveFile.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File tmp = new File(saveFile.getPath() + ".tmp");
            try (Response response = CLIENT.newCall(new Request.Builder().url(target).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("font download failed: HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            if (saveFile.exists()) {
                saveFile.delete();
            }
            if (!tmp.renameTo(saveFile)) {
                throw new IOException("cannot save " + saveFile);
            }
            return saveFile.getAbsolutePath();
        }).subscribeOn(scheduler);
    }
}
