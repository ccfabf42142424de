/*
 * Carries navigation parameters between activities as JSON text in the "PUSH_DATA_KEY" extra:
 * createIntent writes it and also copies any "dfm_dependencies" string into its own extra, and
 * parsePushData reads it back.
 */
package com.dalveren.sdk.modules.ui.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class IntentHelper {
    public static void putDfmDependencies(Intent intent, JsonObject param) {
        try {
            // A missing key makes get return null, and a non-primitive value makes getAsString
            // throw, so in either case this extra is just skipped.
            intent.putExtra("dfm_dependencies", param.get("dfm_dependencies").getAsString());
        } catch (Exception e) {
            return;
        }
    }

    public static JsonObject parsePushData(Intent intent) {
        if (intent == null) return new JsonObject();
        if (intent.hasExtra("PUSH_DATA_KEY")) {
            try {
                // Valid JSON that is not an object, such as "[1]", also throws here and yields an
                // empty object.
                return new JsonParser().parse(intent.getStringExtra("PUSH_DATA_KEY")).getAsJsonObject();
            } catch (Exception exception) {
                return new JsonObject();
            }
        } else {
            return new JsonObject();
        }
    }

    public static Intent createIntent(Context context, Class<? extends Activity> activity, JsonObject params) {
        if (params == null) params = new JsonObject();
        Intent intent = new Intent(context, activity);
        intent.putExtra("PUSH_DATA_KEY", params.toString());
        putDfmDependencies(intent, params);
        return intent;
    }
}
