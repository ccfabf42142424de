/*
 * Binds up to three photo slots into a data-bound list layout and turns taps on each slot into
 * callbacks. setData trims the incoming list to three entries, stores it in photoList and reports
 * the change. onBindViewHolder reads photoList to decide whether each slot shows a loaded image, a
 * colored placeholder or nothing, and attaches debounced click handlers keyed by slot. Tap
 * handlers act only while exactly three photos are held, and a tap that clears a finished or
 * warning slot goes back through setData, which stores and reports the list again. context and
 * indicatorViews must be set before the first bind.
 */
package com.dalveren.widget.photoview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalveren.apc.ui.BR;
import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.apc.ui.databinding.LibUiLayoutPhotoViewBinding;
import com.dalveren.sz.databinding.BaseDataBindingAdapter;
import com.dalveren.sz.imageloader.ImageLoader;
import com.dalveren.sz.imageloader.ImageRequest;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;
import com.dalveren.utils.ClickDebouncer;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseDataBindingAdapter<PhotoData> {

    public OnPhotoActionListener photoActionListener;
    public OnRetryListener retryListener;
    public OnCancelListener cancelListener;
    /**
     * The same list handed to the base adapter; when setData received three or fewer items it is
     * the caller's own list, so later set calls write into that list.
     */
    public List<PhotoData> photoList;
    public Context context;
    /**
     * Label string resources by slot; a slot whose index is beyond this list keeps whatever label
     * text it already had.
     */
    public List<Integer> labelResIds;
    /**
     * Size-label views indexed by adapter position, updated on every bind; it must be non-null
     * before the first bind.
     */
    public List<TextView> indicatorViews;

    @Override
    public int getVariableId() {
        return BR.photoData;
    }

    @Override
    public int getLayoutResId() {
        return UiLayouts.photoView;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LibUiLayoutPhotoViewBinding photoViewBinding = (LibUiLayoutPhotoViewBinding) DataBindingUtil.getBinding(holder.itemView);
        // Positions map to slots by PHOTO_INDEX ordinal (0, 1, 2); any later position gets no
        // click handlers and no label.
        if (position == PHOTO_INDEX.FIRST.ordinal()) {
            // The placeholder icon drives the action path (cancel, retry, then clear or select)
            // while the whole item drives plain selection; both pass through ClickDebouncer.
            photoViewBinding.placeholderIcon.setOnClickListener(new ClickDebouncer(new ActionClickListener(PHOTO_INDEX.FIRST)));
            if(labelResIds != null && labelResIds.size() > 0)
            photoViewBinding.descriptionLabel.setText(labelResIds.get(0));
            holder.itemView.setOnClickListener(new ClickDebouncer(new ItemClickListener(PHOTO_INDEX.FIRST)));

        } else if (position == PHOTO_INDEX.SECOND.ordinal()) {
            photoViewBinding.placeholderIcon.setOnClickListener(new ClickDebouncer(new ActionClickListener(PHOTO_INDEX.SECOND)));
            holder.itemView.setOnClickListener(new ClickDebouncer(new ItemClickListener(PHOTO_INDEX.SECOND)));
            if(labelResIds != null && labelResIds.size() > 1)
            photoViewBinding.descriptionLabel.setText(labelResIds.get(1));
        } else if (position == PHOTO_INDEX.THIRD.ordinal()) {
            photoViewBinding.placeholderIcon.setOnClickListener(new ClickDebouncer(new ActionClickListener(PHOTO_INDEX.THIRD)));
            holder.itemView.setOnClickListener(new ClickDebouncer(new ItemClickListener(PHOTO_INDEX.THIRD)));
            if(labelResIds != null && labelResIds.size() > 2)
            photoViewBinding.descriptionLabel.setText(labelResIds.get(2));
        }

        // Replaces the entry at this position with the view just bound; when the existing entry is
        // null it is kept and the new view is inserted ahead of it.
        if(indicatorViews.size() > position && indicatorViews.get(position) != null)  {
            indicatorViews.remove(position);
        }
        indicatorViews.add(position, photoViewBinding.sizeLabel);

        // Hidden first because holders are reused, so each branch below must turn the image back
        // on.
        photoViewBinding.photoImage.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(photoList.get(position).getImageUrl())) {
            // With a URL, the image loads for every state except PRE and INVISIBLE; for example a
            // PRE slot that already has a URL still shows nothing.
            if (photoList.get(position).getState() != PhotoData.PhotoState.PRE && photoList.get(position).getState() != PhotoData.PhotoState.INVISIBLE) {
                photoViewBinding.photoImage.setVisibility(View.VISIBLE);
                ImageRequest imageRequest = ImageLoader.with(context);
                imageRequest.load(photoList.get(position).getImageUrl());
                imageRequest.placeholder(ButtonResources.photoPlaceholderColor);
                imageRequest.into(photoViewBinding.photoImage);
            }
        } else {
            // Without a URL only an IMMUTABLE slot is shown, filled with the placeholder color
            // instead of an image.
            if (photoList.get(position).getState() == PhotoData.PhotoState.IMMUTABLE) {
                photoViewBinding.photoImage.setVisibility(View.VISIBLE);
                photoViewBinding.photoImage.setBackgroundColor(context.getResources().getColor(ButtonResources.photoPlaceholderColor));
            }
        }
    }

    @Override
    public void setData(List<PhotoData> list) {
        List<PhotoData> cloneData = new ArrayList<>();

        // At most three photos are shown
        if (list != null && list.size() > 3) {
            // Copies into a new list only when trimming: five items become the first three, while
            // the listener below still receives all five.
            for (int i = 0; i < 3; i++) {
                cloneData.add(list.get(i));
            }
        } else {
            // Three or fewer items, or null, are kept by reference rather than copied.
            cloneData = list;
        }
        super.setData(cloneData);
        this.photoList = cloneData;
        if (photoActionListener != null) {
            photoActionListener.onPhotosChanged(list);
        }
    }

    /**
     * An empty slot: state PRE, no URLs and zero loading percent, which binds as a hidden image.
     */
    public PhotoData createEmptyPhoto() {
        PhotoData.Builder builder = new PhotoData.Builder();
        builder.setState(PhotoData.PhotoState.PRE);
        return builder.build();
    }

    public final void handlePhotoClick(int position) {

        // Acts only when exactly three photos are held, so positions 0 to 2 are valid here.
        if (photoList == null || photoList.size() != 3) {
            return;
        }

        PhotoData photoData = photoList.get(position);
        switch (photoData.getState()) {
            // PRE asks the listener to pick a photo for this slot; WARNING and FINISH clear the
            // slot; LOADING, INVISIBLE and IMMUTABLE do nothing.
            case PRE:
                if (photoActionListener != null) {
                    photoActionListener.onPhotoSelected(position);
                }
                break;
            case WARNING:
            case FINISH:
                photoList.set(position, createEmptyPhoto());
                // Passing the same three-item list back keeps the reference and fires
                // onPhotosChanged with the cleared slot.
                setData(photoList);
                break;
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Ordinals serve as both adapter positions and photoList indexes.
     */
    public enum PHOTO_INDEX {
        FIRST,
        SECOND,
        THIRD;
    }

    public interface OnPhotoActionListener {
        void onPhotoSelected(int index);

        void onPhotosChanged(List<PhotoData> photoList);
    }

    public class ItemClickListener implements View.OnClickListener {
        public PHOTO_INDEX index;

        public ItemClickListener(PHOTO_INDEX index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Cancel fires on every tap, even when the size check below then stops the handler.
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            if (photoList == null || photoList.size() != 3) {
                return;
            }

            PhotoData photoData = photoList.get(index.ordinal());
            // Unlike the action path, this never clears a slot: PRE, WARNING and FINISH all report
            // selection of this index.
            switch (photoData.getState()) {
                case PRE:
                case WARNING:
                case FINISH:
                    if (photoActionListener != null) {
                        photoActionListener.onPhotoSelected(index.ordinal());
                    }
                    break;
            }


        }
    }

    public class ActionClickListener implements View.OnClickListener {
        public PHOTO_INDEX index;

        public ActionClickListener(PHOTO_INDEX index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Cancel and retry fire before the size check, so they run on every tap of the icon.
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            if (retryListener != null) {
                retryListener.onRetry();
            }
            if (photoList == null || photoList.size() != 3) {
                return;
            }
            handlePhotoClick(index.ordinal());
        }
    }
}
