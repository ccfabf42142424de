package com.dalveren.app.data.store.order;

import androidx.annotation.Nullable;

import com.dalveren.app.database.AppDatabase;
import com.dalveren.app.database.orm.bean.DBOrderDetail;
import com.dalveren.log.LogUtil;

import java.util.List;

/**
 * The stored orders, keyed by order id, and the ids of the orders still pending (unpaid).
 */
public class OrderDetailStore {

    private static final String PREFS = "order_detail_store";
    private static final String KEY_PENDING = "pending_order_ids";

    public OrderDetailStore() {
    }

    @Nullable
    public DBOrderDetail get(long orderId) {
        return AppDatabase.getInstance().orderDetailDao().getById(orderId);
    }

    public void saveAll(List<DBOrderDetail> orders) {
        AppDatabase.getInstance().orderDetailDao().saveAll(orders);
    }

    public void saveOrders(List<DBOrderDetail> orders) {
        saveAll(orders);
    }

    /** Keeps the ids of the pending orders as a JSON list. */
    public void savePendingOrders(List<Long> orderIds) {
        com.dalveren.app.application.ShopeeApplication.getPref(PREFS).edit()
                .putString(KEY_PENDING, new com.google.gson.Gson().toJson(orderIds)).apply();
        LogUtil.debug("OrderDetailStore", "pending orders: " + orderIds.size());
    }
}
