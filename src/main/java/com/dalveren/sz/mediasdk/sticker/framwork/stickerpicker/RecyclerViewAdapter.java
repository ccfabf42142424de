/*
 * Binds a grid of sticker icons into Fresco drawee views and reports taps with a size taken from
 * the loaded image. onBindViewHolder turns clicks off, sends GIF and GifEntrance icons to an
 * autoplaying bind and every other type to a static bind, then sets the cell height. Each bind
 * builds a controller whose onFinalImageSet stores the size on the Holder and turns clicks back
 * on, so a tap before the image arrives is ignored. The first bind of each position also calls
 * stickerLoader.onIconBound, so setStickerLoader must be called before any bind.
 */
package com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.sticker.StickerDrawables;
import com.dalveren.sz.mediasdk.sticker.StickerIds;
import com.dalveren.sz.mediasdk.sticker.StickerLayouts;
import com.dalveren.sz.mediasdk.sticker.StickerManager;
import com.dalveren.sz.mediasdk.sticker.StickerType;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions whose GIF reached its final image. Only bindGifIcon adds to it, and the contains
     * check keeps each position once. Entries are keyed by adapter position and setIcons does not
     * clear them.
     */
    public List<Integer> loadedPositions = new ArrayList<>();
    /**
     * Positions already reported through stickerLoader.onIconBound. Rebinding or recycling the
     * same position does not report it again, and setIcons does not reset it.
     */
    public List<Integer> requestedPositions = new ArrayList<>();

    public interface OnStickerClickListener {
        void onStickerClick(int index, StickerIcon stickerIcon, int width, int height);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public SimpleDraweeView image;
        /**
         * Starts false and is reset on every bind, so a recycled holder does not report the
         * previous icon's size before its new image loads.
         */
        public boolean clickEnabled = false;
        // Sticker size derived from the loaded image, reported on click
        public int width;
        public int height;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(StickerIds.iconImage);
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setClickEnabled(boolean enabled) {
            clickEnabled = enabled;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Null until setIcons is first called; getItemCount returns 0 while it is null.
     */
    public List<StickerIcon> icons;
    public final Context context;
    public OnStickerClickListener clickListener;
    public StickerManager stickerLoader;

    public RecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * When no listener is set, taps are dropped; when one is set, taps are dropped only until
     * onFinalImageSet enables clicks.
     */
    private void onItemClick(final Holder holder, int position, StickerIcon stickerIcon, View v) {
        if (clickListener != null) {
            if (!holder.clickEnabled) {
                return;
            }
            clickListener.onStickerClick(position, stickerIcon, holder.getWidth(), holder.getHeight());
        }
    }

    public void setOnItemClickListener(final OnStickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setStickerLoader(StickerManager stickerLoader) {
        this.stickerLoader = stickerLoader;
    }

    @Override
    public int getItemCount() {
        return icons == null ? 0 : icons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only Holder instances.
        final Holder holder = (Holder) viewHolder;
        final StickerIcon icon = icons.get(position);
        // A null entry skips binding, but the cell height is still set below.
        if (icon != null) {
            // Clicks stay off until the new controller reports its final image.
            holder.setClickEnabled(false);
            if (icon.stickerType == StickerType.Gif) {
                bindGifIcon(holder, icon, position, true);
            } else if (icon.stickerType == StickerType.GifEntrance) {
                bindGifIcon(holder, icon, position, true);
            } else {
                bindStaticIcon(holder, icon, position);
            }
        }
        adjustItemHeight(holder.image);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(StickerLayouts.iconItem, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    public final void bindGifIcon(final Holder holder, final StickerIcon stickerIcon, final int position, boolean autoPlay) {
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // A synchronous disk-cache check selects the request: a cached image loads from its plain
        // URI with no placeholder, and an uncached one uses a progressive request with a
        // placeholder shown meanwhile.
        boolean isInDiskCache = Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(stickerIcon.stickIconUrl));
        if (isInDiskCache) {
            builder.setUri(Uri.parse(stickerIcon.stickIconUrl));
            holder.image.getHierarchy().setPlaceholderImage(null);
        } else {
            builder.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(stickerIcon.stickIconUrl)).setProgressiveRenderingEnabled(true).build());
            holder.image.getHierarchy().setPlaceholderImage(ResourceUtils.getDrawable(StickerDrawables.iconPlaceholder));
        }
        AbstractDraweeController controller = builder.setControllerListener(new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // The size is a third of the image's pixel size, taken as dp and converted to
                // pixels; for example a 300x240 image gives dpToPx of 100 and 80.
                if (holder.image.getDrawable() != null) {
                    holder.setWidth(DisplayUtils.dpToPx(context, imageInfo.getWidth() / 3.0f));
                    holder.setHeight(DisplayUtils.dpToPx(context, imageInfo.getHeight() / 3.0f));
                }
                // Clicks are enabled even when no drawable was found and the size was left
                // unchanged.
                holder.setClickEnabled(true);
                if (!loadedPositions.contains(position)) {
                    loadedPositions.add(position);
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        }).setAutoPlayAnimations(autoPlay).build();
        holder.image.setController(controller);
        // The lambda captures the position and icon of this bind; the next bind replaces it.
        holder.image.setOnClickListener((View v) -> onItemClick(holder, position, stickerIcon, v));
        // Reports each position once, using the adapter position and not the icon, so a new list
        // at the same positions is not reported again.
        if (!requestedPositions.contains(position)) {
            stickerLoader.onIconBound(stickerIcon.imageId, position);
            requestedPositions.add(position);
        }
    }

    /**
     * Works like bindGifIcon without animation autoplay, logs load failures, and does not record
     * loadedPositions.
     */
    public final void bindStaticIcon(final Holder holder, final StickerIcon stickerIcon, final int position) {
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        boolean isInDiskCache = Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(stickerIcon.stickIconUrl));
        if (isInDiskCache) {
            builder.setUri(Uri.parse(stickerIcon.stickIconUrl));
            holder.image.getHierarchy().setPlaceholderImage(null);
        } else {
            builder.setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(stickerIcon.stickIconUrl)).setProgressiveRenderingEnabled(true).build());
            holder.image.getHierarchy().setPlaceholderImage(ResourceUtils.getDrawable(StickerDrawables.iconPlaceholder));
        }
        AbstractDraweeController controller = builder.setControllerListener(new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (holder.image.getDrawable() != null) {
                    holder.setWidth(DisplayUtils.dpToPx(context, imageInfo.getWidth() / 3.0f));
                    holder.setHeight(DisplayUtils.dpToPx(context, imageInfo.getHeight() / 3.0f));
                }
                holder.setClickEnabled(true);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load leaves clicks off for this holder, because only onFinalImageSet
                // enables them.
                Log.e("RecyclerViewAdapter", Log.getStackTraceString(throwable));
            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        }).build();
        holder.image.setController(controller);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    if (!holder.clickEnabled) {
                        return;
                    }
                    clickListener.onStickerClick(position, stickerIcon, holder.getWidth(), holder.getHeight());
                }
            }
        });
        if (!requestedPositions.contains(position)) {
            stickerLoader.onIconBound(stickerIcon.imageId, position);
            requestedPositions.add(position);
        }
    }

    public final void adjustItemHeight(View view) {
        // The width is a third of the screen width in pixels (integer division) minus a 20dp
        // margin. With a 1080px screen and dpToPx(20) returning 60, the height is 360 - 60 = 300.
        // The cell is square only if its width matches this value.
        float itemWidth = context.getResources().getDisplayMetrics().widthPixels / 3 - DisplayUtils.dpToPx(context, 20);
        // The cast requires the icon view's parent in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = (int) itemWidth;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not appear here. Passing null empties the grid, and notifyDataSetChanged rebinds every
     * visible cell.
     */
    public void setIcons(List<StickerIcon> stickerIcons) {
        if (icons == null) {
            icons = new ArrayList<>(stickerIcons != null ? stickerIcons.size() : 0);
        } else {
            icons.clear();
        }
        if (stickerIcons != null) {
            icons.addAll(stickerIcons);
        }
        notifyDataSetChanged();
    }
}
