package com.dalveren.sz.livechat.addon.filepreview;

import android.content.Context;

import com.dalveren.sz.livechat.addon.filepreview.proto.FilePreviewOptions;

/**
 * Shows a file from a URL. Instances come from Factory, which needs a Context.
 */
public interface FilePreview {
    void previewFile(String url, String fileName, FilePreviewOptions options);

    interface Factory{
        FilePreview init(Context context);
    }
}
