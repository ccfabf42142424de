package com.dalveren.app.data.store;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBActionGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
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

    /**
     * The ids of the group's entries, or an empty list when the group isn't stored.
     */
    public List<Long> getActionIds(long groupId) {
        List<DBActionGroup> rows =
                AppDatabase.getInstance().actionGroupDao().getByIds(Collections.singletonList(groupId));
        if (rows.isEmpty() || rows.get(0).getActionIdsJson() == null) {
            return new ArrayList<>();
        }
        List<Long> ids = new Gson().fromJson(rows.get(0).getActionIdsJson(),
                new TypeToken<ArrayList<Long>>() {
                }.getType());
        return ids != null ? ids : new ArrayList<>();
    }

    public void deleteGroup(long groupId) {
        AppDatabase.getInstance().actionGroupDao().deleteActionGroup(groupId);
    }
}
