/*
 * Callback that receives a RecyclerBaseAdapter.ViewProvider for an adapter item action.
 */
package com.dalveren.app.ui.base;

public interface RecyclerItemListener {

    void onAdapterItemAction(RecyclerBaseAdapter.ViewProvider viewProvider);

}
