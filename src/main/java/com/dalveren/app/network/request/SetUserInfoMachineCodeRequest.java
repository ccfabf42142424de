/*
 * Sends device details in a SetUserInfo message with a machine code from the caller and no push
 * token. setUserInfo stores its arguments and sends. buildPacket decodes the Base64 deviceId into
 * bytes for both the top-level message and the nested DeviceExt. It adds the fingerprint, user
 * agent, root status and language, and uses fixed country and app version values.
 */
package com.dalveren.app.network.request;

import android.util.Base64;

import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.util.DeviceUtils;
import com.dalveren.protocol.action.SetUserInfo;
import com.dalveren.protocol.shop.DeviceExt;

import okio.ByteString;

public class SetUserInfoMachineCodeRequest extends BaseRequest {

  public String language;
  public String deviceId;
  public byte[] deviceFingerprint;
  public String userAgent;
  public boolean fingerprintTempered;
  public byte[] fingerprintBeforeTemper;
  public String machineCode;

  public void setUserInfo(
      String deviceId,
      byte[] deviceFingerprint,
      String userAgent,
      boolean fingerprintTempered,
      byte[] fingerprintBeforeTemper,
      String language,
      String machineCode
  ) {
    this.deviceId = deviceId;
    this.deviceFingerprint = deviceFingerprint;
    this.userAgent = userAgent;
    this.language = language;
    this.fingerprintTempered = fingerprintTempered;
    this.fingerprintBeforeTemper = fingerprintBeforeTemper;
    this.machineCode = machineCode;
    send();
  }

  @Override
  public DataPacket buildPacket() {
    SetUserInfo.Builder builder = new SetUserInfo.Builder();
    // deviceId must be valid Base64. Base64.decode throws IllegalArgumentException on bad input,
    // which aborts the send.
    builder.requestid(getNetworkHandler().getRequestId()).country("VN")
        .deviceid(ByteString.of(Base64.decode(deviceId, Base64.DEFAULT)))
        .appversion(31500)
        .machine_code(machineCode);

    // The same decoded device id goes into DeviceExt. is_rooted is read from DeviceUtils at build
    // time, not stored on the request.
    DeviceExt deviceExt = new DeviceExt.Builder()
        .deviceid(ByteString.of(Base64.decode(deviceId, Base64.DEFAULT)))
        .device_fingerprint(ByteString.of(deviceFingerprint))
        .user_agent(userAgent)
        .is_rooted(DeviceUtils.isRooted())
        .fingerprint_before_temper(fingerprintTempered ? ByteString.of(fingerprintBeforeTemper) : null)
        .is_fingerprint_tempered(fingerprintTempered)
        .build();

    // Language is set after ext. Builder call order does not change which fields are encoded.
    builder.ext(deviceExt).language(language);
    return new DataPacket(67, builder.build().toByteArray());
  }
}
