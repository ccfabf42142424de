/*
 * Shows a horizontal strip of media thumbnails for template preview and moves its highlight when
 * the caller asks. The constructor inflates the layout and adds a scroll listener that pauses
 * thumbnail loads while the list moves. It also hands the adapter the same list object held in
 * mediaEntities, so setPreviewData and updateTrimmerEntity change data the adapter already holds
 * before asking it to refresh. A custom layout manager applies a starting scroll once items exist,
 * and thumbnail clicks reach the caller through BottomEventCallBack.
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaPicasso;
import com.dalveren.sz.mediasdk.ui.view.scroll.UserInterferingAutoScrollRecyclerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MediaTemplatePreviewBottomBarView extends RelativeLayout {
    public PreviewMediaAdapter adapter;
    /**
     * Starts empty so the adapter gets a non-null list at construction; after setPreviewData it
     * refers to the caller's list object itself.
     */
    public ArrayList<MediaEditBottomBarEntity> mediaEntities = new ArrayList<>();
    public UserInterferingAutoScrollRecyclerView recyclerView;

    public MediaTemplatePreviewBottomBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaTemplatePreviewBottomBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(
            LayoutIds.media_template_preview_bottom_bar_view, this, true
        );
        recyclerView = view.findViewById(
            IdRes.rv_preview_media
        );

        // Pauses Picasso requests tagged "media_sdk_photo_tag" while the list is dragged or
        // settling and resumes them when it goes idle; both adapters tag their thumbnail loads
        // with this same string, so the two must stay equal.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Picasso picasso = SSZMediaPicasso.with(getContext());
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    picasso.resumeTag("media_sdk_photo_tag");
                } else {
                    picasso.pauseTag("media_sdk_photo_tag");
                }
            }
        });

        adapter = new PreviewMediaAdapter(getContext());
        adapter.setItems(mediaEntities);

        PreviewLayoutManager layoutManager = new PreviewLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Position 0 with offset 10 is only stored here; the layout manager applies it on the
        // first layout pass that sees an item, which with the initial empty list means after
        // setPreviewData.
        layoutManager.setPendingScroll(0, 10);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    // Applies a pending scroll position and offset once, on the first layout that has items.
    public class PreviewLayoutManager extends LinearLayoutManager {
        /**
         * NO_POSITION here means no scroll is pending; onLayoutChildren tests only this field.
         */
        public int pendingPosition = RecyclerView.NO_POSITION;
        public int pendingOffset = RecyclerView.NO_POSITION;

        public PreviewLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public void setPendingScroll(int position, int offset) {
            this.pendingPosition = position;
            this.pendingOffset = offset;
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // The scroll is requested before super lays out children so this same pass uses it;
            // clearing both fields afterwards makes it happen once, and the item-count test keeps
            // it waiting through empty layouts.
            if (pendingPosition != RecyclerView.NO_POSITION && state.getItemCount() > 0) {
                scrollToPositionWithOffset(pendingPosition, pendingOffset);
                pendingPosition = RecyclerView.NO_POSITION;
                pendingOffset = RecyclerView.NO_POSITION;
            }
            super.onLayoutChildren(recycler, state);
        }

        @Override
        public void onRestoreInstanceState(Parcelable state) {
            // Dropping the pending scroll lets the restored state set the position instead of
            // being overridden on the next layout.
            pendingPosition = RecyclerView.NO_POSITION;
            pendingOffset = RecyclerView.NO_POSITION;
            super.onRestoreInstanceState(state);
        }
    }

    public void selectPosition(int currentPosition) {
        if (adapter != null) {
            // The list scrolls only when canAutoScroll returns true, but the highlight moves to
            // currentPosition either way.
            if (recyclerView.canAutoScroll()) {
                recyclerView.smoothScrollToPosition(currentPosition);
            }
            adapter.setSelectedPosition(currentPosition);
        }
    }

    public void updateTrimmerEntity(int position, SSZTrimmerEntity ssztrimmerentity) {
        // position must index mediaEntities or get throws; a new trim start changes the frame
        // offset the adapter requests for video thumbnails.
        mediaEntities.get(position).setTrimmerEntity(ssztrimmerentity);
        adapter.updateData(mediaEntities);
    }

    public ArrayList<MediaEditBottomBarEntity> getMediaEditBottomBarEntities() {
        if (mediaEntities == null)
            return new ArrayList<>();
        else
            return mediaEntities;
    }

    public void setOnBottomEventCallBack(BottomEventCallBack callBack) {
        adapter.callBack = callBack;
    }

    public void setPreviewData(ArrayList<MediaEditBottomBarEntity> mediaEditBottomBarEntities) {
        // Null or empty input is ignored, so the previous items stay shown.
        if (
            mediaEditBottomBarEntities == null || mediaEditBottomBarEntities.size() <= 0
        )
            return;

        mediaEntities = mediaEditBottomBarEntities;
        adapter.updateData(mediaEntities);
    }

    public interface BottomEventCallBack {
        void onItemClicked(MediaEditBottomBarEntity entity, int index);
    }
}
