/*
 * Handles the reply to a file upload. A successful reply whose data is a String is parsed with a
 * shared Gson into an UploadResult, and a non-empty file list goes to onFilesUploaded, while every
 * other outcome goes to onBusinessError. Most outcomes are posted to the main thread through
 * TaskHandlers.postMain, followed by a posted onRequestFinished.
 */
package com.dalveren.core.net.upload;

import com.google.gson.Gson;
import com.dalveren.core.net.ProtoHttpListener;
import com.dalveren.log.LogUtil;
import com.dalveren.network.base.NetResponse;
import com.dalveren.network.task.TaskHandlers;

import java.util.List;

public abstract class FileUploadListener extends ProtoHttpListener<NetResponse> {


    public static Gson gson = new Gson();

    @Override
    public Class resolveResponseClass(int paramIndex) {
        return NetResponse.class;
    }

    @Override
    public void onData(NetResponse netResponse) {
        try {
            if (netResponse.isSuccess() && netResponse.getData() != null) {
                Object data = netResponse.getData();
                if (data instanceof String) {
                    final UploadResult uploadResult = gson.fromJson((String) netResponse.getData(), UploadResult.class);
                    if (uploadResult != null && uploadResult.files != null && !uploadResult.files.isEmpty()) {
                        //上传成功了
                        TaskHandlers.postMain(() -> onResultParsed(uploadResult));
                    } else {
                        //解析失败就就按照解析失败给出答复
                        TaskHandlers.postMain(() -> onParseFailed(netResponse));
                    }
                } else {
                    // Non-String data is reported directly on the calling thread, not posted to
                    // the main thread.
                    onBusinessError(netResponse.code, netResponse.message);
                }
            } else {
                //套壳请求失败 按照请求失败给出答复
                TaskHandlers.postMain(() -> onRequestFailed(netResponse));
                // Returning here skips the posted finishUpload, so a failed request does not reach
                // onRequestFinished.
                return;
            }
        } catch (Throwable e) {
            //解析异常就还是返回业务错误
            LogUtil.error("FileUploadListener", "FileUploadListener", "onReallySuccess eception :" + e.toString());
            TaskHandlers.postMain(() -> onException(netResponse));
        }
        // Reached after the success, parse-failure, non-String and exception paths.
        TaskHandlers.postMain(this::finishUpload);
    }

    public abstract void onFilesUploaded(List<String> fileUrls);

    @Override
    public void onRequestFinished() {
    }

    @Override
    public void onRequestStart() {
    }

    private void onRequestFailed(NetResponse netResponse) {
        onBusinessError(netResponse.code, netResponse.message);
    }

    private void onParseFailed(NetResponse netResponse) {
        onBusinessError(netResponse.code, netResponse.message);
    }

    private void onResultParsed(UploadResult uploadResult) {
        onFilesUploaded(uploadResult.files);
    }

    private void onException(NetResponse netResponse) {
        // Exceptions are reported with code -1 and the reply's message.
        onBusinessError(-1, netResponse.message);
    }

    private void finishUpload() {
        onRequestFinished();
    }

}
