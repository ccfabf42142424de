/*
 * Previews a file given its url and name; the nested factory builds a previewer from a Context.
 */
package com.dalveren.addon.filepreview;

import android.content.Context;

import com.dalveren.addon.filepreview.proto.FilePreviewRequest;

public interface FilePreviewer {

    void preview(String url, String fileName, FilePreviewRequest callback);

    public interface FilePreviewerFactory {
        FilePreviewer init(Context context);
    }
}
