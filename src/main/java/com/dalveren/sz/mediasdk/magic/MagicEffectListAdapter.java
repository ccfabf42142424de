/*
 * Binds magic effect entities to RecyclerView rows, each with a Picasso-loaded cover, a title and
 * a state indicator, and reports impressions and clicks to a tracker. A row click goes to
 * MagicEffectCallback as a select or deselect and records clickedPosition. The host then confirms
 * with updateSelectionState, which moves selectedPosition only when it matches that click. On
 * bind, selectedPosition sets each row's selected flag. magicPanelVisible is cleared by
 * hideMagicPanel and set again by any click, and it decides whether a confirmed selection is kept.
 * Download state and path updates are written into the data list in place.
 */
package com.dalveren.sz.mediasdk.magic;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.LayoutIds;
import com.dalveren.sz.mediasdk.mediautils.ScreenUtils;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaPicasso;
import com.dalveren.sz.mediasdk.ui.adapter.BaseRecyclerAdapter;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;
import com.dalveren.sz.mediasdk.util.track.MediaTrackReporter;
import com.dalveren.sz.mediasdk.util.track.TrackerFactory;
import com.squareup.picasso.Callback;

import java.util.HashSet;
import java.util.List;

public class MagicEffectListAdapter extends BaseRecyclerAdapter<SSZMediaMagicEffectEntity> {

    public final MediaTrackReporter tracker;
    public MagicEffectCallback callback;

    /**
     * Integer.MIN_VALUE means no row is selected; no real adapter position equals it, so every row
     * binds unselected.
     */
    public int selectedPosition = Integer.MIN_VALUE;
    /**
     * Position last sent to onSelect, or Integer.MIN_VALUE after a deselect or
     * clearClickedPosition; updateSelectionState only acts on this position.
     */
    public int clickedPosition = Integer.MIN_VALUE;
    public int tabType;
    public boolean magicPanelVisible = true;
    public String sourcePage = "";

    /**
     * -1 matches neither case in the track-name mappers, so tracking sends empty names until
     * setCaptureMode is called.
     */
    public int captureMode = -1;

    /**
     * Positions whose cover has already faded in. The set is never cleared, so a new item that
     * later binds at one of these positions shows its cover without fading.
     */
    public HashSet<Integer> animatedPositions;

    /**
     * Sent with panel clicks (tabType 0); trackingIndex is sent with search clicks (tabType 1).
     */
    public int trackingPosition = -1;
    public int trackingIndex = 0;

    public MagicEffectListAdapter(Context context) {
        super(context);
        tracker = TrackerFactory.createTracker(context);
        animatedPositions = new HashSet<>();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    /**
     *
     * @param position adapter position of the effect
     * @param type 0 sends the panel impression, any other value the search impression
     */
    public void trackMagicEffect(int position, int type, String from, int scrollPosHome, int scrollPosSearch) {
        // position must be inside the current data list. In both reports, getState() == 4 is sent
        // as a boolean.
        SSZMediaMagicEffectEntity magicEffectEntity = getDataList().get(position);
        if (type == 0) {
            tracker.reportPanelMagicImpression(sourcePage, from, captureModeToTrackName(captureMode), magicEffectEntity.getUuid(), magicEffectEntity.getTabName(), magicEffectEntity.getLocation(), magicEffectEntity.getState() == 4, scrollPosHome);
        } else {
            tracker.reportSearchMagicImpression(sourcePage, magicEffectEntity.getUuid(), position, magicEffectEntity.getTabName(), magicEffectEntity.getState() == 4, scrollPosSearch);
        }
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Rebinds all rows so that both the old and the new row refresh their selected flag.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public final void loadCover(RoundedImageView coverView, SSZMediaMagicEffectEntity magicEffectEntity, int itemPosition) {
        try {
            // Covers are decoded square at a fifth of the screen width and center-cropped; a
            // 1080-pixel-wide screen gives 216×216. RGB_565 uses two bytes per pixel instead of
            // the four used by ARGB_8888.
            int targetWidth = ScreenUtils.getScreenWidth(mContext) / 5;
            SSZMediaPicasso.with(mContext)
                    .load(magicEffectEntity.getCoverImageLoadUrl())
                    .resize(targetWidth, targetWidth)
                    .centerCrop()
                    .placeholder(DrawableRes.coverPlaceholder)
                    .error(DrawableRes.coverPlaceholder)
                    .tag("media_sdk_photo_tag")
                    .noFade()
                    .config(Bitmap.Config.RGB_565)
                    .into(coverView, new Callback() {
                        @Override
                        public void onSuccess() {
                            /**
                             * To make smooth animation, add condition here to check if the position has been loaded to avoid animating twice when RecyclerView rebinds it
                             */
                            if (!animatedPositions.contains(itemPosition)) {
                                animatedPositions.add(itemPosition);
                                Drawable drawable = coverView.getDrawable();
                                // A single value is the end value, so alpha runs from 0 to 255
                                // over 500 ms and fades the cover in.
                                ValueAnimator anim = ValueAnimator.ofInt(0xFF);
                                anim.setDuration(500);
                                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                        // If the view now shows a different drawable, for example
                                        // after the holder was rebound to another item, the fade
                                        // stops and leaves the new image alone.
                                        if (coverView.getDrawable() != drawable) {
                                            valueAnimator.cancel();
                                            return;
                                        }
                                        int alpha = (int) valueAnimator.getAnimatedValue();
                                        drawable.setAlpha(alpha);
                                        coverView.setImageDrawable(drawable);
                                    }
                                });
                                anim.start();
                            }
                        }

                        @Override
                        public void onError() {
                            // Asynchronous load failures reach the callback here. Exceptions
                            // thrown while building the request are handled by the catch below.
                            if (callback != null) {
                                // Asynchronous and synchronous failures reach the same
                                // onDownloadError, with no position or entity attached.
                                callback.onDownloadError();
                            }
                        }
                    });
        } catch (Exception ignore) {
            // A failure while building or starting the request shows the placeholder directly.
            coverView.setImageResource(DrawableRes.coverPlaceholder);
            if (callback != null) {
                callback.onDownloadError();
            }
        }
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setCallback(MagicEffectCallback callback) {
        this.callback = callback;
    }

