/*
 * The thumbnail strip of the cover page: frameCount cells of a fixed width, each showing its key
 * frame once loaded; until then a cell shows the first frame.
 */
package com.dalveren.sz.mediasdk.cover;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CoverThumbnailAdapter extends RecyclerView.Adapter<CoverThumbnailAdapter.ThumbnailHolder> {
    private final Context context;
    private final int itemWidth;
    private final Bitmap[] frames;
    private Bitmap firstFrame;

    public CoverThumbnailAdapter(Context context, int frameCount, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.frames = new Bitmap[Math.max(0, frameCount)];
    }

    /** The first key frame: cell 0, and the stand-in of every cell not loaded yet. */
    public void setFirstFrame(Bitmap frame) {
        firstFrame = frame;
        if (frames.length > 0) {
            frames[0] = frame;
        }
        notifyDataSetChanged();
    }

    public void setFrameAt(int index, Bitmap frame) {
        if (index < 0 || index >= frames.length) {
            return;
        }
        frames[index] = frame;
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public ThumbnailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ThumbnailHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailHolder holder, int position) {
        Bitmap frame = frames[position] != null ? frames[position] : firstFrame;
        holder.imageView.setImageBitmap(frame);
    }

    @Override
    public int getItemCount() {
        return frames.length;
    }

    static class ThumbnailHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ThumbnailHolder(@NonNull ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
