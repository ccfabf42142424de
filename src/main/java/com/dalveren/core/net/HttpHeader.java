/*
 * Builds the common HTTP header map that both network managers attach to their requests. The enum
 * singleton's getHeader looks up the app, account and PFB services through ARouter on every call
 * and fills in fixed platform and device values. Optional identifiers are added only when they are
 * non-empty. Each call produces a fresh map and a new random request ID, so callers can add
 * entries to the returned map or override them.
 */
package com.dalveren.core.net;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.core.services.IAccount;
import com.dalveren.core.services.IApp;
import com.dalveren.core.services.IPFB;

import java.util.HashMap;
import java.util.UUID;

public enum HttpHeader {

  INSTANCE;

  private static final String KEY_X_CALLER_END = "X-Caller-End";
  private static final String CALLER_END_APP = "1";
  private static final String KEY_SHOPEE_BAGGAGE = "shopee-baggage";
  private static final String KEY_TIMEZONE = "X-Merchant-Timezone";
  private static final String SOURCE_TYPE_PARTNER_APP = "3";
  public static final String KEY_APP_VERSION = "A-AppVersion";
  public static final String KEY_ANDROID = "adr";
  public static final String KEY_PLATFORM = "A-OS";
  public static final String KEY_MERCHANT_FROM = "X-Merchant-From";
  public static final String KEY_STORE_ID = "X-Merchant-StoreId";
  public static final String KEY_MERCHANT_ID = "X-Merchant-MerchantId";
  public static final String KEY_LANGUAGE = "A-Lang";
  public static final String KEY_MODEL = "A-Model";
  public static final String KEY_BRAND = "A-Brand";
  public static final String KEY_TOB_TOKEN = "X-Merchant-Token";
  public static final String KEY_MERCHANT_REQ_ID = "X-Merchant-RequestId";
  public static final String KEY_TOC_USER_ID = "X-Merchant-Toc-Userid";
  public static final String KEY_TOC_NONCE = "X-Merchant-Toc-Nonce";
  public static final String KEY_OFFLINE_TOKEN = "SPC-B-OFT";

  public HashMap<String, String> getHeader() {
    // app is dereferenced below without a null check, so IApp must be registered with ARouter
    // before any header is built.
    IApp app = ARouter.getInstance().navigation(IApp.class);

    HashMap<String, String> header = new HashMap<>();
    // Platform, brand, model, app version, language and caller-origin values are set on every
    // call, whatever the account state.
    header.put(KEY_PLATFORM, KEY_ANDROID);
    header.put(KEY_BRAND, Build.BRAND);
    header.put(KEY_MODEL, Build.MODEL);
    header.put(KEY_APP_VERSION, "3.15.0");
    header.put(KEY_LANGUAGE, app.getLanguage());
    header.put(KEY_X_CALLER_END, CALLER_END_APP);
    header.put(KEY_MERCHANT_FROM, SOURCE_TYPE_PARTNER_APP);

	// The account service's token is sent as a cookie value. This lookup also assumes IAccount is
	// registered.
	String cookieValue = ARouter.getInstance().navigation(IAccount.class).getToken();
	header.put("Cookie", "shopee_tob_token=" + cookieValue + ";");

    // Unlike IApp and IAccount, IPFB may be absent. The baggage entry is added only when the
    // service exists and returns a non-empty id.
    IPFB ipfb = ARouter.getInstance().navigation(IPFB.class);

    if (ipfb != null) {
      String pfbId = ipfb.getPfbId();
      if (!TextUtils.isEmpty(pfbId)) {
        header.put(KEY_SHOPEE_BAGGAGE, "PFB=" + pfbId);
      }
    }

    String buildType = app.getBuildType();
    if (!TextUtils.isEmpty(buildType)) {
      header.put(KEY_TOB_TOKEN, buildType);
    }

    String merchantId = app.getMerchantId();
    if (!TextUtils.isEmpty(merchantId)) {
      header.put(KEY_MERCHANT_ID, merchantId);
    }

    String storeId = app.getStoreId();
    if (!TextUtils.isEmpty(storeId)) {
      header.put(KEY_STORE_ID, storeId);
    }

    header.put(KEY_TIMEZONE, app.getChannel());

    String accountId = ARouter.getInstance().navigation(IAccount.class).getAccountId();
	if (!TextUtils.isEmpty(accountId)) {
	  header.put(KEY_TOC_NONCE, accountId);
	}

    String deviceId = app.getDeviceId();
    if (!TextUtils.isEmpty(deviceId)) {
      header.put(KEY_TOC_USER_ID, deviceId);
    }

    // Each call generates a fresh UUID, so separate getHeader calls give each request its own ID.
    header.put(KEY_MERCHANT_REQ_ID, UUID.randomUUID().toString().toLowerCase());

    return header;
  }

}
