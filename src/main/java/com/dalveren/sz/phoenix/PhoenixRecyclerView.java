/*
 * RecyclerView subclass that collects settings in a RecyclerConfig through chained setters, then
 * build() turns them into a layout manager and a wrapping adapter around the required content
 * adapter. The wrapper is a LoadMoreAdapter when load more is enabled, and a BaseAdapter
 * otherwise. The constructor creates the config, setters must run before build(), and the data
 * methods need build() to have attached the adapter. After build(), the load-more toggles act on
 * the adapter directly, while the enable* methods only change the config.
 */
package com.dalveren.sz.phoenix;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.phoenix.adapter.BaseAdapter;
import com.dalveren.sz.phoenix.adapter.BaseContentAdapter;
import com.dalveren.sz.phoenix.adapter.LoadMoreAdapter;
import com.dalveren.sz.phoenix.layout.SafeLinearLayoutManager;
import com.dalveren.sz.phoenix.listener.ItemChildClickListener;
import com.dalveren.sz.phoenix.loadmore.DefaultLoadMoreConfig;

import java.util.List;

public class PhoenixRecyclerView<T> extends RecyclerView {

    public static final String TAG = PhoenixRecyclerView.class.getSimpleName();

    /**
     * Created in init() and read by build() and createAdapter(). Changes made after build() are
     * not seen by the adapter that already exists.
     */
    public RecyclerConfig config;

