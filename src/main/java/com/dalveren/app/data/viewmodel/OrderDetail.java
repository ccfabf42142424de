package com.dalveren.app.data.viewmodel;

/**
 * One order as the order screens show it.
 */
public class OrderDetail {

    private long orderId;
    private String remark;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
