/*
 * Turns an OkHttp Response into an UploadResult in two steps. parser first uses fillResponse to
 * copy the status, headers and body text onto a new result. parseResponseJson then reads that body
 * for code and message, and for fid, etag and bucketName when code is 0. Unlike UssResponseParser,
 * it does not record the protocol, does not log the parse, and does not preset code before
 * parsing.
 */
package com.dalveren.sz.picuploadsdk.parser;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PlainResponseParser implements ResponseParser<UploadResult> {
    public static void parseResponseJson(UploadResult uploadResult, String jsonStr) throws JSONException {

        // Any failure, such as malformed JSON thrown by the JSONObject constructor, lands in the
        // catch and sets code to -1. An empty or null string assigns nothing.
        try {

            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // A body with no numeric "code" gives -1 here, and a missing message reads as ""
                // from optString.
                uploadResult.code = jsonObject.optInt("code", -1);
                uploadResult.message = jsonObject.optString("message");

                if (uploadResult.code == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        uploadResult.fid = data.optString("fid");
                        uploadResult.etag = data.optString("etag");
                        uploadResult.bucketName = data.optString("bucketName");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            uploadResult.code = -1;
        }

    }

    public static Map<String, String> extractHeaders(Response response) {

        // A HashMap keeps one value per name, so if a reply has two Set-Cookie lines, only the
        // later one survives.
        Map<String, String> headersMap = new HashMap<>();

        Headers headers = response.headers();

        for (int i = 0; i < headers.size(); i++) {
            headersMap.put(headers.name(i), headers.value(i));
        }

        return headersMap;
    }

    public static void fillResponse(Response response, HttpResponseBase result) throws IOException {
        result.setStatusCode(response.code());
        Map<String, String> headers = PlainResponseParser.extractHeaders(response);
        result.setHeaders(headers);

        // isSuccessful covers codes 200 to 299, so the request ID is kept only for failed replies.
        if (!response.isSuccessful()) {
            result.setReqId(response.header("X-Reqid"));
        }

        String body = null;
        // With no body, a JSON body with code 500 and a fixed message is built instead, so
        // parseResponseJson then reports code 500.
        if (response.body() == null) {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("code", 500);
                jsonObj.put("message", "服务器内部错误");
                body = jsonObj.toString();
            } catch (JSONException e) {
                Log.e("USSRequestDataParser", e.getMessage());
                body = "Service error";
            }
        } else {
            // string() reads the whole body and closes it, so the body can be read only once per
            // response.
            body = response.body().string();
        }

        result.setBody(body);
    }


    @Override
    public UploadResult parser(Response response) throws Exception {
        final UploadResult uploadResult = new UploadResult();
        PlainResponseParser.fillResponse(response, uploadResult);
        PlainResponseParser.parseResponseJson(uploadResult, uploadResult.getBody());
        return uploadResult;
    }
}
