/*
 * The parent of the camera pages (take, template, ...). Child pages read the current camera mode
 * from it and register for mode and tab changes; the template pages hide or show its preview.
 */
package com.dalveren.sz.mediasdk.ui.fragment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SSZCameraFragment extends BaseUploadFragment {

    public static final String MODE_PHOTO = "photo";
    public static final String MODE_VIDEO = "video";

    public interface OnModeChangeListener {
        void onModeChanged(int current, boolean fromSwipe, boolean isFromReset);
    }

    public interface OnTabChangedListener {
        void onTabChanged(int position, boolean fromUser, boolean smoothScroll);
    }

    private final List<OnModeChangeListener> modeListeners = new ArrayList<>();
    private final List<OnTabChangedListener> tabListeners = new ArrayList<>();
    private String currentMode = MODE_VIDEO;
    private int currentTab;
    private boolean previewVisible = true;
    private boolean tabBarVisible = true;
    private View previewView;
    private View tabBarView;
    private boolean templateAlbumOpened;

    public String getCurrentMode() {
        return currentMode;
    }

    public boolean isVideoMode() {
        return MODE_VIDEO.equals(currentMode);
    }

    public void setOnModeChangeListener(OnModeChangeListener listener) {
        if (listener != null && !modeListeners.contains(listener)) {
            modeListeners.add(listener);
        }
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        if (listener != null && !tabListeners.contains(listener)) {
            tabListeners.add(listener);
        }
    }

    /** The views the visibility calls act on: the camera preview and the tab bar of this page. */
    public void setViews(View previewView, View tabBarView) {
        this.previewView = previewView;
        this.tabBarView = tabBarView;
        applyVisibility();
    }

    /** Switches the camera mode (e.g. MODE_PHOTO at index 0, MODE_VIDEO at 1) and tells the pages. */
    public void switchMode(int index, String mode, boolean fromSwipe, boolean isFromReset) {
        currentMode = mode;
        for (OnModeChangeListener listener : new ArrayList<>(modeListeners)) {
            listener.onModeChanged(index, fromSwipe, isFromReset);
        }
    }

    /** Selects a page tab (the template page is tab 4) and tells the pages. */
    public void selectTab(int position, boolean fromUser, boolean smoothScroll) {
        currentTab = position;
        for (OnTabChangedListener listener : new ArrayList<>(tabListeners)) {
            listener.onTabChanged(position, fromUser, smoothScroll);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setPreviewVisible(boolean visible) {
        previewVisible = visible;
        applyVisibility();
    }

    public void setTabBarVisible(boolean visible) {
        tabBarVisible = visible;
        applyVisibility();
    }

    /** A template album was opened from a template page: the preview stays hidden until it returns. */
    public void onTemplateAlbumOpened() {
        templateAlbumOpened = true;
        setPreviewVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (templateAlbumOpened) {
            templateAlbumOpened = false;
            setPreviewVisible(true);
        }
    }

    private void applyVisibility() {
        if (previewView != null) {
            previewView.setVisibility(previewVisible ? View.VISIBLE : View.INVISIBLE);
        }
        if (tabBarView != null) {
            tabBarView.setVisibility(tabBarVisible ? View.VISIBLE : View.GONE);
        }
    }
}
