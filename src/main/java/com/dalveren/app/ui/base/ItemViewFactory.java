/*
 * Maps an item and its position to a view type, then builds a view for that type.
 */
package com.dalveren.app.ui.base;

import android.content.Context;
import android.view.View;

public interface ItemViewFactory<T> {
    int getItemViewType(T item, int position);
    View createView(Context context, int type);
}
