package com.dalveren.chat.sdk.ui.chatroom.sdk.recyclerview;

import android.content.Context;
import android.view.View;

/**
 * Maps each item of a RecyclerTypeAdapter to a view type and creates the view for a type.
 */
public interface ViewTypeDelegate<T> {
    int getViewType(T item, int position);

    View createView(Context context, int viewType);
}
