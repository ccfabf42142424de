/*
 * A settings object for PhoenixRecyclerView. All its fields are public, and createAdapter() reads
 * them once during build(). T is the item type of the content adapter. Defaults give a plain
 * BaseAdapter with load more off, auto load on, no placeholder and the load-more footer shown.
 * clearViews drops the header and footer lists, and reset only calls clearViews.
 */
package com.dalveren.sz.phoenix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.phoenix.adapter.BaseContentAdapter;
import com.dalveren.sz.phoenix.listener.ItemChildClickListener;
import com.dalveren.sz.phoenix.listener.ItemChildLongClickListener;
import com.dalveren.sz.phoenix.listener.ItemClickListener;
import com.dalveren.sz.phoenix.listener.ItemLongClickListener;
import com.dalveren.sz.phoenix.listener.RetryListener;
import com.dalveren.sz.phoenix.loadmore.LoadMoreConfig;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;

import java.util.List;

public class RecyclerConfig<T> {

    /**
     * No setter exists for the header or footer lists, so they are assigned directly. A null list
     * means no views.
     */
    public List<View> headerViews;         // 头view
    public List<View> footerViews;         // 脚view
    public View emptyView;                 // 空白占位
    public RecyclerView.LayoutManager layoutManager;    // 布局管理器
    public BaseContentAdapter<T> contentAdapter;     // 显示内容
    public Class<BaseViewHolder> viewHolderClass;
    public Class<BaseViewHolder> footerViewHolderClass;
    public boolean loadMoreEnabled = false;        // 上拉加载，默认不开启
    /**
     * This is only read when loadMoreEnabled is true. Otherwise no LoadMoreAdapter is created.
     */
    public boolean autoLoadMore = true;            // 默认自动加载
    public boolean showPlaceholder = false;        // 无列表数据时是否显示placeholder
    /**
     * This is passed to the LoadMoreAdapter as its gesture-load flag.
     */
    public boolean showLoadMoreFooter = true;      // 是否显示加载更多脚

    public ItemChildClickListener itemClickListener;            // adapter点击事件
    public ItemChildLongClickListener itemLongClickListener;    // adapter长按事件
    public ItemClickListener adapterListener;                  // 子view点击事件
    public ItemLongClickListener scrollListener;               // 子view长按事件
    public RetryListener loadListener;

    /**
     * When this is null, createAdapter() uses a DefaultLoadMoreConfig instead.
     */
    public LoadMoreConfig loadMoreView;


    public RecyclerConfig() {
    }

    /**
     * Each list is emptied before its field is nulled. Because the field holds the list that was
     * assigned, any other holder of that same list sees it emptied too. A null field is skipped.
     */
    public void clearViews() {
        if (headerViews != null) {
            headerViews.clear();
            headerViews = null;
        }
        if (footerViews != null) {
            footerViews.clear();
            footerViews = null;
        }
    }

    public BaseContentAdapter<T> getContentAdapter() {
        return contentAdapter;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public Class<BaseViewHolder> getFooterViewHolderClass() {
        return footerViewHolderClass;
    }

    public List<View> getFooterViews() {
        return footerViews;
    }

    public Class<BaseViewHolder> getViewHolderClass() {
        return viewHolderClass;
    }

    public List<View> getHeaderViews() {
        return headerViews;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public LoadMoreConfig getLoadMoreView() {
        return loadMoreView;
    }

    public ItemClickListener getAdapterListener() {
        return adapterListener;
    }

    public ItemLongClickListener getScrollListener() {
        return scrollListener;
    }

    public ItemChildClickListener getItemClickListener() {
        return itemClickListener;
    }

    public ItemChildLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    public RetryListener getLoadListener() {
        return loadListener;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public boolean isShowPlaceholder() {
        return showPlaceholder;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isShowLoadMoreFooter() {
        return showLoadMoreFooter;
    }

    /**
     * Only the view lists are cleared. The layout manager, content adapter, flags and listeners
     * keep their values.
     */
    public void reset() {
        clearViews();
    }

    public void setContentAdapter(BaseContentAdapter<T> contentAdapter) {
        this.contentAdapter = contentAdapter;
    }

    /**
     * auto load事件
     *
     * @param autoLoadMore
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * 上啦加载事件
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    // ===============Config Setter===========

    public void setLayoutManagerConfig(RecyclerView.LayoutManager layoutManager) {
        // build() also calls this to store the default layout manager when none was set.
        this.layoutManager = layoutManager;
    }

    /**
     * item中子view的单点事件
     *
     * @param itemClickListener
     */
    public void setItemClickListener(ItemChildClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
