/*
 * Compound view that shows music categories in a two-column grid. Its constructor reads four XML
 * attributes that decide whether to cap the item count and whether to create the "more" header and
 * the default-category label, then inflates the layout. setupAdapter must run before
 * setCategories, or the data is dropped. Taps flow from the adapter through CategoryClickRelay,
 * which holds the view weakly, into notifyCategoryClick and on to callback.
 */
package com.dalveren.sz.mediasdk.music.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.SdkStyleableRes;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.data.SSZMediaMusicCategory;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.ui.view.gallery.GridSpacingItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *  音乐分类列表
 */
public class SSZMusicCategoryListView extends RelativeLayout {
    public static final String LOG_TAG = SSZMusicCategoryListView.class.getSimpleName();

    /**
     * These defaults match the fallbacks used in readAttributes.
     */
    public boolean limitEnabled = false;
    public int itemLimit = 6;
    public boolean showDefaultCategory = false;
    public boolean showMoreCategory = false;


    public View contentView;
    public View moreContainer;
    public TextView titleText;
    public TextView moreCategoryText;
    public TextView defaultCategoryText;
    public RecyclerView categoryRecycler;
    public SSZMusicCategoryListAdapter categoryAdapter;
    public SSZMusicCategoryListCallback callback;

    public interface SSZMusicCategoryListCallback {
        void onMoreClick();

        void onCategoryClick(int index, SSZMediaMusicCategory category);
    }

