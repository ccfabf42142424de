package com.dalveren.app.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

/**
 * Photo and video picker screen: hosts a GalleryTabView set up from the extras "mode",
 * "maxImages", "maxVideos", "source" and "useCheckedActions". The tab view ends the screen with
 * the picked items; photos and videos taken or picked elsewhere (camera, system picker, Instagram)
 * end it the same way, under "imageList" and "videoList".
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        java.util.ArrayList<String> images = data.getStringArrayListExtra("add_product_image_uri_list");
        if (images == null) {
            images = data.getStringArrayListExtra("imageList");
        }
        java.util.ArrayList<String> videos = data.getStringArrayListExtra("add_product_video_uri_list");
        if (videos == null) {
            videos = data.getStringArrayListExtra("videoList");
        }
        if ((images == null || images.isEmpty()) && (videos == null || videos.isEmpty())) {
            return;
        }
        Intent result = new Intent();
        result.putStringArrayListExtra("imageList", images == null ? new java.util.ArrayList<>() : images);
        result.putStringArrayListExtra("videoList", videos == null ? new java.util.ArrayList<>() : videos);
        setResult(Activity.RESULT_OK, result);
        finish();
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
