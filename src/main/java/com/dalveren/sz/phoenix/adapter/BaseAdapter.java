/*
 * Wraps a BaseContentAdapter and shows its rows to RecyclerView with at most one header row, one
 * footer row and one empty-view row around them, shifting content positions by the header count.
 * getItemCount and getItemViewType define the row layout. onCreateViewHolder and onBindViewHolder
 * send header, footer and empty types to holders built from the ViewContainer, send content types
 * to the content adapter with the header removed from the position, and send other special types
 * to the overridable createCustomViewHolder and bindCustomViewHolder. Every bind reattaches click
 * listeners to the row and to the child views whose ids the child listeners list. setRecyclerView
 * must be called for the notify helpers and empty-view sizing to act, because
 * onAttachedToRecyclerView does not store the RecyclerView.
 */
package com.dalveren.sz.phoenix.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalveren.sz.phoenix.helper.AdapterNotifier;
import com.dalveren.sz.phoenix.helper.ViewContainer;
import com.dalveren.sz.phoenix.helper.ViewTypes;
import com.dalveren.sz.phoenix.listener.ItemChildClickListener;
import com.dalveren.sz.phoenix.listener.ItemChildLongClickListener;
import com.dalveren.sz.phoenix.listener.ItemClickListener;
import com.dalveren.sz.phoenix.listener.ItemLongClickListener;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import org.joor.Reflect;

