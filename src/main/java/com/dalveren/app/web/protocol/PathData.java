/*
 * Wraps one path string that is set in the constructor and has no setter; null is accepted as
 * given.
 */
package com.dalveren.app.web.protocol;

public class PathData {
    private static final String TAG = "PathData";
    private String path;

    public PathData(String str) {
        this.path = str;
    }

    public String getPath() {
        return this.path;
    }
}
