/*
 * The template album's bar of template slots: one cell per slot in slot order, a filled slot with
 * the media's thumbnail and a delete mark, an empty one with the slot's length; the current slot is
 * framed. Taps go to the gallery manager's OnGalleryActionListener: a filled cell to preview, its
 * delete mark to delete, an empty cell to make it the current slot, and Next to go on (enabled once
 * a slot is filled).
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.data.SSZMediaTemplateEntity;
import com.dalveren.sz.mediasdk.databinding.MediaSdkItemTemplateBottomSourceBinding;
import com.dalveren.sz.mediasdk.databinding.MediaSdkLayoutTemplateBottomBarBinding;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaPicasso;
import com.dalveren.sz.mediasdk.ui.view.gallery.GalleryManager;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MediaTemplateBottomBar extends FrameLayout {

    private final MediaSdkLayoutTemplateBottomBarBinding binding;
    private final SlotAdapter adapter = new SlotAdapter();
    private final List<SSZMediaTemplateEntity> slots = new ArrayList<>();
    private GalleryManager<?> galleryManager;
    private SSZMediaGlobalConfig globalConfig;
    private int mediaType;
    private int selectedIndex = -1;

    public MediaTemplateBottomBar(Context context) {
        super(context);
        binding = MediaSdkLayoutTemplateBottomBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.templateList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.templateList.setAdapter(adapter);
        binding.actionText.setText(ResourceUtils.getString(StringRes.COM_NEXT));
        binding.actionText.setGravity(Gravity.CENTER);
        binding.actionText.setOnClickListener(v -> {
            GalleryManager.OnGalleryActionListener listener = actionListener();
            if (listener != null && filledCount() > 0) {
                listener.onNextClick();
            }
        });
        updateState();
    }

    public void setGalleryManager(GalleryManager<?> galleryManager) {
        this.galleryManager = galleryManager;
    }

    public void setGlobalConfig(SSZMediaGlobalConfig globalConfig) {
        this.globalConfig = globalConfig;
    }

    public SSZMediaGlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    /** The album's media type (pictures, videos or both) the slots are filled from. */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    /** Shows the template's slots; a null list empties the bar. */
    public void setTemplateResources(List<SSZMediaTemplateEntity> entities) {
        slots.clear();
        if (entities != null) {
            slots.addAll(entities);
        }
        adapter.notifyDataSetChanged();
        updateState();
    }

    /** Slot index now holds media. */
    public void setItemMedia(int index, SSZLocalMedia media) {
        if (index < 0 || index >= slots.size()) {
            return;
        }
        SSZMediaTemplateEntity entity = slots.get(index);
        entity.setData(media);
        entity.setAdapterType(media != null && !TextUtils.isEmpty(media.getPath()) ? 1 : 0);
        adapter.notifyItemChanged(index);
        updateState();
    }

    /** Slot index is empty again. */
    public void removeItemMedia(int index, SSZLocalMedia media) {
        if (index < 0 || index >= slots.size()) {
            return;
        }
        slots.get(index).setAdapterType(0);
        adapter.notifyItemChanged(index);
        updateState();
    }

    /** Frames slot index and scrolls to it; -1 frames none. */
    public void setSelectedIndex(int index) {
        int old = selectedIndex;
        selectedIndex = index;
        if (old >= 0 && old < slots.size()) {
            adapter.notifyItemChanged(old);
        }
        if (index >= 0 && index < slots.size()) {
            adapter.notifyItemChanged(index);
            binding.templateList.smoothScrollToPosition(index);
        }
    }

    private GalleryManager.OnGalleryActionListener actionListener() {
        return galleryManager == null ? null : galleryManager.getOnGalleryActionListener();
    }

    private static boolean isFilled(SSZMediaTemplateEntity entity) {
        return entity.getData() != null && !TextUtils.isEmpty(entity.getData().getPath());
    }

    private int filledCount() {
        int count = 0;
        for (SSZMediaTemplateEntity entity : slots) {
            if (isFilled(entity)) {
                count++;
            }
        }
        return count;
    }

    /** The title counts the filled slots ("2/5"); Next is enabled once one is filled. */
    private void updateState() {
        int filled = filledCount();
        binding.titleText.setText(filled + "/" + slots.size());
        binding.actionText.setEnabled(filled > 0);
        binding.actionText.setAlpha(filled > 0 ? 1f : 0.4f);
    }

    private static String formatSeconds(long ms) {
        DecimalFormat format = new DecimalFormat();
        format.applyPattern("#0.0");
        return format.format(ms / 1000f) + "s";
    }

    private final class SlotHolder extends RecyclerView.ViewHolder {
        final MediaSdkItemTemplateBottomSourceBinding item;

        SlotHolder(MediaSdkItemTemplateBottomSourceBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }

    private final class SlotAdapter extends RecyclerView.Adapter<SlotHolder> {

        @NonNull
        @Override
        public SlotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MediaSdkItemTemplateBottomSourceBinding item =
                    MediaSdkItemTemplateBottomSourceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            float density = parent.getResources().getDisplayMetrics().density;
            int size = (int) (64 * density);
            int margin = (int) (4 * density);
            RecyclerView.LayoutParams rootParams = new RecyclerView.LayoutParams(size, size);
            rootParams.setMargins(margin, margin, margin, margin);
            item.getRoot().setLayoutParams(rootParams);
            item.primaryImage.setLayoutParams(fill());
            item.overlayLayout.setLayoutParams(fill());
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.TRANSPARENT);
            frame.setStroke((int) (2 * density), 0xFFEE4D2D);
            item.overlayLayout.setBackground(frame);
            ConstraintLayout.LayoutParams deleteParams = new ConstraintLayout.LayoutParams((int) (18 * density), (int) (18 * density));
            deleteParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            deleteParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            item.secondaryImage.setLayoutParams(deleteParams);
            item.secondaryImage.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            ConstraintLayout.LayoutParams labelParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            labelParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            labelParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            labelParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            item.labelText.setLayoutParams(labelParams);
            item.labelText.setGravity(Gravity.CENTER);
            item.labelText.setTextColor(Color.WHITE);
            return new SlotHolder(item);
        }

        private ConstraintLayout.LayoutParams fill() {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            return params;
        }

        @Override
        public void onBindViewHolder(@NonNull SlotHolder holder, int position) {
            SSZMediaTemplateEntity entity = slots.get(position);
            final SSZLocalMedia media = entity.getData();
            boolean filled = isFilled(entity);
            holder.item.overlayLayout.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
            holder.item.secondaryImage.setVisibility(filled ? View.VISIBLE : View.GONE);
            long slotMs = entity.getRule() != null ? entity.getRule().getDuration() : 0L;
            holder.item.labelText.setText(slotMs > 0 ? formatSeconds(slotMs) : "");
            if (filled) {
                loadThumbnail(holder, media);
            } else {
                holder.item.primaryImage.setImageDrawable(null);
                holder.item.primaryImage.setBackgroundColor(0xFF333333);
            }
            holder.item.getRoot().setOnClickListener(v -> {
                GalleryManager.OnGalleryActionListener listener = actionListener();
                int index = holder.getAdapterPosition();
                if (listener == null || index == RecyclerView.NO_POSITION) {
                    return;
                }
                SSZLocalMedia current = slots.get(index).getData();
                if (isFilled(slots.get(index))) {
                    listener.onItemPreview(index, current);
                } else {
                    listener.onEmptyItemClick(index, current);
                    setSelectedIndex(index);
                }
            });
            holder.item.secondaryImage.setOnClickListener(v -> {
                GalleryManager.OnGalleryActionListener listener = actionListener();
                int index = holder.getAdapterPosition();
                if (listener != null && index != RecyclerView.NO_POSITION && isFilled(slots.get(index))) {
                    listener.onItemDelete(index, slots.get(index).getData());
                }
            });
        }

        /** Pictures load from their file, videos through a "videoframe:" uri of their first frame. */
        private void loadThumbnail(SlotHolder holder, SSZLocalMedia media) {
            try {
                String mime = media.getMimeType() == null ? "" : media.getMimeType();
                Uri uri = mime.startsWith("image") ? Uri.fromFile(new File(media.getPath()))
                        : Uri.parse("videoframe:" + media.getPath() + "?offset=0&id=" + media.getId());
                RequestCreator load = SSZMediaPicasso.with(getContext()).load(uri);
                load.resize(320, 320);
                load.centerCrop();
                load.error(DrawableRes.media_default_thumbnail);
                load.config(Bitmap.Config.RGB_565);
                load.noFade();
                load.into(holder.item.primaryImage);
            } catch (Exception ignore) {
                holder.item.primaryImage.setImageResource(DrawableRes.media_default_thumbnail);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return slots.get(position).getAdapterType();
        }

        @Override
        public int getItemCount() {
            return slots.size();
        }
    }
}
