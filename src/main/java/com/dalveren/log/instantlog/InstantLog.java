package com.dalveren.log.instantlog;

import android.app.Application;

import com.dalveren.instant_log.storage.LogEntity;
import com.dalveren.instant_log.storage.UploadLogDataBase;
import com.dalveren.log.LogUtil;
import com.dalveren.xlog.LogHelper;
import com.dalveren.xlog.interfaces.IDomainProvider;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Reports that should reach the log server at once rather than with the next log file upload.
 * Each report is kept in the instant_log table until a POST of the pending reports to
 * "<log server>/log/instant" succeeds; the log server is the one the app gave LogHelper.
 */
public class InstantLog {

    private static final String TAG = "InstantLog";
    private static final int BATCH = 50;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static OkHttpClient client;

    public static void report(String category, String title, String message) {
        LogUtil.info(TAG, category + " " + title + ": " + message);
        final Application application = LogHelper.getInstance().getApplication();
        if (application == null) {
            return;
        }
        final JsonObject json = new JsonObject();
        json.addProperty("category", category);
        json.addProperty("title", title);
        json.addProperty("message", message);
        json.addProperty("time", System.currentTimeMillis());
        EXECUTOR.execute(() -> {
            try {
                UploadLogDataBase.getInstance(application).getLogDao().insert(new LogEntity(json.toString()));
                send(application);
            } catch (Throwable t) {
                LogUtil.logException(TAG, t);
            }
        });
    }

    private static void send(Application application) throws Exception {
        IDomainProvider domains = LogHelper.getInstance().getDomainProvider();
        String url = domains == null ? null : domains.provideLogServerUrl();
        HttpUrl base = url == null ? null : HttpUrl.parse(url);
        if (base == null) {
            return;
        }
        List<LogEntity> pending = UploadLogDataBase.getInstance(application).getLogDao().getOldest(BATCH);
        if (pending.isEmpty()) {
            return;
        }
        JsonArray logs = new JsonArray();
        for (LogEntity entity : pending) {
            logs.add(JsonParser.parseString(entity.getText()));
        }
        JsonObject body = new JsonObject();
        body.addProperty("user_id", LogHelper.getInstance().getUserId());
        body.addProperty("app_id", application.getPackageName());
        body.add("logs", logs);
        if (client == null) {
            client = new OkHttpClient();
        }
        Request request = new Request.Builder()
                .url(base.newBuilder().addPathSegments("log/instant").build())
                .header("X-Access-Key", String.valueOf(domains.provideLogAccessKey()))
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                UploadLogDataBase.getInstance(application).getLogDao()
                        .deleteUpTo(pending.get(pending.size() - 1).getLogId());
            }
        }
    }
}
