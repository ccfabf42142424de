/*
 * Opens FilePreviewActivity for a file, passing its URL and name as the "FILE_URL" and "FILE_NAME"
 * intent extras. The Context given at construction serves both as the intent's source and as the
 * input used to find an Activity to launch from.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.filepreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalveren.sz.library.livechat.utils.ActivityUtils;
import com.dalveren.sz.library.livechat.view.filepreview.FilePreviewActivity;
import com.dalveren.sz.livechat.addon.filepreview.FilePreview;
import com.dalveren.sz.livechat.addon.filepreview.proto.FilePreviewOptions;

public final class FilePreviewBridge implements FilePreview {

    public final Context context;

    public FilePreviewBridge(Context context) {
        this.context = context;
    }

    @Override
    public void previewFile(String url, String fileName, FilePreviewOptions options) {
        Intent intent = new Intent();
        intent.setClass(context, FilePreviewActivity.class);
        intent.putExtra("FILE_URL", url);
        intent.putExtra("FILE_NAME", fileName);
        // The launch needs an Activity resolved from the stored context; if ActivityUtils returns
        // null, the prepared intent is dropped with no error or callback.
        Activity activity = ActivityUtils.getActivity(context);
        if (activity != null) {
            activity.startActivity(intent);
        }
    }
}
