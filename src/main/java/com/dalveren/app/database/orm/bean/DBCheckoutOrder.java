package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One order of a checkout, keyed by order id.
 */
@DatabaseTable(tableName = "sp_checkout_order")
public class DBCheckoutOrder {

    @DatabaseField(columnName = "orderId", id = true)
    private long orderId;

    @DatabaseField(columnName = "checkoutId")
    private long checkoutId;

    @DatabaseField(columnName = "shopId")
    private int shopId;

    @DatabaseField(columnName = "currency")
    private String currency;

    @DatabaseField(columnName = "price")
    private long price;

    @DatabaseField(columnName = "itemCount")
    private int itemCount;

    @DatabaseField(columnName = "daysToPay")
    private int daysToPay;

    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "images", dataType = DataType.SERIALIZABLE)
    private ArrayList<String> images;

    public DBCheckoutOrder() {
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(long checkoutId) {
        this.checkoutId = checkoutId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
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

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getDaysToPay() {
        return daysToPay;
    }

    public void setDaysToPay(int daysToPay) {
        this.daysToPay = daysToPay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = new ArrayList<>(images);
    }
}
