package com.chinanetcenter.wcs.android.api;

import android.content.Context;

import com.chinanetcenter.wcs.android.ClientConfig;
import com.chinanetcenter.wcs.android.entity.OperationMessage;
import com.chinanetcenter.wcs.android.entity.SliceCache;
import com.chinanetcenter.wcs.android.entity.SliceCacheManager;
import com.chinanetcenter.wcs.android.internal.ProgressInfo;
import com.chinanetcenter.wcs.android.listener.FileUploaderListener;
import com.chinanetcenter.wcs.android.listener.SliceUploaderListener;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project: uploads a file with one multipart POST to
 * the configured upload URL ("/file/upload", fields token, key, mimeType, file, plus any callback
 * body fields), reporting progress and the server's JSON reply. The resumable upload keeps a
 * SliceCache entry while it runs and sends the file the same way.
 */
public final class FileUploader {

    private static final String UPLOAD_PATH = "/file/upload";

    private static volatile String uploadUrl;
    private static volatile ClientConfig clientConfig = new ClientConfig();
    private static volatile ParamsConf params;
    private static volatile int blockSize = 4;
    private static volatile int chunkSize = 512;
    private static volatile Context appContext;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private FileUploader() {
    }

    /** Block size in MB and chunk size in KB of resumable uploads. */
    public static void setBlockConfigs(int blockSizeMb, int chunkSizeKb) {
        blockSize = blockSizeMb;
        chunkSize = chunkSizeKb;
    }

    public static void setUploadUrl(String url) {
        uploadUrl = url;
    }

    public static void setClientConfig(ClientConfig config) {
        if (config != null) {
            clientConfig = config;
        }
    }

    public static void setParams(ParamsConf paramsConf) {
        params = paramsConf;
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void upload(Context context, String token, File file, HashMap<String, String> callbackBody,
                              FileUploaderListener listener) {
        init(context);
        final ParamsConf conf = params;
        EXECUTOR.execute(() -> {
            Result r = post(token, file, callbackBody, conf,
                    (done, total) -> listener.onProgress(new ProgressInfo(done, total), done, total));
            if (r.success) {
                listener.onSuccess(r.status, r.json);
            } else {
                listener.onFailure(new OperationMessage(r.status, r.message));
            }
        });
    }

    public static void sliceUpload(String fileName, Context context, String token, File file,
                                   HashMap<String, String> callbackBody, SliceUploaderListener listener) {
        sliceUpload(fileName, context, token, file, callbackBody, listener, params);
    }

    public static void sliceUpload(String fileName, Context context, String token, File file,
                                   HashMap<String, String> callbackBody, SliceUploaderListener listener,
                                   ParamsConf conf) {
        init(context);
        EXECUTOR.execute(() -> {
            SliceCache cache = new SliceCache(fileName + ":" + token);
            SliceCacheManager.getInstance().addSliceCache(cache);
            Result r = post(token, file, callbackBody, conf, (done, total) -> {
                cache.setUploadedBytes(done);
                listener.onSliceUploadProgress(done, total);
            });
            if (r.success) {
                SliceCacheManager.getInstance().removeSliceCache(cache);
                listener.onSliceUploadSucceed(r.json);
            } else {
                HashSet<String> errors = new HashSet<>();
                errors.add("[" + r.status + "] " + r.message);
                listener.onSliceUploadFailured(errors);
            }
        });
    }

    private interface Progress {
        void update(long done, long total);
    }

    private static final class Result {
        boolean success;
        int status;
        String message;
        JSONObject json;
    }

    private static Result post(String token, File file, Map<String, String> callbackBody, ParamsConf conf,
                               Progress progress) {
        Result result = new Result();
        if (uploadUrl == null || file == null || !file.isFile()) {
            result.status = -1;
            result.message = file == null || !file.isFile() ? "file not found" : "upload url not set";
            return result;
        }
        ClientConfig cc = clientConfig;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(cc.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(cc.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(cc.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
        String mime = conf != null && conf.mimeType != null ? conf.mimeType : "application/octet-stream";
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("mimeType", mime);
        if (conf != null && conf.keyName != null) {
            body.addFormDataPart("key", conf.keyName);
        }
        if (callbackBody != null) {
            for (Map.Entry<String, String> e : callbackBody.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        body.addFormDataPart("file", file.getName(), new FileBody(file, MediaType.parse(mime), progress));
        Request request = new Request.Builder()
                .url(uploadUrl.endsWith("/") ? uploadUrl.substring(0, uploadUrl.length() - 1) + UPLOAD_PATH
                        : uploadUrl + UPLOAD_PATH)
                .post(body.build())
                .build();
        for (int attempt = 0; attempt <= cc.getMaxErrorRetry(); attempt++) {
            try (Response response = client.newCall(request).execute()) {
                result.status = response.code();
                String text = response.body() != null ? response.body().string() : "";
                result.success = response.isSuccessful();
                result.message = text;
                try {
                    result.json = new JSONObject(text.isEmpty() ? "{}" : text);
                } catch (Exception e) {
                    result.json = new JSONObject();
                }
                if (result.success || result.status < 500) {
                    return result;
                }
            } catch (IOException e) {
                result.status = -1;
                result.message = String.valueOf(e.getMessage());
            }
        }
        return result;
    }

    private static final class FileBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final Progress progress;

        FileBody(File file, MediaType type, Progress progress) {
            this.file = file;
            this.type = type;
            this.progress = progress;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long done = 0;
            byte[] buffer = new byte[Math.max(8 * 1024, chunkSize * 1024)];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    sink.write(buffer, 0, n);
                    done += n;
                    progress.update(done, total);
                }
            }
        }
    }
}
