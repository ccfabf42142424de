package com.dalveren.app.ui.gallery.instagram;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.viewmodel.GalleryItemInfo;
import com.dalveren.app.instagram.InstagramAuthToken;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.app.ui.gallery.GalleryAdapter;
import com.dalveren.app.ui.gallery.GalleryData;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ViewLifecycleObserver;
import com.dalveren.social.instagram.InstagramClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A grid of the user's Instagram photos to pick up to maxCount from. When loading ends the
 * activity returns the picked photos' URLs under "imageList".
 */
public class InstagramGalleryView extends FrameLayout {

    private static final int COLUMNS = 3;

    public ViewLifecycleObserver viewLifecycleObserver;
    public Activity activity;
    public InstagramGalleryPresenter presenter;
    public ActionBar actionBar;
    public LoadingOverlay progress;
    public UserInfo user;
    public InstagramClient instagramClient;

    public final int maxCount;
    public final boolean firstStart;
    public final String source;

    public RecyclerView recyclerView;
    public TextView messageView;
    public GalleryAdapter adapter;
    public HashMap<String, InstagramAuthToken> mediaMap = new HashMap<>();
    public List<InstagramAuthToken> mediaList = new ArrayList<>();

    public InstagramGalleryView(Context context, int maxCount, boolean firstStart, String source) {
        super(context);
        this.maxCount = maxCount;
        this.firstStart = firstStart;
        this.source = source;
        ((InstagramGalleryComponent) ((ComponentProvider<?>) context).getComponent()).injectInstagramGalleryView(this);
    }

    /**
     * Builds the grid and starts loading (on a fresh start).
     */
    public void setupViews() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMNS));
        adapter = new GalleryAdapter(maxCount > 1, source);
        adapter.setSelectionChecker(presenter);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        messageView = new TextView(getContext());
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewLifecycleObserver.attach(presenter);
        presenter.attach(this);
        if (firstStart) {
            presenter.setMaxSelection(maxCount);
        } else {
            presenter.selectedCount = maxCount;
        }
    }

    public void showLoading() {
        progress.show();
    }

    public void setSelectedCount(int count) {
        actionBar.setTitle(count + "/" + maxCount);
    }

    public void onSelectionCountChanged(int count) {
        adapter.notifyDataSetChanged();
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing to show: the empty message replaces the grid.
     */
    public void onMediaUnavailable(boolean connected) {
        progress.hide();
        messageView.setText(com.dalveren.app.R.string.gallery_empty);
        messageView.setVisibility(VISIBLE);
    }

    public void onMediaAvailable() {
        progress.hide();
        messageView.setVisibility(GONE);
    }

    public void setMedia(List<GalleryItemInfo> items, HashMap<String, InstagramAuthToken> mediaMap,
                         List<InstagramAuthToken> mediaList) {
        this.mediaMap = mediaMap;
        this.mediaList = mediaList;
        setItems(items);
    }

    public void refreshSelection() {
        adapter.notifyDataSetChanged();
    }

    public void setItems(List<GalleryItemInfo> items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Photos picked before (e.g. in the album) keep their checked state here.
     */
    public void addItems(ArrayList<GalleryData> images) {
        presenter.onGalleryDataLoaded(images);
    }

    /**
     * Ends the screen with the picked photos.
     */
    public void onLoadFinished(int requestCode) {
        Intent result = new Intent();
        result.putStringArrayListExtra("imageList", presenter.getCheckedPaths());
        result.putExtra("requestCode", requestCode);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
