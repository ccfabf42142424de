/*
 * Adds one load-more row after the footer of a BaseAdapter. The row appears when a LoadMoreConfig
 * is set, loading is enabled and the config is not exhausted in state 4. Binding a custom row near
 * the end, tapping the row in state 3, or a scroll gesture at the bottom in state 3 calls
 * loadMore. loadMore marks the config as loading, refreshes the row and posts
 * RetryListener.onRetry. The numbered states come from LoadMoreConfig: 1 allows the automatic
 * trigger, 2 blocks loadMore, 3 allows retries and 4 checks isExhausted.
 */
package com.dalveren.sz.phoenix.adapter;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dalveren.sz.phoenix.listener.RetryListener;
import com.dalveren.sz.phoenix.loadmore.LoadMoreConfig;
import com.dalveren.sz.phoenix.loadmore.LoadMoreViewHolder;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;

public class LoadMoreAdapter<T> extends BaseAdapter<T> {
    public LoadMoreConfig loadMoreState;
    public RetryListener loadMoreListener;

    public GestureDetector gestureDetector;
    public View.OnTouchListener touchListener;

    public boolean loadMoreEnabled = true;
    public boolean autoLoadEnabled = true;
    public int loadMoreThreshold = 3;


    public LoadMoreAdapter(BaseContentAdapter<T> contentAdapter) {
        this(contentAdapter, null);
    }

    public LoadMoreAdapter(BaseContentAdapter<T> contentAdapter, LoadMoreConfig loadMoreConfig) {
        super(contentAdapter);
        loadMoreState = loadMoreConfig;
    }

    @Override
    public int getItemCount() {
        // No load-more row without any base rows, and none while an empty view is registered, even
        // alongside data. Example: a header, 20 items and a footer give 22 rows, plus 1 for the
        // load-more row.
        if (super.getItemCount() == 0) {
            return 0;
        }
        // When Empty View(s) are shown, do not show the Load Cell
        if (getEmptyCount() >= 1) {
            return super.getItemCount();
        } else {
            return super.getItemCount() + getLoadMoreCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        int superType = super.getItemViewType(position);
        // The base adapter returns -1 only past the footer, and the load-more row takes the first
        // such position: with 22 base rows, position 22.
        if (superType != -1 || getLoadMoreCount() <= 0 || position != getLoadMorePosition()) {
            return superType;
        } else {
            // load more cell
            return 819;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void toggleTouchListener() {
        if (getRecyclerView() == null) {
            return;
        }
        if (touchListener != null) {
            getRecyclerView().setOnTouchListener(null);
            gestureDetector = null;
            touchListener = null;
        } else {
            gestureDetector = new GestureDetector(getRecyclerView().getContext(), new BottomScrollListener());
            touchListener = (view, motionEvent) -> {
                return handleTouch(view, motionEvent);
            };
            getRecyclerView().setOnTouchListener(touchListener);
        }
    }

    private boolean handleTouch(View v, MotionEvent event) {
        // Consumes the touch only when the detector reports it handled, which happens when
        // onScroll triggered a load.
        return gestureDetector != null && gestureDetector.onTouchEvent(event);
    }

    /**
     * Triggers while binding a row within loadMoreThreshold of the end: with 20 rows and threshold
     * 3, binding position 17 or later loads. A list shorter than the threshold triggers on any
     * bind. Nothing triggers without a loadMoreState, and only state 1 triggers.
     */
    public final void checkLoadMoreTrigger(int position) {
        if (!loadMoreEnabled || !autoLoadEnabled) {
            return;
        }
        if (loadMoreState == null || loadMoreState.getLoadState() != 1) {
            return;
        }

        int distanceToBottom = getItemCount() - loadMoreThreshold;
        if (distanceToBottom <= 0 || position >= distanceToBottom) {
            loadMore();
        }
    }

    /**
     * Returns 0 or 1. The row stays while loading is enabled and a config is set, and disappears
     * only in state 4 once isExhausted is true.
     */
    public final int getLoadMoreCount() {
        if (loadMoreState != null && loadMoreEnabled) {
            if (loadMoreState.getLoadState() != 4) {
                return 1;
            } else {
                return loadMoreState.isExhausted() ? 0 : 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * The slot right after the footer, equal to the base row count when there is data.
     */
    public final int getLoadMorePosition() {
        return getHeaderCount() + contentAdapter.getItemCount() + getFooterCount();
    }

    private void onRetryClick(View view) {
        // A tap on the row only retries in state 3. The row only exists with a config set, so
        // loadMoreState is non-null here.
        if (loadMoreState.getLoadState() == 3) {
            loadMore();
        }
    }

    @Override
    public void bindCustomViewHolder(@NonNull BaseViewHolder holder, int position, int type) {
        // Runs for every custom type, not only the load-more row, before the row is bound.
        checkLoadMoreTrigger(position);

        switch (type) {
            case 819: // load more cell
                holder.itemView.setOnClickListener(this::onRetryClick);
                holder.bind();
                break;
            default:
                super.bindCustomViewHolder(holder, position, type);
                break;
        }
    }

    public void loadMore() {
        if (getLoadMoreCount() == 0) {
            return;
        }
        if (loadMoreListener == null) {
            return;
        }
        // State 2 blocks a second request while one is running.
        if (loadMoreState.getLoadState() == 2) return;

        // The row is moved to the loading state and redrawn before the listener runs.
        loadMoreState.setLoadingState();
        notifyItemChangedIfVisible(getLoadMorePosition());
        if (loadMoreListener == null) {
            return;
        }
        ViewGroup group = getRecyclerView();
        if (group != null) {
            // Posting runs onRetry on a later pass of the main loop, outside the bind or touch
            // handling that called loadMore.
            group.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onRetry();
                }
            });
        } else {
            loadMoreListener.onRetry();
        }
    }

    @Override
    public BaseViewHolder createCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 819) {
            // The holder shares the config object, so its bind reflects the current load state.
            return new LoadMoreViewHolder(parent, loadMoreState);
        } else {
            return super.createCustomViewHolder(parent, viewType);
        }
    }

    public void setAutoLoadEnabled(boolean enabled) {
        this.autoLoadEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Counts are taken before and after the change so an insertion or removal is sent only
        // when the row actually appears or disappears, and only while the RecyclerView is
        // attached.
        int oldCount = getLoadMoreCount();
        this.loadMoreEnabled = enabled;

        int newCount = getLoadMoreCount();
        if (getRecyclerView() == null || !getRecyclerView().isAttachedToWindow()) return;
        if (oldCount == 1 && newCount == 0) {
            notifyFooterRemoved(getLoadMorePosition());
        } else if (oldCount == 0 && newCount == 1) {
            notifyFooterInserted(getLoadMorePosition());
        }
    }

    public final class BottomScrollListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (getRecyclerView() == null || LoadMoreAdapter.this.loadMoreState == null) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            // canScrollVertically(1) is false at the bottom of the list; only state 3 loads there,
            // and the scroll is then consumed.
            if (!getRecyclerView().canScrollVertically(1) &&
                    loadMoreState.getLoadState() == 3) {
                loadMore();
                return true;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setGestureLoadEnabled(boolean enabled) {
        if (enabled) {
            // Goes through toggleTouchListener, which installs the listener only when none is set
            // and removes it otherwise. Disabling requires a RecyclerView to have been set.
            toggleTouchListener();
        } else {
            getRecyclerView().setOnTouchListener(null);
            touchListener = null;
        }
    }

    public void setLoadMoreState(LoadMoreConfig loadMoreState) {
        this.loadMoreState = loadMoreState;
    }

    public void setLoadMoreListener(RetryListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
