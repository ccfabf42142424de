/*
 * Fluent front end that fills a static BitmapRequest and starts it on the shared ProcessChain.
 * Each getInstance call replaces the static request, so every builder, including ones obtained
 * earlier, writes to the newest request. A setter used before any getInstance call finds request
 * null.
 */
package com.dalveren.html2bitmap.request;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.html2bitmap.chain.ProcessChain;

public class BitmapRequestBuilder {
    public static BitmapRequest request;
    public static BitmapRequestBuilder instance = null;

    public static void init(Context context) {
        request = new BitmapRequest(context);
    }

    public static BitmapRequestBuilder getInstance(@NonNull Context context) {
        init(context);
        instance = new BitmapRequestBuilder();
        return instance;
    }

    public BitmapRequestBuilder setDebug(boolean isDebug) {
        request.setDebug(isDebug);
        return this;
    }

    public BitmapRequestBuilder setHtml(String html) {
        request.setHtml(html);
        return this;
    }

    public BitmapRequestBuilder setCallback(ResultCallback callback) {
        request.setCallback(callback);
        return this;
    }

    public BitmapRequestBuilder setUrlPolicy(UrlPolicy policy) {
        request.setUrlPolicy(policy);
        return this;
    }

    public void start() {
        ProcessChain.getInstance().start(request);
    }
}
