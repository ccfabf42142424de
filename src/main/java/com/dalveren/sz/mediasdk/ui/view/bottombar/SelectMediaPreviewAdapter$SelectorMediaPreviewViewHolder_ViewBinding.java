/*
 * Binds the views of a SelectorMediaPreviewViewHolder for ButterKnife, which finds this class by
 * its name when the holder calls ButterKnife.bind. The constructor looks up each view by id and
 * stores it in the matching holder field.
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalveren.sz.mediasdk.IdRes;
import com.dalveren.sz.mediasdk.ui.view.roundedimageview.RoundedImageView;

public class SelectMediaPreviewAdapter$SelectorMediaPreviewViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SelectMediaPreviewAdapter$SelectorMediaPreviewViewHolder_ViewBinding(SelectMediaPreviewAdapter.SelectorMediaPreviewViewHolder holder, View content) {
        // findRequiredView throws if the id is missing from the item layout, and its message
        // includes the quoted field description.
        holder.ivMediaPreview = Utils.findRequiredViewAsType(content, IdRes.iv_media_preview, "field 'ivMediaPreview'", RoundedImageView.class);
        holder.mViewBorder = Utils.findRequiredView(content, IdRes.view_border, "field 'mViewBorder'");
        holder.mFlPreviewContent = Utils.findRequiredViewAsType(content, IdRes.fl_preview_content, "field 'mFlPreviewContent'", FrameLayout.class);
        holder.mIvRemove = Utils.findRequiredViewAsType(content, IdRes.iv_remove, "field 'mIvRemove'", ImageView.class);
        holder.mTvDuration = Utils.findRequiredViewAsType(content, IdRes.tv_duration, "field 'mTvDuration'", TextView.class);
        holder.mLytRemove = Utils.findRequiredViewAsType(content, IdRes.lyt_remove, "field 'mLytRemove'", RelativeLayout.class);
    }

    @Override
    @UiThread
    public void unbind() {
    }
}
