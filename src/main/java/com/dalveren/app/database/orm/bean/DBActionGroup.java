package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One group of action-box entries, keyed by its group id; the ids of its entries are kept as JSON text.
 */
@DatabaseTable(tableName = "sp_action_group")
public class DBActionGroup {

    @DatabaseField(columnName = "id", id = true)
    private long id;

    @DatabaseField(columnName = "actionIdsJson")
    private String actionIdsJson;

    @DatabaseField(columnName = "idList")
    private String idList;

    public DBActionGroup() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The group id is the row's key. */
    public long getGroupId() {
        return id;
    }

    public void setGroupId(long groupId) {
        this.id = groupId;
    }

    public String getActionIdsJson() {
        return actionIdsJson;
    }

    public void setActionIdsJson(String actionIdsJson) {
        this.actionIdsJson = actionIdsJson;
    }

    public String getIdList() {
        return idList;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }
}
