/*
 * Feeds the music panel RecyclerView from dataList. Row 0 always inflates the pick-local-music
 * entry, and every other row shows a track with title, cover, selection highlight and a download
 * spinner. Three indices drive the track rows: selectedPosition is the highlighted track,
 * loadingPosition is the last tapped track whose download may still be running, and
 * previousSelectedPosition is the selection before the latest tap. A tap updates these indices,
 * refreshes each row whose look changed and reports to ItemSelectionListener. The spinner reads
 * musicInfo.state, which this adapter never writes, so callers update it and can move the indices
 * through the setters.
 */
package com.dalveren.sz.mediasdk.bgm.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.mediautils.ScreenUtils;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaPicasso;
import com.dalveren.sz.mediasdk.ui.adapter.BaseRecyclerAdapter;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 音乐面板适配器
 */
public class MusicPanelAdapter extends BaseRecyclerAdapter<MusicInfo> {
    //加载中 index
    public int loadingPosition = -1;
    //选中项 index
    public int selectedPosition = -1;
    //上一次选中项
    public int previousSelectedPosition;
    //选择音乐监听接口
    public ItemSelectionListener listener;
    public Executor executor;

    {
        executor = Executors.newSingleThreadExecutor();
    }

    public MusicPanelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Row 0 also reads dataList[0], so the list must hold an entry at index 0; its title is
        // shown on the pick row.
        MusicInfo musicInfo = dataList.get(position);

        if ((holder instanceof MusicViewHolder)) {
            MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
            bindMusicHolder(musicViewHolder, musicInfo, position);
        }

