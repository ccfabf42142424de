/*
 * Horizontal strip of tappable image-and-title squares that a BaseCell feeds with JSON. On each
 * postBindView the cell sets the background and scroll bar color, then reads the entries marked
 * for display. adjustUIStyle turns the item count into the row's visibility, one or two rows, and
 * the scroll bar, and it sets mItemWidth, which the adapter reads when it creates and binds item
 * views. Impressions are tracked after binding, on every scroll callback, and when the home tab
 * becomes visible. The bus listener for tab visibility is registered on bind and removed on
 * unbind.
 */
package com.dalveren.app.ui.home.native_home.cell;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.android.appkit.tools.helper.DimensionHelper;
import com.dalveren.app.ColorRes;
import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.ui.home.native_home.HomeActivityHolder;
import com.dalveren.app.ui.home.native_home.comps.ComponentBinder;
import com.dalveren.app.ui.home.native_home.tracker.HomeCircleTrackerUtils;
import com.dalveren.app.ui.home.native_home.tracker.ImpressionTrackListener;
import com.dalveren.app.ui.home.native_home.view.HomeSquareScrollBar;
import com.dalveren.app.web.WebRegister;
import com.dalveren.leego.eventbus.BusSupport;
import com.dalveren.leego.eventbus.Event;
import com.dalveren.leego.eventbus.EventHandlerWrapper;
import com.dalveren.leego.structure.BaseCell;
import com.dalveren.leego.structure.view.ITangramViewLifeCycle;
import com.dalveren.leego.util.ImageLoaderListener;
import com.dalveren.leego.util.ImageUtils;
import com.dalveren.leego.util.TangramViewMetrics;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeSquareCell extends FrameLayout implements ITangramViewLifeCycle {
    private static final String TAG = "HomeSquareCell";
    public static final String TYPE = "HomeSquare";
    private BaseCell cell;
    private HomeSquareAdapter mAdapter;
    private int mItemWidth;
    private RecyclerView mRecyclerView;
    private ViewGroup mRoot;
    private HomeSquareScrollBar mScrollBar;
    /**
     * Number of squares that fit across the screen width. It sets both the item width and the
     * count thresholds in adjustUIStyle.
     */
    private double mSquaresInScreen = 4.5d;
    /**
     * The target method is named by a string here, so renaming onHomeTabVisibilityChanged means
     * updating this string as well.
     */
    private EventHandlerWrapper homeTabVisibilityChangeListener = BusSupport.wrapEventHandler("onHomeTabVisibilityChanged", null, this, "onHomeTabVisibilityChanged");
    /**
     * Re-tracks the visible range on every scroll step; changes of scroll state are passed on
     * without further handling.
     */
    private final RecyclerView.OnScrollListener mImpressionScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LogUtil.debug(HomeSquareCell.TAG, "From onscrolled");
            HomeSquareCell.this.trackImpression();
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    public HomeSquareCell(Context context) {
        this(context, null);
    }

    public HomeSquareCell(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    // Hides the row, or picks one or two rows and the scroll bar, depending on how many squares fit on screen.
    private void adjustUIStyle(int count) {
        // Example: screen width 1080 and DimensionHelper.gap of 24 give (1080 - 48) / 4.5 = 229.33, truncated to
        // an item width of 229.
        double itemWidth = (double) ((TangramViewMetrics.screenWidth() - (DimensionHelper.gap * 2)) / this.mSquaresInScreen);
        // The fraction is dropped, so the squares can fall a few pixels short of the exact 4.5
        // across.
        this.mItemWidth = (int) itemWidth;
        double itemCount = (double) count;
        double squaresInScreen = this.mSquaresInScreen;
        // setVisibility(8) is GONE and 0 is VISIBLE. With 4.5 as the value, counts 0 to 4 hide the
        // whole row, 5 to 8 give one scrolling row, 9 reaches the check further down, and 10 or
        // more give two scrolling rows.
        if (itemCount < squaresInScreen) {
            this.mRoot.setVisibility(8);
        } else if (itemCount == squaresInScreen) {
            this.mRoot.setVisibility(0);
            ((GridLayoutManager) this.mRecyclerView.getLayoutManager()).setSpanCount(1);
            enableScrollBar(false);
        } else if (itemCount < squaresInScreen * 2.0d) {
            this.mRoot.setVisibility(0);
            ((GridLayoutManager) this.mRecyclerView.getLayoutManager()).setSpanCount(1);
            enableScrollBar(true);
        } else if (itemCount == squaresInScreen * 2.0d) {
            this.mRoot.setVisibility(0);
            // With 4.5 the product is 9, and 9 % 2 = 1, so 9 items stay in one row with a scroll
            // bar. Only an even product splits into two full rows that need no scrolling.
            if (squaresInScreen * 2.0d % 2.0d == 0.0d) {
                ((GridLayoutManager) this.mRecyclerView.getLayoutManager()).setSpanCount(2);
                enableScrollBar(false);
                return;
            }
            ((GridLayoutManager) this.mRecyclerView.getLayoutManager()).setSpanCount(1);
            enableScrollBar(true);
        } else {
            this.mRoot.setVisibility(0);
            ((GridLayoutManager) this.mRecyclerView.getLayoutManager()).setSpanCount(2);
            enableScrollBar(true);
        }
    }

    /**
     * Shows or hides the scroll bar and sets the bottom padding and overscroll mode to match.
     */
    private void enableScrollBar(boolean enable) {
        if (enable) {
            this.mScrollBar.setVisibility(0);
            RecyclerView recyclerView = this.mRecyclerView;
            // Bottom padding switches between DimensionHelper.MARGIN (bar shown) and DimensionHelper.gap (bar hidden). Overscroll
            // mode 0 is ALWAYS and 2 is NEVER.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), this.mRecyclerView.getPaddingTop(), this.mRecyclerView.getPaddingRight(), DimensionHelper.MARGIN);
            this.mRecyclerView.setOverScrollMode(0);
            return;
        }
        this.mScrollBar.setVisibility(8);
        RecyclerView recyclerView = this.mRecyclerView;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), this.mRecyclerView.getPaddingTop(), this.mRecyclerView.getPaddingRight(), DimensionHelper.gap);
        this.mRecyclerView.setOverScrollMode(2);
    }

    /**
     * Keeps only objects whose "display" is true; missing or non-object entries are skipped.
     * Absent string fields come back as "" from optString, and the title is a JSON string that
     * Gson parses into a map.
     */
    private List<HomeSquareData> extractHomeSquareItems(BaseCell baseCell) {
        List<HomeSquareData> arrayList = new ArrayList<>();
        JSONArray optJsonArrayParam = baseCell.optJsonArrayParam("data");
        if (optJsonArrayParam != null) {
            for (int i = 0; i < optJsonArrayParam.length(); i++) {
                JSONObject optJSONObject = optJsonArrayParam.optJSONObject(i);
                if (optJSONObject != null && optJSONObject.optBoolean("display")) {
                    arrayList.add(new HomeSquareData(optJSONObject.optString("imgUrl"), (Map) WebRegister.GSON.fromJson(optJSONObject.optString("title"), HashMap.class), optJSONObject.optString("url"), optJSONObject.optString("textColor")));
                }
            }
        }
        return arrayList;
    }

    private void init() {
        // Inflates the layout directly into this FrameLayout, so the findViewById calls below find
        // its children.
        FrameLayout.inflate(getContext(), LayoutIds.home_square_cell, this);
        this.mRoot = (ViewGroup) findViewById(ViewIds.home_square_root);
        this.mAdapter = new HomeSquareAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.home_square_recycler_view);
        this.mRecyclerView = recyclerView;
        // Adds DimensionHelper.gap space before the first adapter position and after the last one only.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    rect.set(DimensionHelper.gap, 0, 0, 0);
                } else if (childAdapterPosition == recyclerView.getAdapter().getItemCount() - 1) {
                    rect.set(0, 0, DimensionHelper.gap, 0);
                } else {
                    rect.set(0, 0, 0, 0);
                }
            }
        });
        // One span, orientation 0 (horizontal), not reversed; adjustUIStyle changes the span count
        // later.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1, 0, false));
        this.mRecyclerView.setAdapter(this.mAdapter);
        HomeSquareScrollBar homeSquareScrollBar = (HomeSquareScrollBar) findViewById(ViewIds.home_square_scroll_bar);
        this.mScrollBar = homeSquareScrollBar;
        // The scroll bar follows this RecyclerView's scroll position.
        homeSquareScrollBar.attachToRecyclerView(this.mRecyclerView);
    }

    private void trackImpression() {
        int lastVisible;
        LogUtil.debug(TAG, "trackImpression");
        // The adapter is a HomeSquareAdapter, which implements ImpressionTrackListener, so the
        // cast holds.
        ImpressionTrackListener impressionTrackListener = (ImpressionTrackListener) this.mRecyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = this.mRecyclerView.getLayoutManager();
        int firstVisible = -1;
        // GridLayoutManager extends LinearLayoutManager, so this branch runs here. The find calls
        // return -1 when no item is laid out, and tracking is then skipped.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        } else {
            lastVisible = -1;
        }
        if (!(firstVisible == -1 || lastVisible == -1 || impressionTrackListener == null)) {
            impressionTrackListener.onTrack(firstVisible, lastVisible, this.mRecyclerView);
        }
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        this.cell = baseCell;
    }

    @Keep
    public void onHomeTabVisibilityChanged(Event event) {
        // Only the exact string "true" counts as visible; any other value, or a missing one,
        // clears the recorded impressions.
        if ("true".equals(event.args.get("visible"))) {
            BaseCell baseCell = this.cell;
            // Re-tracks only if a cell has been set and it is marked exposed, so a strip that is
            // off screen reports nothing.
            if (baseCell != null && baseCell.mIsExposed) {
                LogUtil.debug(TAG, "From onHomeTabVisibilityChanged");
                trackImpression();
                return;
            }
            return;
        }
        HomeCircleTrackerUtils.INSTANCE.clearImpressions();
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        // A background image URL is loaded asynchronously and applied only on success; on failure
        // the root keeps whatever background it already had. An empty value uses the color
        // resource instead.
        String optStringParam = baseCell.optStringParam("background");
        if (!TextUtils.isEmpty(optStringParam)) {
            ImageUtils.doLoadImageUrl(new ImageLoaderListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onFailure() {
                }

                @Override
                public void onProgressUpdate(float f) {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    HomeSquareCell.this.mRoot.setBackground(new BitmapDrawable(bitmap));
                }
            }, optStringParam);
        } else {
            this.mRoot.setBackgroundResource(ColorRes.home_square_background);
        }
        String optStringParam2 = baseCell.optStringParam("scrollBarColor");
        if (!TextUtils.isEmpty(optStringParam2)) {
            // Color.parseColor throws IllegalArgumentException on a string it can't parse.
            this.mScrollBar.setColor(Color.parseColor(optStringParam2));
        }
        List<HomeSquareData> extractHomeSquareItems = extractHomeSquareItems(baseCell);
        // Runs before setData so that mItemWidth is already set when the adapter creates and binds
        // item views.
        adjustUIStyle(extractHomeSquareItems.size());
        this.mAdapter.setData(extractHomeSquareItems);
        LogUtil.debug(TAG, "From postBindView");
        // Tracks right after binding; if nothing is laid out yet, trackImpression finds -1 and
        // does nothing.
        trackImpression();
        // Registered on every bind and removed in postUnBindView; the two must stay paired.
        baseCell.serviceManager.getService(BusSupport.class).register(this.homeTabVisibilityChangeListener);
        // Removing first keeps a rebind from adding the scroll listener twice.
        this.mRecyclerView.removeOnScrollListener(this.mImpressionScrollListener);
        this.mRecyclerView.addOnScrollListener(this.mImpressionScrollListener);
    }

    @Override
    public void postUnBindView(BaseCell baseCell) {
        baseCell.serviceManager.getService(BusSupport.class).unregister(this.homeTabVisibilityChangeListener);
    }

    /**
     * One square's content: title maps keys to title strings and is localized when bound, and
     * color may be empty.
     */
    public static class HomeSquareData {
        public String color;
        public String imageUrl;
        public Map<String, String> title;
        public String url;

        public HomeSquareData(String imageUrl, Map<String, String> title, String url, String color) {
            this.imageUrl = imageUrl;
            this.title = title;
            this.url = url;
            this.color = color;
        }
    }

    public class HomeSquareAdapter extends RecyclerView.Adapter<HomeSquareAdapter.ViewHolder> implements ImpressionTrackListener {
        private final List<HomeSquareData> mData = new ArrayList<>();

        /**
         * Records the click when a tracker is available, using String.valueOf of the title map as
         * the label, and then opens the URL whether or not a tracker exists.
         */
        private void onItemClick(int position, View view) {
            PageTracker biTracker = HomeActivityHolder.getBiTracker();
            if (biTracker != null) {
                HomeCircleTrackerUtils.INSTANCE.trackClick(biTracker, position, String.valueOf(this.mData.get(position).title));
            }
            ComponentBinder.openUrl(this.mData.get(position).url);
        }

        @Override
        public int getItemCount() {
            return this.mData.size();
        }

        @Override
        public void onTrack(int first, int last, RecyclerView recyclerView) {
            PageTracker biTracker = HomeActivityHolder.getBiTracker();
            if (biTracker != null) {
                HomeCircleTrackerUtils.INSTANCE.trackImpressions(biTracker, first, last, this.mData, recyclerView);
            }
        }

        /**
         * Copies the entries into the adapter's own list and redraws every item.
         */
        public void setData(List<HomeSquareData> list) {
            this.mData.clear();
            this.mData.addAll(list);
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView mIcon;
            public TextView mTitle;

            public ViewHolder(View view) {
                super(view);
                this.mTitle = (TextView) view.findViewById(ViewIds.home_square_item_title);
                this.mIcon = (ImageView) view.findViewById(ViewIds.home_square_item_icon);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            // Recycled views may still carry an older width, so it is reset to the current
            // mItemWidth; views with no layout params are left alone.
            if (!(layoutParams == null || layoutParams.width == HomeSquareCell.this.mItemWidth)) {
                layoutParams.width = HomeSquareCell.this.mItemWidth;
            }
            viewHolder.mTitle.setText(HomeCircleTrackerUtils.HomeCirclesLangUtils.INSTANCE.localizeTitle(this.mData.get(position).title));
            // An empty color leaves the title's current text color unchanged.
            if (!TextUtils.isEmpty(this.mData.get(position).color)) {
                viewHolder.mTitle.setTextColor(Color.parseColor(this.mData.get(position).color));
            }
            ImageUtils.doLoadImageUrl(viewHolder.mIcon, this.mData.get(position).imageUrl);
            // The listener captures the position at bind time and passes it to onItemClick.
            viewHolder.itemView.setOnClickListener(view -> onItemClick(position, view));
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View inflate = LayoutInflater.from(HomeSquareCell.this.getContext()).inflate(LayoutIds.home_square_item, viewGroup, false);
            // New views take the width computed in adjustUIStyle, overriding the width in the
            // layout file.
            inflate.getLayoutParams().width = HomeSquareCell.this.mItemWidth;
            return new ViewHolder(inflate);
        }
    }
}
