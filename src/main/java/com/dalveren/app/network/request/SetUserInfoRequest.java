/*
 * Sends device details in a SetUserInfo message with a push token and a fixed machine code.
 * setUserInfo stores its arguments and sends. buildPacket decodes the Base64 deviceId for the
 * top-level message and for DeviceExt, and encodes pnToken as UTF-8 bytes. It adds the
 * fingerprint, user agent, root status and language under fixed country and app version values.
 */
package com.dalveren.app.network.request;

import android.util.Base64;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.util.DeviceUtils;
import com.dalveren.protocol.action.SetUserInfo;
import com.dalveren.protocol.shop.DeviceExt;

import okio.ByteString;

public class SetUserInfoRequest extends BaseRequest {
  public String language;
  public String deviceId;
  public String pnToken;
  public byte[] deviceFingerprint;
  public String userAgent;
  public boolean fingerprintTempered;
  public byte[] fingerprintBeforeTemper;

  public void setUserInfo(
      String deviceId,
      String pnToken,
      byte[] deviceFingerprint,
      String userAgent,
      boolean fingerprintTempered,
      byte[] fingerprintBeforeTemper,
      String language
      ) {
    this.deviceId = deviceId;
    this.language = language;
    this.pnToken = pnToken;
    this.deviceFingerprint = deviceFingerprint;
    this.userAgent = userAgent;
    this.fingerprintTempered = fingerprintTempered;
    this.fingerprintBeforeTemper = fingerprintBeforeTemper;
    send();
  }

  @Override
  public DataPacket buildPacket() {
    SetUserInfo.Builder builder = new SetUserInfo.Builder();
    // deviceId must be valid Base64, or Base64.decode throws IllegalArgumentException. pnToken is
    // sent as its UTF-8 bytes, not decoded.
    builder.requestid(getNetworkHandler().getRequestId()).country("VN")
        .deviceid(ByteString.of(Base64.decode(deviceId, Base64.DEFAULT)))
        .pn_token(ByteString.encodeUtf8(pnToken))
        .machine_code("android_gpns");
    builder.appversion(31500);
    builder.language(language);

    // DeviceExt repeats the decoded device id. is_rooted is queried when the packet is built.
    DeviceExt deviceExt = new DeviceExt.Builder()
        .deviceid(ByteString.of(Base64.decode(deviceId, Base64.DEFAULT)))
        .device_fingerprint(ByteString.of(deviceFingerprint))
        .user_agent(userAgent)
        .is_rooted(DeviceUtils.isRooted())
        .fingerprint_before_temper(fingerprintTempered ? ByteString.of(fingerprintBeforeTemper) : null)
        .is_fingerprint_tempered(fingerprintTempered)
        .build();

    builder.ext(deviceExt);

      return new DataPacket(67, builder.build().toByteArray());
  }
}
