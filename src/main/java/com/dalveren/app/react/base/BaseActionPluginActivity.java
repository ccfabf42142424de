package com.dalveren.app.react.base;

import android.os.Bundle;

import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionView;
import com.dalveren.app.ui.common.AlertBar;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;

/**
 * A plugin page with the app's action-bar furniture injected (counters, alert bar, info and
 * track-log overlays). Its UI is built in onCreateUI, which then hands on to onCreateContent for
 * the page's own content.
 */
public abstract class BaseActionPluginActivity extends BasePluginActivity {

    public ActionRequiredCounter mActionCounter;
    public ActivityCounter mActivityCounter;
    public AlertBar mAlertBar;
    public PageContainerHelper mInfoView;
    public TrackLogLayoutHelper mTrackLogInfoOverlay;
    /**
     * The native action view, for a page that has one; a React page draws its own bar and leaves
     * this null.
     */
    public BaseActionView mActionView;

    public abstract void onCreateContent(Bundle savedInstanceState);

    public ActionBar actionBar() {
        return mActionView == null ? null : mActionView.getActionBar();
    }

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        onCreateContent(savedInstanceState);
    }
}
