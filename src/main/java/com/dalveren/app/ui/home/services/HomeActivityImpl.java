/*
 * Exposes the home activity as an ARouter service by forwarding each call to a delegate set
 * through setHomeActivity. Only getHomePageConfig and getActivity have a fallback when no delegate
 * is set: an empty config and null respectively.
 */
package com.dalveren.app.ui.home.services;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.app.services.home.IHomeActivity;
import com.dalveren.app.services.home.IHomeView;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.log.LogUtil;

import mis_partner.AppParam;

@Route(path = "/home/HomeActivityImpl")
public class HomeActivityImpl implements IHomeActivity {

    /**
     * Replaced on each setHomeActivity call; passing null puts the fallback paths back in effect.
     */
    public IHomeActivity delegate;


    @Override
    public void init(Context context) {
    }

    @Override
    public void sendAction(String tabId) {
        this.delegate.sendAction(tabId);
    }

    @Override
    public AppParam.GetHomePageConfigListResp.Data getHomePageConfig() {
        if (delegate == null) {
            // A default-built config with no fields set, so callers get an empty object rather
            // than null.
            return AppParam.GetHomePageConfigListResp.Data.newBuilder().build();
        }
        return delegate.getHomePageConfig();
    }

    @Override
    @Nullable
    public Activity getActivity() {
        if (null == delegate) {
            return null;
        }
        return delegate.getActivity();
    }

    @Override
    public PageTracker getBiTrackerV3() {
        return this.delegate.getBiTrackerV3();
    }

    @Override
    public HomeViewComponent getComponent() {
        return this.delegate.getComponent();
    }

    @Override
    public IHomeView getView() {
        return this.delegate.getView();
    }

    @Override
    public void setHomeActivity(IHomeActivity homeActivity) {
        // Logs the delegate's string form so each assignment can be traced.
        LogUtil.info("HomeActivityImpl", "setHomeActivity=" + homeActivity);
        this.delegate = homeActivity;
    }
}
