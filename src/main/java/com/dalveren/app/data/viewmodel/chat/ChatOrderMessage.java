package com.dalveren.app.data.viewmodel.chat;

import java.util.List;

/**
 * An order card in a chat.
 */
public class ChatOrderMessage extends ChatMessage {

    private long checkoutId;
    private String orderSN;
    private String orderStatus;
    private String currency;
    private long totalPrice;
    private long buyerPayAmount;
    private long sellerEstimatedEscrow;
    private int listType;
    private int returnRequested;
    private List<String> imageList;

    public long getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(long checkoutId) {
        this.checkoutId = checkoutId;
    }

    public String getOrderSN() {
        return orderSN;
    }

    public void setOrderSN(String orderSN) {
        this.orderSN = orderSN;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public long getBuyerPayAmount() {
        return buyerPayAmount;
    }

    public void setBuyerPayAmount(long buyerPayAmount) {
        this.buyerPayAmount = buyerPayAmount;
    }

    public long getSellerEstimatedEscrow() {
        return sellerEstimatedEscrow;
    }

    public void setSellerEstimatedEscrow(long sellerEstimatedEscrow) {
        this.sellerEstimatedEscrow = sellerEstimatedEscrow;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public int getReturnRequested() {
        return returnRequested;
    }

    public void setReturnRequested(int returnRequested) {
        this.returnRequested = returnRequested;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
