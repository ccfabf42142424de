/*
 * Holds the data for one HTTP transfer: a URL, a file or input stream, a name, headers, a
 * ProgressListener and a tag. All of these are copied from a Builder when the request is built.
 * The Builder has setters only for the file and the stream, so its other public fields are filled
 * by direct assignment, and its static getters read them back for the constructor.
 */
package com.dalveren.networklib.request.http;

import com.dalveren.networklib.request.http.upload.ProgressListener;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class HttpRequest {
    public String url;
    public File file;
    public InputStream stream;
    public String name;
    public Map<String, String> headers;
    public ProgressListener upload;
    public String tag = null;

    /**
     * Copies the builder's field references, so a headers map later changed through the builder is
     * seen here too.
     */
    public HttpRequest(Builder builder) {
        this.url = Builder.getUrl(builder);
        this.file = Builder.getFile(builder);
        this.name = Builder.getName(builder);
        this.headers = Builder.getHeaders(builder);
        this.upload = Builder.getUpload(builder);
        this.stream = Builder.getStream(builder);
        this.tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public InputStream getStream() {
        return stream;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }

    public ProgressListener getUpload() {
        return upload;
    }

    public static final class Builder {
        public String url;
        public String tag = null;
        public File file;
        public InputStream stream;
        public String name;
        public Map<String, String> headers;
        public ProgressListener upload;

        public static String getUrl(Builder builder) {
            return builder.url;
        }
        public static File getFile(Builder builder) {
            return builder.file;
        }
        public static String getName(Builder builder) {
            return builder.name;
        }
        /**
         * Returns a raw Map, which the constructor assigns to the typed headers field without a
         * check.
         */
        public static Map getHeaders(Builder builder) {
            return builder.headers;
        }
        public static ProgressListener getUpload(Builder builder){
            return builder.upload;
        }
        public static InputStream getStream(Builder builder){
            return builder.stream;
        }

        /**
         * Each call makes a new HttpRequest from the builder's current fields, so the builder can
         * be reused.
         */
        public HttpRequest build(){
            return new HttpRequest(this);
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setStream(InputStream stream) {
            this.stream = stream;
            return this;
        }
    }
}
