/*
 * Horizontal pager of shop cover images with a dot indicator overlaid at the bottom. viewPager and
 * pageMargin must be set before setupPager, because the constructor does neither. setupPager
 * creates the adapter and indicator that setShopCovers then uses, so it must run first. With more
 * than one cover, the adapter reports a huge page count and maps positions modulo the list size,
 * which gives wrap-around scrolling. The indicator is told the real count.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.android.appkit.tools.helper.Dimens;
import com.ixtefen.android.appkit.ui.view.BBCirclePageIndicator;
import com.dalveren.app.AttrIds;
import com.dalveren.app.ColorRes;
import com.dalveren.protocol.shop.ShopCover;

import java.util.ArrayList;
import java.util.List;

public class ShopCoverCarousel extends FrameLayout {

    public ViewPager viewPager;
    public ShopCoverPagerAdapter adapter;
    public int pageMargin;

    public BBCirclePageIndicator pageIndicator;


    public ShopCoverCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class ShopCoverPagerAdapter extends PagerAdapter {


        /**
         * setShopCovers replaces this list as a whole rather than copying into it.
         */
        public List<ShopCover> list = new ArrayList<>();

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // With two or more covers the count is Integer.MAX_VALUE so paging never hits an end.
            // With zero or one cover the exact size is used, so a single cover cannot scroll.
            return list.size() > 1 ? Integer.MAX_VALUE : list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // For example, 3 covers at position 7 give index 1. The modulo is safe here because a
            // zero count means no page is instantiated.
            final int index = position % list.size();
            // Each page gets a new view, and destroyItem removes it; views are not recycled.
            ShopCoverView view = new ShopCoverView(container.getContext());
            view.accept(list.get(index));
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so a new
            // cover list actually appears.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the view itself, so identity comparison is enough.
            return view == object;
        }
    };

    public final void setupIndicator() {
        pageIndicator = new BBCirclePageIndicator(getContext(), null, AttrIds.circlePageIndicator);
        // The indicator is bound to the pager starting at page 0.
        pageIndicator.setViewPager(viewPager, 0);
        pageIndicator.setRadius(Dimens.pageIndicatorRadius);
        pageIndicator.setFillColor(
                ResourceUtils.getColor(ColorRes.primary));
        // Unselected dots are light grey and the fill color marks the current page. No stroke is
        // drawn.
        pageIndicator.setPageColor(0xffcccccc);
        pageIndicator.setStrokeColor(Color.TRANSPARENT);
        pageIndicator.setCentered(true);
        pageIndicator.setSnap(true);

        // Full-width, bottom-centered placement puts the dots over the lower edge of the pager.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        lp.bottomMargin = Dimens.pageIndicatorBottomMargin;
        addView(pageIndicator, lp);
    }

    public void setupPager() {

        // used for preview editortools
        if (isInEditMode()) {
            return;
        }

        adapter = new ShopCoverPagerAdapter();
        viewPager.setAdapter(adapter);
        // Width is the screen width minus the margin on both sides, and height is half the screen
        // width. A 1080 px screen with margin 30 gives 1020 by 540.
        viewPager.setLayoutParams(new FrameLayout.LayoutParams(
                ResourceUtils.getScreenWidth()-(pageMargin*2),
                (int)(ResourceUtils.getScreenWidth()/2f)));

        setupIndicator();

    }

    public void setShopCovers(List<ShopCover> covers) {
        adapter.list = covers;
        adapter.notifyDataSetChanged();

        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        if (covers.size() <= 1) {
            pageIndicator.setVisibility(View.INVISIBLE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
        }
        pageIndicator.setPageCount(covers.size());
    }
}
