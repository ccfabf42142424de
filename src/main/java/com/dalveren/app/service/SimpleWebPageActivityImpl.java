/*
 * Registered with ARouter under a path, and hands callers a builder for SimpleWebPageActivity_.
 * Callers get the builder from builder or builderForActivity, set values on it, then call start.
 * The setters only store values. Nothing reaches the activity's intent builder until start calls
 * createActivityBuilder, which copies each value that was set and skips the rest.
 */
package com.dalveren.app.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.app.services.web.ISimpleWebPageActivity_;
import com.dalveren.app.ui.webview.simpleweb.SimpleWebPageActivity_;

@Route(path = "/web/SimpleWebPageActivity_Impl")
public class SimpleWebPageActivityImpl implements ISimpleWebPageActivity_ {
    @Override
    public ISimpleWebPageActivity_.SimpleWebPageActivityBuilder builder(@NonNull Context context) {
        // A plain Context is enough here. builderForActivity differs only in passing an Activity,
        // which is also a Context.
        return new SimpleWebPageActivityImpl.SimpleWebPageActivityBuilderImpl(context);
    }

    @Override
    public ISimpleWebPageActivity_.SimpleWebPageActivityBuilder builderForActivity(@NonNull Activity activity) {
        return new SimpleWebPageActivityImpl.SimpleWebPageActivityBuilderImpl(activity);
    }

    @Override
    public void init(Context context) {

    }

    public static class SimpleWebPageActivityBuilderImpl implements ISimpleWebPageActivity_.SimpleWebPageActivityBuilder {

        public Context context;

        /**
         * Null means not set, and createActivityBuilder then leaves the matching option off the
         * intent.
         */
        public String title;
        public String url;
        public Boolean hideTitleBar;
        public Boolean fullscreen;

        public SimpleWebPageActivityBuilderImpl(Context context) {
            this.context = context;
        }

        @Override
        public ISimpleWebPageActivity_.SimpleWebPageActivityBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ISimpleWebPageActivity_.SimpleWebPageActivityBuilder setFlag(boolean flag) {
            fullscreen = flag;
            return this;
        }

        @Override
        public ISimpleWebPageActivity_.SimpleWebPageActivityBuilder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public void start() {
            SimpleWebPageActivity_.IntentBuilder_ intentBuilder = createActivityBuilder();
            // createActivityBuilder returns null only when the context is null, and then start
            // returns quietly without reporting an error.
            if (intentBuilder == null) {
                return;
            }

            intentBuilder.start();
        }

        /**
         * Strings are checked with TextUtils.isEmpty, so null and "" both leave an option out. For
         * example, url("") followed by setTitle("Help") yields an intent with only the nav bar
         * title set. The Boolean fields are skipped only when null, so false is still passed on.
         */
        public final SimpleWebPageActivity_.IntentBuilder_ createActivityBuilder() {
            if (context == null) {
                return null;
            }

            SimpleWebPageActivity_.IntentBuilder_ builder = SimpleWebPageActivity_.intent(context);
            if (!TextUtils.isEmpty(url)) {
                builder.setUrl(url);
            }

            if (!TextUtils.isEmpty(title)) {
                builder.setNavBar(title);
            }

            if (hideTitleBar != null) {
                builder.setChromeMode(hideTitleBar);
            }

            if (fullscreen != null) {
                builder.setLogoutAfterFinish(fullscreen);
            }

            return builder;
        }
    }
}