    public SSZMusicCategoryListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSZMusicCategoryListView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        readAttributes(attrs, style);
    }

    /**
     * The weak reference keeps the adapter's listener from holding the view; clicks arriving after
     * the view is collected are dropped.
     */
    public static class CategoryClickRelay implements SSZMusicCategoryListAdapter.SSZMusicCategoryClickListener {
        public final WeakReference<SSZMusicCategoryListView> viewRef;

        public CategoryClickRelay(SSZMusicCategoryListView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onCategoryClick(int index, SSZMediaMusicCategory category) {
            if (null != viewRef.get()) {
                viewRef.get().notifyCategoryClick(index, category);
            }
        }
    }

    /**
     * 通知分类数据项目点击
     *
     * @param index    数据下标
     * @param category 数据信息
     */
    public void notifyCategoryClick(int index, SSZMediaMusicCategory category) {
        if (null != callback) {
            callback.onCategoryClick(index, category);
        }
    }

    /**
     * 隐藏标题
     */
    public void hideTitles() {
        if (null != defaultCategoryText) {
            defaultCategoryText.setVisibility(View.INVISIBLE);
        }

        if (null != titleText) {
            titleText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 读取自定义的属性
     */
    public final void readAttributes(AttributeSet attrs, int style) {
        // The four flags must be read before initChildViews, which branches on them; the
        // TypedArray is recycled once they are read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, SdkStyleableRes.musicCategoryListView);

        limitEnabled = typedArray.getBoolean(SdkStyleableRes.musicCategoryListView_bLimitShowItemNum, false);
        itemLimit = typedArray.getInteger(SdkStyleableRes.musicCategoryListView_limitShowItemNum, 6);
        showDefaultCategory = typedArray.getBoolean(SdkStyleableRes.musicCategoryListView_bShowDefaultCategoryTv, false);
        showMoreCategory = typedArray.getBoolean(SdkStyleableRes.musicCategoryListView_bShowMoreCategory, false);

        Log.d(LOG_TAG, "init: bLimitShowItemNum = " + limitEnabled);
        Log.d(LOG_TAG, "init: limitShowItemNum = " + itemLimit);
        Log.d(LOG_TAG, "init: bShowDefaultCategoryTv = " + showDefaultCategory);
        Log.d(LOG_TAG, "init: bShowMoreCategory = " + showMoreCategory);

        typedArray.recycle();
        initChildViews();
    }

    public final void initChildViews() {
        contentView = LayoutInflater.from(getContext()).inflate(LayoutRes.viewMusicCategoryList, this, true);

        // The title and "more" text start INVISIBLE. showTitles reveals the title, and
        // setCategories reveals the "more" text when there are more than 6 categories.
        if (showMoreCategory) {
            moreContainer = contentView.findViewById(ViewIds.moreContainer);
            moreContainer.setVisibility(View.VISIBLE);

            titleText = contentView.findViewById(ViewIds.titleText);
            titleText.setText(ResourceUtils.getString(StringRes.categoryTitle));
            titleText.setVisibility(View.INVISIBLE);

            moreCategoryText = contentView.findViewById(ViewIds.moreCategoryText);
            moreCategoryText.setVisibility(View.INVISIBLE);
            moreCategoryText.setText(ResourceUtils.getString(StringRes.moreCategory));

            moreCategoryText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != callback) {
                        callback.onMoreClick();
                    }
                }
            });
        }

        if (showDefaultCategory) {
            defaultCategoryText = contentView.findViewById(ViewIds.defaultCategoryText);
            defaultCategoryText.setVisibility(View.INVISIBLE);
            defaultCategoryText.setText(ResourceUtils.getString(StringRes.defaultCategory));
        }

        categoryRecycler = contentView.findViewById(ViewIds.categoryRecycler);
        // Spacing of 12dp across 2 columns, matching the span count of 2 given to the
        // GridLayoutManager; both numbers must change together.
        GridSpacingItemDecoration divider = new GridSpacingItemDecoration(2, DisplayUtils.dpToPx(getContext(), 12), true);
        categoryRecycler.addItemDecoration(divider);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        categoryRecycler.setLayoutManager(gridLayoutManager);
    }

    /**
     * Replaces any earlier adapter, and its data, with a new one wired to CategoryClickRelay.
     */
    public void setupAdapter(String sourceCode, String sourcePage, boolean enableBadge) {
        categoryAdapter = new SSZMusicCategoryListAdapter(getContext(), sourceCode, sourcePage, enableBadge);
        categoryAdapter.setClickListener(new CategoryClickRelay(this));
        categoryRecycler.setAdapter(categoryAdapter);
    }

    /**
     * 显示标题
     */
    public void showTitles() {
        if (null != defaultCategoryText) {
            defaultCategoryText.setVisibility(View.VISIBLE);
        }

        if (null != titleText) {
            titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * categories must be non-null. An empty list hides the "more" header and the default label and
     * returns without touching the adapter, so previously shown items stay. With the limit
     * enabled, the first itemLimit entries are copied; for example, 10 categories with itemLimit 6
     * gives entries 0 to 5. Without the limit, the caller's list itself is handed to the adapter.
     */
    public void setCategories(List<SSZMediaMusicCategory> categories) {
        List<SSZMediaMusicCategory> categoryList = new ArrayList<>();
        if (categories.size() <= 0) {
            // 这两个View只在对应属性开启时才会创建
            if (null != moreContainer) {
                moreContainer.setVisibility(View.GONE);
            }
            if (null != defaultCategoryText) {
                defaultCategoryText.setVisibility(View.GONE);
            }
            return;
        } else {
            if (null != moreContainer) {
                moreContainer.setVisibility(View.VISIBLE);
            }
            if (limitEnabled) {
                if (categories.size() > itemLimit) {
                    for (int i = 0; i <= itemLimit - 1; i++) {
                        categoryList.add(categories.get(i));
                    }
                } else {
                    for (int i = 0; i <= categories.size() - 1; i++) {
                        categoryList.add(categories.get(i));
                    }
                }
            } else {
                categoryList = categories;
            }
        }

        if (null != categoryAdapter) {
            // The threshold is a fixed 6 checked against the full input size, not itemLimit. For
            // example, 8 categories with itemLimit 4 shows 4 cells and the "more" text. Nothing
            // happens here when setupAdapter has not run.
            if (categories.size() > 6) {
                if (null != moreCategoryText) {
                    moreCategoryText.setVisibility(View.VISIBLE);
                }
            }
            categoryAdapter.setDataList(categoryList);
        }

    }

    public void setSSZMusicCategoryListViewCallback(SSZMusicCategoryListCallback callback) {
        this.callback = callback;
    }
}
