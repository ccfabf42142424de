package com.dalveren.app.manager.file;

import com.dalveren.log.LogUtil2;

import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches remote configuration files (JSON) on a background thread.
 */
public class FileManager {

    private static final String TAG = "FileManager";
    private static final FileManager INSTANCE = new FileManager();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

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
                LogUtil2.warn(TAG, tag + ": fetching " + url + " failed: " + e);
                callback.onError(e);
            }
        });
    }
}
