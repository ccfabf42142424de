/*
 * Public fields and getters for composing an email, with an optional attached image given by its
 * URL and filename.
 */
package com.dalveren.app.web.protocol;

import android.text.TextUtils;

public class OpenEmailComposer {
    private static final String TAG = "OpenEmailComposer";
    public String body;
    public String imageFilename;
    public String imageUrl;
    public String subject;

    public String getBody() {
        return this.body;
    }

    public String getImageFilename() {
        return this.imageFilename;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getSubject() {
        return this.subject;
    }

    /**
     * Both image parts must be non-empty. TextUtils.isEmpty counts null as empty, so a set
     * imageUrl with a filename of "" or null gives false.
     */
    public boolean hasImage() {
        return (TextUtils.isEmpty(this.imageUrl) || TextUtils.isEmpty(this.imageFilename)) ? false : true;
    }
}
