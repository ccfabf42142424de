package com.dalveren.app.ui.gallery;

import android.os.Bundle;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

/**
 * Photo and video picker screen: hosts a GalleryTabView set up from the extras "mode",
 * "maxImages", "maxVideos", "source" and "useCheckedActions". The tab view ends the screen with
 * the picked items.
 */
public class GalleryActivity extends BaseActionActivity implements ComponentProvider<GalleryComponent> {

    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_MAX_IMAGES = "maxImages";
    public static final String EXTRA_MAX_VIDEOS = "maxVideos";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_USE_CHECKED_ACTIONS = "useCheckedActions";

    public GalleryComponent component;
    public GalleryTabView content;

    @Override
    public GalleryComponent getComponent() {
        return component;
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        DaggerGalleryComponent.Builder builder = DaggerGalleryComponent.builder();
        builder.userComponent(userComponent);
        builder.activity(new ActivityModule(this));
        component = builder.build();
        component.injectGalleryActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        content = new GalleryTabView(this,
                getIntent().getIntExtra(EXTRA_MODE, 0),
                getIntent().getIntExtra(EXTRA_MAX_IMAGES, 1),
                getIntent().getIntExtra(EXTRA_MAX_VIDEOS, 0),
                getIntent().getStringExtra(EXTRA_SOURCE),
                getIntent().getBooleanExtra(EXTRA_USE_CHECKED_ACTIONS, false));
        setContent(content);
    }
}
