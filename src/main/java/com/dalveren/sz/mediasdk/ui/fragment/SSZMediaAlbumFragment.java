/*
 * The album grid page shared by the album screens (SSZNewMediaFragment, SSZMediaTemplateAlbumFragment,
 * SSZMediaAlbumSingleChoiceFragment): it shows the current folder's media in a 4-column grid, each
 * cell with its thumbnail, a video's duration and, when picked, its order in the selection. The
 * selection itself belongs to the page that hosts the grid and is asked through AlbumCallback: a tap
 * on the order badge picks or drops the media (onMediaClick), a tap on the cell opens it
 * (onPreview; a page without a preview picks it instead).
 */
package com.dalveren.sz.mediasdk.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.media.SSZLocalMediaFolder;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader;
import com.dalveren.sz.mediasdk.util.SafeClickListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SSZMediaAlbumFragment extends Fragment {
    private static final int SPAN_COUNT = 4;

    /** What the grid asks of the page that owns the selection, and what it tells it. */
    public interface AlbumCallback {
        boolean isSelected(String path);

        int getSelectedIndex(String path);

        boolean canSelect(SSZLocalMedia media);

        long getGalleryViewMinDuration();

        long getGalleryViewMaxDuration();

        int getMaxSelectNum();

        int getTotalSelectCount();

        String getTemplateId();

        default void onMediaAdded(int index, SSZLocalMedia media) {
        }

        default void onMediaRemoved(int index, SSZLocalMedia media) {
        }

        default void onMediaReplaced(int index, SSZLocalMedia media) {
        }

        /**
         * A tap on the badge: a picked media is dropped; otherwise, if the page accepts it, it is
         * added, or replaces the pick on a one-item page.
         */
        default void onMediaClick(SSZLocalMediaFolder folder, List<SSZLocalMedia> folderList, int position,
                SSZLocalMedia media) {
            int index = getSelectedIndex(media.getPath());
            if (index >= 0) {
                onMediaRemoved(index, media);
                return;
            }
            if (!canSelect(media)) {
                return;
            }
            int max = getMaxSelectNum();
            int total = getTotalSelectCount();
            if (max == 1 && total >= 1) {
                onMediaReplaced(0, media);
            } else if (max <= 0 || total < max) {
                onMediaAdded(total, media);
            }
        }

        /** A tap on the cell; a page without a preview picks the media instead. */
        default void onPreview(List<SSZLocalMedia> allMedias, List<SSZLocalMedia> selectedMedias, int position,
                SSZLocalMedia media) {
            onMediaClick(null, allMedias, position, media);
        }

        /** Whether the album may be read changed (the permission state). */
        default void onCheckChanged(boolean check) {
        }

        /** The grid shows the loaded media. */
        default void onLoadingEnd() {
        }

        default void onGalleryShow() {
        }

        default void onMediaChanged(SSZLocalMedia media) {
        }
    }

    public SSZMediaGlobalConfig globalConfig;
    public int mediaType;
    public AlbumCallback albumCallback;
    public RecyclerView recyclerView;
    public AlbumAdapter adapter;
    public SSZLocalMediaFolder currentFolder;
    public final ArrayList<SSZLocalMedia> mediaList = new ArrayList<>();
    public ArrayList<SSZLocalMedia> selectedMedia = new ArrayList<>();
    public boolean loading;
    public boolean checked = true;
    public boolean albumVisible;

    public static SSZMediaAlbumFragment newInstance(List<SSZLocalMedia> selected, SSZMediaGlobalConfig config,
            int mediaType) {
        SSZMediaAlbumFragment fragment = new SSZMediaAlbumFragment();
        Bundle args = new Bundle();
        args.putParcelable("media_sdk_param", config);
        args.putInt("media_type", mediaType);
        fragment.setArguments(args);
        fragment.setSelectedMedia(selected);
        return fragment;
    }

    public void setAlbumCallback(AlbumCallback albumCallback) {
        this.albumCallback = albumCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            globalConfig = getArguments().getParcelable("media_sdk_param");
            mediaType = getArguments().getInt("media_type");
        }
        if (globalConfig == null) {
            globalConfig = new SSZMediaGlobalConfig();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        adapter = new AlbumAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (albumCallback != null) {
            albumCallback.onGalleryShow();
        }
    }

    /** The picked media, in the order they were picked. */
    public ArrayList<SSZLocalMedia> getSelectedMedia() {
        return selectedMedia;
    }

    /** The page's own selection list; later changes to it show after refreshSelection. */
    public void setSelectedMedia(List<SSZLocalMedia> selected) {
        if (selected instanceof ArrayList) {
            selectedMedia = (ArrayList<SSZLocalMedia>) selected;
        } else {
            selectedMedia = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        }
    }

    public void refreshSelection() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setCurrentFolder(SSZLocalMediaFolder folder) {
        this.currentFolder = folder;
    }

    /** Shows the media of the folder chosen in the folder list and scrolls to the top. */
    public void switchFolder(List<SSZLocalMedia> media, int index) {
        showMedia(media);
        refresh(true);
    }

    /** Shows a folder's media as the loader delivers it. */
    public void updateMedia(String folderName, List<SSZLocalMedia> media) {
        showMedia(media);
        setLoading(false);
    }

    /** Shows the media of the loader's folder at folderIndex. */
    public void updateMediaPage(String folderName, List<SSZLocalMedia> media, int folderIndex) {
        updateMedia(folderName, media);
    }

    private void showMedia(List<SSZLocalMedia> media) {
        mediaList.clear();
        if (media != null) {
            mediaList.addAll(media);
        }
        refreshSelection();
    }

    public void setLoading(boolean loading) {
        boolean ended = this.loading && !loading;
        this.loading = loading;
        if (ended && albumCallback != null) {
            albumCallback.onLoadingEnd();
        }
    }

    public void onLoadFinished() {
        setLoading(false);
    }

    /** Whether the album may be read; without it the grid is emptied. */
    public void onCheckChanged(boolean checked) {
        this.checked = checked;
        if (!checked) {
            showMedia(null);
        }
        if (albumCallback != null) {
            albumCallback.onCheckChanged(checked);
        }
    }

    public void refresh(boolean scrollTop) {
        refreshSelection();
        if (scrollTop && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Drops the media whose files are gone from the grid. */
    public void reloadData() {
        List<SSZLocalMedia> kept = new ArrayList<>();
        for (SSZLocalMedia media : mediaList) {
            if (new java.io.File(media.getPath()).exists()) {
                kept.add(media);
            }
        }
        showMedia(kept);
    }

    public void resetSelection() {
        refreshSelection();
    }

    public void setAlbumVisible(boolean visible) {
        this.albumVisible = visible;
        if (visible && albumCallback != null) {
            albumCallback.onGalleryShow();
        }
    }

    /** After the page reported its show again: the next time the grid shows, it reports it anew. */
    public void resetTracking() {
        albumVisible = false;
    }

    public void setUserVisible(boolean visible) {
        setAlbumVisible(visible);
    }

    /** Videos outside the page's duration range are dimmed. */
    private boolean isInRange(SSZLocalMedia media) {
        if (albumCallback == null || media.getMimeType() == null || !media.getMimeType().startsWith("video")) {
            return true;
        }
        long min = albumCallback.getGalleryViewMinDuration();
        long max = albumCallback.getGalleryViewMaxDuration();
        return media.getDuration() >= min && (max <= 0 || media.getDuration() <= max);
    }

    public class AlbumAdapter extends RecyclerView.Adapter<ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / SPAN_COUNT
                    : parent.getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
            return new ItemHolder(parent, size);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            SSZLocalMedia media = mediaList.get(position);
            boolean video = media.getMimeType() != null && media.getMimeType().startsWith("video");
            if (video) {
                holder.duration.setVisibility(View.VISIBLE);
                holder.duration.setText(new DecimalFormat("#0.0").format(media.getDuration() / 1000.0) + "s");
                SSZMediaImageLoader.newRequest(holder.itemView.getContext())
                        .loadUri(Uri.parse("video:" + media.getPath() + "?id=" + media.getId()))
                        .resize(320, 320).build()
                        .error(DrawableRes.placeholder)
                        .config(Bitmap.Config.RGB_565)
                        .centerCrop().into(holder.thumbnail);
            } else {
                holder.duration.setVisibility(View.GONE);
                SSZMediaImageLoader.newRequest(holder.itemView.getContext())
                        .loadPath("file://" + media.getPath())
                        .resize(320, 320).build()
                        .placeholder(DrawableRes.placeholder)
                        .error(DrawableRes.placeholder)
                        .config(Bitmap.Config.RGB_565)
                        .centerCrop().into(holder.thumbnail);
            }
            int index = albumCallback == null ? -1 : albumCallback.getSelectedIndex(media.getPath());
            holder.badge.setText(index >= 0 ? String.valueOf(index + 1) : "");
            holder.badgeBackground.setColor(index >= 0 ? Color.parseColor("#EE4D2D") : Color.TRANSPARENT);
            holder.itemView.setAlpha(isInRange(media) ? 1f : 0.4f);
            holder.badge.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (albumCallback != null) {
                        albumCallback.onMediaClick(currentFolder, mediaList, holder.getAdapterPosition(), media);
                        albumCallback.onMediaChanged(media);
                        refreshSelection();
                    }
                }
            });
            holder.itemView.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (albumCallback != null) {
                        albumCallback.onPreview(mediaList, selectedMedia, holder.getAdapterPosition(), media);
                        refreshSelection();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mediaList.size();
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView duration;
        public final TextView badge;
        public final GradientDrawable badgeBackground;

        public ItemHolder(ViewGroup parent, int size) {
            super(new FrameLayout(parent.getContext()));
            FrameLayout cell = (FrameLayout) itemView;
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            cell.setPadding(1, 1, 1, 1);
            float density = parent.getResources().getDisplayMetrics().density;

            thumbnail = new ImageView(parent.getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(thumbnail, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));

            duration = new TextView(parent.getContext());
            duration.setTextColor(Color.WHITE);
            duration.setTextSize(12);
            FrameLayout.LayoutParams durationLp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END);
            durationLp.setMargins(0, 0, (int) (4 * density), (int) (4 * density));
            cell.addView(duration, durationLp);

            badge = new TextView(parent.getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(12);
            badge.setGravity(Gravity.CENTER);
            badgeBackground = new GradientDrawable();
            badgeBackground.setShape(GradientDrawable.OVAL);
            badgeBackground.setStroke((int) (1.5f * density), Color.WHITE);
            badge.setBackground(badgeBackground);
            int badgeSize = (int) (22 * density);
            FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(badgeSize, badgeSize,
                    Gravity.TOP | Gravity.END);
            badgeLp.setMargins(0, (int) (6 * density), (int) (6 * density), 0);
            cell.addView(badge, badgeLp);
        }
    }
}
