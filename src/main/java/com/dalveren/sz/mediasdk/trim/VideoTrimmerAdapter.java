package com.dalveren.sz.mediasdk.trim;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail strip of SSZMultipleTrimFrameView: a sideMargin-wide spacer, the thumbnail slots (one
 * segment wide each, the last one lessWidth wide when the clip ends inside a segment) and a closing
 * spacer, so the strip lines up between the seek bar's handles. With fewer frames than the nine
 * visible slots (repeat mode), the frames repeat across the slots.
 */
public class VideoTrimmerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_SPACE = 0;
    public static final int TYPE_THUMB = 1;
    private static final int VISIBLE_SLOTS = 9;

    private final Context context;
    private final int sideMargin;
    private final int segmentWidth;
    private final int thumbSpacing;
    private final int thumbHeight;
    private final List<Bitmap> thumbs = new ArrayList<>();
    private int lessWidth;

    public VideoTrimmerAdapter(Context context, int sideMargin) {
        this.context = context;
        this.sideMargin = sideMargin;
        this.segmentWidth = (DisplayUtils.getScreenWidth(context) - 2 * sideMargin) / VISIBLE_SLOTS;
        this.thumbSpacing = DisplayUtils.dpToPx(context, 4);
        this.thumbHeight = DisplayUtils.dpToPx(context, 45);
    }

    /** Width of the trailing partial thumbnail; 0 for none. */
    public void setLessWidth(int lessWidth) {
        this.lessWidth = lessWidth;
        notifyDataSetChanged();
    }

    /** Placeholder pass: every one of count slots shows the same frame. */
    public void fillThumbs(Bitmap bitmap, int count) {
        thumbs.clear();
        for (int i = 0; i < count; i++) {
            thumbs.add(bitmap);
        }
        notifyDataSetChanged();
    }

    /** Puts a loaded frame into slot index (the caller notifies the change). */
    public void updateThumb(int type, int index, Bitmap bitmap) {
        if (type != TYPE_THUMB || index < 0) {
            return;
        }
        if (index < thumbs.size()) {
            thumbs.set(index, bitmap);
        } else {
            thumbs.add(bitmap);
        }
    }

    public void release() {
        thumbs.clear();
        notifyDataSetChanged();
    }

    private int slotCount() {
        if (thumbs.isEmpty()) {
            return 0;
        }
        int slots = Math.max(thumbs.size(), VISIBLE_SLOTS);
        return lessWidth > 0 ? slots + 1 : slots;
    }

    @Override
    public int getItemCount() {
        return slotCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 || position == getItemCount() - 1 ? TYPE_SPACE : TYPE_THUMB;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_SPACE) {
            view = new View(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(sideMargin, thumbHeight));
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new RecyclerView.LayoutParams(segmentWidth, thumbHeight));
            view = image;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_THUMB) {
            return;
        }
        int slot = position - 1;
        boolean partial = lessWidth > 0 && slot == slotCount() - 1;
        ImageView image = (ImageView) holder.itemView;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) image.getLayoutParams();
        lp.width = partial ? lessWidth : segmentWidth;
        lp.rightMargin = 0;
        image.setPadding(0, 0, partial ? 0 : thumbSpacing, 0);
        image.setLayoutParams(lp);
        image.setImageBitmap(thumbs.get(slot % thumbs.size()));
    }
}
