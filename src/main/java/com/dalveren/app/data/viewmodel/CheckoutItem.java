package com.dalveren.app.data.viewmodel;

/**
 * One checkout as the order screens show it: its payment and status codes and the buyer's remark.
 */
public class CheckoutItem {

    private long checkoutId;
    private int paymentType;
    private int paymentStatus;
    private int status;
    private int logisticsStatus;
    private boolean paymentUnsupported;
    private String remark;

    public long getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(long checkoutId) {
        this.checkoutId = checkoutId;
    }

    /** Logistics status 0: the parcel has not been handed over yet. */
    public boolean logisticsNotStarted() {
        return logisticsStatus == 0;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(int logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public boolean isPaymentUnsupported() {
        return paymentUnsupported;
    }

    public void setPaymentUnsupported(boolean paymentUnsupported) {
        this.paymentUnsupported = paymentUnsupported;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
