/*
 * React Native module named SSZSelfOnBoarding that serves address picking, image resizing, a date
 * picker, image preloading and a login hand-off for the JavaScript side. Most entry points move to
 * the UI thread before parsing their JSON argument; finishToCLoginFlow runs on the calling thread.
 * The error paths shown here resolve the promise with DataResponse JSON rather than rejecting it,
 * and some early returns leave the promise unresolved. Address, preload and login work goes to the
 * KycRnModule helper, while resizing and activity results use a MediaControllerHelper that is
 * created on first use.
 */
package com.dalveren.kyc.rn;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.app.react.modules.ui.mediacontroller.MediaControllerHelper;
import com.dalveren.app.react.util.TrackingUtils;
import com.dalveren.kyc.rn.protocol.AddressPickParams;
import com.dalveren.kyc.rn.protocol.DatePickerConfig;
import com.dalveren.kyc.rn.protocol.DatePickerSelection;
import com.dalveren.kyc.rn.protocol.ImagePreloadRequest;
import com.dalveren.kyc.rn.protocol.TobLoginRequest;
import com.dalveren.kyc.util.DateUtil;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseActivityResultModule;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ResizeImageRequest;
import com.dalveren.react.sdk.reactmanager.ReactManagerService;
import com.dalveren.react.sdk.util.GsonUtil;

@ReactModule(name = SSZSelfOnBoardingModule.NAME)
public class SSZSelfOnBoardingModule extends ReactBaseActivityResultModule<KycRnModule> {

    public static final String NAME = "SSZSelfOnBoarding";
    /**
     * Code attached to each validation or missing-activity error sent back by this module.
     */
    private static final int ERROR_CODE_FAIL = 1;

    /**
     * Volatile so that the unlocked null check in safeGetMediaControllerHelper sees a helper
     * published inside the synchronized block.
     */
    private volatile MediaControllerHelper mediaControllerHelper;

