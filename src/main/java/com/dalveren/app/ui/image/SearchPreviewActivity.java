/*
 * Shows a full-screen preview for an image search. After the component injects this activity's
 * fields, onCreateContent hides the system UI. It then picks one of two content views according to
 * useLegacyViewer and hides the action bar.
 */
package com.dalveren.app.ui.image;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

public class SearchPreviewActivity extends BaseActionActivity
        implements ComponentProvider<ImageBrowserComponent> {
    public Rect thumbnailBounds;
    public String searchKeyword;
    public String imagePath;
    public double aspectRatio;
    public boolean useLegacyViewer = false;
    public boolean useHighQuality;
    public boolean showToolbar;
    public boolean allowCrop;
    public boolean showTitle;
    public ImageBrowserComponent component;

    @Override
    public ImageBrowserComponent getComponent() {
        return this.component;
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        // The same component type as the image browser, injected through its own method for this
        // activity.
        ImageBrowserComponent build = ImageComponentImpl.builder().userComponent(userComponent).activity(new ActivityModule(this)).build();
        this.component = build;
        build.injectSearchPreviewActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Below API 16 a window flag is set; newer versions set the decor view's system UI
        // visibility instead.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(1024, 1024);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(4);
        }
        // The legacy view is not given showToolbar or thumbnailBounds; the factory view gets every
        // field.
        setContent(this.useLegacyViewer ? InflatedSearchUploadView.create(this, this.imagePath, this.useHighQuality, this.searchKeyword, this.aspectRatio, this.allowCrop, this.showTitle) : SearchUploadViewFactory.create(this, this.imagePath, this.useHighQuality, this.showToolbar, this.thumbnailBounds, this.searchKeyword, this.aspectRatio, this.allowCrop, this.showTitle));
        actionBar().setVisibility(8);
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController controller) {
        controller.setType(1);
    }

    @Override
    public String getScreenName() {
        // Always reports "camera" as the screen name.
        return "camera";
    }
}
