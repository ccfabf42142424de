/*
 * Registered with ARouter under a path, and gives callers a builder for WebPageActivity2_. The
 * builder collects url, title, referrer and tag. Both start and startForResult then ask
 * createActivityBuilder for the activity's intent builder, which copies only the non-empty
 * strings, and launch it. Because both launch methods share that one copy step, they put the same
 * extras on the intent and differ only in whether a request code goes with the launch.
 */
package com.dalveren.app.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.app.services.web.IWebPageActivity2_;
import com.dalveren.app.web2.WebPageActivity2_;

@Route(path = "/web/WebPageActivity2_Impl")
public class WebPageActivity2Impl implements IWebPageActivity2_ {

    @Override
    public IWebPageActivity2_.WebPageActivity2Builder builder(@NonNull Context context) {
        return new WebPageActivity2Impl.WebPageActivity2BuilderImpl(context);
    }

    @Override
    public void init(Context context) {

    }

    public static class WebPageActivity2BuilderImpl implements IWebPageActivity2_.WebPageActivity2Builder {
        public Context context;

        public String url;
        public String title;
        /**
         * setSource writes tag and setExtra writes referrer, so the interface setter names differ
         * from the field names.
         */
        public String referrer;
        public String tag;

        public WebPageActivity2BuilderImpl(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public IWebPageActivity2_.WebPageActivity2Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public IWebPageActivity2_.WebPageActivity2Builder setSource(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public IWebPageActivity2_.WebPageActivity2Builder setExtra(String extra) {
            this.referrer = extra;
            return this;
        }

        @Override
        public void startForResult(int request) {
            WebPageActivity2_.IntentBuilder_ intentBuilder = createActivityBuilder();
            if (intentBuilder == null) {
                return;
            }

            intentBuilder.startForResult(request);
        }

        @Override
        public void start() {
            WebPageActivity2_.IntentBuilder_ intentBuilder = createActivityBuilder();
            if (intentBuilder == null) {
                return;
            }

            intentBuilder.start();
        }

        @Override
        public IWebPageActivity2_.WebPageActivity2Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so either one leaves the option out. For
         * example, url("") followed by setTitle("Help") launches with a title and no url.
         */
        public final WebPageActivity2_.IntentBuilder_ createActivityBuilder() {
            if (context == null) {
                return null;
            }

            WebPageActivity2_.IntentBuilder_ builder = WebPageActivity2_.intent(context);
            if (!TextUtils.isEmpty(url)) {
                builder.url(url);
            }

            if (!TextUtils.isEmpty(title)) {
                builder.title(title);
            }

            if (!TextUtils.isEmpty(referrer)) {
                builder.referrer(referrer);
            }

            if (!TextUtils.isEmpty(tag)) {
                builder.tag(tag);
            }

            return builder;
        }
    }
}
