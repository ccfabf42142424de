/*
 * Adds a generic payload, read from the JSON key data, to the error fields of BaseResponse.
 */
package com.dalveren.app.network.http.data;

import com.google.gson.annotations.SerializedName;

public class BaseDataResponse<T> extends BaseResponse {
    private static final String TAG = "BaseDataResponse";

    @SerializedName("data")
    public T data;
}
