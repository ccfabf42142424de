/*
 * Holds one HTTP response, built either from an OkHttp Response or from a code, message and raw
 * bytes, and converts its body into the caller's type on demand. The body stream is read at most
 * once and cached as bytes or text. getData chooses a decoder from the target type: protobuf
 * parsing, plain string, a new Empty instance, or Gson for anything else. Decoding errors are
 * logged, not thrown.
 */
package com.dalveren.networklib.response;

import com.google.gson.Gson;
import com.dalveren.networklib.config.ResponseDataType;
import com.dalveren.networklib.log.NetworkLogger;
import com.dalveren.networklib.utils.NetworkUtil;
import com.dalveren.networklib.utils.ProtoUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ResponseWrapper<R> {

    public static Gson gson = new Gson();
    public Type type;

    public String bodyString;
    public byte[] bodyBytes;


    public String message = "";
    public int code;
    public Headers headers;
    public ResponseBody responseBody;
    public R data;

    public ResponseDataType dataType = null;

    /**
     * A null response leaves code at 0, message empty and no body or headers, so getBytes and
     * getBodyString then return null.
     */
    public ResponseWrapper(Response response, Type type) {
        if (response != null) {
            this.responseBody = response.body();
            this.headers = response.headers();
            this.code = response.code();
            this.message = response.message();
        }
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBytes() throws IOException {
        // OkHttp's body stream can be read only once, so the bytes are cached here and later calls
        // return the same array.
        if (bodyBytes == null && responseBody != null) {
            this.bodyBytes = responseBody.bytes();
        }
        return bodyBytes;
    }

    public ResponseHeaders getHeaders() {
        HashMap<String, String> headers = new HashMap<>(20);
        HashMap<String, String> toLowerCaseHeaders = new HashMap<>(20);
        if (this.headers != null) {
            // Duplicate names collapse to one entry holding the last value; two Set-Cookie
            // headers, for example, leave only the second in each map.
            for (int i = 0; i < this.headers.size(); i++) {
                headers.put(this.headers.name(i), this.headers.value(i));
                toLowerCaseHeaders.put(this.headers.name(i).toLowerCase(), this.headers.value(i));
            }
        }
        return new ResponseHeaders(headers, toLowerCaseHeaders);
    }

    public String getMessage() {
        return message;
    }

    public R getData() {
        // Decoding runs only while data is still null, so a successful result is reused and a null
        // result is attempted again on the next call.
        if (data == null && type != null) {
            Class cls = NetworkUtil.toRawClass(type);
            if (dataType == null) {
                dataType = NetworkUtil.getResponseDataType(cls);
            }
            if (dataType == ResponseDataType.PBEMPTY) {
                try {
                    // Empty responses are not decoded from the body; a new instance of the loaded
                    // Empty class is created by reflection instead.
                    data = (R) NetworkUtil.loadProtobufEmptyClass().newInstance();
                } catch (Exception e) {
                    NetworkLogger.error("ResponseWrapper", "create PB empty Exception: " + e);
                }
                NetworkLogger.error("ResponseWrapper", "parse PB data is Empty ");
            } else if (dataType == ResponseDataType.PB || dataType == ResponseDataType.MESSAGE) {
                try {
                    data = (R) ProtoUtil.parseMessage(getBytes(), cls);
                } catch (Throwable e) {
                    NetworkLogger.error("ResponseWrapper", "parse PB fail: " + e);
                }
            } else if (dataType == ResponseDataType.STRING) {
                try {
                    data = (R) getBodyString();
                } catch (Throwable e) {
                    NetworkLogger.error("ResponseWrapper", "parse String Exception: " + e);
                }
            } else {
                try {
                    String json = getBodyString();
                    // Gson receives the full generic Type rather than the raw class, so element
                    // types such as those of a List are kept.
                    data = gson.fromJson(json, type);
                } catch (Exception e) {
                    NetworkLogger.error("ResponseWrapper", "parse JSON Exception: " + e);
                }
            }
        }
        return data;
    }

    public String getBodyString() throws IOException {
        if (bodyString == null) {
            if (bodyBytes != null) {
                // Reuses bytes already read by getBytes, decoding them with the platform default
                // charset, because the body stream cannot be read again.
                bodyString = new String(bodyBytes);
            } else if (responseBody != null) {
                bodyString = responseBody.string();
            }
        }
        return bodyString;
    }

    public ResponseWrapper(int code, String message, byte[] bodyBytes, Type type) {
        this.code = code;
        this.message = message;
        this.bodyBytes = bodyBytes;
        this.type = type;
    }

}
