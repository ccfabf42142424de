package com.dalveren.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;

/**
 * An Intent that starts the given Activity with its page data, under the key that
 * NavigationIntents.parseFromIntent reads.
 */
public class NavigatorIntent {

    private final Intent intent;

    private NavigatorIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public static class Builder {

        private final Context context;
        private final Class<? extends Activity> activityClass;
        private JsonObject data;

        public Builder(Context context, Class<? extends Activity> activityClass) {
            this.context = context;
            this.activityClass = activityClass;
        }

        public Builder from(JsonObject data) {
            this.data = data;
            return this;
        }

        public NavigatorIntent build() {
            return new NavigatorIntent(NavigationIntents.createIntent(context, activityClass, data));
        }
    }
}
