/*
 * Declares an ARouter service for a web page activity: it exposes that activity's class, chained
 * builders made from a Context or an Activity, and an IntentBuilder made from an Activity. Each
 * setter returns the builder. A chain ends in get(), which returns the Intent, or in start() or
 * startForResult(int).
 */
package com.dalveren.app.services.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWebPageActivity_ extends IProvider {

    Class<? extends Activity> getActivityClass();

    WebPageActivityBuilder builder(@NonNull Context context);

    WebPageActivityBuilder builderForActivity(@NonNull Activity activity);

    /**
     * Unlike builder and builderForActivity, this returns the IntentBuilder subtype with its extra
     * options.
     */
    IntentBuilder intent(@NonNull Activity activity);

    interface WebPageActivityBuilder {
        WebPageActivityBuilder url(String url);

        WebPageActivityBuilder setPayBackRefresh(boolean payBackRefresh);

        WebPageActivityBuilder setSendData(String sendData);

        WebPageActivityBuilder setExtra(String extra);

        WebPageActivityBuilder setSource(String source);

        WebPageActivityBuilder setTitle(String title);

        WebPageActivityBuilder setPayToImgpay(String payToImgpay);

        WebPageActivityBuilder setPayUseNativeWebHeader(int payUseNativeWebHeader);

        WebPageActivityBuilder setHasShop(boolean hasShop);

        WebPageActivityBuilder setBreathStatusUrl(String breathStatusUrl);

        WebPageActivityBuilder setExtraSource(String source);

        WebPageActivityBuilder setRequestCode(int requestCode);

        WebPageActivityBuilder setFullScreen(boolean fullScreen);

        WebPageActivityBuilder setPayload(String payload);

        WebPageActivityBuilder setResultKey(String resultKey);

        /**
         * Java picks this int overload or the String one by argument type, so 2 and "2" reach
         * different methods.
         */
        WebPageActivityBuilder setPageType(int pageType);

        /**
         * The page type as the navigate messages carry it, as text.
         */
        WebPageActivityBuilder setPageType(String pageType);

        WebPageActivityBuilder setHideToolbar(boolean hideToolbar);

        WebPageActivityBuilder setAuthToken(String authToken);

        WebPageActivityBuilder setSubtitle(String subtitle);

        WebPageActivityBuilder setTabs(String tabs);

        WebPageActivityBuilder setTabRightButton(String tabRightButton);

        WebPageActivityBuilder setPopUpForBackButton(String popUpForBackButton);

        /**
         * The only chain end that hands the built Intent back to the caller.
         */
        Intent get();

        void start();

        void startForResult(int requestCode);
    }

    /**
     * The builder of a page opened from React navigation, with the options only those pages take.
     */
    interface IntentBuilder extends WebPageActivityBuilder {
        /**
         * These return IntentBuilder but inherited setters return WebPageActivityBuilder, so
         * url("x").presentModal(true) does not compile without a cast; call these methods first.
         */
        IntentBuilder presentModal(boolean presentModal);

        /**
         * Sits beside the inherited setTabs, as tabRightButton and popUpForBackButton sit beside
         * their set-prefixed forms; only these keep the IntentBuilder type.
         */
        IntentBuilder tabs(String tabs);

        IntentBuilder tabRightButton(String tabRightButton);

        IntentBuilder popUpForBackButton(String popUpForBackButton);

        IntentBuilder preloadKey(String preloadKey);
    }
}
