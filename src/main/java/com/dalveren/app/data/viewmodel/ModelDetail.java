package com.dalveren.app.data.viewmodel;

import java.util.List;

/**
 * One model (variant) of an item as the screens show it.
 */
public class ModelDetail {

    private long modelId;
    private long itemId;
    private String name;
    private String currency;
    private long price;
    private long priceBeforeDiscount;
    private long promotionid;
    private long rebatePrice;
    private int stock;
    private int status;
    private int sold;
    private List<Integer> tierIndexes;

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getPriceBeforeDiscount() {
        return priceBeforeDiscount;
    }

    public void setPriceBeforeDiscount(long priceBeforeDiscount) {
        this.priceBeforeDiscount = priceBeforeDiscount;
    }

    public long getPromotionid() {
        return promotionid;
    }

    public void setPromotionid(long promotionid) {
        this.promotionid = promotionid;
    }

    public long getRebatePrice() {
        return rebatePrice;
    }

    public void setRebatePrice(long rebatePrice) {
        this.rebatePrice = rebatePrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSold() {
        return sold;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public List<Integer> getTierIndexes() {
        return tierIndexes;
    }

    public void setTierIndexes(List<Integer> tierIndexes) {
        this.tierIndexes = tierIndexes;
    }
}
