/*
 * Abstract auto-playing banner carousel built on XBanner. setItems configures autoplay, the
 * indicator position and a click listener, then setData turns each InfoObject into a BannerItem
 * whose image is loaded into a page and whose direct URL is opened on click. The InfoObject list
 * is kept in bannerItems, so click and view tracking use the same indexes as the displayed pages.
 * Subclasses supply only the layout, the banner view id, the placeholder and the view type.
 */
package com.dalveren.app.ui.home.view.dynamicview;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntRange;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.app.ui.home.helper.HomeTracker;
import com.dalveren.app.util.DisplayUtils;
import com.dalveren.core.services.IScheme;
import com.dalveren.home.HomeIds;
import com.dalveren.home.HomeLayouts;
import com.dalveren.log.LogUtil;
import com.dalveren.sz.imageloader.ImageLoader;
import com.dalveren.sz.imageloader.ImageRequest;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import mis_partner.AppParam;

/**
 * home view
 */
public abstract class BaseBannerView extends ConstraintLayout implements DynamicView {

    public final XBanner bannerView;
    public List<AppParam.InfoObject> bannerItems;
    public int currentPosition;
    public final BaseActivity activity;

    /**
     * The abstract layout and view-id getters are called from this constructor, before subclass
     * fields are initialized, so subclasses must return constants from them, as the shown ones do.
     * Pages advance every 3000 ms once autoplay is on.
     */
    public BaseBannerView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(getBannerLayoutResId(), this);
        bannerView = view.findViewById(getBannerViewResId());
        bannerView.setAutoPalyTime(3000);
        // Stores the selected page only when it indexes into bannerItems; an out-of-range position
        // leaves the previous value in place.
        bannerView.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (bannerItems == null || bannerItems.size() <= position) {
                    return;
                }
                currentPosition = position;
            }
        });
    }

    public abstract int getBannerViewResId();

    public abstract int getBannerLayoutResId();

    public abstract int getBannerPlaceholderResId();

    /**
     * Builds one page's image request: the URL comes from the BannerItem, the subclass placeholder
     * shows while loading, and a 4 dp corner radius is applied, before the image is loaded into
     * the page's banner_image view.
     */
    private void loadBannerImage(XBanner banner, Object model, View view, int position) {
        ImageRequest req = ImageLoader.with(activity);
        // The model is a BannerItem built in setData, so getXBannerUrl() returns its image URL.
        req.load((String) ((com.stx.xhb.xbanner.entity.SimpleBannerInfo) model).getXBannerUrl());
        req.placeholder(getBannerPlaceholderResId());
        req.cornerRadius(DisplayUtils.dpToPx((float) 4));

        ImageView iv = view.findViewById(HomeIds.banner_image);
        req.into(iv);
    }

    /**
     * Opens the item's target URL through IScheme with the flag false; models that are not a
     * BannerItem are ignored.
     */
    private void onBannerItemClick(XBanner banner, Object model, View view, int position) {
        if (model instanceof BannerItem) {
            ARouter.getInstance().navigation(IScheme.class).openSchemeWithFlag(activity, ((BannerItem) model).targetUrl, false);
        }
    }

    @Override
    public abstract @IntRange(from = 1, to = 5) int getViewType();

    @Override
    public int getLeftMargin() {
        return DynamicViewMargins.leftMarginOf(this);
    }

    @Override
    public int getRightMargin() {
        return DynamicViewMargins.rightMarginOf(this);
    }

    @Override
    public void setItems(List<AppParam.InfoObject> bannerItems) {
        bannerView.setAutoPlayAble(true);
        bannerView.setPointPosition(1);
        bannerView.setOnItemClickListener(new BannerClickListener(this::onBannerItemClick));

        setData(bannerItems);
    }

    /**
     * Tracks every tap first. Taps less than 500 ms after the last accepted one then return before
     * navigation, and lastClickTime advances only on accepted taps. Taps at T, T+300 and T+600 ms
     * are tracked three times but navigate only at T and T+600.
     */
    public class BannerClickListener implements XBanner.OnItemClickListener {
        public long lastClickTime = 0;

        public XBanner.OnItemClickListener listener = null;

        public BannerClickListener(XBanner.OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(XBanner xBanner, Object model, View view, int position) {
            openItemUrl(position);

            if (SystemClock.uptimeMillis() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.uptimeMillis();

            if (listener != null) {
                listener.onItemClick(xBanner, model, view, position);
            }
        }
    }

    /**
     * Records a banner click with the item's direct URL; an invalid position or a null entry is
     * skipped.
     */
    public final void openItemUrl(int position) {
        if (isValidPosition(position)) {
            AppParam.InfoObject info = bannerItems.get(position);
            if (info != null) {
                HomeTracker.trackBannerClick(activity, getViewType(), info.getDirectUrl(),
                    position);
            }
        }
    }

    /**
     * Records a view event for the page last stored by the page-change listener.
     */
    public void openCurrentItem() {
        if (isValidPosition(currentPosition)) {
            AppParam.InfoObject info = bannerItems.get(currentPosition);
            if (info != null) {
                HomeTracker.trackBannerListView(activity, getViewType(), info.getDirectUrl(),
                    currentPosition);
            }
        }
    }

    /**
     * True only for positions 0 to size-1 of a non-null list: with three items, 2 passes and 3
     * fails.
     */
    public final boolean isValidPosition(int position) {
        return position >= 0 && bannerItems != null && bannerItems.size() > position;
    }

    /**
     * Adapts an InfoObject for XBanner: getXBannerUrl() returns the image URL, and targetUrl is used on click.
     */
    public class BannerItem extends com.stx.xhb.xbanner.entity.SimpleBannerInfo {

        public final String imageUrl;
        public final String targetUrl;

        public BannerItem(String imageUrl, String targetUrl) {
            this.imageUrl = imageUrl;
            this.targetUrl = targetUrl;
        }

        @Override
        public String getXBannerUrl() {
            return imageUrl;
        }
    }

    /**
     * A null or empty list hides the banner and keeps any earlier bannerItems. Otherwise the list
     * replaces bannerItems, the first item is tracked as viewed at position 0, the image loader is
     * set, and BannerItems are built in the same order before being handed to XBanner with the
     * banner_item layout.
     */
    public void setData(List<AppParam.InfoObject> models) {
        if (models == null || models.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        // Without an activity, visibility stays as it is and nothing is bound.
        if (activity == null) {
            return;
        }
        setVisibility(View.VISIBLE);

        bannerItems = models;

        HomeTracker.trackBannerListView(activity, getViewType(),
            bannerItems.get(0).getDirectUrl(), 0);

        bannerView.loadImage((xBanner, model, view, position) ->
            loadBannerImage(xBanner, model, view, position));
        if (models != null && !models.isEmpty()) {
            List<BannerItem> list = new ArrayList<>();
            for (AppParam.InfoObject item : models) {
                list.add(new BannerItem(item.getImageUrl(), item.getDirectUrl()));
            }
            LogUtil.info("BaseBannerView",
                "start to call setBannerData!!");
            bannerView.setBannerData(HomeLayouts.banner_item, list);
        }
    }
}
