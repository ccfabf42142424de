/*
 * View holder that keeps the pooled row view apart from its container and caches the row's image
 * views tagged "clear-image". On its first useful call, clearImages finds those views by tag and
 * resets them. Later calls reuse the cached list without searching again.
 */
package com.ixtefen.rnrecyclerview.library.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.views.image.ReactImageView;
import com.ixtefen.rnrecyclerview.library.binder.ImageBinder;
import com.ixtefen.rnrecyclerview.library.util.ViewTagFinder;

import java.util.List;

public class ReactRecyclerViewHolder extends RecyclerView.ViewHolder {
    public final View rowView;

    public List<View> imageViews;

    public ReactRecyclerViewHolder(View itemView, View rowView) {
        super(itemView);
        this.rowView = rowView;
    }

    /**
     * Search and cache image in viewHolder then clear it
     */
    public void clearImages() {
        if (imageViews != null) {
            // cache existing, simply reset it
            resetImages();
        } else if (rowView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)rowView;

            // An empty group is not searched, so imageViews stays null and a later call searches
            // again.
            if (viewGroup.getChildCount() > 0) {
                // Search recursively for image component in viewGroup
                imageViews = ViewTagFinder.findViewsByTag(viewGroup, "clear-image");
                resetImages();
            }
        }
    }

    public final void resetImages() {
        for (View v: imageViews) {
            if (v instanceof ReactImageView) {
                // Only ReactImageView entries are reset, each rebound with an empty source.
                ImageBinder.bindImage((ReactImageView) v, "");
            }
        }
    }
}
