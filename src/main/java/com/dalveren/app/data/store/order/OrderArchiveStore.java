package com.dalveren.app.data.store.order;

import com.dalveren.app.database.AppDatabase;

/**
 * Archives returns: an archived return leaves the stored return list.
 */
public class OrderArchiveStore {

    public OrderArchiveStore() {
    }

    public void archive(long returnId) {
        AppDatabase.getInstance().returnItemDao().deleteReturnItem(returnId);
    }
}
