/*
 * Adapts the SHPSSDK singleton to the addon's digital signature interface. The identifier, token
 * and verification methods first check their inputs. On bad input they return a fixed fallback (an
 * empty string, null or false); otherwise they forward to one SDK call. getSupportedTypes maps the
 * SDK's own SPSType values onto the addon's SPSType through convertSpsType and drops any that do
 * not map.
 */
package com.dalveren.app.signature;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.log.LogUtil;
import com.dalveren.sdk.spspdt.SPSType;
import com.dalveren.shpssdk.SHPSSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The implemented interface shares this class's simple name, so it is written fully qualified. The
 * SDK's SPSType is likewise written in full, while the imported SPSType is the addon's.
 */
public class DigitalSignatureProvider implements com.dalveren.addon.digitalsignature.DigitalSignatureProvider {
  @Override
  public boolean isSupported(@NonNull Context context) {
    // Support depends only on the SDK singleton's initialised state.
    return SHPSSDK.getInstance().isInitialised();
  }

  @Override
  @NonNull
  public List<SPSType> getSupportedTypes() {
    // A null list from the SDK leaves the result empty rather than null, which keeps the @NonNull
    // contract.
    List<com.dalveren.shpssdk.SPSType> riskSync = SHPSSDK.getInstance().getRiskSync(ShopeeApplication.get());
    List<SPSType> spsTypes = new ArrayList<>();
    if (riskSync != null) {
      for (com.dalveren.shpssdk.SPSType spsType : riskSync) {
        // Unmapped values come back null and are skipped, so the SDK values [ROOT, an unmapped
        // one, EMULATOR] give [ROOT, EMULATOR]. convertSpsType runs twice for each kept value.
        if (convertSpsType(spsType) != null) {
          spsTypes.add(convertSpsType(spsType));
        }
      }
    }
    return spsTypes;
  }

  @Override
  @NonNull
  public String getDeviceIdentifier(@NonNull Context context) {
    // @NonNull is not enforced at runtime, so a null context is still checked here and gives an
    // empty string without reaching the SDK.
    if (context == null) {
      LogUtil.error("DigitalSignatureProvide", "getDeviceFingerprint: context is null");
      return "";
    }
    return SHPSSDK.getInstance().getRiskToken(context);
  }

  @Override
  @Nullable
  public String hashData(@NonNull String secretKey) {
    // A null or zero-length key returns null here, while signData returns an empty string for the
    // same case.
    if (TextUtils.isEmpty(secretKey)) {
      LogUtil.error("DigitalSignatureProvide", "initSoftToken: sessionId is " + secretKey);
      return null;
    }
    return SHPSSDK.getInstance().softTokenInit(secretKey);
  }

  @Override
  @NonNull
  public String signData(@NonNull String uid) {
    // A null or zero-length uid gives an empty string, so this method's result is never null from
    // this guard.
    if (TextUtils.isEmpty(uid)) {
      LogUtil.error("DigitalSignatureProvide", "getSoftToken: uid is " + uid);
      return "";
    }
    return SHPSSDK.getInstance().getSoftToken(uid);
  }

  @Override
  public boolean verifySignature(@NonNull String uid, @NonNull String clientSeed, @NonNull String signature) {
    // Any null or zero-length argument returns false without calling the SDK, so only calls with
    // all three values present reach plantSeed.
    if (hasEmptyArgument(uid, clientSeed, signature)) {
      return false;
    }
    return SHPSSDK.getInstance().plantSeed(uid, clientSeed, signature);
  }

  /**
   * Maps each of six SDK constants to the addon constant of the same name, and logs and returns
   * null for any other. The argument must be non-null, since a switch on a null enum throws
   * NullPointerException.
   */
  public final SPSType convertSpsType(com.dalveren.shpssdk.SPSType spsType) {
    switch (spsType) {
      case HOOK:
        return SPSType.HOOK;
      case ROOT:
        return SPSType.ROOT;
      case DEBUG:
        return SPSType.DEBUG;
      case SAFETY:
        return SPSType.SAFETY;
      case UNINIT:
        return SPSType.UNINIT;
      case EMULATOR:
        return SPSType.EMULATOR;
      default:
        LogUtil.error("DigitalSignatureProvide", "convertSPSType error:" + spsType);
        return null;
    }
  }

  /**
   * True when at least one of the three strings is null or zero-length; the || checks stop at the
   * first such string.
   */
  public final boolean hasEmptyArgument(String uid, String clientSeed, String signature) {
    return TextUtils.isEmpty(uid) || TextUtils.isEmpty(clientSeed) || TextUtils.isEmpty(signature);
  }
}
