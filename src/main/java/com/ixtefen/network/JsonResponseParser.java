/*
 * Turns a response body into a JSONObject and returns null when the body is not valid JSON.
 */
package com.ixtefen.network;

import com.zalsabex.sdk.helper.ExceptionLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseParser implements ResponseConverter<ResponseProvider, JSONObject> {

    @Override
    public JSONObject convert(ResponseProvider httpResponse) {
        try {
            return new JSONObject(httpResponse.getResponse());
        } catch (JSONException e) {
            ExceptionLogger.logException(e);
            return null;
        }
    }

}
