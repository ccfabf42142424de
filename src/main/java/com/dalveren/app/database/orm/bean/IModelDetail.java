package com.dalveren.app.database.orm.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import java.util.List;

/**
 * The columns of one model (variant) of an item, keyed by model id; the tables of model rows extend it. Lists and messages are kept as JSON text.
 */
public class IModelDetail {

    private static final Gson GSON = new Gson();

    @DatabaseField(columnName = "modelId", id = true)
    private long modelId;

    @DatabaseField(columnName = "itemId")
    private long itemId;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "currency")
    private String currency;

    @DatabaseField(columnName = "price")
    private long price;

    @DatabaseField(columnName = "priceBeforeDiscount")
    private long priceBeforeDiscount;

    @DatabaseField(columnName = "promotionId")
    private long promotionId;

    @DatabaseField(columnName = "rebatePrice")
    private long rebatePrice;

    @DatabaseField(columnName = "stock")
    private int stock;

    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "sold")
    private int sold;

    @DatabaseField(columnName = "tierIndexes")
    private String tierIndexes;

    @DatabaseField(columnName = "extInfo", dataType = DataType.BYTE_ARRAY)
    private byte[] extInfo;

    public IModelDetail() {
    }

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

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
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
        return tierIndexes == null ? null : GSON.<List<Integer>>fromJson(tierIndexes, new TypeToken<List<Integer>>() { }.getType());
    }

    public void setTierIndexes(List<Integer> tierIndexes) {
        this.tierIndexes = tierIndexes == null ? null : GSON.toJson(tierIndexes);
    }

    public byte[] getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(byte[] extInfo) {
        this.extInfo = extInfo;
    }
}
