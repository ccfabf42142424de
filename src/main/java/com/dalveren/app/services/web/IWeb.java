/*
 * Declares an ARouter service that creates WebPageView3 objects from a non-null Context and takes
 * page start, page end and refresh calls.
 */
package com.dalveren.app.services.web;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWeb extends IProvider {
    WebPageView3 createWebPageView(@NonNull Context context);
    void onPageStart();
    void onPageEnd();
    void refresh();
}
