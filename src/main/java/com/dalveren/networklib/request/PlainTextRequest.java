/*
 * Builds a text body from the body object's toString, sent as text/plain unless a content type is
 * set; a null body gives an empty string body, never a null RequestBody.
 */
package com.dalveren.networklib.request;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PlainTextRequest<R> extends BaseRequest<R> {

    @Override
    public RequestBody buildBody() {
        // 没有定义 contentType, 使用默认的定义
        String postContentType = TextUtils.isEmpty(contentType) ? "text/plain" : contentType;

        if (body != null) {
            return RequestBody.create(MediaType.parse(postContentType), body.toString());
        } else {
            return RequestBody.create(MediaType.parse(postContentType), "");
        }
    }
}
