package com.dalveren.app.ui.image;

import android.os.Bundle;

import com.dalveren.app.ViewIds;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.PermissionTracker;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

import java.util.ArrayList;

/**
 * Hosts an ImageBrowserView for a media list. onCreateComponent builds the component and injects
 * this activity. onCreateContent then reads the public fields to create the view and hides the
 * action bar. Back presses, destroy and permission results are all handed to that view. So
 * browserFragment must be set before those callbacks run.
 */
public class ImageBrowserActivity extends BaseActionActivity
        implements ComponentProvider<ImageBrowserComponent> {
    public ArrayList<MediaData> mediaList;
    public boolean isReadOnly = false;
    public int startIndex = 0;
    public boolean showIndicator = true;
    public int pageLimit = 0;
    public boolean allowSave = false;
    public ImageBrowserComponent component;
    public ImageBrowserView browserFragment;
    public PageTracker trackingHelper;

    @Override
    public void setupActionBar(ActionBar.ActionBarController controller) {
        // Uses a fixed type 1.
        controller.setType(1);
    }

    @Override
    public ImageBrowserComponent getComponent() {
        return this.component;
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        // The component comes from the user component plus an ActivityModule for this activity,
        // and is kept for getComponent.
        ImageBrowserComponent build = ImageComponentImpl.builder().userComponent(userComponent).activity(new ActivityModule(this)).build();
        this.component = build;
        build.injectImageBrowserActivity(this);
    }

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        // Window features have to be requested before content is set, so this call comes before
        // the super call.
        requestWindowFeature(1);
        super.onCreateUI(savedInstanceState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The defaults above (not read-only, index 0, indicator shown, limit 0, saving off) apply
        // unless injection sets the fields.
        ImageBrowserView create = ImageBrowserViewGenerated.create(this, this.mediaList, this.isReadOnly, this.startIndex, this.showIndicator, this.pageLimit, this.allowSave);
        this.browserFragment = create;
        create.setId(ViewIds.IMAGE_BROWSER_VIEW);
        setContent(this.browserFragment);
        actionBar().setVisibility(8);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the view's returnResult handles back.
        this.browserFragment.returnResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.browserFragment.pauseVideo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The length check guards the index when a request comes back with empty results; only
        // request code 64 starts the presenter.
        if (requestCode == 64 && grantResults.length > 0 && grantResults[0] == 0) {
            this.browserFragment.startPresenter();
        }
        // The responses are logged whatever the request code or result.
        PermissionTracker.INSTANCE.logPermissionResponses(this, permissions, grantResults);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // The requested value is ignored and 2 is always passed on.
        super.setRequestedOrientation(2);
    }
}
