/*
 * One download of a DownloadClient: fetches the request's url into "<dir>/<fileName>.tmp",
 * continuing a temporary file left by a paused call (Range request), checks the md5 when one is
 * given and then gives the file its name. pause() and cancel() stop it after the current chunk.
 */
package com.dalveren.sz.mediasdk.mediautils.download.core;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadCall {
    static final int RUN = 0;
    static final int PAUSE = 1;
    static final int CANCEL = 2;

    private final DownloadRequest request;
    private final String key;
    volatile DownloadCallback callback;
    volatile int stop = RUN;

    DownloadCall(DownloadRequest request) {
        this.request = request;
        // url, folder and uuid joined with no separator
        this.key = String.format(Locale.getDefault(), "%1$s%2$s%3$s",
                request.getUrl(), request.getTargetDir(), request.getTaskTag());
    }

    public String getKey() {
        return key;
    }

    public DownloadRequest getRequest() {
        return request;
    }

    void pause() {
        stop = PAUSE;
    }

    void cancel() {
        stop = CANCEL;
    }

    /** Runs the download on the calling thread and reports it to the callback. */
    void execute(OkHttpClient client) {
        String uuid = request.getTaskTag();
        DownloadCallback cb = callback;
        File dir = new File(request.getTargetDir());
        File tmp = new File(dir, request.getFileName() + ".tmp");
        long current = tmp.exists() ? tmp.length() : Math.max(0L, request.getStartPosition());
        long total = -1;
        stop = RUN;
        cb.onStart(uuid);
        try {
            dir.mkdirs();
            Request.Builder builder = new Request.Builder().url(request.getUrl());
            if (current > 0) {
                builder.header("Range", "bytes=" + current + "-");
            }
            try (Response response = client.newCall(builder.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("http " + response.code());
                }
                if (response.code() != 206) {
                    current = 0;
                }
                long length = body.contentLength();
                total = length >= 0 ? current + length : -1;
                try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(tmp, "rw")) {
                    out.setLength(current);
                    out.seek(current);
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (stop == PAUSE) {
                            cb.onPause(uuid, current, total);
                            return;
                        }
                        if (stop == CANCEL) {
                            tmp.delete();
                            cb.onCancel(uuid, current, total);
                            return;
                        }
                        out.write(buffer, 0, read);
                        current += read;
                        cb.onProgress(uuid, current, total);
                    }
                }
            }
            String md5 = request.getMd5();
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(tmp))) {
                tmp.delete();
                throw new IOException("md5 mismatch");
            }
            File target = new File(dir, request.getFileName());
            target.delete();
            if (!tmp.renameTo(target)) {
                throw new IOException("cannot move " + tmp);
            }
            cb.onCompleted(uuid, current);
        } catch (Exception e) {
            cb.onError(uuid, current, total, e);
        }
    }

    private static String md5Of(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
