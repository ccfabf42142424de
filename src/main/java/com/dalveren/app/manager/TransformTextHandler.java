package com.dalveren.app.manager;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The web bridge call "transformText": {text, method} in, the AegisTextTransformer result out.
 */
public class TransformTextHandler extends BridgeModule<JsonObject, ApiResponse<JsonObject>> {

    private final AegisTextTransformer transformer;

    public TransformTextHandler(Context context, AegisTextTransformer transformer) {
        super(context, JsonObject.class, (Class) ApiResponse.class);
        this.transformer = transformer;
    }

    @Override
    public String getModuleName() {
        return "transformText";
    }

    @Override
    public void onBridgeCalled(JsonObject params) {
        String result = params == null ? null : transformer.transform(string(params.get("text")), string(params.get("method")));
        if (result == null) {
            sendResponse(ApiResponse.failureWithCode(1, "Parameters are invalid"));
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("text", result);
        sendResponse(ApiResponse.successWithData(data));
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
