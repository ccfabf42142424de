/*
 * Binds music categories into grid cells. Each bind sets a cell's name, an optional colored badge
 * and a fading cover image, and routes taps to clickListener. Exposure is reported on every bind
 * and a click on every tap that has a listener. Both reports go through TrackReporter and are sent
 * only when enableBadge is set, with the business id derived from sourceCode.
 */
package com.dalveren.sz.mediasdk.music.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.data.SSZMediaMusicCategory;
import com.dalveren.sz.mediasdk.mediautils.loader.BitmapTarget;
import com.dalveren.sz.mediasdk.mediautils.loader.ImageRequest;
import com.dalveren.sz.mediasdk.mediautils.loader.ImageRequestManager;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader;
import com.dalveren.sz.mediasdk.mediautils.utils.ColorParser;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;
import com.dalveren.sz.mediasdk.ui.adapter.BaseRecyclerAdapter;
import com.dalveren.sz.mediasdk.util.JobIdUtils;
import com.dalveren.sz.mediasdk.util.track.TrackReporter;

/**
 * 音乐分类列表
 */
public class SSZMusicCategoryListAdapter extends BaseRecyclerAdapter<SSZMediaMusicCategory> {

    public String sourceCode;
    public String sourcePage;
    /**
     * Gates both the badge display and both tracking reports.
     */
    public boolean enableBadge;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public View container;
        public TextView nameText;
        public ImageView coverImage;
        public TextView badgeText;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView;
            nameText = itemView.findViewById(ViewIds.categoryName);
            coverImage = itemView.findViewById(ViewIds.categoryCover);
            badgeText = itemView.findViewById(ViewIds.categoryBadge);
        }
    }

    public final void trackCategoryClick(SSZMediaMusicCategory category) {
        if (null != category && enableBadge) {
            // The last argument is 1 when the category has badge content and 0 otherwise. Nothing
            // is reported for a null category or when enableBadge is false.
            TrackReporter.getInstance().reportCategoryClick(
                    JobIdUtils.getBusinessId(this.sourceCode),
                    "music_library_page",
                    this.sourcePage,
                    this.sourceCode,
                    String.valueOf(category.getId()),
                    category.getName(),
                    !TextUtils.isEmpty(category.getBadge_content()) ? 1 : 0
            );
        }
    }

    public final void trackCategoryExposure(SSZMediaMusicCategory category) {
        if (null != category && enableBadge) {
            // Called from every bind, so a category is reported again each time its cell is
            // rebound, for example after scrolling back into view.
            TrackReporter.getInstance().reportCategoryExposure(JobIdUtils.getBusinessId(this.sourceCode),
                    "music_library_page",
                    this.sourcePage,
                    this.sourceCode,
                    String.valueOf(category.getId()),
                    category.getName(),
                    !TextUtils.isEmpty(category.getBadge_content()) ? 1 : 0);
        }
    }

    public SSZMusicCategoryListAdapter(Context context, String sourceCode, String sourcePage, boolean enableBadge) {
        super(context);
        this.sourceCode = sourceCode;
        this.sourcePage = sourcePage;
        this.enableBadge = enableBadge;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.itemMusicCategory, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast is valid because onCreateViewHolder only creates CategoryViewHolder.
        final SSZMediaMusicCategory category = (SSZMediaMusicCategory) getDataList().get(position);
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        trackCategoryExposure(category);
        if (enableBadge && !TextUtils.isEmpty(category.getBadge_content())) {
            categoryViewHolder.badgeText.setText(category.getBadge_content());
            // Requires the badge layout's background to be a GradientDrawable; its fill is set
            // from the parsed badge color.
            GradientDrawable gradientDrawable = (GradientDrawable) categoryViewHolder.badgeText.getBackground().mutate();
            gradientDrawable.setColor(ColorParser.parseColor(category.getBadge_color()));
            categoryViewHolder.badgeText.setVisibility(View.VISIBLE);
        } else {
            // Recycled holders may still show a badge from an earlier category, so it is hidden
            // explicitly.
            categoryViewHolder.badgeText.setVisibility(View.GONE);
        }
        categoryViewHolder.nameText.setText(category.getName());
        loadCoverImage(categoryViewHolder.coverImage, category);
        // The listener captures the position at bind time. Without a clickListener a tap does
        // nothing, and no click is tracked.
        categoryViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    // 这里加上打点
                    trackCategoryClick(category);
                    clickListener.onCategoryClick(position, category);
                }
            }
        });
    }

    /**
     * 加载音乐分类封面
     */
    public final void loadCoverImage(final ImageView imageView, SSZMediaMusicCategory category) {
        // With an empty cover URL the placeholder is shown directly and no request is made.
        // Otherwise the image is requested at 48dp square, center-cropped, and decoded as an
        // RGB_565 bitmap, with the placeholder also used while loading and on error.
        ImageRequest imageRequest = null;
        ImageRequestManager requestManager = SSZMediaImageLoader.newRequest(imageView.getContext());

        if (!TextUtils.isEmpty(category.getCover())) {
            imageRequest = requestManager.load(category.getCover());
        } else {
            imageView.setImageResource(DrawableRes.musicCategoryPlaceholder);
        }

        if (null != imageRequest) {
            imageRequest.resize(DisplayUtils.dpToPx(imageView.getContext(), 48),
                    DisplayUtils.dpToPx(imageView.getContext(), 48)).centerCrop().placeholder(DrawableRes.musicCategoryPlaceholder).error(DrawableRes.musicCategoryPlaceholder)
                    .tag("media_sdk_photo_tag").config(Bitmap.Config.RGB_565).asBitmap().into(new BitmapTarget(imageView) {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // Once the bitmap arrives, the view's image alpha is animated up to 255 over
                    // 500 ms to fade the cover in.
                    ValueAnimator animator = ValueAnimator.ofInt(255);
                    animator.setDuration(500);
                    animator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(android.animation.ValueAnimator valueAnimator) {
                            int alpha = (Integer) valueAnimator.getAnimatedValue();
                            imageView.setImageAlpha(alpha);
                        }
                    });
                    animator.start();
                }

                @Override
                public void onLoadFailed(Drawable drawable) {

                }
            });
        }
    }

    /**
     * 音乐分类项点击
     */
    public interface SSZMusicCategoryClickListener {

        /**
         * 音乐分类项点击回调
         *
         * @param position 点击的下标
         * @param category 点击的项目数据
         */
        void onCategoryClick(int position, SSZMediaMusicCategory category);
    }

    /**
     * Set through setClickListener; while it is null, taps on cells are ignored.
     */
    public SSZMusicCategoryClickListener clickListener;

    public void setClickListener(SSZMusicCategoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }
}
