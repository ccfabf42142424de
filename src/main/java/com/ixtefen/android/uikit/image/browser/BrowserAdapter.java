/*
 * Base ItemProvider that keeps a list produced by subclasses and turns each item into a
 * TouchImageView page. loadData must run before any view is requested, because getImageView and
 * getOverlayView read items directly; until then getCount reports zero. Subclasses bind each item
 * to its image view and may build an overlay. Destroyed pages are reset and their bitmap is
 * cleared, while hidden pages are told to hide.
 */
package com.ixtefen.android.uikit.image.browser;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.uikit.image.touch.TouchImageView;

import java.util.List;

public abstract class BrowserAdapter<T> implements GImageBrowserView.ItemProvider {

    public List<T> items;

    public BrowserAdapter() {

    }


    @Override
    public void loadData() {
        items = loadItems();
    }

    public abstract List<T> loadItems();

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getImageView(Context context, int index) {
        TouchImageView touchImageView= new TouchImageView(context);
        bindImageView(touchImageView, items.get(index), index);
        return touchImageView;
    }

    @Override
    public View getOverlayView(Context context, int index) {
        // Returns null for an index outside the list, which the browser treats as no overlay.
        return index >= 0 && index < items.size() ? createOverlayView(context, items.get(index), index) : null;
    }

    public abstract View createOverlayView(Context context, T item, int index);

    public abstract void bindImageView(TouchImageView imageView, T item, int index);



    @Override
    public void onViewDestroy(View imageView, View overlayView, int index) {
        TouchImageView touchImageView = (TouchImageView) imageView;
        touchImageView.reset();
        touchImageView.setImageBitmap(null);
    }

    @Override
    public void onViewHide(View imageView, View overlayView, int index) {
        TouchImageView touchImageView = (TouchImageView) imageView;
        touchImageView.hide();
    }
}
