package com.dalveren.app.database.orm.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

/**
 * A checkout and its orders, keyed by checkout id. Lists and messages are kept as JSON text.
 */
@DatabaseTable(tableName = "sp_checkout_item")
public class DBCheckoutItem {

    private static final Gson GSON = new Gson();

    @DatabaseField(columnName = "checkoutId", id = true)
    private long checkoutId;

    @DatabaseField(columnName = "orders")
    private String orders;

    public DBCheckoutItem() {
    }

    public long getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(long checkoutId) {
        this.checkoutId = checkoutId;
    }

    public List<DBCheckoutOrder> getOrders() {
        return orders == null ? null : GSON.<List<DBCheckoutOrder>>fromJson(orders, new TypeToken<List<DBCheckoutOrder>>() { }.getType());
    }

    public void setOrders(List<DBCheckoutOrder> orders) {
        this.orders = orders == null ? null : GSON.toJson(orders);
    }
}
