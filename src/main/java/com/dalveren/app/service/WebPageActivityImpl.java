/*
 * Registered with ARouter under a path, and exposes WebPageActivity_ through a builder. The
 * builder can launch the activity, launch it for a result, or just return the Intent. It keeps two
 * kinds of state: typed fields, which createActivityBuilder copies one by one onto the activity's
 * generated intent builder when they are set; and the extras Intent, which key-based setters fill
 * directly and which is merged in as a whole at the end. builder, builderForActivity and intent
 * all return this same builder type, and nothing is built until start, startForResult or get runs.
 */
package com.dalveren.app.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.app.services.web.IWebPageActivity_;
import com.dalveren.app.ui.webview.WebPageActivity_;

@Route(path = "/web/WebPageActivity_Impl")
public class WebPageActivityImpl implements IWebPageActivity_ {
    @Override
    public IWebPageActivity_.WebPageActivityBuilder builder(@NonNull Context context) {
        return new WebPageActivityBuilderImpl(context);
    }

    @Override
    public IWebPageActivity_.WebPageActivityBuilder builderForActivity(@NonNull Activity activity) {
        return new WebPageActivityBuilderImpl(activity);
    }

    @Override
    public IWebPageActivity_.IntentBuilder intent(@NonNull Activity activity) {
        // Returns the same builder as the other factories, typed as IntentBuilder. presentModal,
        // tabs, tabRightButton, popUpForBackButton and preloadKey return that type.
        return new WebPageActivityBuilderImpl(activity);
    }

    @Override
    public Class<? extends Activity> getActivityClass() {
        // Returns the same generated class that createActivityBuilder targets.
        return WebPageActivity_.class;
    }

    @Override
    public void init(Context context) {

    }

    public static class WebPageActivityBuilderImpl implements IWebPageActivity_.IntentBuilder {

        public Context context;

        /**
         * setRequestCode fills this field, and createActivityBuilder passes it to the intent
         * builder's flags. A value of 0 means no flags are applied.
         */
        public int flags;
        /**
         * Boxed so that null can mean not set. Only setPageType(int) fills this field;
         * setPageType(String) writes to extras under a different key.
         */
        public Integer pageType;
        public String title;
        public String url;
        public String tag;
        public String source;
        public String fallbackUrl;
        /**
         * Null means not set. setFullScreen(false) still sends false, whereas null sends nothing.
         */
        public Boolean isFullScreen;
        public String authToken;
        public String subtitle;
        public String payload;
        public String resultKey;
        /**
         * A primitive, so it is always put on the intent, and it is false unless setHideToolbar
         * changes it.
         */
        public boolean hideToolbar;
        /** The options the activity reads by their own keys, put on the intent as they are. */
        public final Intent extras = new Intent();

