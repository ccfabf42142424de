/*
 * Runs download tasks on a small thread pool. A task fetches its url into "<target>.tmp" (from
 * startPosition on, with a Range request), checks the md5 when one is given, then either unpacks
 * the zip into the target folder or moves the file to <target>/<fileName>. With a cache type the
 * md5 is written to "<target>.md5", which MediaCacheManager.Cache.checkCache compares later.
 * pauseAll stops every running task of this manager after its current chunk (onPause). The
 * listener is called on the main thread, in the order of the events.
 */
package com.dalveren.sz.mediasdk.mediautils.download.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DownloadManager {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    public DownloadManager(Context context) {
    }

    public int createTask(DownloadRequest request) {
        int id = NEXT_ID.getAndIncrement();
        tasks.put(id, new Task(request));
        return id;
    }

    public void startTask(int taskId, DownloadListener listener) {
        Task task = tasks.get(taskId);
        if (task == null) {
            return;
        }
        task.listener = new MainThreadListener(listener);
        task.paused = false;
        EXECUTOR.execute(() -> {
            task.run();
            tasks.remove(taskId);
        });
    }

    public void pauseAll() {
        for (Task task : tasks.values()) {
            task.paused = true;
        }
    }

    /** Forwards each event to the listener on the main thread. */
    private static final class MainThreadListener implements DownloadListener {
        private final DownloadListener target;
        private final Handler handler = new Handler(Looper.getMainLooper());

        MainThreadListener(DownloadListener target) {
            this.target = target;
        }

        @Override
        public void onStart(String url) {
            handler.post(() -> target.onStart(url));
        }

        @Override
        public void onProgress(String url, long progress, long total) {
            handler.post(() -> target.onProgress(url, progress, total));
        }

        @Override
        public void onPause(String url, long progress, long total) {
            handler.post(() -> target.onPause(url, progress, total));
        }

        @Override
        public void onCancel(String url, long progress, long total, Exception exception) {
            handler.post(() -> target.onCancel(url, progress, total, exception));
        }

        @Override
        public void onCompleted(String url, long timeTaken) {
            handler.post(() -> target.onCompleted(url, timeTaken));
        }

        @Override
        public void onError(String url, long progress, long total, Exception exception) {
            handler.post(() -> target.onError(url, progress, total, exception));
        }
    }

    private static final class Task {
        final DownloadRequest request;
        volatile DownloadListener listener;
        volatile boolean paused;

        Task(DownloadRequest request) {
            this.request = request;
        }

        void run() {
            String url = request.getUrl();
            long begin = SystemClock.elapsedRealtime();
            long progress = request.getStartPosition();
            long total = request.getTotalSize();
            File target = new File(request.getTargetDir());
            File tmp = new File(request.getTargetDir() + ".tmp");
            listener.onStart(url);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (progress > 0) {
                    connection.setRequestProperty("Range", "bytes=" + progress + "-");
                }
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("http " + code);
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    progress = 0;
                }
                long length = connection.getContentLengthLong();
                total = length > 0 ? progress + length : total;
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile out = new RandomAccessFile(tmp, "rw")) {
                    out.setLength(progress);
                    out.seek(progress);
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (paused) {
                            listener.onPause(url, progress, total);
                            return;
                        }
                        out.write(buffer, 0, read);
                        progress += read;
                        listener.onProgress(url, progress, total);
                    }
                }
                String md5 = request.getMd5();
                if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(md5Of(tmp))) {
                    tmp.delete();
                    throw new IOException("md5 mismatch");
                }
                deleteTree(target);
                if (request.isAutoUnzip()) {
                    unzip(tmp, target);
                    tmp.delete();
                } else {
                    target.mkdirs();
                    if (!tmp.renameTo(new File(target, request.getFileName()))) {
                        throw new IOException("cannot move " + tmp);
                    }
                }
                if (request.getCacheType() >= 0 && !TextUtils.isEmpty(md5)) {
                    try (OutputStream out = new FileOutputStream(request.getTargetDir() + ".md5")) {
                        out.write(md5.getBytes("UTF-8"));
                    }
                }
                listener.onCompleted(url, SystemClock.elapsedRealtime() - begin);
            } catch (Exception e) {
                listener.onError(url, progress, total, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    static String md5Of(File file) throws Exception {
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

    private static void unzip(File zip, File dir) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
