/*
 * Parsed upload reply: adds the server code and message, plus the fid, etag and bucketName read
 * from a successful body, to the raw HTTP fields it inherits.
 */
package com.dalveren.sz.picuploadsdk.parser;

import okhttp3.Protocol;

public class UploadResult extends com.dalveren.sz.picuploadsdk.parser.HttpResponseBase {

    /**
     * 0 means success, and fid, etag and bucketName are filled only in that case.
     */
    public int code;

    public String message;

    /**
     * 注意 不要做变量命名的更改
     */
    public String fid;//返回这个是uss的操作
    public String etag;//返回这个是uss的操作
    public String bucketName;


    public UploadResult() {

    }

    public UploadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public UploadResult(int code, String message, Protocol protocol) {
        this(code, message);
        setProtocol(protocol);
    }

}
