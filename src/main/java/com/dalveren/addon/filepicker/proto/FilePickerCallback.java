/*
 * Receives the picked files or an error code and message; the nested class only holds one shared
 * instance.
 */
package com.dalveren.addon.filepicker.proto;

import java.util.List;

public interface FilePickerCallback {

    void onFilesPicked(List<FileData> files);

    void onError(int code, String message);

    final class Singleton {
        public static final Singleton INSTANCE = new Singleton();
    }
}
