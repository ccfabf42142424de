/*
 * Standard-size banner that fills BaseBannerView's hooks with the normal banner layout, view id
 * and placeholder, and reports view type 3 to tracking. The margin overrides call the same
 * DynamicViewMargins helpers that the base class already uses.
 */
package com.dalveren.app.ui.home.view.dynamicview;

import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.home.HomeDrawables;
import com.dalveren.home.HomeIds;
import com.dalveren.home.HomeLayouts;

/**
 * home banner view
 */
public class NormalBannerView extends BaseBannerView {

    public NormalBannerView(BaseActivity activity) {
        super(activity);
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public int getBannerLayoutResId() {
        return HomeLayouts.normal_banner;
    }

    @Override
    public int getBannerPlaceholderResId() {
        return HomeDrawables.normal_banner_placeholder;
    }

    @Override
    public int getBannerViewResId() {
        return HomeIds.normal_banner;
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
