/*
 * Static entry points for the self-onboarding network calls. The location check and the spoof and
 * facial check send generated request messages through NewHttpManager. The OCR image conversion
 * sends a small JSON object. Saving onboarding data goes over the React Native bridge through
 * RNEventManager. Failures can be reported to the monitor service looked up through the router,
 * and files go to the upload endpoint through HttpManager. Every call except the report returns a
 * handle the caller can use to cancel.
 */
package com.dalveren.kyc.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.app.network.http.convert.OcrResponse;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.HttpManager;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.core.net.upload.FileUploadListener;
import com.dalveren.core.rnnative.RNEventManager;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.kyc.model.PageModel;
import com.dalveren.kyc.model.StoreProfile;
import com.dalveren.kyc.network.rnnetwork.RnHttpListener;
import com.dalveren.kyc.network.rnnetwork.RnResponseModel;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.network.http.upload.ProgressListener;
import com.dalveren.networklib.request.Cancelable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import mis_partner.SelfOnboarding;

import okhttp3.Headers;

public class SelfOnboardingApi {

  /**
   * Sends the three location ids as one request. The returned Cancelable lets the caller cancel
   * before the listener fires.
   */
  public static Cancelable requestCheckShopeeFoodArea(
      long stateId,
      long cityId,
      long districtId,
      @NonNull CommonHttpListener<SelfOnboarding.CheckShopeeFoodAreaResp.Data> listener
  ) {

    SelfOnboarding.CheckShopeeFoodAreaReq.Builder builder = SelfOnboarding.CheckShopeeFoodAreaReq.newBuilder();

    builder.setStateId(stateId);
    builder.setCityId(cityId);
    builder.setDistrictId(districtId);

    // The location ids are set on the builder first; the built request is then passed to
    // NewHttpManager with the typed listener.
    SelfOnboarding.CheckShopeeFoodAreaReq req = builder.build();
    return NewHttpManager.INSTANCE.request(
        ApiUrls.OnboardingUrls.checkShopeeFoodAreaUrl,
        req,
        listener
    );
  }

  /**
   * Sends a JSON body {"image_url": imageUrl} to the identity OCR endpoint and has the reply
   * parsed into OcrResponse.
   */
  public static Cancelable requestImageConvert(
      String imageUrl,
      @NonNull CommonHttpListener<OcrResponse> listener
  ) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("image_url", imageUrl);
    return NewHttpManager.INSTANCE.request(
        ApiUrls.OnboardingUrls.identityInfoOcrUrl,
        jsonObject,
        OcrResponse.class,
        listener
    );
  }

  /**
   * Turns null into an empty string and trims the rest, so null gives "" and "  abc " gives "abc".
   */
  public static String trimOrEmpty(String s) {
    return s == null ? "" : s.trim();
  }

  public static Cancelable requestSpoofAndFacialCheck(
          String imgUrl,
          String cardImgUrl,
          long merchantId,
          long shopId,
          @NonNull CommonHttpListener<SelfOnboarding.GetSpoofAndFacialCheckResp.Data> listener) {
    // Both URLs pass through trimOrEmpty, so the builder never receives null or padded values.
    SelfOnboarding.GetSpoofAndFacialCheckReq req = SelfOnboarding.GetSpoofAndFacialCheckReq.newBuilder()
      .setImageUrl(trimOrEmpty(imgUrl))
      .setCardUrl(trimOrEmpty(cardImgUrl))
      .setMerchantId(merchantId)
      .setStoreId(shopId)
      .build();
    return NewHttpManager.INSTANCE.request(ApiUrls.OnboardingUrls.spoofFacialCheckUrl, req, listener);
  }

    /**
     * Only the page type of the model is sent; the rest of the model does not go into the request.
     */
    public static Cancelable requestSaveDataByModel(
            PageModel pageModel,
            @NonNull final RnHttpListener<RnResponseModel> listener
    ) {
        return saveOnboardingData(
                pageModel.getPageType(),
                listener
        );
    }

    @NonNull
    public static Cancelable saveOnboardingData(
            int pageType,
            @NonNull final RnHttpListener<RnResponseModel> listener
    ) {
        PageTypeRequest pageTypeRequest = new PageTypeRequest(pageType);
        return RNEventManager.INSTANCE.request(
          "partner",
          "selfOnboardingSaveData",
          pageTypeRequest,
          listener);
    }

    /**
     * Same request as requestSaveDataByModel, but it takes the page type from a StoreProfile.
     */
    public static Cancelable saveOnboardingDataFromModel(
            @NonNull StoreProfile storeProfile,
            @NonNull final RnHttpListener<RnResponseModel> listener
    ) {
        return saveOnboardingData(
                storeProfile.getPageType(),
                listener
        );
    }

    /**
     * Looks up the monitor service through the router and sends a fatal onboarding API report at
     * once, with the HTTP error code, the business error code as the message, and the response
     * headers.
     */
    public static void reportAbnormal(final int errorCode, final String bizErrorCode, final Headers headers) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IMonitorManager.class).
                reportAbnormalImmediately(
                        new AbnormalData.Builder("ONBOARDING", "SELF_ONBOARD", "API", "FATAL"
                        ).errorCode(errorCode).errorMsg(bizErrorCode).headers(headers).build());
    }

    /**
     * Uploads one file under the form field "files" to the upload URL and returns the network
     * library's own Cancelable type, not the one the other calls return.
     */
    public static com.dalveren.network.base.interfaces.Cancelable uploadFiles(
            @NonNull final File file,
            final boolean useCDN,
            @Nullable final FileUploadListener callback,
            @Nullable final ProgressListener progressListener
    ) {
        final Map<String, String> headers = new HashMap<>();
        headers.put("A-Appid", "mssUpload");
        // The timestamp is in whole seconds, so 12345678 ms is sent as "12345".
        headers.put("A-Timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        Map<String, String> params = new HashMap<>();
        // The use_cdn parameter is sent only when it is true; otherwise the params map stays
        // empty.
        if (useCDN) {
          params.put("use_cdn", "true");
        }
        final String url = ApiUrls.OnboardingUrls.s3UploaderUrl;
        return HttpManager.INSTANCE.uploadFiles(url, headers, params, "files", file, callback, progressListener);
    }

}
