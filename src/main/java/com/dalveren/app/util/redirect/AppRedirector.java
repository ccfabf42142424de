package com.dalveren.app.util.redirect;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.web.WebRegister;

import java.util.Map;

/**
 * Opens an app path (by its id) with parameters given as a JSON object; the parameters become the
 * path's query.
 */
public class AppRedirector {

    public final Navigator navigator;
    public final com.dalveren.navigator.Navigator router;

    public AppRedirector(Navigator navigator, com.dalveren.navigator.Navigator router) {
        this.navigator = navigator;
        this.router = router;
    }

    public void redirect(String pathId, String paramsJson) {
        if (TextUtils.isEmpty(pathId)) {
            return;
        }
        Uri.Builder builder = Uri.parse(pathId).buildUpon();
        if (!TextUtils.isEmpty(paramsJson)) {
            JsonObject params = WebRegister.GSON.fromJson(paramsJson, JsonObject.class);
            if (params != null) {
                for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
                    JsonElement value = entry.getValue();
                    builder.appendQueryParameter(entry.getKey(),
                            value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        }
        navigator.navigateToPath(builder.build().toString());
    }
}
