/*
 * Square grid cell that shows one GalleryData as a thumbnail with a checkbox, a video duration
 * badge and a disabled overlay. accept rebinds the cell to an item, which suits recycled cells.
 * The child views are assigned by a subclass after inflation, so accept and
 * setCheckedChangeListener need that step to have run first.
 */
package com.dalveren.app.ui.gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.ixtefen.videolib.util.VideoTimeUtils;
import com.dalveren.app.ColorRes;
import com.dalveren.app.ui.base.Consumer;
import com.dalveren.app.ui.image.ImageBrowserView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class GalleryItemView extends FrameLayout implements Consumer<GalleryData> {

    /**
     * Half of a third of the screen width, e.g. 1080 px gives 360 and then 180 px; every thumbnail
     * is resized and center-cropped to this square.
     */
    static final int thumbnailSize = (int) ((ResourceUtils.getScreenWidth() / 3f) * 0.5f);

    protected ImageView imageView;
    protected CheckBox checkBox;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    protected ViewGroup container;
    protected TextView durationText;
    protected View overlay;
    protected final boolean hideCheckBox;
    protected Drawable placeholder;
    public GalleryItemView(Context context, boolean hideCheckbox) {
        super(context);
        this.hideCheckBox = hideCheckbox;
        this.placeholder = new ColorDrawable(ResourceUtils.getColor(ColorRes.galleryPlaceholder));
    }

    @Override
    public void accept(GalleryData item) {
        File file = new File(item.path);
        container.setVisibility(GONE);
        if (item.isVideo) {
            RequestCreator creator = ImageBrowserView.getPicasso(getContext()).load("video://" + item.path);
            creator.placeholder(placeholder);
            creator.resize(thumbnailSize, thumbnailSize);
            creator.centerCrop();
            creator.into(imageView);
            container.setVisibility(VISIBLE);
            String duration = VideoTimeUtils.formatDuration(item.videoTime);
            durationText.setText(duration);
        } else if (file.exists()) {
            RequestCreator creator = Picasso.with(getContext()).load(Uri.fromFile(file));
            creator.placeholder(placeholder);
            creator.resize(thumbnailSize, thumbnailSize);
            creator.centerCrop();
            creator.into(imageView);
        } else {
            RequestCreator creator = Picasso.with(getContext()).load(item.path);
            creator.placeholder(placeholder);
            creator.resize(thumbnailSize, thumbnailSize);
            creator.centerCrop();
            creator.into(imageView);
        }
        // The listener is detached while the stored state is applied, so rebinding does not report
        // a user change; it is reattached afterwards.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isChecked);
        checkBox.setOnCheckedChangeListener(checkedChangeListener);
        overlay.setVisibility(item.isDisabled() ? VISIBLE : GONE);
        // The checkbox is hidden when the cell was built without one or when the item is disabled.
        checkBox.setVisibility(hideCheckBox || item.isDisabled() ? GONE : VISIBLE);
    }

    /**
     * The width spec is passed for both dimensions, so the cell's height follows its width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keep the item square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Stored so accept can reattach it after setting the checked state.
     */
    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
        checkBox.setOnCheckedChangeListener(listener);
    }

    protected void onViewsReady() {}
}
