/*
 * Gives uploaders one static point to report byte progress through, and the body ignores all of
 * its arguments.
 */
package com.dalveren.sz.picuploadsdk.upload;

/**
 * 上传进度通知，目前不做任何处理
 */
public final class ProgressNotifier {

    public static void notifyProgress(
        final UploadTypes.UploadCallback uploadCallback,
        final long completedSize, final long totalSize) {
    }
}
