/*
 * Slim banner that fills BaseBannerView's hooks with the slim layout, view id and placeholder, and
 * reports view type 1 to tracking. The margin overrides call the same DynamicViewMargins helpers
 * that the base class uses.
 */
package com.dalveren.app.ui.home.view.dynamicview;

import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.home.HomeDrawables;
import com.dalveren.home.HomeIds;
import com.dalveren.home.HomeLayouts;

/**
 * home view
 */
public class SlimBannerView extends BaseBannerView {

    public SlimBannerView(BaseActivity activity) {
        super(activity);
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int getBannerLayoutResId() {
        return HomeLayouts.slim_banner;
    }

    @Override
    public int getBannerPlaceholderResId() {
        return HomeDrawables.slim_banner_placeholder;
    }

    @Override
    public int getBannerViewResId() {
        return HomeIds.slim_banner;
    }

    @Override
    public int getLeftMargin() {
        return DynamicViewMargins.leftMarginOf(this);
    }

    @Override
    public int getRightMargin() {
        return DynamicViewMargins.rightMarginOf(this);
    }
}
