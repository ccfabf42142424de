/*
 * Registers the device for push delivery and reports its token to the server. registerPush takes
 * one of three paths: Firebase when Play Services is available and useGcm is set, the HuaweiUtil
 * id when HuaweiUtil.isHuaweiDevice() is true, and otherwise the ServiceManager's own token
 * request. It records the chosen code in the static machineCode, which getMachineCode returns.
 * Tokens from the first two paths go through registerPushTokenWithCoreServer, which stores them in
 * DeviceStore and builds a logged-in or logged-out request.
 */
package com.dalveren.app.pushnotification;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.android.gpns.external.ServiceManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.helper.PlayServicesChecker;
import com.dalveren.app.network.ApiRequest;
import com.dalveren.app.network.request.SetUserInfoTokenRequest;
import com.dalveren.app.network.request.login.LoginPushTokenRequest;
import com.dalveren.app.util.DeviceInfoUtil;
import com.dalveren.app.util.HuaweiUtil;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.log.LogUtil;

import okio.ByteString;

public class NotificationUtil {
    private static final String TAG = "Notification-NotificationUtil";
    /**
     * Empty until registerPush runs, and set back to empty on the fallback path. It is a plain
     * static field, so the last registerPush call decides its value.
     */
    public static String machineCode = "";

    public static Intent createSplashIntent() {
        Intent intent = new Intent(
            ShopeeApplication.get(),
            ARouter.getInstance().navigation(ISplashActivity.class).getSplashActivityClass()
        );
        intent.addFlags(536870912);
        return intent;
    }

    /**
     * Checks in the same order as registerPush, but has no side effects. With useGcm false the
     * Firebase code is never returned. Unlike registerPush, its fallback is "android" rather than
     * an empty string.
     */
    public static String resolveMachineCode(boolean useGcm) {
        if (useGcm && PlayServicesChecker.isPlayServicesAvailable()) {
            return "android_gcm";
        }
        if (HuaweiUtil.isHuaweiDevice()) {
            return "android_hms";
        }
        return "android";
    }

    public static String getMachineCode() {
        return machineCode;
    }

    public static void registerPush(boolean useGcm, UserInfo userInfo, DeviceStore deviceStore) {
        // A new ServiceManager is created on each call. It is stopped on the Firebase and
        // HuaweiUtil paths and is asked for a token only on the fallback path.
        ServiceManager pushManager = new ServiceManager(ShopeeApplication.get());
        if (PlayServicesChecker.isPlayServicesAvailable() && useGcm) {
            LogUtil.info(TAG, "registerPush, is GCM");
            pushManager.stop();
            // getToken may return null or empty before Firebase has issued a token.
            // registerPushTokenWithCoreServer then does nothing, yet machineCode is still set
            // below.
            String token = FirebaseInstanceId.getInstance().getToken();
            LogUtil.info(TAG, "registerPush: token valid =" + !TextUtils.isEmpty(token));
            LogUtil.bindPushToken(token);
            registerPushTokenWithCoreServer(
                token,
                userInfo,
                deviceStore,
                "android_gcm"
            );
            machineCode = "android_gcm";
        } else if (HuaweiUtil.isHuaweiDevice()) {
            LogUtil.info(TAG, "registerPush, is HMS");
            pushManager.stop();
            registerPushTokenWithCoreServer(
                HuaweiUtil.getHuaweiId(),
                userInfo,
                deviceStore,
                "android_hms"
            );
            machineCode = "android_hms";
        } else {
            LogUtil.info(TAG, "registerPush, is other");
            machineCode = "";
            // Any Throwable from requestToken is logged without its details and swallowed, which
            // leaves machineCode empty.
            try {
                pushManager.requestToken();
            } catch (Throwable th) {
                LogUtil.error(TAG, "registerPush:");
            }
        }
    }

    public static void registerPushTokenWithCoreServer(
        String token,
        UserInfo userInfo,
        DeviceStore deviceStore,
        String pushMachineCode
    ) {
        LogUtil.infoFormatted(
            TAG,
            "registerPushTokenWithCoreServer: machineCode=%s, pushToken=%s",
            pushMachineCode,
            token
        );
        // A null or empty token skips both the DeviceStore update and both requests.
        if (!TextUtils.isEmpty(token)) {
            deviceStore.setPushToken(token);
            deviceStore.setPushMachineCode(pushMachineCode);
            LogUtil.info(TAG, "registerPushTokenWithCoreServer");
            // Logged-in users get a SetUserInfoTokenRequest with full device details. Otherwise a
            // LoginPushTokenRequest carries only the device id, the token as UTF-8 bytes and the
            // code.
            if (userInfo.isLoggedIn()) {
                LogUtil.info(TAG, "registerPushTokenWithCoreServer loggedIn");
                SetUserInfoTokenRequest request = new SetUserInfoTokenRequest();
                request.setUserInfo(
                    deviceStore.getDeviceId(),
                    deviceStore.getLanguage(),
                    deviceStore.getDeviceFingerprint(),
                    DeviceInfoUtil.getInstance().getDeviceInfo(),
                    deviceStore.isFingerprintTampered(),
                    deviceStore.tamperedFingerprint(),
                    token,
                    pushMachineCode
                );
                sendPushTokenRequest(request.getNetworkHandler(), true);
                return;
            }
            LogUtil.info(TAG, "registerPushTokenWithCoreServer not loggedIn");
            LoginPushTokenRequest request2 = new LoginPushTokenRequest();
            request2.setPushToken(deviceStore.getDeviceId(), ByteString.encodeUtf8(token), pushMachineCode);
            sendPushTokenRequest(request2.getNetworkHandler(), false);
        }
    }

    /**
     * Does nothing for a null request. Otherwise it only passes IMonitorManager the request id and
     * whether the request came from the logged-in path.
     */
    public static void sendPushTokenRequest(ApiRequest request, boolean isLoggedIn) {
        if (request != null) {
            ARouter.getInstance().navigation(IMonitorManager.class).setMonitoringEnabled(request.getRequestId(), isLoggedIn);
        }
    }
}
