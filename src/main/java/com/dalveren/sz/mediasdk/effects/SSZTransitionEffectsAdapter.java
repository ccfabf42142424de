/*
 * Binds transition-effect entities to list items and loads each item's GIF preview. On every bind,
 * the thumbnail and progress bar visibility is set from the entity state, the GIF is shown from
 * its cached local file or downloaded, the name is set and a click handler is wired to the
 * registered listener. A finished download comes back through a static callback that holds only
 * weak references to the GIF view and the adapter, and it sets the GIF path only when both are
 * still reachable.
 */
package com.dalveren.sz.mediasdk.effects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.medianative.sdk.gif.SSZGifImageView;
import com.dalveren.sz.mediasdk.mediautils.cache.MediaCacheManager;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.adapter.BaseRecyclerAdapter;
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifDownloadListener;
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifDownloader;

import java.io.File;
import java.lang.ref.WeakReference;

public class SSZTransitionEffectsAdapter extends BaseRecyclerAdapter<SSZTransitionEffectEntity> {
    private static final String TAG = "SSZTransitionEffectsAdapter";
    /**
     * Stays null until setClickListener is called, and while it is null item clicks are ignored.
     */
    public OnEffectClickListener clickListener;

    /**
     * Holds the item views found by id in the layout inflated by onCreateViewHolder.
     */
    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public ProgressBar progressBar;
        public TextView nameText;
        public ConstraintLayout container;
        public SSZGifImageView gifView;


        public EffectViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.effect_container);
            thumbnailView = itemView.findViewById(ViewIds.effect_thumbnail);
            progressBar = itemView.findViewById(ViewIds.effect_progress);
            nameText = itemView.findViewById(ViewIds.effect_name);
            gifView = itemView.findViewById(ViewIds.effect_gif);
        }
    }

    public interface OnEffectClickListener {

        void onEffectClick(SSZTransitionEffectEntity effectEntity, int position);
    }

    /**
     * Called first by updateEffectStatus so that only the view chosen for the current state ends
     * up visible.
     */
    public final void hideLoadingViews(ImageView thumbnailView, ProgressBar progressBar) {
        thumbnailView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Both views are reset before the switch, so any state not listed, such as 4, leaves both
     * hidden. State 2 shows only the progress bar.
     */
    public void updateEffectStatus(ImageView thumbnailView, ProgressBar progressBar,
                                   SSZTransitionEffectEntity effectEntity) {
        hideLoadingViews(thumbnailView, progressBar);

        int status = effectEntity.getState();
        Logger.log(TAG, "effect status = " + status);
        // states -2, -1 and 0 show the thumbnail, state 2 shows the progress bar
        switch (status) {
            case -2:
            case 0:
            case -1:
                thumbnailView.setVisibility(View.VISIBLE);
                break;
            case 2:
                progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from onCreateViewHolder.
        EffectViewHolder effectHolder = (EffectViewHolder) holder;
        SSZTransitionEffectEntity dataEntity = dataList.get(position);
        updateEffectStatus(effectHolder.thumbnailView, effectHolder.progressBar, dataEntity);
        loadGif(effectHolder.gifView, dataEntity, position);
        effectHolder.nameText.setText(dataEntity.getName());
        // A new listener replaces the old one on each bind, and it captures the entity and the
        // position at bind time.
        effectHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    Logger.log(TAG, " click effect ");
                    clickListener.onEffectClick(dataEntity, position);
                }
            }
        });
    }

    public SSZTransitionEffectsAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root and attachToRoot false, the item's root layout params are not resolved
        // against the RecyclerView.
        View layoutView = inflater.inflate(LayoutRes.msdk_item_effect, null, false);
        return new EffectViewHolder(layoutView);
    }

    /**
     * Static class with weak references, so a pending download does not keep the view or the
     * adapter reachable. If either has been collected, the result is dropped.
     */
    public static class GifDownloadCallback implements GifDownloadListener {
        public WeakReference<SSZGifImageView> viewRef;
        public WeakReference<SSZTransitionEffectsAdapter> adapterRef;

        public GifDownloadCallback(SSZGifImageView gifImageView, SSZTransitionEffectsAdapter adapter) {
            viewRef = new WeakReference<>(gifImageView);
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onDownloaded(boolean isSuccess, Object data) {
            Logger.log(TAG, " Gif Download success = " + isSuccess);
            // Only a successful result carrying a File is applied. Any other outcome leaves the
            // GIF view unchanged.
            boolean isFile = data instanceof File;
            Logger.log(TAG, " obj instanceof File = " + isFile);
            if (isSuccess && isFile) {
                SSZGifImageView gifImageView = viewRef.get();
                SSZTransitionEffectsAdapter adapter = adapterRef.get();
                if (gifImageView != null && adapter != null && gifImageView.getTag() == this) {
                    gifImageView.setTag(null);
                    SSZTransitionEffectsAdapter.setGifFromFile(adapter, gifImageView, (File) data);
                }
            }
        }
    }

    /**
     * Static entry point used by GifDownloadCallback to reach the adapter's applyGifFile.
     */
    public static void setGifFromFile(SSZTransitionEffectsAdapter adapter, SSZGifImageView gifImageView, File file) {
        adapter.applyGifFile(gifImageView, file);
    }

    /**
     * Resolves the cache path for the image URL under cache key 103. An existing file is applied
     * right away. Otherwise a download starts with the application context, and its result is
     * delivered through GifDownloadCallback.
     */
    public final void loadGif(SSZGifImageView gifImageView, SSZTransitionEffectEntity ssztransitionEffectEntity,
                         int pos) {
        gifImageView.setTag(null);
        try {
            String url = MediaCacheManager.getInstance().getCache().getLocalPath(103, ssztransitionEffectEntity.getImageUrl());
            File file = new File(url);
            if (!file.exists()) {
                GifDownloadCallback callback = new GifDownloadCallback(gifImageView, SSZTransitionEffectsAdapter.this);
                gifImageView.setTag(callback);
                gifImageView.setVisibility(View.INVISIBLE);
                GifDownloader.download(MediaSDKSupportLibrary.get().getApplicationContext(),
                        ssztransitionEffectEntity.getImageUrl(), callback);
            } else {
                Logger.log(TAG, "file exists, localPath = " + url);
                applyGifFile(gifImageView, file);
            }
        } catch (Exception e) {
            Logger.log(TAG, "setGifSource get Source fail " + e.getMessage());
            e.printStackTrace();
        }
    }

    public final void applyGifFile(SSZGifImageView gifImageView, File file) {
        gifImageView.setGifPath(file.getPath());
        gifImageView.setVisibility(View.VISIBLE);
    }

    public void setClickListener(OnEffectClickListener listener) {
        this.clickListener = listener;
    }
}
