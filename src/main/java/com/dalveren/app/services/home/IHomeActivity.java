/*
 * Provider contract for the home screen host: it exposes the activity, tracker, view, component
 * and home page config, and it takes actions and a linked IHomeActivity.
 */
package com.dalveren.app.services.home;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.home.HomeViewComponent;

import mis_partner.AppParam;

public interface IHomeActivity extends IProvider {
    /**
     * Nullable, so callers must check the result before use.
     */
    @Nullable
    Activity getActivity();
    PageTracker getBiTrackerV3();

    IHomeView getView();

    HomeViewComponent getComponent();
    void sendAction(String actionType);
    void setHomeActivity(IHomeActivity homeViewHandler);
    AppParam.GetHomePageConfigListResp.Data getHomePageConfig();
}
