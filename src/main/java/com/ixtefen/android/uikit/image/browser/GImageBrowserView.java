/*
 * Hosts a BrowserPager that pages through items from an ItemProvider, wrapping each page's image
 * view and optional overlay in a PageItemView tagged with its position. The inner PagerAdapter
 * builds and removes pages as the pager asks and passes teardown on to the provider.
 * onPageSelected tracks selectedIndex and, through notifyPageChange, tells the provider which page
 * was hidden and which was shown, then informs the PageChangeCallback. setAdapter only stores the
 * provider, so refresh must be called to load data and update the pager.
 */
package com.ixtefen.android.uikit.image.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.ixtefen.android.uikit.image.helper.BrowserPager;

public class GImageBrowserView extends RelativeLayout implements BrowserPager.OnPageChangeListener {
    /**
     * Last position reported by onPageSelected, which refresh restores. setSelectedIndex never
     * assigns it; it changes only through onPageSelected.
     */
    public int selectedIndex;
    /**
     * instantiateItem and destroyItem call the adapter field directly, so a provider must be set
     * before the pager builds any page. getCount returns 0 while it is unset.
     */
    public PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            PageItemView item = (PageItemView) object;
            adapter.onViewDestroy(item.getImageView(), item.getOverlayView(), position);
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return adapter != null ? adapter.getCount() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            PageItemView item = new PageItemView(context);
            // The boxed position tag lets notifyPageChange find this page with findViewWithTag,
            // which compares tags with equals.
            item.setTag(position);
            View imageView = adapter.getImageView(context, position);
            if (imageView != null) {
                item.setImageView(imageView);
            }
            View overlayView = adapter.getOverlayView(context, position);
            if (overlayView != null) {
                item.setOverlayView(overlayView);
            }
            container.addView(item);
            return item;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key object, so only the same view matches.
            return view.equals(object);
        }
    };
    public ItemProvider adapter;
    public BrowserPager pager;
    public PageChangeCallback pageChangeListener;

    public GImageBrowserView(Context context) {
        super(context);
        init(context);
    }

    public GImageBrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        pager = new BrowserPager(context);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);
        // The pager fills the whole browser.
        addView(pager, new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void refresh() {
        if (adapter == null) {
            return;
        }
        // Order matters: data is reloaded first so getCount sees the new list, then the pager is
        // notified, then the selected page is restored without animation.
        adapter.loadData();
        pagerAdapter.notifyDataSetChanged();
        pager.setCurrentItem(selectedIndex, false);
    }

    public final void notifyPageChange(int oldIndex, int newIndex) {
        // Same index or no provider means there is nothing to notify.
        if (oldIndex == newIndex || adapter == null) {
            return;
        }
        // Pages the pager has already destroyed are not found, and that side is skipped.
        PageItemView oldItem = (PageItemView) pager.findViewWithTag(oldIndex);
        if (oldItem != null) {
            adapter.onViewHide(oldItem.getImageView(), oldItem.getOverlayView(), oldIndex);
        }
        PageItemView newItem = (PageItemView) pager.findViewWithTag(newIndex);
        if (newItem != null) {
            adapter.onViewShow(newItem.getImageView(), newItem.getOverlayView(), newIndex);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(oldIndex, newIndex);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The old value is saved before it is overwritten, so notifyPageChange gets both
        // positions.
        int oldPosition = selectedIndex;
        selectedIndex = position;
        notifyPageChange(oldPosition, position);
    }


    public void setAdapter(ItemProvider adapter) {
        this.adapter = adapter;
    }

    public void setPageChangeListener(PageChangeCallback pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    public void setSelectedIndex(int index) {
        // Indexes outside 0 to count-1 are ignored; a provider must already be set.
        if (index >= adapter.getCount() || index < 0) {
            return;
        }
        pager.setCurrentItem(index, false);
    }

    public static class PageItemView extends FrameLayout {
        public View imageView;
        public View overlayView;

        public PageItemView(Context context) {
            super(context);
            // Transparent, so whatever is behind the pager shows around the image.
            setBackgroundColor(0x0);
        }

        public View getImageView() {
            return imageView;
        }

        public View getOverlayView() {
            return overlayView;
        }

        public void setImageView(View imageView) {
            this.imageView = imageView;
            addView(imageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }

        /**
         * Added after the image view, so the FrameLayout draws the overlay on top of it.
         */
        public void setOverlayView(View overlayView) {
            this.overlayView = overlayView;
            addView(overlayView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public interface PageChangeCallback {
        void onPageChange(int oldIndex, int newIndex);
    }

    /**
     * Contract the browser drives: loadData before counting, per-position view creation where a
     * null view is skipped, and callbacks when a page is destroyed, hidden or shown.
     */
    public interface ItemProvider {

        void loadData();

        int getCount();

        View getImageView(Context context, int index);

        View getOverlayView(Context context, int index);

        void onViewDestroy(View imageView, View overlayView, int index);

        void onViewHide(View imageView, View overlayView, int index);

        /**
         * The only callback with a default body, so providers need not react when a page becomes
         * current.
         */
        default void onViewShow(View imageView, View overlayView, int index) {
        }
    }

}
