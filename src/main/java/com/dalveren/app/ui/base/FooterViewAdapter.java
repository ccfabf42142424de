package com.dalveren.app.ui.base;

/**
 * An adapter that shows a footer row built by the given provider; a null provider removes it.
 */
public interface FooterViewAdapter extends RecyclerItemListener {

    default void setFooterViewProvider(RecyclerBaseAdapter.ViewProvider viewProvider) {
        onAdapterItemAction(viewProvider);
    }
}
