/*
 * Backs the strip of picked media with thumbnails, a duration label for non-images and a border on
 * the selected item when showBorder is set. Views are bound by ButterKnife through the generated
 * binding class. Selection lives in selectedPosition and changes on thumbnail click, on selectItem
 * and in adjustSelectionAfterRemove, which the caller must run before taking an item out of mData.
 * Clicks, long clicks and taps on the remove area go to OnItemActionListener. The adapter never
 * removes items itself.
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaPicasso;
import com.dalveren.sz.mediasdk.ui.adapter.BaseRecyclerAdapter;
import com.dalveren.sz.mediasdk.ui.uti.MediaDurationUtils;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class SelectMediaPreviewAdapter extends BaseRecyclerAdapter<MediaEditBottomBarEntity> {

    /**
     * Holds 0 until something selects an item, so the first row counts as selected from the start.
     */
    public int selectedPosition;
    /**
     * Written only by the click handler, where it holds the previous selection so that row can be
     * rebound without its border.
     */
    public int lastSelectedPosition;
    public boolean showBorder = false;
    public OnItemActionListener itemListener;

    public SelectMediaPreviewAdapter(Context context) {
        super(context);
        new ArrayList<>();
    }

    public static class SelectorMediaPreviewViewHolder extends RecyclerView.ViewHolder {

        @BindView(IdRes.iv_remove)
        public ImageView mIvRemove;
        @BindView(IdRes.lyt_remove)
        public RelativeLayout mLytRemove;
        @BindView(IdRes.iv_media_preview)
        public RoundedImageView ivMediaPreview;
        @BindView(IdRes.view_border)
        public View mViewBorder;
        @BindView(IdRes.tv_duration)
        public TextView mTvDuration;
        @BindView(IdRes.fl_preview_content)
        public FrameLayout mFlPreviewContent;

        public View rootView;

        public SelectorMediaPreviewViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectorMediaPreviewViewHolder(mInflater.inflate(LayoutIds.item_select_media_preview, parent, false));
    }

    // Keeps the selection index consistent before the item at the given position is removed
    public void adjustSelectionAfterRemove(int position) {
        // Reads mData.size() as the size before removal. Removing the selected first item keeps 0,
        // and removing the selected last item of five moves to 3. Removing a selected middle item
        // keeps the index, which then points at the next item.
        if (position == selectedPosition) {
            if (position == 0) {
                selectedPosition = 0;
            } else if (position == mData.size() - 1) {
                selectedPosition = mData.size() - 2;
            }
        } else {
            // Here the removed item is not the selected one. Removing index 0 shifts the selection
            // down by one, and removing the second of two items keeps 0. Otherwise the selection
            // shifts only when the removed index lies before it: with five items, selected 3 and
            // index 1 removed, it becomes 2.
            if (position == 0) {
                selectedPosition -= 1;
            } else {
                if (mData.size() == 2) {
                    selectedPosition = 0;
                } else if (position < selectedPosition) {
                    selectedPosition -= 1;
                }
            }
        }
    }

    public final void loadThumbnail(final RoundedImageView mThumbnailImage, final MediaEditBottomBarEntity entity, final int position, String tag) {
        if (entity.getPictureType().startsWith("image")) {
            try {
                // Any exception while building or starting the image request is swallowed, leaving
                // the view as it was.
                RequestCreator load = SSZMediaPicasso.with(mContext).load(toFileUri(entity.getPath()));
                load.resize(320, 320);
                load.centerCrop();
                load.error(DrawableRes.media_default_thumbnail);
                load.tag("media_sdk_photo_tag");
                load.config(Bitmap.Config.RGB_565);
                load.noFade();
                load.into(mThumbnailImage);
            } catch (Exception ignore) {
            }
        } else {
            // Non-image items load the string "video:" plus the path, with the same size, crop,
            // tag and error drawable as images.
            String url = "video:" + entity.getPath();
            RequestCreator load1 = SSZMediaPicasso.with(mContext).load(url);
            load1.resize(320, 320);
            load1.centerCrop();
            load1.error(DrawableRes.media_default_thumbnail);
            load1.tag("media_sdk_photo_tag");
            load1.config(Bitmap.Config.RGB_565);
            load1.noFade();
            load1.into(mThumbnailImage);
        }
    }

    public final String toFileUri(String thumbnailUrl) {
        return thumbnailUrl.startsWith("file://") ? thumbnailUrl : "file://" + thumbnailUrl;
    }

    public int indexOfPath(String path) {
        // Linear scan that returns the first item whose path equals the argument, or -1 when none
        // does.
        int sz = mData.size();
        for (int i = 0; i < sz; i++) {
            if (mData.get(i).getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    public void selectItem(int position) {
        int lastSelected = selectedPosition;
        selectedPosition = position;
        // Rebinds only the old and new rows; when the position is unchanged the same row is
        // notified twice. Unlike a tap, this does not call the listener.
        notifyItemChanged(lastSelected);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SelectorMediaPreviewViewHolder mHolder = (SelectorMediaPreviewViewHolder) holder;
        final MediaEditBottomBarEntity entity = mData.get(position);
        entity.getPath();
        loadThumbnail(mHolder.ivMediaPreview, entity, position, "kkkkkk");

        if (entity.getPictureType().startsWith("image")) {
            mHolder.mTvDuration.setVisibility(View.GONE);
        } else {
            mHolder.mTvDuration.setVisibility(View.VISIBLE);
            String durationText = MediaDurationUtils.formatDuration(
                entity.getDuration(), entity.getVideoMinDuration(), entity.getVideoMaxDuration()
            );
            mHolder.mTvDuration.setText(durationText);
        }

        // When showBorder is false the border's visibility is not touched here, so it keeps
        // whatever the layout or an earlier bind set.
        if (showBorder) {
            if (position == selectedPosition) {
                mHolder.mViewBorder.setVisibility(View.VISIBLE);
            } else {
                mHolder.mViewBorder.setVisibility(View.GONE);
            }
        }

        // The listeners capture the position and entity passed to this bind.
        mHolder.ivMediaPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes only for a different row, but the listener is told on every
                // tap, including taps on the selected row.
                if (position != selectedPosition) {
                    lastSelectedPosition = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(lastSelectedPosition);
                    notifyItemChanged(selectedPosition);
                }

                if (itemListener != null) {
                    itemListener.onItemClick(position, entity, mHolder.ivMediaPreview);
                }
            }
        });
        mHolder.ivMediaPreview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long clicks are forwarded only when there is more than one item; returning true
                // consumes the event either way, so a long press never also fires the click
                // listener.
                if (itemListener != null && mData.size() > 1) {
                    itemListener.onItemLongClick( position, entity, mHolder.ivMediaPreview);
                }

                return true;
            }
        });
        mHolder.mLytRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // Only reports the tap; the caller decides whether to call
                    // adjustSelectionAfterRemove and remove the item from the list.
                    itemListener.onRemoveClick(position, entity, mHolder.ivMediaPreview);
                }
            }
        });
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void setOnItemActionListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface OnItemActionListener {

        void onItemClick(int position, Object object, View view);

        void onItemLongClick(int position, Object object, View view);

        void onRemoveClick(int position, Object object, View view);
    }
}
