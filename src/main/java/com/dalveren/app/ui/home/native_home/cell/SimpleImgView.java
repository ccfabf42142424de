/*
 * Shows a single image cell on the home page. On bind it loads the GIF URL when one is present,
 * else the static image URL, then applies the style's aspect ratio and padding and reports an
 * impression chosen by the cell's category. The cell is kept from cellInited. A bus listener for
 * home tab visibility reports again when the tab reappears and clears tracker state when it hides.
 * A "visible" param set to false collapses the measured height to zero.
 */
package com.dalveren.app.ui.home.native_home.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.home.native_home.HomeActivityHolder;
import com.dalveren.app.ui.home.native_home.tracker.BannerTracker;
import com.dalveren.app.ui.home.native_home.tracker.FeaturedProductsTracker;
import com.dalveren.app.ui.home.native_home.tracker.NewUserTracker;
import com.dalveren.app.ui.home.native_home.view.LocalRatioImage;
import com.dalveren.leego.eventbus.BusSupport;
import com.dalveren.leego.eventbus.Event;
import com.dalveren.leego.eventbus.EventHandlerWrapper;
import com.dalveren.leego.structure.BaseCell;
import com.dalveren.leego.structure.view.ITangramViewLifeCycle;
import com.dalveren.leego.util.ImageUtils;

public class SimpleImgView extends LocalRatioImage implements ITangramViewLifeCycle {

    private static final String TAG = "SimpleImgView";
    private BaseCell cell;
    /**
     * Built in each constructor before init, wrapping onHomeTabVisibilityChanged by method name
     * for the bus.
     */
    private final EventHandlerWrapper homeTabVisibilityChangeListener;

    public SimpleImgView(Context context) {
        super(context);
        homeTabVisibilityChangeListener = BusSupport.wrapEventHandler(
            "onHomeTabVisibilityChanged", null, this, "onHomeTabVisibilityChanged");
        init();
    }

    public SimpleImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        homeTabVisibilityChangeListener = BusSupport.wrapEventHandler(
            "onHomeTabVisibilityChanged", null, this, "onHomeTabVisibilityChanged");
        init();
    }

    public SimpleImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        homeTabVisibilityChangeListener = BusSupport.wrapEventHandler(
            "onHomeTabVisibilityChanged", null, this, "onHomeTabVisibilityChanged");
        init();
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        this.cell = baseCell;
        // The cell itself serves as the click listener; it is set again on each bind.
        setOnClickListener(baseCell);
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        // The GIF URL is used only when the param exists and is non-empty; otherwise imgUrl loads.
        if (baseCell.hasParam("gifImgUrl") && !baseCell.optStringParam("gifImgUrl").isEmpty()) {
            ImageUtils.doLoadImageUrl(this, baseCell.optStringParam("gifImgUrl"));
        } else {
            ImageUtils.doLoadImageUrl(this, baseCell.optStringParam("imgUrl"));
        }

        // A NaN ratio is treated as unset and leaves the view's ratio unchanged.
        if (baseCell.style != null && !Float.isNaN(baseCell.style.aspectRatio)) {
            setRatio(baseCell.style.aspectRatio, 2);
        }
        setOnClickListener(baseCell);

        if (baseCell.style != null) {
            int[] p = baseCell.style.padding;
            // Style padding is ordered top, right, bottom, left, while setPadding takes left, top,
            // right, bottom; {4, 8, 12, 16} gives left 16, top 4, right 8, bottom 12.
            setPadding(p[3], p[0], p[1], p[2]);
        }

        handleTracking(baseCell);
        // The view registers on every bind and unregisters in postUnBindView.
        baseCell.serviceManager.getService(BusSupport.class).register(homeTabVisibilityChangeListener);
    }

    private void handleTracking(BaseCell baseCell) {
        PageTracker biTracker = HomeActivityHolder.getBiTracker();
        if (biTracker != null) {
            String category = baseCell.optStringParam("category");
            // Only the five listed categories report an impression, and any other category reports
            // nothing. Skinny banners pass the number of sibling cells.
            switch (category) {
                case "landing_page_banner" :
                    BannerTracker.INSTANCE.trackBannerImpression(biTracker, baseCell.pos);
                    break;
                case "top_visual" :
                    NewUserTracker.INSTANCE.trackTopVisualImpression(biTracker, baseCell.optStringParam("appUrl"));
                    break;
                case "home_campaign_top_visual_image" :
                    FeaturedProductsTracker.trackTopVisualImpression(biTracker,
                        baseCell.optStringParam("appUrl"), baseCell.optStringParam("imgUrl"));
                    break;
                case "skinny_banner" :
                    BannerTracker.INSTANCE.trackSkinnyBannerImpressions(biTracker, baseCell.parent.getCells().size());
                    break;
                case "voucher_banner" :
                    NewUserTracker.INSTANCE.trackVoucherBannerImpression(biTracker);
                    break;
            }
        }
    }

    public void init() {
        // FIT_XY stretches the image to fill the view, ignoring the bitmap's own aspect ratio.
        this.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Keep
    public void onHomeTabVisibilityChanged(Event event) {
        if ("true".equals(event.args.get("visible"))) {
            BaseCell baseCell = cell;
            // Reports again only for cells that are both exposed and activated.
            if (baseCell.mIsExposed && baseCell.mIsActivated) {
                handleTracking(baseCell);
            }
        } else {
            // Clears each tracker's impression records while the tab is hidden.
            BannerTracker.INSTANCE.clearImpressions();
            NewUserTracker.INSTANCE.clearBannerImpressions();
            FeaturedProductsTracker.instance.unmarkTracked("home_campaign_top_visual_image");
        }
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
        baseCell.serviceManager.getService(BusSupport.class).unregister(homeTabVisibilityChangeListener);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (cell != null && cell.hasParam("visible") && !cell.optBoolParam("visible")) {
            // The width spec is passed through as given, and the height is zero with the original
            // mode, so the cell takes no vertical space.
            setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.getMode(heightMeasureSpec)));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
