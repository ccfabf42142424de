/*
 * Shows a grid of local photos and videos read from a cursor, binds each row into a thumbnail
 * cell, and reports clicks to an OnMediaActionListener. The host supplies the cursor through
 * swapCursor, the cell size through setItemSize and the minimum video length through
 * setMinDuration. Selection is kept as a path plus a position; a bound row whose path matches
 * selectedPath is drawn selected and moves selectedPosition to where that path now sits. On click,
 * checkMedia validates the file (existence, video validity, duration range) and reports failures
 * through the listener's onError.
 */
package com.dalveren.sz.mediasdk.ui.view.gallery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.DrawableRes;
import com.dalveren.sz.mediasdk.LayoutRes;
import com.dalveren.sz.mediasdk.StringRes;
import com.dalveren.sz.mediasdk.ViewIds;
import com.dalveren.sz.mediasdk.media.SSZLocalMedia;
import com.dalveren.sz.mediasdk.mediautils.loader.SSZMediaImageLoader;
import com.dalveren.sz.mediasdk.ui.adapter.BaseRecyclerAdapter;
import com.dalveren.sz.mediasdk.ui.uti.VideoValidator;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;
import com.dalveren.sz.mediasdk.util.SafeClickListener;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Rows come straight from the cursor, so getItemCount and onBindViewHolder both read cursor rather
 * than any list held by the base adapter.
 */
public class SSZMediaGallerySamllWidgetAdapter extends BaseRecyclerAdapter<SSZLocalMedia> {

    public int selectedPosition = -1;
    public int spanCount = -1;
    public OnMediaActionListener listener;
    public float itemSize;
    public long lastClickTime = 0;
    public Cursor cursor;
    public long minDurationMs;
    public String selectedPath;
    /** The widget's media type (0 all, 1 photos, 2 videos) the cursor was loaded for. */
    public int mediaType;

    public SSZMediaGallerySamllWidgetAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null or closed cursor reports zero rows, so RecyclerView never calls onBindViewHolder,
        // which dereferences cursor without a null check.
        return (cursor == null || cursor.isClosed()) ? 0 : cursor.getCount();
    }

    public void clearSelection() {
        selectedPosition = -1;
        selectedPath = "";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // The cursor is shared and positioned per bind, so each row must move it before
        // SSZLocalMedia.valueOf reads the current row.
        if (!cursor.moveToPosition(pos)) {
            throw new IllegalStateException("Could not move cursor to position " + pos +
                    " when trying to bind view holder");
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        SSZLocalMedia item = SSZLocalMedia.valueOf(cursor);
        String path = item.getPath();
        String type = item.getPictureType();
        final int position = pos;
        item.setPosition(position);
        if (TextUtils.isEmpty(path)) return;

        // Selection is matched by path rather than index, so after the cursor changes the
        // highlight follows the same file and selectedPosition is corrected to its new row.
        if (!TextUtils.isEmpty(selectedPath) && selectedPath.equals(path)) {
            itemViewHolder.selectedOverlay.setSelected(true);
            if (selectedPosition != position) {
                selectedPosition = position;
            }
        } else {
            itemViewHolder.selectedOverlay.setSelected(false);
        }
        if (type.startsWith("image")) {
            itemViewHolder.durationText.setVisibility(View.GONE);
            SSZMediaImageLoader.newRequest(context)
                    .loadPath(toFileUri(path))
                    .resize(320, 320).build()
                    .placeholder(DrawableRes.placeholder)
                    .config(Bitmap.Config.RGB_565)
                    .tag("media_sdk_photo_tag")
                    .error(DrawableRes.placeholder)
                    .centerCrop().into(itemViewHolder.thumbnail);
        } else {
            itemViewHolder.durationText.setVisibility(View.VISIBLE);
            // Converts milliseconds to seconds with two decimals before formatting to one; for
            // example 15000 ms gives 1500, then 15.0, shown as "15.0s".
            double duration = Math.ceil(item.getDuration() / 10) / 100.0;
            if (duration == 600 && duration % 1000.0 > 0) {
                duration += 0.1;
            }
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            String durationString = decimalFormat.format(duration);
            itemViewHolder.durationText.setText(durationString + "s");
            // Video thumbnails are requested through a URI of the form "video:<path>?id=<id>"
            // instead of a file URI, which the image loader receives as-is.
            Uri contentUri = Uri.parse("video:" + path + "?id=" + item.getId());
            SSZMediaImageLoader.newRequest(context).loadUri(contentUri)
                    .resize(320,320).build()
                    .error(DrawableRes.placeholder)
                    .tag("media_sdk_photo_tag")
                    .config(Bitmap.Config.RGB_565)
                    .centerCrop().into(itemViewHolder.thumbnail);
        }
        itemViewHolder.itemView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // lastClickTime is one field for the whole adapter, so the two-second gap applies
                // across all cells, not per item; Math.abs keeps a clock set backwards from
                // blocking clicks.
                long currentTime = System.currentTimeMillis();
                // ignore clicks that follow the previous one within two seconds
                if (item.isVaild()
                        && Math.abs(currentTime - lastClickTime) >= 2000) {
                    lastClickTime = currentTime;
                    if (listener != null) {
                        // checkMedia runs once per click, so its onError calls fire at most
                        // once for one rejected click; onMediaClick is only reached when the
                        // checks pass.
                        boolean valid = checkMedia(item);
                        listener.onSelectChanged(item, valid,
                                9);
                        if (valid) {
                            listener.onMediaClick(item, position, 9, (ItemViewHolder) holder);
                        }
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the cell's size comes from the layout params
        // set in ItemViewHolder rather than from the parent.
        View v = inflater.inflate(LayoutRes.itemLayout, null, false);
        return new ItemViewHolder(v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView thumbnail;
        public FrameLayout selectedOverlay;
        public TextView durationText;
        public ProgressBar progressBar;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail =  itemView.findViewById(ViewIds.thumbnail);
            selectedOverlay = itemView.findViewById(ViewIds.selectedOverlay);
            durationText = itemView.findViewById(ViewIds.durationText);
            progressBar = itemView.findViewById(ViewIds.progressBar);
            // itemSize is read when the holder is created, so setItemSize must run before the
            // first onCreateViewHolder; otherwise the float default of 0 yields a zero-sized
            // thumbnail.
            FrameLayout.LayoutParams thumbnailParams = (FrameLayout.LayoutParams) thumbnail.getLayoutParams();
            thumbnailParams.width = (int) itemSize;
            thumbnailParams.height = (int) itemSize;
            thumbnail.setLayoutParams(thumbnailParams);
        }
    }

    public final String toFileUri(String path) {
        return !path.startsWith("file://") ? "file://" + path : path;
    }

    public final boolean checkMedia(SSZLocalMedia media) {
        // Without a listener nothing can be reported, so the media is rejected silently.
        if (listener == null) return false;
        File file = new File(media.getPath());
        if (!file.exists()) {
            listener.onError(ResourceUtils.getString(StringRes.fileNotFound));
            return false;
        }

        boolean isVideo = media.getPictureType().startsWith("video");
        if (isVideo) {
            // Only videos go through VideoValidator; results 2 and 3 map to specific messages, and
            // any other result besides 1 rejects the media without a message.
            int errorType = VideoValidator.validate(media.getPath());
            // 1 means the video can be used
            if (errorType != 1) {
                if (errorType == 2) {
                    listener.onError(ResourceUtils.getString(StringRes.videoErrorTypeTwo));
                } else if (errorType == 3) {
                    listener.onError(ResourceUtils.getString(StringRes.videoErrorTypeThree));
                }
                return false;
            }
        }

        long min = this.minDurationMs;
        // Videos must last from minDurationMs up to 600000 ms; the message shows the minimum in
        // seconds (for example 3000 gives "3.0") and 600 as the upper bound.
        if (isVideo && (media.getDuration() < min || media.getDuration() > 600000)) {
            listener.onError(ResourceUtils.getFormattedString(StringRes.durationOutOfRange, formatDurationSeconds(min),
                    600L));
            return false;
        }

        return true;
    }

    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        if (newCursor != null) {
            cursor = newCursor;
            notifyDataSetChanged();
        } else {
            // The removal is announced while cursor still holds the old rows, because getItemCount
            // reads the cursor; clearing it first would report a range of zero.
            notifyItemRangeRemoved(0, getItemCount());
            cursor = null;
        }
    }

    public final String formatDurationSeconds(long durationMs) {
        DecimalFormat df = new DecimalFormat();
        df.applyPattern("#0.0");
        // Converts to seconds as a float; for example 1500 ms becomes 1.5 and formats as "1.5".
        float duration = durationMs/1000f;
        return df.format(duration);
    }

    public void setSelection(int position, String path) {
        this.selectedPosition = position;
        this.selectedPath = path;
        // Rebinds all rows, so the new path is highlighted and selectedPosition re-synced in
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    public void setSelectedMedia(SSZLocalMedia media) {
        // Unlike setSelection, this does not refresh the list, so the highlight changes only on
        // the next bind; a null media leaves the selection unchanged.
        if (media != null) {
            this.selectedPosition = media.getPosition();
            this.selectedPath = media.getPath();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setItemSize(float size) {
        this.itemSize = size;
    }

    public void setListener(OnMediaActionListener listener) {
        this.listener = listener;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMinDuration(long minDurationMs) {
        this.minDurationMs = minDurationMs;
    }

    public interface OnMediaActionListener {
        void onMediaClick(SSZLocalMedia clickedMedia, int position, int size, ItemViewHolder itemViewHolder);

        void onSelectChanged(SSZLocalMedia selectedMedia, boolean isSelected, int size);

        void onError(String error);
    }
}
