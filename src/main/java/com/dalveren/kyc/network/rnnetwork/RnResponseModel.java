/*
 * Gson model for a bridge reply. It carries a redirect URL, a page type, a request id and a nested
 * result with the error code and message. When the nested result is missing, the getters report
 * code -4 with "rsp parse error", so such a reply goes down the failure path in RnHttpListener.
 */
package com.dalveren.kyc.network.rnnetwork;

import com.google.gson.annotations.SerializedName;

/**
 * data model for RNHttpListener
 */
public class RnResponseModel implements RnResult {
  @SerializedName("directURL")
  public String directURL;

  @SerializedName("result")
  public RnResponseError result;

  @SerializedName("pageType")
  public int pageType;

  @SerializedName("requestId")
  public long requestId;

  public String getDirectUrl() {
    return this.directURL;
  }
  @Override
  public int getErrorCode() {
    // -4: response could not be parsed
    return result != null ? result.errorCode : -4;
  }

  @Override
  public String getErrorMsg() {
    return result != null ? result.errorMsg : "rsp parse error";
  }

  /**
   * Success is decided by RnResponseKt, so {"result":{"error_code":0}} succeeds and a reply
   * without "result" fails with -4.
   */
  @Override
  public boolean isSuccessful() {
    return RnResponseKt.isSuccess(this);
  }

  public static class RnResponseError {
    @SerializedName("error_code")
    public int errorCode;

    @SerializedName("error_msg")
    public String errorMsg;
  }
}
