/*
 * Exposes an image upload to React Native JavaScript under the module name "MMCUploadSDKModule".
 * JavaScript calls upload with a JSON string carrying a biz number and an imgsPath array. The
 * method turns these into a String array and, when there are no images and a promise was passed,
 * answers at once with code 2007; otherwise it starts an UploadController. The controller's
 * callbacks report back on two channels: overall progress as integer percentages emitted on the
 * "SZUploadSDKImageProgress" device event, and the final result resolved on the promise as the
 * string from UploadNetwork.buildReportBody.
 */
package com.dalveren.sz.picuploadsdk.rn;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dalveren.shopeexlog.config.ShopeeLogger;
import com.dalveren.sz.picuploadsdk.UploadController;
import com.dalveren.sz.picuploadsdk.CallbackDispatcher;
import com.dalveren.sz.picuploadsdk.upload.UploadTypes;
import com.dalveren.sz.picuploadsdk.upload.UploadNetwork;

import org.json.JSONArray;
import org.json.JSONObject;

public class MMCUploadSDKModule extends ReactContextBaseJavaModule {
    private static final String TAG = "MMCUploadSDKModule";
    public MMCUploadSDKModule(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        // The name JavaScript uses to look this module up; it is the same string as the log tag.
        return TAG;
    }

    @ReactMethod
    public void upload(String msg, Promise promise) {
        // -1 stays in effect when the key is missing or the JSON fails to parse.
        int biz = -1;
        String[] images = null;
        try {
            ShopeeLogger.info(TAG, "upload, params = " + msg);
            JSONObject jsonObject = new JSONObject(msg);
            biz = jsonObject.optInt("biz", -1);
            // A missing or non-array imgsPath, or an empty one, leaves images null. Elements are
            // read with optString, which turns non-string values into their string form.
            JSONArray imagesArray = jsonObject.optJSONArray("imgsPath");
            if (imagesArray != null && imagesArray.length() > 0) {
                images = new String[imagesArray.length()];
                for (int i = 0; i < imagesArray.length(); i++) {
                    images[i] = imagesArray.optString(i);
                }
            }
            // without a promise the upload still goes on
            if (images == null || images.length < 1) {
                if (promise != null) {
                    JSONObject resultObj = new JSONObject();
                    // 2007 is the result code JavaScript receives for an empty image list, and the
                    // return skips creating a controller.
                    resultObj.put("code", 2007);
                    promise.resolve(resultObj.toString());
                    return;
                }
            }
        } catch (Exception ex) {
            // A parse or put failure is only printed. Execution then falls through to the upload
            // with whatever biz and images were set before the failure.
            ex.printStackTrace();
        }

        // A new controller is made for each call, bound to the application context and the biz
        // value. The callback captures it so onComplete can reach it.
        final UploadController controller = new UploadController(getReactApplicationContext(), biz);
        controller.publishImages(biz, images, null, new UploadController.UploadCallback() {
            @Override
            public void onImageProgress(int imageCount, int imageIndex, long uploaded, long total) {
                if (imageCount > 0) {
                    // The overall percentage counts finished images plus the current image's
                    // fraction. For example, 4 images, index 1 and 512 of 1024 bytes give (1 +
                    // 0.5) / 4 * 100 = 37.5, which is truncated to 37.
                    float progressValue = (imageIndex + uploaded * 1.0f / total) / imageCount * 100;
                    int progressInt = (int) progressValue;
                    try {
                        // A failure while emitting is caught, so it does not propagate out of the
                        // progress callback.
                        sendJSEvent(progressInt);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void onSuccess(UploadTypes.ImagePublishResult result) {
                if (promise != null) {
                    // JavaScript receives the result serialized by buildReportBody, not the result
                    // object itself.
                    String resultStr = UploadNetwork.buildReportBody(result);
                    ShopeeLogger.debug(TAG, " PublishComplete resultStr " + resultStr);
                    try {
                        promise.resolve(resultStr);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void onPublishFailure(int errorCode) {
                // Failure and raw byte progress are passed to CallbackDispatcher together with
                // this callback instead of being handled here, and this path resolves no promise.
                CallbackDispatcher.dispatchPublishFailure(this, errorCode);
            }

            @Override
            public void onComplete(UploadTypes.ImagePublishResult result) {
                // Resolves the promise the same way as onSuccess, after passing the result's
                // retCode and a null listener to the controller.
                controller.registerUploadListener(result.retCode, null);
                if (promise != null) {
                    String resultStr = UploadNetwork.buildReportBody(result);
                    ShopeeLogger.debug(TAG, " onPublishFailure resultStr " + resultStr);
                    try {
                        promise.resolve(resultStr);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void onProgress(long uploaded, long total) {
                CallbackDispatcher.dispatchProgress(this, uploaded, total);
            }
        });

    }

    private void sendJSEvent(int param) {
        ReactContext reactContext = getReactApplicationContext();
        // No event is sent when there is no React context. JavaScript listeners subscribe to this
        // event name and receive the integer percentage.
        if (reactContext != null) {
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit("SZUploadSDKImageProgress", param);
        }
    }
}
