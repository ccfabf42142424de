/*
 * Shows a crop screen for one image file and records a page-view event on every resume. When the
 * user component becomes available, onCreateComponent builds a CropComponent and injects this
 * activity. onCreateContent then creates the crop view from the path, aspect, size and circle
 * fields and sets it as the content. The firstResume flag is shared between tracking and onResume:
 * the first view event reports an initial visit, and every later resume reports a repeat.
 */
package com.dalveren.app.ui.image.crop;

import android.os.Bundle;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.google.gson.JsonObject;
import com.dalveren.app.ColorRes;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.ViewCommon;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

public class CropActivity extends BaseActionActivity implements ComponentProvider<CropComponent> {
    public PageTracker tracker;
    /**
     * Null until onCreateComponent runs, so getComponent returns null before then.
     */
    public CropComponent cropComponent;
    public String filePath;
    public int aspectX = 1;
    public int aspectY = 1;
    /**
     * Passed to the view as its target width and height; -1 is kept unless changed before
     * onCreateContent.
     */
    public int maxWidth = -1;
    public int maxHeight = -1;
    public boolean circleCrop = false;
    public int fromSource;
    public CropView cropView;
    public boolean firstResume = true;

    @Override
    public CropComponent getComponent() {
        return cropComponent;
    }

    public final void trackConfirmPhotoView() {
        // Millisecond timestamp, so each resume produces a new session id string.
        String sessionId = String.valueOf(System.currentTimeMillis());
        // With firstResume true the two flags are (true, false); on any later resume they are
        // (false, true).
        ViewCommon viewCommon = new ViewCommon(firstResume, !firstResume, sessionId, "");
        JsonObject details = new JsonObject();
        details.addProperty("from_source", fromSource);
        tracker.trackViewWithPageType("shopee_pay_merchant_confirm_photo", viewCommon, details);
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        cropComponent = CropComponentImpl.builder()
                .userComponent(userComponent)
                .activityModule(new ActivityModule(this))
                .build();
        // Must follow build(); the component does not exist earlier.
        cropComponent.inject(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The factory inflates the layout immediately, so the view's children are bound before it
        // is attached with setContent.
        cropView = CropView_.create(this, filePath, aspectX, aspectY, maxWidth, maxHeight, circleCrop);
        cropView.setFromSource(fromSource);
        setContent(cropView);
        actionBar().setBackgroundColor(ResourceUtils.getColor(ColorRes.crop_header_background));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs before the flag is cleared, so the first resume is still reported as the
        // initial one.
        trackConfirmPhotoView();
        if (firstResume) {
            firstResume = false;

        }
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBar) {
        actionBar.setType(1);
        actionBar.setVisibility(0x8);
        actionBar.setBackgroundColorRes(ColorRes.crop_header_color);
    }
}
