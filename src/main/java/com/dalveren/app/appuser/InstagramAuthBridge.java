package com.dalveren.app.appuser;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalveren.social.instagram.auth.AuthRedirector;
import com.dalveren.social.instagram.auth.TokenFetcher;
import com.dalveren.social.instagram.auth.TokenResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's side of the Instagram sign-in: opens the sign-in page (InstagramAuthPage) for a result,
 * and trades the code it returns for a token at the token address set in instagram_token_url (the
 * server there holds the Instagram app secret). With no address set every exchange fails.
 */
public class InstagramAuthBridge implements AuthRedirector, TokenFetcher {

    private final String tokenUrl;

    public InstagramAuthBridge(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }

    @Override
    public void redirectToAuthPage(Activity activity, int requestCode, String url) {
        Intent intent = new Intent().setClassName(activity, "com.dalveren.app.instagram.InstagramAuthPage_");
        intent.putExtra("instagramUrl", url);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void fetchToken(OkHttpClient client, String code, String redirectUri, Callback callback) {
        if (TextUtils.isEmpty(tokenUrl)) {
            callback.result(new TokenResult.Failed(-1, "No Instagram token address is set"));
            return;
        }
        FormBody body = new FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("redirect_uri", redirectUri)
                .add("code", code)
                .build();
        client.newCall(new Request.Builder().url(tokenUrl).post(body).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.result(new TokenResult.Failed(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody responseBody = response.body()) {
                    JsonObject json = JsonParser.parseString(responseBody == null ? "{}" : responseBody.string()).getAsJsonObject();
                    if (!response.isSuccessful() || !json.has("access_token")) {
                        String msg = json.has("error_message") ? json.get("error_message").getAsString() : response.message();
                        callback.result(new TokenResult.Failed(response.code(), msg));
                        return;
                    }
                    String tokenType = json.has("token_type") ? json.get("token_type").getAsString() : "bearer";
                    long expiresIn = json.has("expires_in") ? json.get("expires_in").getAsLong() : 0L;
                    callback.result(new TokenResult.Success(json.get("access_token").getAsString(), tokenType,
                            System.currentTimeMillis() + expiresIn * 1000L));
                } catch (IOException | RuntimeException e) {
                    callback.result(new TokenResult.Failed(-1, String.valueOf(e.getMessage())));
                }
            }
        });
    }
}
