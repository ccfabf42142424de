/*
 * Takes a new push token from the "DATA" extra, stores it in the device store and reports it to
 * the backend. A missing or empty token is dropped before anything is touched.
 */
package com.dalveren.app.pushnotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.network.request.SetUserInfoRequest;
import com.dalveren.app.network.request.login.RegisterPushTokenRequest;
import com.dalveren.app.util.DeviceInfoUtil;
import com.dalveren.log.LogUtil;

import okio.ByteString;

public class GPNTokenReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    String fcmToken = intent.getStringExtra("DATA");
    // The push token itself is not logged
    LogUtil.infoFormatted("Notification-GPNTokenReceiver", "onReceive: %s", TextUtils.isEmpty(fcmToken) ? "empty" : "token received");
    if (TextUtils.isEmpty(fcmToken)) {
      return;
    }
    DeviceStore deviceStore = ShopeeApplication.get().getComponent().deviceStore();
    UserInfo userInfo = ShopeeApplication.get().getComponent().loggedInUser();
    // The token is saved before the login check, so it is kept either way.
    ShopeeApplication.get().getComponent().deviceStore().setPushToken(fcmToken);
    // A logged-in user gets a full SetUserInfoRequest, which sends the token with the device id,
    // fingerprint data, model and language. Otherwise only the device id and the UTF-8 bytes of
    // the token go out, tagged "android_gpns".
    if (userInfo.isLoggedIn()) {
      new SetUserInfoRequest()
          .setUserInfo(
              deviceStore.getDeviceId(),
              fcmToken,
              deviceStore.getDeviceFingerprint(),
              DeviceInfoUtil.getInstance().getDeviceModel(),
              deviceStore.isFingerprintTampered(),
              deviceStore.tamperedFingerprint(),
              deviceStore.getLanguage());
    } else {
      new RegisterPushTokenRequest()
          .send(deviceStore.getDeviceId(), ByteString.encodeUtf8(fcmToken), "android_gpns");
    }
  }
}
