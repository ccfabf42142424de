/*
 * The media SDK's list requests. The lists are the SDK's own server data, on the configured server
 * (ServerConfig.BASE_URL, as the picture upload's UploadUrls): get asks one path with its query and
 * hands the reply's "data", read by Gson as the type the caller reads, to a LoadCallback on the
 * main thread. A reply whose code is not 0, an empty data or a failed request reaches onFailure.
 */
package com.dalveren.sz.mediasdk.network;

import android.os.Handler;
import android.os.Looper;

import com.dalveren.app.util.ServerConfig;
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.load.LoadCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;

public final class MediaListRequest {
    public static final String MUSIC_LIST = "mediasdk/api/v1/music/list";
    public static final String EFFECT_TABS = "mediasdk/api/v1/effect/tabs";
    public static final String EFFECT_LIST = "mediasdk/api/v1/effect/list";
    public static final String MAGIC_LIST = "mediasdk/api/v1/magic/list";
    public static final String TEMPLATE_TABS = "mediasdk/api/v1/template/tabs";
    public static final String TEMPLATE_LIST = "mediasdk/api/v1/template/list";
    public static final String TEMPLATE_DETAIL = "mediasdk/api/v1/template/detail";
    public static final String STICKER_ICONS = "mediasdk/api/v1/sticker/icons";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MediaListRequest() {
    }

    /** The address of path on the configured server, with the query given as name, value pairs. */
    public static String url(String path, String... query) {
        HttpUrl.Builder builder = HttpUrl.parse(ServerConfig.BASE_URL + path).newBuilder();
        for (int i = 0; i + 1 < query.length; i += 2) {
            builder.addQueryParameter(query[i], query[i + 1] == null ? "" : query[i + 1]);
        }
        return builder.build().toString();
    }

    public static <T> void get(String path, Type dataType, LoadCallback<T> callback, String... query) {
        new NetworkRequest.RequestBuilder(MediaSDKSupportLibrary.get().getApplicationContext())
                .setUrl(url(path, query))
                .useGet()
                .setCallback(new NetworkCallback<SSZNetWorkResult>() {
                    @Override
                    public boolean validate(SSZNetWorkResult result, String dataSource) {
                        T data;
                        try {
                            data = new Gson().fromJson(result.getData(), dataType);
                        } catch (RuntimeException e) {
                            onError(-4, e.getMessage());
                            return false;
                        }
                        if (data == null) {
                            onError(-4, "no data");
                            return false;
                        }
                        mainHandler.post(() -> callback.onSuccess(data));
                        return true;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mainHandler.post(() -> callback.onFailure(code, msg));
                    }
                })
                .build()
                .execute();
    }
}
