/*
 * Declares an ARouter service that hands out chained builders for a simple web page, made from a
 * non-null Context or Activity. Each setter returns the builder, and start(), which returns
 * nothing, ends the chain.
 */
package com.dalveren.app.services.web;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISimpleWebPageActivity_ extends IProvider {
    SimpleWebPageActivityBuilder builder(@NonNull Context context);

    SimpleWebPageActivityBuilder builderForActivity(@NonNull Activity activity);


    interface SimpleWebPageActivityBuilder {
        SimpleWebPageActivityBuilder url(String url);

        SimpleWebPageActivityBuilder setFlag(boolean isWeb);

        SimpleWebPageActivityBuilder setTitle(String title);

        void start();
    }
}
