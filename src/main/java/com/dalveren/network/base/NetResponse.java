/*
 * Response envelope whose code, message and timestamp come either from Gson-mapped JSON fields or
 * from the same-named HTTP headers through parseHeaders; code 0 counts as success.
 */
package com.dalveren.network.base;

import com.google.gson.annotations.SerializedName;

import okhttp3.Headers;

public class NetResponse<T> {

  @SerializedName("A-Rsp-Code")
  public int code;

  @SerializedName("A-Rsp-msg")
  public String message;

  @SerializedName("A-Rsp-Timestamp")
  public long timestamp;

  public T data;

  public T getData() {
    return data;
  }

  public boolean isSuccess() {
    return code == 0;
  }

  public void setData(T data) {
    this.data = data;
  }

  public void parseHeaders(Headers headers) {

    // A null header set marks the response as failed with code -1.
    if (headers == null) {
      this.code = -1;
      return;
    }

    try {
      String codeStr = headers.get("A-Rsp-Code");

      // A missing header hands parseInt a null, which also throws NumberFormatException, so an
      // absent code and a non-numeric code both end as -1.
      this.code = Integer.parseInt(codeStr);
    } catch (NumberFormatException e) {
      this.code = -1;
      this.message = "rsp parse error";
    }

    this.message = headers.get("A-Rsp-msg");

    try {
      this.timestamp = Long.parseLong(headers.get("A-Rsp-Timestamp"));
    } catch (NumberFormatException e) {
      // -3 marks a timestamp header that is missing or not numeric.
      this.timestamp = -3;
    }
  }
}
