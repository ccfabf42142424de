package com.dalveren.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalveren.navigator.options.JumpOption;
import com.dalveren.navigator.options.PopOption;
import com.dalveren.navigator.options.PushOption;

/**
 * Reads and writes the navigation extras of an Intent: the JSON data (under the same key as
 * NavigationIntents.createIntent), the target path, the push, pop and jump options and the name of
 * the screen that set a result. A jump is pending while the jump flag is set and not yet marked
 * handled. The data is also called params and result by some callers, the source name result name.
 */
public class ActivityNavigator {

    public static final String KEY_DATA = "PUSH_DATA_KEY";
    public static final String KEY_PATH = "NAVIGATOR_PATH";
    public static final String KEY_PUSH_OPTION = "NAVIGATOR_PUSH_OPTION";
    public static final String KEY_POP_OPTION = "NAVIGATOR_POP_OPTION";
    public static final String KEY_JUMP_OPTION = "NAVIGATOR_JUMP_OPTION";
    public static final String KEY_NEEDS_JUMP = "NAVIGATOR_NEEDS_JUMP";
    public static final String KEY_SOURCE_NAME = "NAVIGATOR_SOURCE_NAME";

    private final Intent intent;

    public ActivityNavigator(Intent intent) {
        this.intent = intent == null ? new Intent() : intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public Intent toIntent() {
        return intent;
    }

    @Nullable
    public String getDataString() {
        return intent.getStringExtra(KEY_DATA);
    }

    /**
     * Missing or unreadable data gives an empty object.
     */
    public JsonObject getData() {
        String json = getDataString();
        if (json != null) {
            try {
                JsonElement element = JsonParser.parseString(json);
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (RuntimeException ignored) {
                // Falls through to an empty object.
            }
        }
        return new JsonObject();
    }

    public JsonObject getParams() {
        return getData();
    }

    public JsonObject getResult() {
        return getData();
    }

    @Nullable
    public NavigationPath getPath() {
        return intent.getParcelableExtra(KEY_PATH);
    }

    @Nullable
    public PushOption getPushOption() {
        return intent.getParcelableExtra(KEY_PUSH_OPTION);
    }

    @Nullable
    public PopOption getPopOption() {
        return intent.getParcelableExtra(KEY_POP_OPTION);
    }

    @Nullable
    public JumpOption getOption() {
        return intent.getParcelableExtra(KEY_JUMP_OPTION);
    }

    @Nullable
    public String getSourceName() {
        return intent.getStringExtra(KEY_SOURCE_NAME);
    }

    @Nullable
    public String getResultName() {
        return getSourceName();
    }

    public boolean needsJump() {
        return intent.getBooleanExtra(KEY_NEEDS_JUMP, false);
    }

    public void markHandled() {
        intent.putExtra(KEY_NEEDS_JUMP, false);
    }

    public static class Builder {

        private final Intent intent;

        /** For results: an Intent with no component. */
        public Builder() {
            intent = new Intent();
        }

        public Builder(Context context, Class<?> activityClass) {
            intent = new Intent(context, activityClass);
        }

        public Builder setData(@Nullable JsonObject data) {
            intent.putExtra(KEY_DATA, (data == null ? new JsonObject() : data).toString());
            return this;
        }

        public Builder data(@Nullable JsonObject data) {
            return setData(data);
        }

        public Builder withData(@Nullable JsonObject data) {
            return setData(data);
        }

        public Builder setParams(@Nullable JsonObject params) {
            return setData(params);
        }

        public Builder setPath(@Nullable NavigationPath path) {
            intent.putExtra(KEY_PATH, path);
            return this;
        }

        public Builder setPushOption(@Nullable PushOption option) {
            intent.putExtra(KEY_PUSH_OPTION, option);
            return this;
        }

        public Builder setPopOption(@Nullable PopOption option) {
            intent.putExtra(KEY_POP_OPTION, option);
            return this;
        }

        public Builder setJumpOption(boolean needsJump, @Nullable JumpOption option) {
            intent.putExtra(KEY_NEEDS_JUMP, needsJump);
            intent.putExtra(KEY_JUMP_OPTION, option);
            return this;
        }

        public Builder setSourceName(@Nullable String name) {
            intent.putExtra(KEY_SOURCE_NAME, name);
            return this;
        }

        public Builder setResultName(@Nullable String name) {
            return setSourceName(name);
        }

        public Builder addFlags(int flags) {
            intent.addFlags(flags);
            return this;
        }

        public ActivityNavigator build() {
            return new ActivityNavigator(intent);
        }
    }
}
