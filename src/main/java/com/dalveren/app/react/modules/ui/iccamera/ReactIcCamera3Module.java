package com.dalveren.app.react.modules.ui.iccamera;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.JsonObject;
import com.dalveren.app.camera.tracking.CameraTracker;
import com.dalveren.app.data.viewmodel.camera.IcCamera3Info;
import com.dalveren.app.web.protocol.OpenICCamera3Message;
import com.dalveren.photo.bridge.PhotoBridge;
import com.dalveren.photo.bridge.PhotoParam;
import com.dalveren.photo.bridge.PhotoResult;
import com.dalveren.photo.camera.activity.AvatarCaptureActivity;
import com.dalveren.photo.camera.activity.IdCardCaptureActivity;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.util.GsonUtil;

/**
 * "GAICCamera3": takes one photo for a React page through the photo SDK's capture screens: a selfie
 * (type 1) with the avatar frame, an ID card side (types 2 and 3) with the card frame, anything
 * else with the system camera. The answer holds the photo's path under "imagePath"; a cancelled
 * or failed capture answers an error with the SDK's code and message. One capture runs at a time.
 */
@ReactModule(name = ReactIcCamera3Module.NAME)
public class ReactIcCamera3Module extends ReactContextBaseJavaModule {

    public static final String NAME = "GAICCamera3";
    static final int REQUEST_CAPTURE = 3031;

    private PromiseResolver<DataResponse<JsonObject>> pending;

    public ReactIcCamera3Module(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(new BaseActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                if (requestCode == REQUEST_CAPTURE) {
                    onCaptureResult(resultCode, data);
                }
            }
        });
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void openICCamera3(String params, Promise promise) {
        PromiseResolver<DataResponse<JsonObject>> resolver = new PromiseResolver<>(promise);
        OpenICCamera3Message message = GsonUtil.GSON.fromJson(params, OpenICCamera3Message.class);
        Activity activity = getCurrentActivity();
        if (message == null || activity == null) {
            resolver.resolve(DataResponse.error("no page to open the camera from"));
            return;
        }
        IcCamera3Info info = IcCamera3Info.CREATOR.fromMessage(message);
        CameraTracker.trackCameraInfo(info);
        pending = resolver;
        PhotoBridge.newRequest(activity)
                .setRequestCode(REQUEST_CAPTURE)
                .setCaptureType(info.getType() == IcCamera3Info.TYPE_NORMAL ? PhotoParam.CAPTURE_SYSTEM : PhotoParam.CAPTURE_CUSTOM)
                .setCapturePage(info.getType() == IcCamera3Info.TYPE_SELFIE ? AvatarCaptureActivity.class : IdCardCaptureActivity.class)
                .start();
    }

    final void onCaptureResult(int resultCode, Intent data) {
        final PromiseResolver<DataResponse<JsonObject>> resolver = pending;
        pending = null;
        if (resolver == null) {
            return;
        }
        boolean handled = PhotoBridge.handleActivityResult(REQUEST_CAPTURE, resultCode, data, wrapper -> {
            PhotoResult result = wrapper.getResult();
            if (result.code == PhotoResult.SUCCESS) {
                JsonObject answer = new JsonObject();
                answer.addProperty("imagePath", result.photoPath);
                resolver.resolve(DataResponse.success(answer));
            } else {
                resolver.resolve(DataResponse.error(result.code, result.msg));
            }
        });
        if (!handled) {
            resolver.resolve(DataResponse.error(PhotoResult.CANCEL, "user cancel"));
        }
    }
}
