package com.dalveren.app.ui.home.activity;

import android.content.Context;
import android.view.View;

import com.dalveren.app.data.viewmodel.ActivityItemInfo;
import com.dalveren.app.ui.base.ItemViewFactory;

/**
 * Row factory of the activity list: every entry is shown in an ActivityItemView.
 */
public class ActivityItemRecyclerHelper implements ItemViewFactory<ActivityItemInfo> {

    public static final int TYPE_ACTIVITY = 0;

    @Override
    public int getItemViewType(ActivityItemInfo item, int position) {
        return TYPE_ACTIVITY;
    }

    @Override
    public View createView(Context context, int type) {
        return ActivityItemView_.build(context);
    }
}
