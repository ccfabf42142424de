/*
 * Base RecyclerView adapter holding optional header and footer view providers. hasHeader and
 * hasFooter report whether each is set, and the FooterViewAdapter callback sets the footer.
 */
package com.dalveren.app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FooterViewAdapter {
    public ViewProvider headerProvider;
    public ViewProvider footerProvider;

    public interface ViewProvider {
        View get();
    }

    @Override
    public void onAdapterItemAction(ViewProvider viewProvider) {
        this.footerProvider = viewProvider;
    }

    public boolean hasFooter() {
        return this.footerProvider != null;
    }

    public boolean hasHeader() {
        return this.headerProvider != null;
    }
}
