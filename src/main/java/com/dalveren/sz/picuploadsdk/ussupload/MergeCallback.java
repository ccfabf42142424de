/*
 * Handles the server's reply to a commit request sent by CommitTask. A failure reports the error
 * and clears the listener. A success that carries an etag resets the uploader's retry count and
 * passes the result to the listener. A success without an etag queues another commit, until the
 * retry count reaches the slice manager's getThreadCount(); then it cancels the upload and reports
 * 2004. Each path returns the permit that CommitTask took.
 */
package com.dalveren.sz.picuploadsdk.ussupload;

import android.util.Log;

import com.dalveren.sz.picuploadsdk.callback.ResultCallback;
import com.dalveren.sz.picuploadsdk.network.HttpRequest;
import com.dalveren.sz.picuploadsdk.parser.UploadResult;

public class MergeCallback implements ResultCallback<HttpRequest, UploadResult> {
    public final CommitTask commitTask;

    public MergeCallback(CommitTask commitTask) {
        this.commitTask = commitTask;
    }

    @Override
    public void onFailure(HttpRequest httpRequest, UploadResult uploadResult) {
        // The error code is the result's code when positive, otherwise the HTTP status, the same
        // rule the slice callback uses.
        if (FileSliceUpload.getListener(commitTask.uploader) != null) {
            int statusCode = uploadResult.getStatusCode();
            int code = uploadResult.code;
            int errorCode = code > 0 ? code : statusCode;
            Log.e("USSFileSliceUpload", "onSliceUploadFailured 3");
            FileSliceUpload.getListener(commitTask.uploader).onError(
                new UploadResult(errorCode,
                    uploadResult.getBody(),
                    uploadResult.getProtocol()));
            FileSliceUpload.setListener(commitTask.uploader, null);
        }

        FileSliceUpload.getUploadSemaphore(commitTask.uploader).release();
        Log.w("USSFileSliceUpload", "onFailure  megerFile " + httpRequest.sliceIndex + " onFailure  ");
    }

    @Override
    public void onSuccess(HttpRequest httpRequest, UploadResult uploadResult) {
        Log.w("USSFileSliceUpload", "onSuccess megerFile " + httpRequest.sliceIndex + " onSuccess fid: "
            + uploadResult.fid + " etag:  " + uploadResult.etag + "  FileEtag: " + FileSliceUpload.getSliceManager(
            commitTask.uploader).getEtag());
        // Every success response counts as an attempt, before its etag is checked.
        FileSliceUpload.incrementRetryCount(commitTask.uploader);
        // Only whether an etag is present is checked here; its value is not compared with the file
        // etag logged above.
        if (uploadResult.etag == null) {
            Log.w("USSFileSliceUpload", " meger etag!= fileetag ");
            // Example with getThreadCount() returning 3: the first and second replies without an
            // etag raise the count to 1 and 2 and queue new commits. The third reaches 3 and ends
            // the upload with 2004.
            if (FileSliceUpload.getRetryCount(commitTask.uploader) >= FileSliceUpload.getSliceManager(commitTask.uploader)
                .getThreadCount()) {
                //重试次数用完
                commitTask.uploader.cancel();
                if (FileSliceUpload.getListener(commitTask.uploader) != null) {
                    // 结束，失败 校验etag异常，请重新执行上传任务
                    Log.e("USSFileSliceUpload", "onSliceUploadFailured 2");
                    FileSliceUpload.getListener(commitTask.uploader).onError(
                        new UploadResult(2004,
                            "meger etag not equal fid:" + uploadResult.fid,
                            uploadResult.getProtocol()));
                    FileSliceUpload.setListener(commitTask.uploader, null);
                }
            } else {
                // The new CommitTask runs on the uploader's executor and waits there for a permit,
                // while this callback's own permit is returned below.
                FileSliceUpload.startMerge(commitTask.uploader, commitTask.fileKey);
            }
        } else {
            FileSliceUpload.setRetryCount(commitTask.uploader, 0);
            if (FileSliceUpload.getListener(commitTask.uploader) != null) {
                FileSliceUpload.getListener(commitTask.uploader).onResponse(uploadResult);
            }
        }

        // Released on both success branches, matching the acquire in CommitTask.
        FileSliceUpload.getUploadSemaphore(commitTask.uploader).release();
    }
}
