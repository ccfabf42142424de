/*
 * Shows tutorial images in a ViewPager with a circle page indicator at the bottom. Images and
 * colors come from TutorialSpecs, fetched by a module call in the constructor. The subclass binds
 * viewPager and calls populate, which builds the pages, attaches the adapter, adds the indicator
 * and reverses the order for mirrored layouts. The adapter also listens for page changes and hides
 * the indicator on the edge page, where the action button appears. If the fetch fails, specs stay
 * null: there are no pages and default colors apply.
 */
package com.dalveren.app.ui.tutorial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtefen.android.appkit.tools.AppResources;
import com.ixtefen.android.appkit.tools.helper.DimenHelper;
import com.ixtefen.android.appkit.ui.view.BBCirclePageIndicator;
import com.dalveren.app.AttrIds;
import com.dalveren.app.ColorRes;
import com.dalveren.app.data.store.RegionConfig;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.ImageMirrorUtil;
import com.dalveren.intercom.ModuleCall;
import com.dalveren.intercomprotocol.ContextParams;
import com.dalveren.intercomprotocol.TutorialSpecs;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TutorialView extends FrameLayout {

    public ViewPager viewPager;

    public RegionConfig regionConfig;

    public BBCirclePageIndicator pageIndicator;
    public TutorialPagerAdapter pagerAdapter;

    public TutorialSpecs tutorialSpecs;

    public TutorialView(Context context, boolean isScaleModeInside) {
        super(context);

        ((TutorialComponent) ((ComponentProvider) context).getComponent()).injectTutorialView(this);

        // Any failure, including errors, is logged and leaves tutorialSpecs null; later reads fall
        // back to defaults.
        try {
            tutorialSpecs =
                    (TutorialSpecs) new ModuleCall<>("TutorialModule", "getTutorialSpecs", new ContextParams(getContext()))
                            .execute();
        } catch (Throwable e) {
            LogUtil.logException("TutorialView", e);
        }
    }

    public final void createPageIndicator() {
        pageIndicator = new BBCirclePageIndicator(getContext(), null, AttrIds.pageIndicatorStyle);
        // Ties the indicator to viewPager at page 0, so viewPager must already be bound.
        pageIndicator.setViewPager(viewPager, 0);
        pageIndicator.setRadius(DimenHelper.INDICATOR_RADIUS);

        // Without specs or an active color, the filled dot is white.
        int fillColor =
                tutorialSpecs != null && tutorialSpecs.getIndicatorActiveColor() != null ?
                        tutorialSpecs.getIndicatorActiveColor() :
                        Color.WHITE;
        pageIndicator.setFillColor(fillColor);
        pageIndicator.setPageColor(AppResources.getColor(ColorRes.indicator_page));
        pageIndicator.setStrokeColor(Color.TRANSPARENT);
        pageIndicator.setCentered(true);
        // Page changes reach the adapter's onPageSelected through the indicator.
        pageIndicator.setOnPageChangeListener(pagerAdapter);

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = DimenHelper.INDICATOR_MARGIN;
        this.addView(pageIndicator, layoutParams);
    }

    public void populate() {
        final List<TutorialPage> pages;

        // The adapter must exist before createPageIndicator registers it as the page listener.
        pagerAdapter = new TutorialPagerAdapter();
        pages = buildPages();
        pagerAdapter.setPages(pages);

        viewPager.setAdapter(pagerAdapter);

        createPageIndicator();

        // Right-to-left layouts show the pages reversed, starting from the last one
        if (ImageMirrorUtil.mirroringSupported) {
            // The list is reversed in place, and setPages holds this same reference. Example:
            // A,B,C becomes C,B,A, and item 2 shows A first; the edge page C then sits at index 0.
            Collections.reverse(pages);
            pagerAdapter.setPages(pages);
            viewPager.setCurrentItem(pages.size() - 1);
        }
    }

    /**
     * Entries with no resource return the default 0 and are skipped: for [img1, empty, img2] two
     * pages result. Null specs or images yield an empty list.
     */
    public final List<TutorialPage> buildPages() {
        final List<TutorialPage> pages = new ArrayList<>();
        TypedArray typedArray =
                tutorialSpecs != null && tutorialSpecs.getImages() != null ?
                        tutorialSpecs.getImages() :
                        null;
        if (typedArray != null) {
            for (int i = 0; i < typedArray.length(); i++) {
                int resourceId = typedArray.getResourceId(i, 0);
                if (resourceId != 0) {
                    TutorialPage p = new TutorialPage();
                    p.resourceId = resourceId;
                    pages.add(p);
                }
            }
        }

        if (typedArray != null) {
            // The array is recycled after all ids have been read.
            typedArray.recycle();
        }
        return pages;
    }

    public static class TutorialPage {
        public int resourceId;

        public TutorialPage() {
        }
    }

    public class TutorialPagerAdapter extends PagerAdapter
            implements ViewPager.OnPageChangeListener {
        public List<TutorialPage> pages = new ArrayList<>();

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view returned by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as its key, so identity comparison is
            // enough.
            return view == o;
        }

        /**
         * The edge is the last page in reading order. With 3 pages it is position 2 normally, or
         * position 0 when mirrored.
         */
        public final boolean isEdgePosition(int position) {
            if (ImageMirrorUtil.mirroringSupported) {
                if (position == 0) {
                    return true;
                }
            } else {
                if (position == pages.size() - 1) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TutorialPage page = pages.get(position);
            // A new page view is built each time the pager asks for a position.
            TutorialPageView view = TutorialPageViewImpl.build(container.getContext());
            view.setImage(page.resourceId);
            if (isEdgePosition(position)) {
                view.showButton();

                // Button colors are applied only when the specs provide them; otherwise the
                // layout's colors remain.
                if (tutorialSpecs != null) {
                    if (tutorialSpecs.getBtnTextColor() != null) {
                        view.setBtnTextColor(tutorialSpecs.getBtnTextColor());
                    }

                    if (tutorialSpecs.getBtnBgColor() != null) {
                        view.setBtnBackground(tutorialSpecs.getBtnBgColor());
                    }
                }
            }

            // The spec background color wins over the app's tutorial_background color.
            int defaultColor = AppResources.getColor(ColorRes.tutorial_background);
            int bgColor =
                    tutorialSpecs != null && tutorialSpecs.getBgColor() != null ?
                            tutorialSpecs.getBgColor() :
                            defaultColor;
            view.setBackgroundColor(bgColor);

            container.addView(view);
            return view;
        }

        public void setPages(List<TutorialPage> pages) {
            this.pages = pages;
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The indicator is hidden on exactly the page whose action button is shown.
            if (isEdgePosition(position)) {
                pageIndicator.setVisibility(INVISIBLE);
            } else {
                pageIndicator.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
}
