package com.dalveren.sz.mediasdk.widget.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.StringRes;

/**
 * Wraps a list adapter and adds a footer row (view type 10000) after its items while more pages may
 * come: the footer shows a spinner and asks the listener for the next page when it comes into view,
 * or, after showLoadMoreFailed, a retry text that asks again when tapped. setHasMore(false) drops
 * the footer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SSZLoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FOOTER = 10000;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_NO_MORE = 3;

    public interface LoadMoreListener {
        void onStateChanged(int state);

        void onLoadMore();
    }

    private final RecyclerView.Adapter inner;
    private LoadMoreListener listener;
    private boolean hasMore = true;
    private int state = STATE_LOADING;
    /** Set once the listener was asked for the page the footer is waiting for. */
    private boolean requested;

    public SSZLoadMoreWrapper(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    /** Whether another page may come; a new page arriving also clears a failed state. */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        requested = false;
        setState(hasMore ? STATE_LOADING : STATE_NO_MORE);
        notifyDataSetChanged();
    }

    public void showLoadMoreFailed() {
        requested = false;
        setState(STATE_FAILED);
        if (hasFooter()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onStateChanged(newState);
            }
        }
    }

    private boolean hasFooter() {
        return inner.getItemCount() > 0 && (hasMore || state == STATE_FAILED);
    }

    private boolean isFooter(int position) {
        return hasFooter() && position == inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(parent.getContext());
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FooterHolder)) {
            inner.onBindViewHolder(holder, position);
            return;
        }
        FooterHolder footer = (FooterHolder) holder;
        boolean failed = state == STATE_FAILED;
        footer.progress.setVisibility(failed ? View.GONE : View.VISIBLE);
        footer.retry.setVisibility(failed ? View.VISIBLE : View.GONE);
        footer.itemView.setOnClickListener(failed ? v -> {
            setState(STATE_LOADING);
            notifyItemChanged(getItemCount() - 1);
            requestMore();
        } : null);
        if (!failed) {
            // Asked after the bind pass, since the listener may change the list.
            footer.itemView.post(this::requestMore);
        }
    }

    private void requestMore() {
        if (!requested && hasMore && state == STATE_LOADING && listener != null) {
            requested = true;
            listener.onLoadMore();
        }
    }

    static final class FooterHolder extends RecyclerView.ViewHolder {
        final ProgressBar progress;
        final TextView retry;

        FooterHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout root = (FrameLayout) itemView;
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            root.setPadding(0, padding, 0, padding);
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            progress = new ProgressBar(context);
            root.addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            retry = new TextView(context);
            retry.setText(StringRes.retry);
            root.addView(retry, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
