/*
 * Full-screen gallery browser screen that builds its component, then shows a browser view built
 * from its public fields (list, album, index, initial item, position, title). On back it returns
 * the view's current image list as the result.
 */
package com.dalveren.app.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalveren.app.ResourceIds;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

import java.util.ArrayList;

public class GalleryBrowserActivity extends BaseActionActivity implements ComponentProvider<GalleryComponent> {

    public GalleryComponent component;
    public ArrayList<GalleryData> galleryList = new ArrayList<>();
    public int index = 0;
    /**
     * Starting value, passed to the browser view unchanged unless something overwrites it first.
     */
    public long albumId = -99;
    public GalleryData initialData;
    public String title = "";
    public int position;

    public GalleryBrowserView content;

    @Override
    public GalleryComponent getComponent() {
        return component;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The caller gets the browser's current list, so changes made while browsing come back.
        // setResult must precede super.onBackPressed, which finishes the activity.
        intent.putParcelableArrayListExtra("imageList", content.getImageList());
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        DaggerGalleryComponent.Builder builder = DaggerGalleryComponent.builder();
        builder.userComponent(userComponent);
        builder.activity(new ActivityModule(this));
        // Kept so getComponent can hand the same component to code that asks this activity for it.
        component = builder.build();
        component.injectGalleryBrowserActivity(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        content = InflatedGalleryBrowserView.build(this, galleryList, albumId, index, initialData, position, title);
        setContent(content);
        // The action bar is hidden here even though setupActionBar configures it.
        actionBar().setVisibility(View.GONE);
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBar) {
        actionBar.setType(1);
        actionBar.setHomeType(0);
        actionBar.addAction("ACTION_BAR_DONE", ResourceIds.doneIcon);
    }
}