    public PhoenixRecyclerView(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * This only updates the config, so it takes effect at the next build(). After build(), use
     * setAutoLoadMore instead.
     */
    public PhoenixRecyclerView enableAutoLoadMore(boolean autoLoadMore) {
        config.setAutoLoadMore(autoLoadMore);
        return this;
    }

    /**
     * This is read only when the adapter is created, so it decides which wrapper build() makes.
     * Calling it after build() also changes what getLoadMoreAdapter() will accept.
     */
    public PhoenixRecyclerView enableLoadMore(boolean enable) {
        config.setLoadMoreEnabled(enable);
        return this;
    }

    /**
     * Only a build() with load more enabled attaches a LoadMoreAdapter. Returns null when load more
     * is off in config or the attached adapter is not a LoadMoreAdapter.
     */
    private LoadMoreAdapter getLoadMoreAdapter() {
        if (config.isLoadMoreEnabled() && getAdapter() instanceof LoadMoreAdapter) {
            return (LoadMoreAdapter) getAdapter();
        }
        return null;
    }

    /**
     * It requires build() to have run first; before that no adapter is attached for the data
     * methods to use.
     */
    private BaseAdapter getRealAdapter() {
        return (BaseAdapter) super.getAdapter();
    }

    /**
     * 整合所有配置
     */
    public void build() {
        // 配置布局管理器
        if (config.getLayoutManager() == null) {
            // The default is stored in the config, so it is also the manager that setLayoutManager
            // receives below.
            Log.w(TAG, "no set layoutManager, use default LinearLayoutManager");
            config.setLayoutManagerConfig(new SafeLinearLayoutManager(getContext()));
        }
        // 配置适配器
        if (config.getContentAdapter() == null) {
            // This throws before any layout manager or adapter is set, so a failed build() leaves
            // the view unchanged.
            throw new IllegalArgumentException("no set content adapter");
        }

        setLayoutManager(config.getLayoutManager());

        if (config.getContentAdapter() != null) {
            // createAdapter() has already copied the header and footer views into the adapter, so
            // the config lists can be dropped. A second build() will not add those views again.
            setAdapter(createAdapter());
        }

        // releases the view list
        config.clearViews();
    }

    /**
     * The context and attrs are not used; this only creates a fresh config. It is final, so
     * subclasses cannot skip it.
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        config = new RecyclerConfig();
    }

    public final BaseAdapter createAdapter() {
        BaseAdapter adapter;
        // For example, after enableLoadMore(true) with no loadMoreView set, this builds a
        // LoadMoreAdapter with auto load on and a DefaultLoadMoreConfig. Gesture load follows
        // showLoadMoreFooter, which defaults to true.
        if (config.isLoadMoreEnabled()) {
            adapter = new LoadMoreAdapter<>(config.getContentAdapter());
            adapter.setRecyclerView(this);
            LoadMoreAdapter loadMoreAdapter = (LoadMoreAdapter) adapter;
            loadMoreAdapter.setAutoLoadEnabled(config.isAutoLoadMore());
            // Inside this branch the value is always true.
            loadMoreAdapter.setLoadMoreEnabled(config.isLoadMoreEnabled());
            loadMoreAdapter.setLoadMoreListener(config.getLoadListener());
            loadMoreAdapter.setGestureLoadEnabled(config.isShowLoadMoreFooter());
            if (config.getLoadMoreView() != null) {
                loadMoreAdapter.setLoadMoreState(config.getLoadMoreView());
            } else {
                loadMoreAdapter.setLoadMoreState(new DefaultLoadMoreConfig());
            }
        } else {
            adapter = new BaseAdapter<>(config.getContentAdapter());
            adapter.setRecyclerView(this);
        }
        // 眉头及尾部
        if (config.getHeaderViews() != null) {
            for (View view : (List<View>) config.getHeaderViews()) {
                adapter.addHeaderView(view);
            }
        }
        if (config.getFooterViews() != null) {
            for (View view : (List<View>) config.getFooterViews()) {
                adapter.addFooterView(view);
            }
        }
        // 空占位
        if (config.getEmptyView() != null) {
            adapter.removeHeaderView(config.getEmptyView());
        }

        // The holder classes are passed on unchanged and are null unless the config fields were
        // assigned.
        adapter.setHeaderHolderClass(config.getViewHolderClass());
        adapter.setFooterHolderClass(config.getFooterViewHolderClass());
        // 是否显示placeholder
        adapter.setEmptyViewEnabled(config.isShowPlaceholder());

        // 点击事件全部由adapter管理
        adapter.setItemClickListener(config.getItemClickListener());
        adapter.setItemLongClickListener(config.getItemLongClickListener());

        // 子view点击事件
        adapter.setChildClickListener(config.getAdapterListener());
        adapter.setChildLongClickListener(config.getScrollListener());

        return adapter;
    }

    /**
     * Like getData and setData, this goes through getRealAdapter, so build() must have run first.
     */
    public void refresh() {
        getRealAdapter()
                .notifyAdapterChanged();
    }

    public PhoenixRecyclerView setItemClickListener(ItemChildClickListener listener) {
        config.setItemClickListener(listener);
        return this;
    }

    public List getData() {
        return getRealAdapter().getData();
    }

    public PhoenixRecyclerView setContentAdapter(BaseContentAdapter contentAdapter) {
        config.setContentAdapter(contentAdapter);
        return this;
    }


    public PhoenixRecyclerView withLayoutManager(LayoutManager layoutManager) {
        config.setLayoutManagerConfig(layoutManager);
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This empties any header and footer lists still held in the config. Flags, listeners and
        // the content adapter are kept.
        config.reset();
    }

    /**
     * This does nothing unless build() made a LoadMoreAdapter and the config still has load more
     * enabled.
     */
    public void setAutoLoadMore(boolean autoLoad) {
        if (getLoadMoreAdapter() != null) {
            getLoadMoreAdapter().setAutoLoadEnabled(autoLoad);
        }
    }

    public void setData(List data) {
        getRealAdapter().setData(data);
    }

    public void setEmptyView(View view) {
        getRealAdapter().removeHeaderView(view);
    }

    public void setEnableLoadMore(boolean enable) {
        if (getLoadMoreAdapter() != null) {
            // This changes only the adapter, not the config, so getLoadMoreAdapter() still finds
            // the adapter and load more can be turned back on later.
            getLoadMoreAdapter().setLoadMoreEnabled(enable);
        }
    }
}