    public final void bindState(MagicViewHolder holder, SSZMediaMagicEffectEntity magicItem) {
        // Holders are recycled, so both indicators are hidden first. States 0, 5 and 6 then show
        // the icon, state 2 shows the progress bar, and any other state leaves both hidden.
        hideIndicators(holder);
        switch (magicItem.getState()) {
            case 0:
                holder.icon.setVisibility(View.VISIBLE);
                break;

            case 5:
                holder.icon.setVisibility(View.VISIBLE);
                break;

            case 2:
                holder.progress.setVisibility(View.VISIBLE);
                break;

            case 6:
                holder.icon.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setTrackingIndex(int trackingIndex) {
        this.trackingIndex = trackingIndex;
    }

    public void setTrackingPosition(int trackingPosition) {
        this.trackingPosition = trackingPosition;
    }

    public void updateSelectionState(int pos) {
        Log.i("MagicEffectListAdapter", "Magic updateSelectionState at: "+pos);
        if (selectedPosition == pos) {
            return;
        }
        // A confirmation is applied only for the row last clicked; any other pos is ignored. If
        // the panel was hidden in between, the selection is cleared instead. Example:
        // clickedPosition 3, selectedPosition 1, panel visible gives selectedPosition 3 and
        // refreshes rows 1 and 3.
        if(clickedPosition == pos) {
            int oldSelectedPos = selectedPosition;
            if(magicPanelVisible) {
                selectedPosition = pos;
            }else{
                selectedPosition = Integer.MIN_VALUE;
            }
            notifyItemChanged(oldSelectedPos);
            notifyItemChanged(pos);
        }
    }

    public void updateDownloadState(int state, int position) {
        Log.d("MagicEffectListAdapter", "Magic updateMagicDownloadState: " + state + " at position: "+position);
        if (null != this.mDataList) {
            // position must be valid for the data list. The row is refreshed so that bindState
            // shows the indicator for the new state.
            SSZMediaMagicEffectEntity magicCategory = this.mDataList.get(position);
            magicCategory.setState(state);
            notifyItemChanged(position);
        }
    }

    public void setMagicPath(String path, int position) {
        if (null != this.mDataList) {
            SSZMediaMagicEffectEntity magicCategory = this.mDataList.get(position);
            // No row refresh follows, because binding does not read the path.
            magicCategory.setMagicPath(path);
            this.mDataList.set(position, magicCategory);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MagicViewHolder viewHolder = (MagicViewHolder) holder;
        SSZMediaMagicEffectEntity magicEffectEntity = this.mDataList.get(position);
        bindState(viewHolder, magicEffectEntity);
        loadCover(viewHolder.cover, magicEffectEntity, position);
        viewHolder.title.setText(magicEffectEntity.getName());
        // The listener captures this bind's position and entity, and keeps using them until the
        // row is bound again.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                magicPanelVisible = true;
                Log.i("MagicEffectListAdapter", "Magic cancel magicPanelIsVisibleAtTheMoment = true");
                // The view's selected flag, set at the end of each bind, decides the action:
                // clicking the selected row deselects it, and any other click asks to select.
                // clickedPosition is only recorded when a callback is set.
                if(holder.itemView.isSelected()){
                    clickedPosition = Integer.MIN_VALUE;
                    if(callback != null) {
                        callback.onDeselect(magicEffectEntity);
                    }
                }else{
                    if(callback != null) {
                        clickedPosition = position;
                        callback.onSelect(magicEffectEntity, position);
                    }
                }
                // tabType 0 reports a panel click, 1 a search click, and any other value reports
                // nothing.
                if (tabType == 0) {
                    tracker.reportPanelMagicClick(sourcePage, mediaTypeToTrackName(captureMode), captureModeToTrackName(captureMode), magicEffectEntity.getUuid(), magicEffectEntity.getTabName(), magicEffectEntity.getLocation(), magicEffectEntity.hasDownloaded(), trackingPosition, holder.itemView.isSelected());
                } else if (tabType == 1) {
                    tracker.reportSearchMagicClick(sourcePage, magicEffectEntity.getUuid(), position, magicEffectEntity.getTabName(), magicEffectEntity.getState() == 4, holder.itemView.isSelected(), trackingIndex);
                }
            }
        });
        Log.i("MagicEffectListAdapter", "Magic mCurrentSelectMagicEffect: "+selectedPosition);
        // Set on every bind, so a recycled view never keeps another item's selected flag.
        if (position == this.selectedPosition) {
            Log.i("MagicEffectListAdapter", "Magic position selected: "+position);
            viewHolder.itemView.setSelected(true);
        } else {
            Log.i("MagicEffectListAdapter", "Magic position deselected: "+position);
            viewHolder.itemView.setSelected(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_* attributes on the item's root are not
        // applied.
        View view = this.mInflater.inflate(LayoutIds.magicEffectItem, null, false);
        MagicViewHolder holder = new MagicViewHolder(view);
        return holder;
    }

    public void hideMagicPanel(){
        magicPanelVisible = false;
        Log.i("MagicEffectListAdapter", "Magic cancel magicPanelIsVisibleAtTheMoment = false");
    }

    public void clearClickedPosition(){
        clickedPosition = Integer.MIN_VALUE;
    }

    public class MagicViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public RoundedImageView cover;
        public ProgressBar progress;
        public TextView title;

        public MagicViewHolder(@NonNull View itemView) {
            super(itemView);
            ConstraintLayout rootView = itemView.findViewById(IdRes.itemRoot);
            this.icon = itemView.findViewById(IdRes.iconView);
            this.cover = itemView.findViewById(IdRes.coverView);
            this.progress = itemView.findViewById(IdRes.progressView);
            this.title = itemView.findViewById(IdRes.titleView);
        }
    }

    public final void hideIndicators(MagicViewHolder holder) {
        holder.icon.setVisibility(View.INVISIBLE);
        holder.progress.setVisibility(View.INVISIBLE);
    }

    public void clearSelection() {
        // Only the previously selected row is refreshed; Integer.MIN_VALUE means there is nothing
        // to clear.
        if (selectedPosition != Integer.MIN_VALUE) {
            int oldSelectedPos = selectedPosition;
            selectedPosition = Integer.MIN_VALUE;
            notifyItemChanged(oldSelectedPos);
        }
    }

    /**
     * Maps captureMode 1 to "photo" and 2 to "video" for click tracking; any other value,
     * including the initial -1, gives an empty string.
     */
    public final String mediaTypeToTrackName(int captureMode) {
        switch (captureMode) {
            case 1:
                return "photo";
            case 2:
                return "video";
            default:
                return "";
        }
    }

    /**
     * Same cases as mediaTypeToTrackName, but gives the capture-mode names sent with impressions
     * and clicks.
     */
    public final String captureModeToTrackName(int captureMode) {
        switch (captureMode) {
            case 1:
                return "single_capture";
            case 2:
                return "mixed_interaction";
            default:
                return "";
        }
    }

    /**
     * onSelect and onDeselect come from row clicks; onDownloadError comes from a failed cover
     * load, either asynchronous or while the request is built.
     */
    public interface MagicEffectCallback {
        void onSelect(SSZMediaMagicEffectEntity magicEffectEntity, int position);

        void onDeselect(SSZMediaMagicEffectEntity magicEffectEntity);

        void onDownloadError();
    }
}