    public SSZSelfOnBoardingModule(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void getAddress(final int tag, final String params, final Promise promise) {
        UiThreadUtil.runOnUiThread(() -> fetchAddress(tag, params, promise));
    }

    private void fetchAddress(int tag, String params, Promise promise) {
        // A tag that does not match, or a null helper, returns without resolving the promise. Gson
        // returns null for null params, and that null is passed on as it is.
        if (!isMatchingReactTag(tag)) {
            return;
        }
        AddressPickParams addressPickParams = GsonUtil.GSON.fromJson(params, AddressPickParams.class);
        if (null != getHelper()) {
            getHelper().pickAddress(
                    getCurrentActivity(),
                    addressPickParams,
                    new PromiseResolver<>(promise)
            );
        }
    }

    /**
     * The helper is assigned before the source lookup. If that lookup throws, the exception is
     * only logged and the helper stays in use without a source; the lookup is never retried.
     */
    private void initMediaControllerHelper() {
        synchronized (this) {
            if (mediaControllerHelper == null) {
                mediaControllerHelper = new MediaControllerHelper();
                try {
                    ReactApplicationContext reactContext = getReactApplicationContextIfActiveOrWarn();
                    String name = ReactManagerService.get()
                            .getAppRecord(reactContext).getName();
                    mediaControllerHelper
                            .setFromSource(TrackingUtils.getCallSource(name));
                } catch (Exception e) {
                    LogUtil.logException(NAME, e);
                }
            }
        }
    }

    /**
     * A result with null data is ignored by the media helper; the address helper still gets it, so
     * a cancelled address pick is answered. The media helper is created on demand, so this may be
     * its first use.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            MediaControllerHelper helper = safeGetMediaControllerHelper();
            helper.onActivityResult(
                    getCurrentActivity(), requestCode, resultCode, data);
        }
        if (getHelper() != null) {
            getHelper().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @ReactMethod
    public void resizeImage(final int tag, final String paramsJson, final Promise promise) {
        UiThreadUtil.runOnUiThread(() -> runResizeImage(paramsJson, promise));
    }

    private void runResizeImage(String paramsJson, Promise promise) {
        // A validation failure resolves the promise with an error and stops. A valid request gets
        // a helper, which is created here if none exists yet.
        ResizeImageRequest params = GsonUtil.GSON.fromJson(paramsJson, ResizeImageRequest.class);
        if (isValidResizeRequest(params, promise)) {
            MediaControllerHelper helper = safeGetMediaControllerHelper();
            helper.resizeImageUpToMaxSize(
                    getCurrentActivity(),
                    params,
                    new PromiseResolver<>(promise)
            );
        }
    }

    private MediaControllerHelper safeGetMediaControllerHelper() {
        if (mediaControllerHelper == null) {
            initMediaControllerHelper();
        }
        return mediaControllerHelper;
    }

    @ReactMethod
    public void showDatePicker(final int tag, final String params, final Promise promise) {
        UiThreadUtil.runOnUiThread(() -> runShowDatePicker(params, promise));
    }

    private void runShowDatePicker(String paramsJson, Promise promise) {
        // A null config is answered by validRequest with an error.
        DatePickerConfig config = GsonUtil.fromJson(paramsJson, DatePickerConfig.class);
        if (!validRequest(config, promise)) {
            return;
        }
        showCalendarDialog(config, promise);
    }

    private void showCalendarDialog(DatePickerConfig config, Promise promise) {
        // The dialog needs an activity context. Without one, the promise is resolved with an error
        // before any view is built.
        Context activity = getCurrentActivity();
        if (activity == null) {
            promise.resolve(DataResponse.error(ERROR_CODE_FAIL, "current activity can not be null").toJson());
            return;
        }

        CalendarDialog dialog = new CalendarDialog(activity);
        dialog.setTitle(config.headerTitle);
        dialog.setHeaderButtonText(config.headerButtonTitle);
        dialog.setBottomButtonText(config.bottomButtonTitle);
        // Min and max are set before setDateMillis, which shows the dialog and is the point where
        // they are read.
        dialog.setMinDate(config.getMinDate());
        dialog.setMaxDate(config.getMaxDate());
        dialog.setListener(new CalendarDialog.CalendarDialogListener() {
            @Override
            public void onCancel() {
                // Cancel uses the message-only error form, without ERROR_CODE_FAIL.
                promise.resolve(DataResponse.error("cancel").toJson());
            }

            @Override
            public void onConfirm() {
                // The dialog's formatted date is parsed back into a timestamp. In the year-only
                // form this is a string such as "1990-00-00", and what that parses to depends on
                // DateUtil.
                String formatDate = dialog.formatSelectedDate(activity);
                long timestamp = DateUtil.parseTimestamp(activity, formatDate);
                promise.resolve(DataResponse.success(new DatePickerSelection(timestamp)).toJson());
            }
        });
        // Sets the initial date and shows the dialog
        dialog.setDateMillis(config.getDefaultDate());
    }

    /**
     * Checks run in order and stop at the first failure, resolving with ERROR_CODE_FAIL;
     * TextUtils.isEmpty rejects both null and empty titles. For example, a config whose
     * headerTitle is "" is refused before the button titles are looked at.
     */
    private boolean validRequest(@Nullable DatePickerConfig config, Promise promise) {
        if (config == null) {
            promise.resolve(DataResponse.error(ERROR_CODE_FAIL, "request can not be null").toJson());
            return false;
        }
        if (TextUtils.isEmpty(config.headerTitle)) {
            promise.resolve(DataResponse.error(ERROR_CODE_FAIL,
                    "request.headerTitle can not be null").toJson());
            return false;
        }
        if (TextUtils.isEmpty(config.headerButtonTitle)) {
            promise.resolve(DataResponse.error(ERROR_CODE_FAIL,
                    "request.headerButtonTitle can not be null").toJson());
            return false;
        }

        if (TextUtils.isEmpty(config.bottomButtonTitle)) {
            promise.resolve(DataResponse.error(ERROR_CODE_FAIL,
                    "request.bottomButtonTitle can not be null").toJson());
            return false;
        }
        return true;
    }

    /**
     * Same first-failure pattern: a null request, then an empty uri, then a max size of zero or
     * below. For example, maxSize 0 is refused, with the request text included in the message.
     */
    private boolean isValidResizeRequest(ResizeImageRequest request, Promise promise) {
        if (request == null) {
            promise.resolve(DataResponse.error(ERROR_CODE_FAIL, "request can not be null").toJson());
            return false;
        }
        if (TextUtils.isEmpty(request.getUri())) {
            promise.resolve(DataResponse.error(ERROR_CODE_FAIL, "request uri can not be null").toJson());
            return false;
        }
        if (request.getOptions().getMaxSize() <= 0) {
            promise.resolve(DataResponse.error(ERROR_CODE_FAIL,
                    "can not resize because maxSize is not valid, request = " + request).toJson());
            return false;
        }
        return true;
    }

    @ReactMethod
    public void preLoadImages(final String paramsJson, final Promise promise) {
        UiThreadUtil.runOnUiThread(() -> runPreLoadImages(paramsJson, promise));
    }

    private void runPreLoadImages(String paramsJson, Promise promise) {
        // A null helper leaves the promise unresolved; the parsed request, even if null, is passed
        // through unchecked.
        ImagePreloadRequest request = GsonUtil.GSON.fromJson(paramsJson, ImagePreloadRequest.class);
        if (null != getHelper()) {
            getHelper().preloadImages(request, new PromiseResolver<>(promise));
        }
    }

    @ReactMethod()
    public void finishToCLoginFlow(final int tag, final String paramsJson, final Promise promise) {
        // Not moved to the UI thread. A tag mismatch or a null helper returns without resolving,
        // and the JSON is only parsed once a helper exists.
        if (!isMatchingReactTag(tag)) {
            return;
        }
        if (null != getHelper()) {
            TobLoginRequest request = GsonUtil.fromJson(paramsJson, TobLoginRequest.class);
            getHelper().loginWithTobUid(request, new PromiseResolver<>(promise));
        }
    }

    @Override
    public KycRnModule initHelper(IReactHost host) {
        return new KycRnModule();
    }
}
