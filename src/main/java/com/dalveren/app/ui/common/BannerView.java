/*
 * Hosts a paging banner carousel with a dot indicator and optional automatic rotation. A caller
 * assigns viewPager and then calls initPager, which creates the adapter, sizes the pager and adds
 * the indicator. setBannerData is usable only after that, because it writes into the adapter and
 * the indicator. The adapter reports an effectively endless page count for two or more banners and
 * maps each position back to a banner by modulo. Auto rotation runs on a java.util.Timer that
 * setAutoRotate or attaching starts and detaching cancels, with each tick posted to the UI thread.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.DimensionHelper;
import com.ixtefen.android.appkit.ui.view.BBCirclePageIndicator;
import com.dalveren.app.ColorRes;
import com.dalveren.app.StyleIds;
import com.dalveren.app.data.viewmodel.BannerData;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerView extends FrameLayout {

    public ViewPager viewPager = null;
    public BannerAdapter adapter = null;
    public BBCirclePageIndicator indicator;
    public Timer timer;

    /**
     * Read on attach to decide whether to restart the rotation timer.
     */
    public boolean autoRotate = false;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setupIndicator() {
        // Requires viewPager to be set already; the indicator starts on page 0.
        indicator = new BBCirclePageIndicator(getContext(), null, StyleIds.bannerIndicator);
        indicator.setViewPager(viewPager, 0);

        indicator.setRadius(DimensionHelper.dotRadius);
        indicator.setFillColor(ResourceUtils.getColor(ColorRes.themeColor));
        indicator.setPageColor(0xffcccccc);
        indicator.setStrokeColor(0);
        indicator.setCentered(true);
        indicator.setSnap(true);

        LayoutParams indicatorLP = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorLP.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        indicatorLP.bottomMargin = DimensionHelper.indicatorMargin;
        addView(indicator, indicatorLP);
    }

    public void initPager() {
        adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
        // The pager spans the screen width and its height is that width divided by 3.3333; on a
        // 1080-pixel-wide screen the height is 324 pixels.
        viewPager.setLayoutParams(new LayoutParams(ResourceUtils.getScreenWidth(), (int) (ResourceUtils.getScreenWidth() / 3.3333f)));
        setupIndicator();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cancels any timer left over from setAutoRotate before possibly creating a new one, so
        // this view runs at most one timer at a time.
        if (timer != null) {
            timer.cancel();
        }

        if (autoRotate) {
            timer = new Timer();
            // First tick after 1.5 seconds, then one every 5 seconds.
            timer.schedule(new AutoRotateTask(), 1500, 5000);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops the timer thread from posting page changes to a view that is no
        // longer attached.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public class AutoRotateTask extends TimerTask {

        /**
         * Last page this task moved to; it is compared with the pager's current page on each tick.
         */
        public int position = 0;

        @Override
        public void run() {
            // A TimerTask runs on the timer's background thread, so the page change is posted to
            // the UI thread.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    int positionNow = viewPager.getCurrentItem();
                    // Advances only when the pager is still where the task left it. If the user
                    // swiped, the task adopts the new page and waits one tick: with the task at 3
                    // and a swipe to 5, this tick sets position to 5 and the next tick moves to 6.
                    if (positionNow == position) {
                        position++;
                        viewPager.setCurrentItem(position);
                    } else {
                        position = positionNow;
                    }
                }
            });
        }

    }

    public void setAutoRotate(boolean isAuto) {
        this.autoRotate = isAuto;
        if (this.autoRotate) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new AutoRotateTask(), 1500, 5000);
        }
    }

    public void setBannerData(List<BannerData> bannerData) {
        adapter.banners = bannerData;
        adapter.notifyDataSetChanged();
        // With zero or one banner the indicator is hidden, and its page count always follows the
        // real list size rather than the adapter's virtual count.
        if (bannerData.size() <= 1) {
            indicator.setVisibility(View.INVISIBLE);
        } else {
            indicator.setVisibility(View.VISIBLE);
        }
        indicator.setPageCount(bannerData.size());
    }

    public static class BannerAdapter extends PagerAdapter {

        public List<BannerData> banners;

        public BannerAdapter() {
            banners = new ArrayList<>();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page,
            // so new banner data replaces the old views.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // With two or more banners the count is Integer.MAX_VALUE so swiping can continue;
            // with one banner there is a single page, and with none no page is created.
            return banners.size() > 1 ? Integer.MAX_VALUE : banners.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the virtual position to a real banner: with three banners, position 7 shows
            // banner 1. Reached only for a non-empty list, since getCount is 0 otherwise.
            int realPosition = position % (banners.size());
            BannerImageView item = new BannerImageView(container.getContext());
            item.accept(banners.get(realPosition));
            container.addView(item);
            return item;
        }

    }
}