        public WebPageActivityBuilderImpl(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setRequestCode(int requestCode) {
            // The value is kept in flags. startForResult takes its own request code as an
            // argument.
            this.flags = requestCode;
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setSource(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setExtra(String extra) {
            this.source = extra;
            return this;
        }

        @Override
        public void startForResult(int request) {
            WebPageActivity_.IntentBuilder_ builder = createActivityBuilder();
            if (builder == null) {
                return;
            }

            builder.startForResult(request);
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setFullScreen(boolean fullScreen) {
            this.isFullScreen = fullScreen;
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public Intent get() {
            WebPageActivity_.IntentBuilder_ builder = createActivityBuilder();
            if (builder == null) {
                return null;
            }

            return builder.get();
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setResultKey(String resultKey) {
            this.resultKey = resultKey;
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setPageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setHideToolbar(boolean hideToolbar) {
            this.hideToolbar = hideToolbar;
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setAuthToken(String authToken) {
            this.authToken = authToken;
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setPageType(String pageType) {
            extras.putExtra("pageTypeName", pageType);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setPayBackRefresh(boolean payBackRefresh) {
            // Each key-based setter writes one key into extras, and a repeated call with the same
            // key replaces the earlier value, so the last call wins.
            extras.putExtra("payBackRefresh", payBackRefresh);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setSendData(String sendData) {
            extras.putExtra("sendData", sendData);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setPayToImgpay(String payToImgpay) {
            extras.putExtra("payToImgpay", payToImgpay);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setPayUseNativeWebHeader(int payUseNativeWebHeader) {
            extras.putExtra("payUseNativeWebHeader", payUseNativeWebHeader);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setHasShop(boolean hasShop) {
            extras.putExtra("hasShop", hasShop);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setBreathStatusUrl(String breathStatusUrl) {
            extras.putExtra("breathStatusUrl", breathStatusUrl);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setExtraSource(String source) {
            extras.putExtra("extraSource", source);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setTabs(String tabs) {
            extras.putExtra("tabs", tabs);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setTabRightButton(String tabRightButton) {
            extras.putExtra("tabRightButton", tabRightButton);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder setPopUpForBackButton(String popUpForBackButton) {
            extras.putExtra("popUpForBackButton", popUpForBackButton);
            return this;
        }

        @Override
        public IWebPageActivity_.IntentBuilder presentModal(boolean presentModal) {
            extras.putExtra("presentModal", presentModal);
            return this;
        }

        @Override
        public IWebPageActivity_.IntentBuilder tabs(String tabs) {
            setTabs(tabs);
            return this;
        }

        @Override
        public IWebPageActivity_.IntentBuilder tabRightButton(String tabRightButton) {
            setTabRightButton(tabRightButton);
            return this;
        }

        @Override
        public IWebPageActivity_.IntentBuilder popUpForBackButton(String popUpForBackButton) {
            setPopUpForBackButton(popUpForBackButton);
            return this;
        }

        @Override
        public IWebPageActivity_.IntentBuilder preloadKey(String preloadKey) {
            extras.putExtra("preloadKey", preloadKey);
            return this;
        }

        @Override
        public IWebPageActivity_.WebPageActivityBuilder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public void start() {
            WebPageActivity_.IntentBuilder_ builder = createActivityBuilder();
            if (builder == null) {
                return;
            }

            builder.start();
        }

        /**
         * Options are copied in a fixed order, and each is copied only when set: the int when
         * non-zero, boxed values when non-null, and strings when non-empty. For example, with a
         * title of "Pay", pageType left null and hideToolbar left false, the intent gets the title
         * and hideToolbar=false but no pageType.
         */
        public final WebPageActivity_.IntentBuilder_ createActivityBuilder() {
            if (context == null) {
                return null;
            }

            WebPageActivity_.IntentBuilder_ builder = WebPageActivity_
                    .intent(context);

            if (flags != 0) {
                builder.flags(flags);
            }

            if (pageType != null) {
                builder.pageType(pageType);
            }

            if (!TextUtils.isEmpty(title)) {
                builder.title(title);
            }

            if (!TextUtils.isEmpty(url)) {
                builder.url(url);
            }

            if (!TextUtils.isEmpty(source)) {
                builder.source(source);
            }

            if (!TextUtils.isEmpty(fallbackUrl)) {
                builder.fallbackUrl(fallbackUrl);
            }

            if (isFullScreen != null) {
                builder.fullScreen(isFullScreen);
            }

            if (!TextUtils.isEmpty(authToken)) {
                builder.authToken(authToken);
            }

            if (!TextUtils.isEmpty(tag)) {
                builder.tag(tag);
            }

            if (!TextUtils.isEmpty(subtitle)) {
                builder.subtitle(subtitle);
            }

            if (!TextUtils.isEmpty(payload)) {
                builder.payload(payload);
            }

            if (!TextUtils.isEmpty(resultKey)) {
                // Written through the generic extra call under the plain key resultKey.
                builder.extra("resultKey", resultKey);
            }

            // Written unconditionally, so the activity always receives a value for this key.
            builder.extra("hideToolbar", hideToolbar);
            // Merged after every typed option, which puts everything the key-based setters wrote
            // onto the same launch intent.
            builder.extras(extras);

            return builder;
        }
    }
}
