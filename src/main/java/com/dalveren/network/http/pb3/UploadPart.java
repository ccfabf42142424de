/*
 * Describes one file to upload in a multipart body, with its form field name, extra part headers
 * and an optional progress listener.
 */
package com.dalveren.network.http.pb3;

import com.dalveren.network.http.upload.ProgressListener;

import java.io.File;
import java.util.Map;

public class UploadPart {
    public String fieldName;
    public File file;
    /**
     * The constructor leaves it null and there is no setter, so it is set only by direct
     * assignment.
     */
    public Map<String, String> headers;
    public ProgressListener listener;

    public UploadPart(String fieldName, File file) {
        this.fieldName = fieldName;
        this.file = file;
    }

    public File getFile() {
        return this.file;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    public ProgressListener getListener() {
        return this.listener;
    }

    public void setListener(ProgressListener progressListener) {
        this.listener = progressListener;
    }
}
