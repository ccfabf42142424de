/*
 * Hosts an Instagram image picker. onCreateComponent builds an InstagramGalleryComponent from the
 * user component and this activity, then injects the Instagram client. onCreateContent creates the
 * gallery view with maxCount and source and sets it as content. addImages forwards loaded items to
 * that view, and handleAuthResult passes activity results to the client's auth manager.
 */
package com.dalveren.app.ui.gallery.instagram;

import android.content.Intent;
import android.os.Bundle;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.R;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.gallery.GalleryData;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.social.instagram.InstagramClient;

import java.util.ArrayList;

import javax.inject.Inject;

public class InstagramGalleryActivity extends BaseActionActivity implements ComponentProvider<InstagramGalleryComponent> {

    /**
     * Defaults to single selection and an empty source string.
     */
    public int maxCount = 1;
    public InstagramGalleryView gallery;
    public String source = "";
    public InstagramGalleryComponent component;

    @Inject
    public InstagramClient instagramClient;

    @Override
    public InstagramGalleryComponent getComponent() {
        // Null until onCreateComponent has run.
        return component;
    }

    public void addImages(ArrayList<GalleryData> images, boolean finish, int requestCode) {
        gallery.addItems(images);
        // Items are added on every call; the view is told loading is over only when finish is
        // true.
        if (finish) {
            gallery.onLoadFinished(requestCode);
        }
    }

    public void handleAuthResult(int requestCode, Intent intent) {
        // The request code and intent are forwarded unchanged; 1392 is always passed as the first
        // argument.
        instagramClient.authManager().onActivityResult(1392, requestCode, intent);
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        component = InstagramGalleryComponentImpl.builder()
                .userComponent(userComponent)
                .activity(new ActivityModule(this))
                .build();
        component.injectInstagramGalleryActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // The third argument is true only on a fresh start, when there is no saved state.
        gallery = InstagramGalleryViewInflated.create(this, maxCount, savedInstanceState == null, source);
        setContent(gallery);
        actionBar().setBackgroundColor(ResourceUtils.getColor(R.color.action_bar_background));
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBarController) {
        actionBarController.setBackgroundType(1);
        actionBarController.setIconType(0);
        actionBarController.setTint(R.color.action_bar_tint);
        actionBarController.setTitle("Instagram");
    }

}
