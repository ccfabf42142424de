package com.dalveren.app.database.orm.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

/**
 * Maps a model to the ids of its attributes. Lists and messages are kept as JSON text.
 */
@DatabaseTable(tableName = "sp_model_attr_id_map")
public class DBModelAttrIdMap {

    private static final Gson GSON = new Gson();

    @DatabaseField(columnName = "modelId", id = true)
    private long modelId;

    @DatabaseField(columnName = "itemId")
    private int itemId;

    @DatabaseField(columnName = "attrIds")
    private String attrIds;

    public DBModelAttrIdMap() {
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public List<Integer> getAttrIds() {
        return attrIds == null ? null : GSON.<List<Integer>>fromJson(attrIds, new TypeToken<List<Integer>>() { }.getType());
    }

    public void setAttrIds(List<Integer> attrIds) {
        this.attrIds = attrIds == null ? null : GSON.toJson(attrIds);
    }
}
