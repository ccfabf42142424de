/*
 * Same two-step flow as PlainResponseParser, for USS replies. parser fills a new UploadResult with
 * status, protocol, headers and body. It then parses the JSON body into code and message, plus
 * fid, etag and bucketName when code is 0. It also logs each header and every parse result at
 * warning level.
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

/*
This class is used to parse USS protocol responses.
 */

public class UssResponseParser implements ResponseParser<UploadResult> {
    public static void parseResponseJson(UploadResult uploadResult, String jsonStr) throws JSONException {

        try {

            // Preset so that an empty body, or malformed JSON that throws before optInt runs,
            // leaves code at -1.
            uploadResult.code = -1;
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                uploadResult.code = jsonObject.optInt("code", -1);
                uploadResult.message = jsonObject.optString("message");

                // data is read only on success; if the data object is missing, fid, etag and
                // bucketName stay null on a new result.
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
        }
        // Runs after the try, so it logs even when parsing failed.
        Log.w("USSRequestDataParser", "fromJsonString  jsonString =   " + uploadResult.etag + "   " + uploadResult.fid + "   " +uploadResult.code + "   " + jsonStr);

    }

    public static Map<String, String> extractHeaders(Response response) {

        Map<String, String> headersMap = new HashMap<>();

        Headers headers = response.headers();

        // Repeated header names overwrite each other in the map, though every occurrence is still
        // logged.
        for (int i = 0; i < headers.size(); i++) {
            headersMap.put(headers.name(i), headers.value(i));
            Log.w("USSRequestDataParser", "response.headers " + headers.name(i) + "   " + headers.value(i));
        }

        return headersMap;
    }

    public static void fillResponse(Response response, HttpResponseBase result) throws IOException {
        result.setStatusCode(response.code());
        // Records the negotiated protocol, such as HTTP/1.1 or HTTP/2, for callers to inspect.
        result.setProtocol(response.protocol());
        Map<String, String> headers = UssResponseParser.extractHeaders(response);
        result.setHeaders(headers);

        if (!response.isSuccessful()) {
            // The lookup reads OkHttp's headers directly, so the name matches in any case.
            result.setReqId(response.header("X-Reqid"));
        }

        String body = null;
        // A missing body is replaced by a JSON body with code 500, which parseResponseJson then
        // reports as the result code.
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
            // Reads the body fully and closes it, so nothing can read the body of this response
            // again.
            body = response.body().string();
        }

        result.setBody(body);
    }


    @Override
    public UploadResult parser(Response response) throws Exception {
        final UploadResult uploadResult = new UploadResult();
        UssResponseParser.fillResponse(response, uploadResult);
        UssResponseParser.parseResponseJson(uploadResult, uploadResult.getBody());
        return uploadResult;
    }
}
