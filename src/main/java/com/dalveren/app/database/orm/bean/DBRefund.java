package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One refund, keyed by refund id.
 */
@DatabaseTable(tableName = "sp_refund")
public class DBRefund {

    @DatabaseField(columnName = "refundId", id = true)
    private long refundId;

    public DBRefund() {
    }

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }
}