        if ((holder instanceof PickMusicViewHolder)) {
            PickMusicViewHolder pickMusicViewHolder = (PickMusicViewHolder) holder;
            bindPickHolder(pickMusicViewHolder, musicInfo, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both types inflate the same layout; only the holder differs, and the pick holder keeps
        // no reference to the progress bar.
        if (0 == viewType) {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_sdk_item_music_panel, parent, false);
            return new PickMusicViewHolder(view1);
        } else if (1 == viewType) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_sdk_item_music_panel, parent, false);
            return new MusicViewHolder(view2);
        }
        return null;
    }

    public final void bindMusicHolder(MusicViewHolder viewHolder, MusicInfo musicInfo,
                                 int position) {
        viewHolder.titleText.setText(musicInfo.getMusicTitle());
        loadCover(viewHolder.coverImage, musicInfo);

        //选中样式
        if (position == selectedPosition) {
            viewHolder.container.setSelected(true);
        } else {
            viewHolder.container.setSelected(false);
        }

        // Spinner visibility depends both on the item's state and on whether this row is
        // loadingPosition.
        updateLoadingIndicator(viewHolder, musicInfo, position);
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row clears the selection and reports onItemDeselected,
                // leaving loadingPosition untouched.
                if (selectedPosition == position) {
                    selectedPosition = -1;
                    MusicPanelAdapter.this.notifyItemChanged(position);
                    if (listener != null) {
                        listener.onItemDeselected(musicInfo, position);
                    }
                    return;
                }
                // Tapping the loading row while another track is selected only cancels the
                // spinner; e.g. selected 2, loading 5, tap 5 gives loading -1, selection stays 2,
                // and no listener call.
                if (loadingPosition == position && selectedPosition != loadingPosition && -1 != selectedPosition) {
                    loadingPosition = -1;
                    MusicPanelAdapter.this.notifyItemChanged(position);
                    return;
                }
                // Otherwise the tapped row becomes loading, and it is selected at once only if its
                // state is 4. E.g. selected 3, tap 5 with state 4 gives loading 5, previous 3,
                // selected 5; with state 2, selection stays 3.
                int tempLoadingPosition = loadingPosition;
                loadingPosition = position;
                previousSelectedPosition = selectedPosition;
                if (musicInfo.state == 4) {
                    selectedPosition = position;
                }
                // Refreshes the old selection, the old loading row, the new loading row and the
                // current selection, skipping -1 for the first two; a repeated index just rebinds
                // the same row again.
                if (-1 != previousSelectedPosition) {
                    MusicPanelAdapter.this.notifyItemChanged(previousSelectedPosition);
                }
                if (-1 != tempLoadingPosition) {
                    MusicPanelAdapter.this.notifyItemChanged(tempLoadingPosition);
                }
                MusicPanelAdapter.this.notifyItemChanged(loadingPosition);
                MusicPanelAdapter.this.notifyItemChanged(selectedPosition);
                if (listener != null) {
                    listener.onItemSelected(musicInfo, position);
                }
            }
        });
    }

    public final void bindPickHolder(PickMusicViewHolder viewHolder, MusicInfo musicInfo,
                                int position) {
        viewHolder.titleText.setText(musicInfo.getMusicTitle());
        // The pick row always shows the fixed pick-music icon instead of a loaded cover.
        viewHolder.coverImage.setImageDrawable(context.getResources().getDrawable(R.drawable.media_sdk_ic_pick_music));
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pick row never changes the selection or loading indices.
                if (listener != null) {
                    listener.onPickLocalMusic();
                }
            }
        });
    }

    public static class PickMusicViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public RoundedImageView coverImage;
        public TextView titleText;

        public PickMusicViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.layout_music_item);
            ConstraintLayout coverContainer = itemView.findViewById(R.id.layout_cover);
            coverImage = itemView.findViewById(R.id.iv_cover);
            ProgressBar progress = itemView.findViewById(R.id.pb_loading);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public RoundedImageView coverImage;
        public ProgressBar progressBar;
        public TextView titleText;

        public MusicViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.layout_music_item);
            ConstraintLayout coverContainer = itemView.findViewById(R.id.layout_cover);
            coverImage = itemView.findViewById(R.id.iv_cover);
            progressBar = itemView.findViewById(R.id.pb_loading);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * 更新加载中进度条
     */
    public final void updateLoadingIndicator(MusicViewHolder viewHolder, MusicInfo musicInfo, int position) {
        // States 0, 4, 5 and 6 hide the spinner but keep its space (INVISIBLE). States 1 and 2
        // show it only on loadingPosition and use GONE elsewhere. Any other value, such as 3,
        // leaves the recycled view's visibility as it was.
        switch (musicInfo.state) {
            case 0:
            case 4:
            case 6:
            case 5:
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
                break;
            case 1:
            case 2:
                if (loadingPosition == position) {
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.progressBar.setVisibility(View.GONE);
                }
                break;
        }
    }

    public int getLoadingPosition() {
        return loadingPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getPreviousSelectedPosition() {
        return previousSelectedPosition;
    }

    public void setLoadingPosition(int loadingPosition) {
        this.loadingPosition = loadingPosition;
    }

    public final void loadCover(RoundedImageView coverImage, MusicInfo musicInfo) {
        Picasso picasso = SSZMediaPicasso.with(coverImage.getContext());
        RequestCreator requestCreator = null;
        // Local tracks load through an audioimg: URI built from path, songid and albumId; remote
        // tracks use their cover URL.
        if (musicInfo.isLocalMusic) {
            requestCreator = picasso.load(Uri.parse("audioimg:"
                    + musicInfo.musicPath + "?songid=" + musicInfo.songid + "&albumid=" + musicInfo.albumId));
        } else {
            if (!TextUtils.isEmpty(musicInfo.cover)) {
                requestCreator = picasso.load(musicInfo.cover);
            } else {
                // With no cover URL, any pending request on this view is cancelled first, so a
                // recycled row cannot later receive another track's image; then the default cover
                // is shown.
                picasso.cancelRequest(coverImage);
                coverImage.setImageResource(R.drawable.media_sdk_ic_music_cover_default);
            }
        }

        if (requestCreator != null) {
            // Covers are decoded to a 48dp square, center-cropped, in RGB_565 at 2 bytes per
            // pixel; placeholder and error both use the default cover.
            requestCreator.resize(ScreenUtils.dip2px(coverImage.getContext(), 48),
                    ScreenUtils.dip2px(coverImage.getContext(), 48));
            requestCreator.centerCrop();
            requestCreator.error(R.drawable.media_sdk_ic_music_cover_default);
            requestCreator.placeholder(R.drawable.media_sdk_ic_music_cover_default);
            requestCreator.tag("media_sdk_photo_tag");
            requestCreator.config(Bitmap.Config.RGB_565);
            // noFade because CoverLoadCallback runs its own first-load alpha fade.
            requestCreator.noFade();
            requestCreator.into(coverImage, new CoverLoadCallback(this, musicInfo, coverImage));
        }
    }

    public void setSelectedPosition(int index) {
        // Only stores the index; the caller must notify the adapter for rows to redraw.
        selectedPosition = index;
    }

    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0 (PickMusicViewHolder) and every other position is type 1
        // (MusicViewHolder).
        int itemViewType = -1;
        //第一项为选择本地音乐入口
        if (position == 0) {
            itemViewType = 0;
        } else {
            itemViewType = 1;
        }
        return itemViewType;
    }

    /**
     * 选择音乐回调
     */
    public interface ItemSelectionListener {
        void onItemSelected(MusicInfo info, int position);
        void onItemDeselected(MusicInfo info, int position);
        void onPickLocalMusic();
    }
}
