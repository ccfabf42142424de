/*
 * Lays out home entry items as a grid with four columns, backed by a fixed HomeCircleAdapter.
 * setData forwards the list to the adapter and refreshes it, getData returns a copy, and click
 * listeners are passed through to the adapter.
 */
package com.dalveren.app.ui.home.view.homecircle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.util.DisplayUtils;
import com.dalveren.home.HomeResources;

import java.util.LinkedList;
import java.util.List;

import mis_partner.AppParam;

/**
 * 首页入口网格列表，每行4个
 */
public class HomeCircleRecyclerView extends RecyclerView {
    /**
     * Created during field initialization, so it already exists when the constructor installs it.
     */
    public final HomeCircleAdapter adapter = new HomeCircleAdapter();

    public interface OnItemClickListener {
        void onItemClick(int position, AppParam.InfoObject infoObject);
    }

    /**
     * This two-argument form is the one used when the view is inflated from XML; it passes 0 as
     * defStyle.
     */
    public HomeCircleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCircleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOverScrollMode(OVER_SCROLL_NEVER);
        setLayoutManager(new GridLayoutManager(context, 4));

        setAdapter(adapter);
        setBackgroundResource(HomeResources.BACKGROUND);

        // 11 dp is converted to pixels and used as top and bottom padding; left and right stay 0.
        final int padding = DisplayUtils.dpToPx(11.0F);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public HomeCircleAdapter getAdapter() {
        return adapter;
    }

    public List<AppParam.InfoObject> getData() {
        // A copy, so changes the caller makes do not reach the adapter's list.
        return new LinkedList<>(adapter.getItems());
    }

    public void setData(List<AppParam.InfoObject> data) {
        if (data == null) {
            return;
        }

        adapter.setData(data);
        // Redraws every cell, because the adapter's setData does not notify.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
