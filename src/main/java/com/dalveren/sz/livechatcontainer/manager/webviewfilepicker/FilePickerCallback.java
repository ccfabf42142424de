/*
 * Callback contract for file picking that receives a list of FileData on success, or an error code
 * and message on failure.
 */
package com.dalveren.sz.livechatcontainer.manager.webviewfilepicker;

import java.util.List;

public interface FilePickerCallback {
    void onFilesSelected(List<FileData> files);

    void onError(int errorCode, String message);

    public static final class Defaults {
        public static final FilePickerCallback.Defaults INSTANCE;

        static {
            INSTANCE = new FilePickerCallback.Defaults();
        }
    }
}