public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public static final String TAG = BaseAdapter.class.getSimpleName();
    /**
     * Holds the data and builds content holders; its positions equal this adapter's positions
     * minus getHeaderCount(). The constructor links it back to this wrapper so its notify methods
     * can add the header offset.
     */
    public final BaseContentAdapter<T> contentAdapter;
    /**
     * Holds the header, footer and empty views and the optional holder classes for them. However
     * many header or footer views it holds, getHeaderCount and getFooterCount turn them into a
     * single row each.
     */
    public final ViewContainer headerFooterManager = new ViewContainer();
    /**
     * Receives the clicked child view; it is only attached to descendants of a row whose id is in
     * its getViewTypes().
     */
    public ItemClickListener childClickListener;
    /**
     * Receives the row's whole itemView when the row is tapped.
     */
    public ItemChildClickListener itemClickListener;
    public SpanSizeProvider spanSizeProvider;
    public ItemLongClickListener childLongClickListener;
    public ItemChildLongClickListener itemLongClickListener;
    /**
     * When true, the empty row follows the header and is sized by adjustEmptyViewHeight. When
     * false, an empty view with no data makes the empty view the only row and the header is not
     * shown.
     */
    public boolean emptyViewEnabled = false;
    /**
     * When true, clicks on holders that isInvalidHolder rejects are ignored instead of reaching
     * the listeners.
     */
    public boolean filterInvalidHolders = true;
    /**
     * Weak, so this adapter does not keep the RecyclerView alive; it stays null until
     * setRecyclerView is called.
     */
    public WeakReference<RecyclerView> recyclerView;

    public BaseAdapter(BaseContentAdapter<T> contentAdapter) {
        this.contentAdapter = contentAdapter;
        contentAdapter.setBaseAdapter(this);
    }

    /**
     * The int argument is the row's view type, captured when the row was bound. The position is
     * read from the holder at click time, so it counts the header row.
     */
    private void handleItemClick(BaseViewHolder holder, int i, View view) {
        if (filterInvalidHolders && isInvalidHolder(holder)) {
            return;
        }
        if (getItemClickListener() != null) {
            getItemClickListener().onItemChildClick(this, holder.itemView, holder.getLayoutPosition(), i);
        }
    }

    /**
     * Returns true only when a listener received the long click, which tells the View the event
     * was handled.
     */
    private boolean handleItemLongClick(BaseViewHolder holder, int i, View view) {
        if (filterInvalidHolders && isInvalidHolder(holder)) {
            return false;
        }
        if (getItemLongClickListener() != null) {
            getItemLongClickListener().onItemChildLongClick(this, holder.itemView, holder.getLayoutPosition(), i);
            return true;
        }
        return false;
    }

    /**
     * Same filtering as handleItemClick, but the listener receives the clicked child view instead
     * of itemView.
     */
    private void handleChildClick(BaseViewHolder holder, int i, View view) {
        if (filterInvalidHolders && isInvalidHolder(holder)) {
            return;
        }
        if (getChildClickListener() != null) {
            getChildClickListener().onItemClick(this, view, holder.getLayoutPosition(), i);
        }
    }

    private boolean handleChildLongClick(BaseViewHolder holder, int i, View view) {
        if (filterInvalidHolders && isInvalidHolder(holder)) {
            return false;
        }
        if (getChildLongClickListener() != null) {
            getChildLongClickListener().onItemLongClick(this, view, holder.getLayoutPosition(), i);
            return true;
        }
        return false;
    }

    public List<T> getData() {
        return contentAdapter.getDataList();
    }

    /**
     * -1 while there is content. Otherwise the empty row sits after the header when
     * emptyViewEnabled is set (position 1 with a header) and at 0 when it is not.
     */
    public final int getEmptyPosition() {
        return contentAdapter.getItemCount() > 0
                ? -1
                : emptyViewEnabled ? getHeaderCount() : 0;
    }

    public int getEmptyCount() {
        return headerFooterManager.getEmptyViewCount();
    }

    public int getFooterCount() {
        return headerFooterManager.getFooterCount() > 0 ? 1 : 0;
    }

    /**
     * The footer row follows the header and the content: with a header and 10 items it is at 11.
     */
    public int getFooterPosition() {
        return getFooterCount() == 0
                ? -1
                : getHeaderCount() + contentAdapter.getItemCount();
    }

    public int getHeaderCount() {
        return headerFooterManager.getHeaderCount() > 0 ? 1 : 0;
    }

    public int getHeaderPosition() {
        return getHeaderCount() == 0 ? -1 : 0;
    }

    public ItemClickListener getChildClickListener() {
        return childClickListener;
    }

    public ItemLongClickListener getChildLongClickListener() {
        return childLongClickListener;
    }

    public ItemChildClickListener getItemClickListener() {
        return itemClickListener;
    }

    public ItemChildLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView == null ? null : recyclerView.get();
    }

    /**
     * True only when getAdapterPosition() is NO_POSITION while getLayoutPosition() holds some
     * other value. A click on such a holder has no current adapter position to report.
     */
    public final boolean isInvalidHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION &&
                viewHolder.getLayoutPosition() != viewHolder.getAdapterPosition();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        int type = getItemViewType(i);
        // Listeners are set again on every bind so the lambdas capture this holder and the type at
        // this position; each View setter replaces the previous listener.
        bindClickListeners(holder, type);
        bindItemListeners(holder, type);

        switch (type) {
            case 273: // header
            case 546: // footer
                holder.bind();
                break;
            case 1092: // empty view
                // Resized before bind so the empty row fills the height left under the header.
                adjustEmptyViewHeight();
                holder.bind();
                break;
            default: {
                // Content types go back to the content adapter without the header offset: with one
                // header, adapter position 3 binds content item 2.
                if (ViewTypes.isNotSpecialViewType(type)) {
                    contentAdapter.onBindViewHolder(holder, i - getHeaderCount());
                } else {
                    // Any other special type goes to bindCustomViewHolder, which does nothing here
                    // and which LoadMoreAdapter overrides for its load-more row.
                    bindCustomViewHolder(holder, i, type);
                }
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i) {
            case 273: // header
                return createHeaderViewHolder(headerFooterManager.getHeaderLayout());
            case 546: // footer
                return createFooterViewHolder(headerFooterManager.getFooterLayout());
            case 1092: // empty view
                View emptyView = headerFooterManager.getEmptyView();
                // If headerFooterManager still has a holder recorded for the empty view, that
                // holder is returned. Otherwise a new holder wraps the view and is recorded with
                // bindViewHolder.
                if (headerFooterManager.isViewHolderDetached(emptyView)) {
                    return headerFooterManager.getViewHolder(emptyView);
                } else {
                    BaseViewHolder baseViewHolder = new BaseViewHolder(emptyView);
                    headerFooterManager.bindViewHolder(emptyView, baseViewHolder);
                    return baseViewHolder;
                }
            default: {
                if (ViewTypes.isNotSpecialViewType(i)) {
                    return contentAdapter.onCreateViewHolder(viewGroup, i);
                } else {
                    BaseViewHolder baseViewHolder = createCustomViewHolder(viewGroup, i);
                    // A special type that createCustomViewHolder cannot build is logged and
                    // rejected with IllegalArgumentException, so null is never handed to
                    // RecyclerView.
                    if (baseViewHolder == null) {
                        String msg = "can not create view holder for type [" + i + "]";
                        Log.e(TAG, msg);
                        throw new IllegalArgumentException(msg);
                    }
                    return baseViewHolder;
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        int type = holder.getItemViewType();
        // Header, footer, empty and custom rows span every column of a StaggeredGridLayoutManager.
        if (ViewTypes.isSpecialViewType(type)) {
            setFullSpanForHolder(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        View view = holder.itemView;

        // The record kept for a detached empty-view holder is cleared before the holder leaves the
        // window.
        if (headerFooterManager.isViewHolderDetached(view)) {
            headerFooterManager.clearViewHolder(view);
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * setData calls this with null to drop the empty view before showing non-empty data.
     */
    public void removeHeaderView(View view) {
        removeHeaderViewAndRefresh(view, false);
    }

    /**
     * Sets view as the container's empty view, then tells RecyclerView how the empty row changed.
     * With clearAllData it also empties the data and refreshes everything. Otherwise it notifies
     * only when a RecyclerView is set and attached and the content is empty. Equal counts before
     * and after send a change at the empty position if that row is visible, a count going from 1
     * to 0 sends a removal, and a count going from 0 to 1 sends an insertion.
     */
    public void removeHeaderViewAndRefresh(View view, boolean clearAllData) {
        // Nothing to do when no empty view is set and none is given.
        if (getEmptyCount() == 0 && view == null) {
            return;
        }

        int oldHeaderCount = headerFooterManager.getEmptyViewCount();
        int contentCount = contentAdapter.getItemCount();

        headerFooterManager.setEmptyView(view);

        int headerCount = headerFooterManager.getEmptyViewCount();
        int emptyPosition = -1;

        if (clearAllData) {
            clearData();
            notifyAdapterChanged();
        } else {
            if (getRecyclerView() == null) {
                return;
            }

            if (!getRecyclerView().isAttachedToWindow()) {
                return;
            }

            emptyPosition = getEmptyPosition();
            // getEmptyPosition is -1 while content exists; no empty row is on screen then, so
            // there is nothing to notify.
            if (emptyPosition < 0) {
                return;
            }

            if (oldHeaderCount == headerCount) {
                notifyItemChangedIfVisible(emptyPosition);
            } else {
                if (oldHeaderCount == 1) {
                    notifyFooterRemoved(emptyPosition);
                } else {
                    if (headerCount == 1) {
                        notifyFooterInserted(emptyPosition);
                    }
                }
            }
        }
    }

    public void setEmptyViewEnabled(boolean enabled) {
        this.emptyViewEnabled = enabled;
    }

    public void setHeaderHolderClass(Class<BaseViewHolder> viewHolderClass) {
        headerFooterManager.setHeaderViewHolderClass(viewHolderClass);
    }

    /**
     * Only StaggeredGridLayoutManager params have a full-span flag; under other layout managers
     * this does nothing.
     */
    public void setFullSpanForHolder(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }


    public void setFooterHolderClass(Class<BaseViewHolder> viewHolderClass) {
        headerFooterManager.setFooterViewHolderClass(viewHolderClass);
    }

    public void setChildClickListener(ItemClickListener listener) {
        this.childClickListener = listener;
    }

    /**
     * Index -1 and vertical orientation are passed on to headerFooterManager.addFooterView.
     */
    public int addFooterView(View view) {
        return addFooterViewWithOrientation(view, -1, RecyclerView.VERTICAL);
    }

    public void setChildLongClickListener(ItemLongClickListener listener) {
        this.childLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: a header, 5 items and a footer give 7 rows. With no data, an empty view and
        // emptyViewEnabled false there is 1 row. With no data and emptyViewEnabled true, a header
        // and an empty view give 2 rows.
        boolean hasData = contentAdapter.getItemCount() != 0;
        int additionalCount = 0;
        if (hasData) {
            additionalCount = getHeaderCount() + contentAdapter.getItemCount() + getFooterCount();
        }
        else {
            if (!emptyViewEnabled && getEmptyCount() == 1) {
                additionalCount = 1;
            } else {
                additionalCount = getHeaderCount() + getEmptyCount();
            }
        }
        return additionalCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Empty view, WITHOUT anything else
        if (position == 0 && !emptyViewEnabled && getEmptyCount() == 1 && contentAdapter.getItemCount() == 0) {
            return 1092;
        }
        // Header view
        else if (position >= 0 && position < getHeaderCount()) {
            return 273;
        }
        // Contains header, but no data (may contain empty view)
        else if (contentAdapter.getItemCount() == 0 && position < (getHeaderCount() + getEmptyCount())) {
            return 1092;
        }
        // Data view
        else if (position < getHeaderCount() + contentAdapter.getItemCount() ) {
            return contentAdapter.getItemViewType(position - getHeaderCount());
        }
        else if (position < getHeaderCount() + contentAdapter.getItemCount()  + getFooterCount()) {
            return 546;
        } else {
            return -1;
        }
    }

    public int addFooterViewWithOrientation(View footer, int footerIndex, int orientation) {
        int index = headerFooterManager.addFooterView(footer, footerIndex, orientation);
        int position = getFooterPosition();
        // Only the first footer view creates a new row, so an insertion is sent only when the
        // count reaches 1 and the RecyclerView is attached. Later footer views go into the
        // existing footer layout.
        if (headerFooterManager.getFooterCount() == 1 && position != -1 &&
                getRecyclerView() != null && getRecyclerView().isAttachedToWindow()) {
            notifyFooterInserted(position);
        }
        return index;
    }

    public void setItemClickListener(ItemChildClickListener listener) {
        this.itemClickListener = listener;
    }

    public int addHeaderView(View view) {
        return addHeaderViewAt(view, -1);
    }

    public void setItemLongClickListener(ItemChildLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    public int addHeaderViewAt(View header, int index) {
        return addHeaderViewWithOrientation(header, index, RecyclerView.VERTICAL);
    }

    public int addHeaderViewWithOrientation(View header, int headerIndex, int orientation) {
        int index = headerFooterManager.addHeaderView(header, headerIndex, orientation);
        int position = getHeaderPosition();
        // As with footers, only the first header view inserts the row at 0. notifyFooterInserted
        // is a plain insertion notification, so it also serves the header.
        if (headerFooterManager.getHeaderCount() == 1 && position != -1 &&
                getRecyclerView() != null && getRecyclerView().isAttachedToWindow()) {
            notifyFooterInserted(position);
        }
        return index;
    }

    public void notifyAdapterChanged() {
        AdapterNotifier.notifyAllChanged(this);
    }

    /**
     * Sends a change only if the position is on screen: with rows 4 to 9 visible, 12 is skipped.
     * GridLayoutManager is a LinearLayoutManager and takes the first branch. Layout managers of
     * other kinds are always notified.
     */
    public void notifyItemChangedIfVisible(int position) {
        if (getRecyclerView() == null) {
            return;
        }
        RecyclerView.LayoutManager manager = getRecyclerView().getLayoutManager();

        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisible = linearLayoutManager.findLastVisibleItemPosition();

            if (position < firstVisible || position > lastVisible) {
                return;
            }

            AdapterNotifier.notifyItemChangedSafely(this, position);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;
            int[] firstVisiblePositions = layoutManager.findFirstVisibleItemPositions(null);
            int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(null);

            if (firstVisiblePositions == null || lastVisiblePositions == null) {
                return;
            }

            // The first and last visible positions are read as pairs, one pair per span, so arrays
            // of different lengths cannot be matched.
            if (firstVisiblePositions.length != lastVisiblePositions.length) {
                return;
            }

            for (int i = 0, len = firstVisiblePositions.length; i < len; ++i) {
                if (position >= firstVisiblePositions[i] && position <= lastVisiblePositions[i]) {
                    AdapterNotifier.notifyItemChangedSafely(this, position);
                    break;
                }
            }
        } else {
            AdapterNotifier.notifyItemChangedSafely(this, position);
        }
    }

    public void notifyFooterInserted(int position) {
        AdapterNotifier.notifyItemInsertedSafely(this, position);
    }

    public void notifyFooterRemoved(int position) {
        AdapterNotifier.notifyItemRemovedSafely(this, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is wrapped only if a GridLayoutManager is already set when this adapter
        // attaches; a layout manager set later keeps its own lookup.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // Captured so content rows keep the previous span sizes when no spanSizeProvider is
            // set.
            final GridLayoutManager.SpanSizeLookup defaultSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    switch (type) {
                        case 273: // header
                        case 546: // footer
                            // The header and footer rows take 1 span. Empty and custom special
                            // rows take the full span count.
                            return 1;
                        default: {
                            if (spanSizeProvider == null) {
                                if (ViewTypes.isSpecialViewType(type)) {
                                    return gridLayoutManager.getSpanCount();
                                }
                                return defaultSpanSizeLookup.getSpanSize(position);
                            } else {
                                if (ViewTypes.isSpecialViewType(type)) {
                                    return gridLayoutManager.getSpanCount();
                                } else {
                                    return spanSizeProvider.getSpanSize2(gridLayoutManager, position - getHeaderPosition());
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = new WeakReference<>(recyclerView);
    }

    public final void bindItemListeners(BaseViewHolder holder, final int type) {
        bindChildListeners(holder, type, holder.itemView);
    }

    public void bindCustomViewHolder(@NonNull BaseViewHolder holder, int position, int type) {}

    /**
     * Depth-first walk over every descendant of the row, excluding the row itself. Each descendant
     * is offered to bindChildClickListeners before its own children are walked. The walk is
     * skipped when neither child listener is set and stops at views that are not ViewGroups.
     */
    public final void bindChildListeners(final BaseViewHolder holder, final int type, View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        if (getChildClickListener() == null && getChildLongClickListener() == null) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0, len = group.getChildCount(); i < len; ++i) {
            View theView = group.getChildAt(i);
            bindChildClickListeners(holder, type, theView);
            bindChildListeners(holder, type, theView);
        }
    }

    /**
     * Only sets listeners that are non-null. A row bound before a listener was set gets it at its
     * next bind.
     */
    public final void bindClickListeners(final BaseViewHolder holder, final int type) {
        if (getItemClickListener() != null) {
            holder.itemView.setOnClickListener((view) -> {
                handleItemClick(holder, type, view);
            });
        }
        if (getItemLongClickListener() != null) {
            holder.itemView.setOnLongClickListener((view) -> {
                return handleItemLongClick(holder, type, view);
            });
        }
    }

    public void setData(@Nullable List<T> listData) {
        // With non-empty data, the empty view is dropped before the list is replaced. A null or
        // empty list keeps the empty view and clears the data. Both cases end with a full refresh.
        if (listData != null && !listData.isEmpty()) {
            removeHeaderView(null);
        }
        contentAdapter.replaceData(listData);
        notifyAdapterChanged();
    }

    /**
     * The empty row gets the RecyclerView height minus the header height, e.g. 1200 - 300 = 900.
     * It is skipped without a header or while the header is unmeasured (height 0). The
     * RecyclerView must be set when the empty view is enabled.
     */
    public final void adjustEmptyViewHeight() {
        if (!emptyViewEnabled) {
            return;
        }
        int recyclerViewHeight = getRecyclerView().getHeight();
        int headerHeight = getHeaderCount() == 0 ? 0 : headerFooterManager.getHeaderLayout().getHeight();
        if (headerHeight <= 0) {
            return;
        }
        headerFooterManager.setEmptyHeight(getRecyclerView().getContext(), recyclerViewHeight - headerHeight);
    }

    /**
     * Sends no notification; callers such as removeHeaderViewAndRefresh notify afterwards.
     */
    public void clearData() {
        contentAdapter.replaceData(Collections.emptyList());
    }

    public final BaseViewHolder createFooterViewHolder(View view) {
        if (headerFooterManager.getFooterViewHolderClass() == null) {
            return new BaseViewHolder(view);
        } else {
            // jOOR's create(view) calls the holder class's constructor that takes a View, so a
            // registered class needs one.
            return Reflect.on(headerFooterManager.getFooterViewHolderClass()).create(view).get();
        }
    }

    public final BaseViewHolder createHeaderViewHolder(View view) {
        if (headerFooterManager.getHeaderViewHolderClass() == null) {
            return new BaseViewHolder(view);
        } else {
            return Reflect.on(headerFooterManager.getHeaderViewHolderClass()).create(view).get();
        }
    }

    /**
     * Returns null here, so onCreateViewHolder throws for custom types unless a subclass such as
     * LoadMoreAdapter builds them.
     */
    public BaseViewHolder createCustomViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    public final void bindChildClickListeners(final BaseViewHolder holder, final int tag, View view) {
        // The listener's getViewTypes() is checked against view ids. The tag argument is the row's
        // view type, which the handlers pass on.
        if (getChildClickListener() != null && getChildClickListener().getViewTypes() != null && getChildClickListener().getViewTypes().contains(view.getId())) {
            view.setOnClickListener((v) -> {
                handleChildClick(holder, tag, v);
            });
        }
        if (getChildLongClickListener() != null && getChildLongClickListener().getViewTypes() != null && getChildLongClickListener().getViewTypes().contains(view.getId())) {
            view.setOnLongClickListener((v) -> {
                return handleChildLongClick(holder, tag, v);
            });
        }
    }

    /**
     * Used only for content rows when set; other rows keep the fixed sizes chosen in getSpanSize.
     */
    public interface SpanSizeProvider {
        int getSpanSize2(GridLayoutManager layoutManager, int position);
    }
}
