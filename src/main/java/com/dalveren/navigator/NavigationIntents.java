package com.dalveren.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

/**
 * Helpers for creating and launching Intents to start Activities.
 */
public class NavigationIntents {
    /**
     * Adds to the destination every entry of the source whose key the destination does not have yet.
     * Existing fields of the destination are not overwritten.
     *
     * @param source      which will loop through
     * @param destination which the key element in source object will be appended to
     * @return the modified destination object
     */
    public static JsonObject mergeMissingFields(JsonObject source, JsonObject destination) {
        // Keys already in destination keep their values, and destination is modified in place.
        for (String key : source.keySet()) {
            if (!destination.has(key)) {
                destination.add(key, source.get(key));
            }
        }
        return destination;
    }
    
    public static <T> T parseFromIntent(Intent intent, Class<T> clazz) {
        ActivityNavigator data = new ActivityNavigator(intent);
        return JsonModel.fromJson(data.getDataString(), clazz);
    }
    
    public static Intent createIntent(Context context, Class<? extends Activity> classToStart, JsonObject data) {
        
        // A null payload is sent as an empty object, so the receiver always finds the extra.
        if (data == null) {
            data = new JsonObject();
        }
        
        Intent intent = new Intent(context, classToStart);
        // The payload travels as a JSON string under this key, and receivers must read the same
        // key.
        intent.putExtra("PUSH_DATA_KEY", data.toString());
        return intent;
    }
    
    /**
     * Launch an intent to another activity: started with forwarded result when the flag is set,
     * otherwise started for a result.
     */
    public static void launchIntent(Activity activity, Intent intent, boolean shouldPushNextActivityOnBackStack) {
        // FORWARD_RESULT passes the new Activity's result to whoever started the current one, so
        // the current one can finish and leave the chain. Otherwise the result returns here with
        // request code 1021.
        if (shouldPushNextActivityOnBackStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            activity.startActivity(intent);
        } else {
            //noinspection deprecation
            activity.startActivityForResult(intent, 1021);
        }
    }
}
