package com.dalveren.app.web.bridge.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.app.web.bridge.WebPromise;
import com.dalveren.app.web.protocol.OpenICCameraMessage;
import com.dalveren.photo.bridge.PhotoBridge;
import com.dalveren.photo.bridge.PhotoParam;
import com.dalveren.photo.bridge.PhotoResult;
import com.dalveren.photo.camera.activity.AbsCameraViewActivity;
import com.dalveren.photo.camera.activity.IdCardCaptureActivity;

/**
 * Opens the ID-card camera for the page and answers with the path of the photo taken
 * ({imagePath}), or with the camera's error code when nothing was taken.
 */
public class ICImageModule extends WebBridgeModule {

    static final int REQUEST_CAPTURE = 3029;

    private WebPromise pending;

    public ICImageModule(Context context) {
        super(context);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onBridgeInvoked(Object message) {
        openCamera(PhotoParam.CAPTURE_CUSTOM, IdCardCaptureActivity.class);
    }

    /** Starts the capture page; its result comes back through onActivityResult. */
    protected void openCamera(int captureType, Class<? extends AbsCameraViewActivity> capturePage) {
        WebPromise promise = getPromise();
        Activity activity = getActivity();
        if (promise == null) {
            return;
        }
        if (activity == null) {
            promise.resolve(ApiResponse.failureWithMessage("no page to open the camera from").toJsonObject());
            return;
        }
        pending = promise;
        PhotoBridge.newRequest(activity)
                .setRequestCode(getRequestCode())
                .setCaptureType(captureType)
                .setCapturePage(capturePage)
                .start();
    }

    protected int getRequestCode() {
        return REQUEST_CAPTURE;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        final WebPromise promise = pending;
        if (requestCode != getRequestCode() || promise == null) {
            return;
        }
        pending = null;
        boolean handled = PhotoBridge.handleActivityResult(requestCode, resultCode, data, wrapper -> {
            PhotoResult result = wrapper.getResult();
            if (result.code == PhotoResult.SUCCESS) {
                JsonObject answer = new JsonObject();
                answer.addProperty("imagePath", result.photoPath);
                promise.resolve(ApiResponse.successWithData(answer).toJsonObject());
            } else {
                promise.resolve(ApiResponse.failureWithCode(result.code, result.msg).toJsonObject());
            }
        });
        if (!handled) {
            promise.resolve(ApiResponse.failureWithCode(PhotoResult.CANCEL, "user cancel").toJsonObject());
        }
    }

    @Override
    public Class<?> getMessageClass() {
        return OpenICCameraMessage.class;
    }

    @Override
    public String getBridgeName() {
        return "openICCamera";
    }
}
