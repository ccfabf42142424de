package com.dalveren.app.data.viewmodel.chat;

/**
 * A product card in a chat.
 */
public class ChatProductMessage extends ChatMessage {

    private Long snapshotId;
    private String name;
    private String modelName;
    private String thumbUrl;
    private Long price;
    private Long priceBeforeDiscount;
    private int productCount;

    public Long getSnapshotId() {
        return snapshotId;
    }

    public void setSnapshotId(Long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getPriceBeforeDiscount() {
        return priceBeforeDiscount;
    }

    public void setPriceBeforeDiscount(Long priceBeforeDiscount) {
        this.priceBeforeDiscount = priceBeforeDiscount;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setItemId(Long itemId) {
        setItemId(itemId == null ? 0L : itemId.longValue());
    }

    public void setShopId(Long shopId) {
        setShopId(shopId == null ? 0 : shopId.intValue());
    }
}
