package com.dalveren.app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalveren.app.data.viewmodel.ActionRequiredCounter;
import com.dalveren.app.data.viewmodel.ActivityCounter;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.common.PageContainerHelper;
import com.dalveren.app.ui.tracklog.TrackLogLayoutHelper;

/**
 * Base of the activities with an action bar. onCreateUI sets a BaseActionView as the content
 * view; its bar is configured by setupActionBar and its content set by onCreateContent through
 * setContent.
 */
public abstract class BaseActionActivity extends BaseActivity {

    public ActionRequiredCounter mActionCounter;
    public ActivityCounter mActivityCounter;
    public PageContainerHelper mInfoView;
    public TrackLogLayoutHelper mTrackLogInfoOverlay;

    private BaseActionView mActionView;

    @Override
    public void onCreateUI(Bundle bundle) {
        mActionView = new ActivityActionView(this);
        setContentView(mActionView);
        onCreateContent(bundle);
    }

    /**
     * Builds the content and hands it to setContent.
     */
    public abstract void onCreateContent(Bundle savedInstanceState);

    /**
     * Configures the action bar before it is built.
     */
    public void setupActionBar(ActionBar.ActionBarController controller) {
    }

    public void setContent(View view) {
        mActionView.setContentView(view);
    }

    public BaseActionView getActionView() {
        return mActionView;
    }

    public ActionBar actionBar() {
        return mActionView == null ? null : mActionView.getActionBar();
    }

    public boolean hasDrawer() {
        return false;
    }

    private static final class ActivityActionView extends BaseActionView {

        ActivityActionView(Context context) {
            super(context);
        }

        @Override
        public void customizeActionBar(ActionBar.ActionBarController actionBarController) {
            ((BaseActionActivity) getContext()).setupActionBar(actionBarController);
        }

        @Override
        public boolean hasDrawer() {
            return ((BaseActionActivity) getContext()).hasDrawer();
        }
    }
}
