/*
 * Binds each template item to a square thumbnail, a duration label and a selection mark.
 * Thumbnails load through the SDK's Picasso instance with the tag the bottom-bar view pauses
 * during scrolling. Items whose picture type starts with "image" load from a file URI, and others
 * load a "videoframe:" URI built from the path, trim start and id. Only selectedPosition shows the
 * mark, and setSelectedPosition rebinds every row when it changes; tapping a thumbnail forwards
 * the item and its position to callBack.
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaPicasso;
import com.dalveren.sz.mediasdk.ui.adapter.BaseRecyclerAdapter;
import com.dalveren.sz.mediasdk.ui.uti.DisplayUtils;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PreviewMediaAdapter extends BaseRecyclerAdapter<MediaEditBottomBarEntity> {

    /**
     * Index of the item that shows the selection mark; 0 marks the first item before any selection
     * call.
     */
    public int selectedPosition = 0;
    public MediaTemplatePreviewBottomBarView.BottomEventCallBack callBack;

    public PreviewMediaAdapter(Context context) {
        super(context);
    }

    public static class PreviewViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView thumbnailImage;
        public TextView durationText;
        public ImageView selectedMark;
        public View rootView;

        public PreviewViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            thumbnailImage = (RoundedImageView) itemView.findViewById(IdRes.iv_thumbnail);
            thumbnailImage.setCornerRadius(5.0f);
            durationText = (TextView) rootView.findViewById(IdRes.tv_duration);
            selectedMark = (ImageView) rootView.findViewById(IdRes.iv_selected_mark);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewViewHolder(
            mInflater.inflate(LayoutIds.item_preview_media, parent, false)
        );
    }

    public void setItems(ArrayList<MediaEditBottomBarEntity> mSelectedMediaBarModels) {
        // Keeps the caller's list object as mData instead of copying it, so later edits to that
        // list are what onBindViewHolder reads.
        mData = mSelectedMediaBarModels;
    }

    public final void loadThumbnail(final ImageView mThumbnailImage, final MediaEditBottomBarEntity entity, final int position, String tag) {
        if (entity.getPictureType().startsWith("image")) {
            try {
                // Any exception while building or starting the request is swallowed, leaving the
                // view as it was.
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
            if (mThumbnailImage != null) {
                // Video frame offset in the trimmed clip, if any
                long offset;
                // The trim start is multiplied by 1000, and an untrimmed clip uses 0; with path
                // /a/b.mp4, start 2 and id 7 the URI becomes
                // "videoframe:/a/b.mp4?offset=2000&id=7".
                if (entity.getTrimmerEntity() != null)
                    offset = entity.getTrimmerEntity().getVideoStartTime() * 1000L;
                else
                    offset = 0;
                String url = "videoframe:" + entity.getPath() + "?offset=" + offset + "&id=" + entity.getId();
                RequestCreator load1 = SSZMediaPicasso.with(mContext).load(Uri.parse(url));
                load1.resize(320, 320);
                load1.centerCrop();
                load1.error(DrawableRes.media_default_thumbnail);
                load1.tag("media_sdk_photo_tag");
                load1.config(Bitmap.Config.RGB_565);
                load1.noFade();
                load1.into(mThumbnailImage);
            }
        }
    }

    public final String toFileUri(String thumbnailUrl) {
        return thumbnailUrl.startsWith("file://") ? thumbnailUrl : "file://" + thumbnailUrl;
    }

    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            // Every row is rebound, because the row that was marked is not tracked separately; an
            // unchanged position skips the refresh.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PreviewViewHolder mHolder = (PreviewViewHolder) holder;
        final MediaEditBottomBarEntity entity = mData.get(position);
        // Square thumbnail sized so that about 5.2 items fit in the screen width minus 96dp
        int itemWidth = Math.round((DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dp2px(mContext, 96.0f)) / 5.2f);
        // Width and height are written on every bind because recycled holders keep earlier params;
        // for a 1080-pixel screen where dp2px returns 288, (1080 − 288) / 5.2 = 152.3, rounded to
        // 152.
        ViewGroup.LayoutParams params = mHolder.thumbnailImage.getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        mHolder.thumbnailImage.setLayoutParams(params);
        loadThumbnail(mHolder.thumbnailImage, entity, position, "kkkkkk");
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");
        // The value is divided by 100, rounded up, then divided by 10, which rounds up to one
        // decimal of the value divided by 1000: 2345 gives 23.45, then 24, then "2.4s", and 2300
        // gives "2.3s".
        String value = decimalFormat.format((float) Math.ceil(entity.getTemplatePredefinedTime() / 100.0) / 10.0f) + "s";
        Log.i("PreviewMediaAdapter", "templatePredefinedTimeString original: " + entity.getTemplatePredefinedTime() + "display: " + value);
        mHolder.durationText.setText(value);
        if (position == selectedPosition) {
            mHolder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so rows keep the same layout
            // whether selected or not.
            mHolder.selectedMark.setVisibility(View.INVISIBLE);
        }
        mHolder.thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onItemClicked(mData.get(position), position);
            }
        });
    }
}
