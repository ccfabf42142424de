/*
 * Sends the final merge (commit) request for a multi-slice upload, and runs on the owning
 * FileSliceUpload's executor. It takes a permit from the uploader's shared semaphore, closes the
 * slice manager, and posts a JSON list of every slice's index and etag to the commit endpoint. It
 * hands that request to the uploader's UssUploadManager with a MergeCallback, which returns the
 * permit and then either reports the result or queues another CommitTask. If building the request
 * throws, this task returns the permit itself and reports the error.
 */
package com.dalveren.sz.picuploadsdk.ussupload;

import android.text.TextUtils;
import android.util.Log;

import com.dalveren.sz.picuploadsdk.callback.ProgressCallback;
import com.dalveren.sz.picuploadsdk.etag.EtagCalculator;
import com.dalveren.sz.picuploadsdk.network.HttpRequest;
import com.dalveren.sz.picuploadsdk.parser.UploadResult;

import java.util.HashMap;
import java.util.Map;

public class CommitTask implements Runnable {
    public final FileSliceUpload uploader;
    public final String fileKey;

    public CommitTask(FileSliceUpload uploader, String fileKey) {
        this.uploader = uploader;
        this.fileKey = fileKey;
    }

    @Override
    public void run() {
        boolean acquired = false;
        try {
            // Blocks until a permit is free. After a successful hand-off the permit stays held,
            // and MergeCallback releases it, not this method.
            FileSliceUpload.getUploadSemaphore(uploader).acquire();
            acquired = true;

            MergeCallback commitCallback = new MergeCallback(this);
            // Example: base B, upload type "t", key "k" and uploadId "u" give B +
            // "/api/v3/commit/t/k?uploadId=u".
            String requestUrl =
                FileSliceUpload.getBaseUrl(uploader) + "/api/v3/commit/" + FileSliceUpload.getUploadType(uploader) + "/"
                    + fileKey
                    + "?"
                    + "uploadId=" + FileSliceUpload.getUploadId(uploader);
            HttpRequest request = new HttpRequest();
            request.setMethod("POST");
            request.setUrl(requestUrl);
            // The slice manager is closed before its slice list is read for the body and the count
            // headers, which still list every slice afterwards.
            FileSliceUpload.getSliceManager(uploader).close();
            String context = FileSliceUpload.buildMergeBody(uploader,
                FileSliceUpload.getSliceManager(uploader).getSlices());
            Log.w("USSFileSliceUpload", "meger context  " + context);
            request.setBody(context.getBytes());
            Map<String, String> megerHead = new HashMap<>();
            megerHead.put("Authorization", FileSliceUpload.getAuthorization(uploader));
            // The length counts the bytes of the platform default encoding, the same getBytes()
            // call used for the body above.
            megerHead.put("Content-Length", context.getBytes().length + "");
            megerHead.put("Content-Type", FileSliceUpload.getContentType(uploader));
            megerHead.put("X-Request-Id", fileKey + "-merge");
            megerHead.put("X-Merge-Total", FileSliceUpload.getSliceManager(uploader).getSlices().size() + "");
            megerHead.put("X-Slice-count", FileSliceUpload.getSliceManager(uploader).getSlices().size() + "");
            // The Etag header is added only for a non-empty body, and it is the etag of this JSON
            // body, not of the uploaded file.
            if (!(TextUtils.isEmpty(context))) {
                byte[] body = context.getBytes();
                megerHead.put("Etag", EtagCalculator.etagOfBytes(body));
                Log.w("USSFileSliceUpload",
                    "megerFile  " + FileSliceUpload.getSliceManager(uploader).getSlices().size()
                        + " fileSliceManager.getFileEtag()  "
                        + EtagCalculator.etagOfBytes(body)
                        + " "
                        + FileSliceUpload.getSliceManager(uploader).getFileSize());
            }
            request.setHeaders(megerHead);
            request.setProgressCallback(new ProgressCallback<HttpRequest>() {
                @Override
                public void onProgress(HttpRequest httpRequest, long currentSize, long totalSize) {
                    Log.w("USSFileSliceUpload",
                        "megerFile  " + httpRequest.sliceIndex
                            + " currentSize  " + currentSize
                            + " totalSize  " + totalSize);
                }
            });
            FileSliceUpload.getStateStore(uploader).upload(request, commitCallback);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Only a permit that was actually taken is returned, so a failure cannot raise the
            // semaphore above its starting count.
            if (acquired) {
                FileSliceUpload.getUploadSemaphore(uploader).release();
            }
            if (FileSliceUpload.getListener(uploader) != null) {
                Log.e("USSFileSliceUpload", "onSliceUploadFailured 4");
                FileSliceUpload.getListener(uploader).onError(
                    new UploadResult(2003, Log.getStackTraceString(e)));
                // Clearing the listener makes later paths that check for a listener skip their
                // reports. Code 2003 carries the stack trace as its message.
                FileSliceUpload.setListener(uploader, null);
            }
        }
    }
}
