/*
 * Declares an ARouter service whose builder, made from a non-null Context, takes a URL, title,
 * source and extra through chained setters. The chain ends in start() or in startForResult(int),
 * which also takes a request code.
 */
package com.dalveren.app.services.web;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWebPageActivity2_ extends IProvider {

    WebPageActivity2Builder builder(@NonNull Context context);

    interface WebPageActivity2Builder {
        WebPageActivity2Builder url(String url);

        WebPageActivity2Builder setTitle(String title);

        WebPageActivity2Builder setSource(String source);

        WebPageActivity2Builder setExtra(String extra);

        void startForResult(int requestCode);

        void start();
    }
}
