/*
 * Typed recycler adapter of activity entries whose row ids are the entries' activity ids, and
 * which can switch the follow status of every entry belonging to one shop.
 */
package com.dalveren.app.ui.home.activity;

import com.dalveren.app.data.viewmodel.ActivityItemInfo;
import com.dalveren.app.ui.base.ItemViewFactory;
import com.dalveren.app.ui.base.RecyclerTypeAdapter;

public class ActivityAdapter extends RecyclerTypeAdapter<ActivityItemInfo> {
    public ActivityAdapter(ItemViewFactory itemViewFactory) {
        super(itemViewFactory);
    }

    @Override
    public long getItemIdForPosition(int position) {
        return this.getItem(position).getActivityId();
    }

    public void setShopUnfollowed(long shopId) {
        for (ActivityItemInfo info : getItems()) {
            if (info.getShopId() == shopId) {
                // Every entry of the shop is updated, not just the first; 2 is passed when
                // unfollowing and 1 when following, and the caller must notify the adapter
                // afterwards.
                info.onUserChangeFollowingStatus(2);
            }
        }
    }

    public void setShopFollowed(long shopId) {
        for (ActivityItemInfo info : getItems()) {
            if (info.getShopId() == shopId) {
                info.onUserChangeFollowingStatus(1);
            }
        }
    }
}
