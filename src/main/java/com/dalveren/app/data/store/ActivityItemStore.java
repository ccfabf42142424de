package com.dalveren.app.data.store;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBActivityItem;

import java.util.List;

/**
 * The stored items of the activity feed, by activity id.
 */
public class ActivityItemStore {

    public ActivityItemStore() {
    }

    public List<DBActivityItem> getItems(List<Integer> activityIds) {
        return AppDatabase.getInstance().activityItemDao().getByActivityIds(activityIds);
    }
}
