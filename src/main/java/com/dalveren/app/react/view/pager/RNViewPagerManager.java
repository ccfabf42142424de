package com.dalveren.app.react.view.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

/**
 * "RNViewPager": pages its RNViewPagerItem children. "selectedPage" and the "setPage" command move
 * to a page; "onPageSelected" reports the page shown.
 */
public class RNViewPagerManager extends ViewGroupManager<RNViewPager> {

    private static final int COMMAND_SET_PAGE = 1;

    @NonNull
    @Override
    public String getName() {
        return "RNViewPager";
    }

    @NonNull
    @Override
    protected RNViewPager createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new RNViewPager(reactContext);
    }

    @Override
    public void addView(RNViewPager parent, View child, int index) {
        parent.addPage(child, index);
    }

    @Override
    public void removeViewAt(RNViewPager parent, int index) {
        parent.removePageAt(index);
    }

    @Override
    public int getChildCount(RNViewPager parent) {
        return parent.getPageCount();
    }

    @Override
    public View getChildAt(RNViewPager parent, int index) {
        return parent.getPageAt(index);
    }

    @Override
    public boolean needsCustomLayoutForChildren() {
        return true;
    }

    @ReactProp(name = "selectedPage", defaultInt = 0)
    public void setSelectedPage(RNViewPager view, int page) {
        view.setCurrentItem(page, false);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of("setPage", COMMAND_SET_PAGE);
    }

    @Override
    public void receiveCommand(@NonNull RNViewPager view, int commandId, @Nullable ReadableArray args) {
        if (commandId == COMMAND_SET_PAGE && args != null) {
            view.setCurrentItem(args.getInt(0), true);
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.<String, Object>of("onPageSelected", MapBuilder.of("registrationName", "onPageSelected"));
    }
}
