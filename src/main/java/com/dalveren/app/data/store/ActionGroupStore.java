package com.dalveren.app.data.store;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBActionGroup;

import java.util.List;

/**
 * The stored action-box groups.
 */
public class ActionGroupStore {

    public ActionGroupStore() {
    }

    public void save(List<DBActionGroup> groups) {
        AppDatabase.getInstance().actionGroupDao().saveAll(groups);
    }

    public void saveGroups(List<DBActionGroup> groups) {
        save(groups);
    }

    public void deleteGroup(long groupId) {
        AppDatabase.getInstance().actionGroupDao().deleteActionGroup(groupId);
    }
}
