package com.dalveren.app.manager.file;

import com.beetalklib.network.file.client.FileUploadCallback;
import com.dalveren.log.LogUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * Fetches remote configuration files (JSON) on a background thread, and uploads files to the file
 * server: one multipart POST per file, the file sent in blocks of the given size, each block
 * reported to the callback's onProgress. Uploads run on the caller's thread.
 */
public class FileManager {

    /** Error code handed to onError when the upload fails (network or server). */
    public static final int ERROR_NETWORK = 2;
    /** Error code handed to onError when the file can't be read. */
    public static final int ERROR_FILE = 3;

    private static final String TAG = "FileManager";
    private static final FileManager INSTANCE = new FileManager();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Uploads have their own client, so that onNetworkUnavailable cuts short only them. */
    private final OkHttpClient uploadClient = new OkHttpClient();

    public static FileManager getInstance() {
        return INSTANCE;
    }

    /** Downloads {@code url}, parses it as a JSON object and hands it to {@code callback}. */
    public void fetchFile(final String url, final String tag, final JsonFileCallback callback) {
        executor.execute(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code() + " for " + url);
                }
                callback.onJSonObject(new JSONObject(body.string()));
            } catch (Exception e) {
                LogUtil.warn(TAG, tag + ": fetching " + url + " failed: " + e);
                callback.onError(e);
            }
        });
    }

    public void startUpload(String bizId, String filePath, String uploadUrl, String userId, final int blockSize,
            final FileUploadCallback callback) {
        final File file = new File(filePath);
        if (!file.isFile()) {
            callback.onError(ERROR_FILE);
            return;
        }
        final int total = (int) Math.max(1, (file.length() + blockSize - 1) / blockSize);
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buffer = new byte[blockSize];
                int block = 0;
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        callback.onProgress(++block, total);
                    }
                }
            }
        };
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("biz_id", bizId)
                .addFormDataPart("user_id", userId)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Call call = uploadClient.newCall(new Request.Builder().url(uploadUrl).post(body).build());
        try (Response response = call.execute()) {
            if (response.isSuccessful()) {
                callback.onFinish();
            } else {
                callback.onError(ERROR_NETWORK);
            }
        } catch (IOException e) {
            LogUtil.warn(TAG, "upload of " + filePath + " failed: " + e);
            callback.onError(ERROR_NETWORK);
        }
    }

    /** Cuts the running uploads short; their callers get onError. */
    public void onNetworkUnavailable() {
        uploadClient.dispatcher().cancelAll();
    }
}
