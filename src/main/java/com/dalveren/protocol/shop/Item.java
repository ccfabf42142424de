package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message Item.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class Item extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_BRAND = "";
    public static final Integer DEFAULT_CATID = 0;
    public static final Integer DEFAULT_CMT_COUNT = 0;
    public static final String DEFAULT_COLLECT_ADDRESS = "";
    public static final Integer DEFAULT_CONDITION = 0;
    public static final String DEFAULT_COUNTRY = "";
    public static final Integer DEFAULT_CTIME = 0;
    public static final String DEFAULT_CURRENCY = "";
    public static final String DEFAULT_DESCRIPTION = "";
    public static final ByteString DEFAULT_EXTINFO = ByteString.EMPTY;
    public static final Integer DEFAULT_FLAG = 0;
    public static final String DEFAULT_IMAGES = "";
    public static final Long DEFAULT_ITEMID = 0L;
    public static final Integer DEFAULT_LIKED_COUNT = 0;
    public static final Integer DEFAULT_MTIME = 0;
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_OFFER_COUNT = 0;
    public static final Integer DEFAULT_POP = 0;
    public static final Long DEFAULT_PRICE = 0L;
    public static final Long DEFAULT_PRICE_MAX = 0L;
    public static final Long DEFAULT_PRICE_MIN = 0L;
    public static final Integer DEFAULT_RATING_BAD = 0;
    public static final Integer DEFAULT_RATING_GOOD = 0;
    public static final Integer DEFAULT_RATING_NORMAL = 0;
    public static final Integer DEFAULT_RECOMMEND = 0;
    public static final Integer DEFAULT_SHOPID = 0;
    public static final Integer DEFAULT_SOLD = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_STOCK = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String brand;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer catid;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer cmt_count;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String collect_address;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer condition;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String country;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer ctime;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String currency;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String description;

    @ProtoField(tag = 10, type = Message.Datatype.BYTES)
    public final ByteString extinfo;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer flag;

    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String images;

    @ProtoField(tag = 13, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 14, type = Message.Datatype.INT32)
    public final Integer liked_count;

    @ProtoField(tag = 15, type = Message.Datatype.INT32)
    public final Integer mtime;

    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public final String name;

    @ProtoField(tag = 17, type = Message.Datatype.INT32)
    public final Integer offer_count;

    @ProtoField(tag = 18, type = Message.Datatype.INT32)
    public final Integer pop;

    @ProtoField(tag = 19, type = Message.Datatype.INT64)
    public final Long price;

    @ProtoField(tag = 20, type = Message.Datatype.INT64)
    public final Long price_max;

    @ProtoField(tag = 21, type = Message.Datatype.INT64)
    public final Long price_min;

    @ProtoField(tag = 22, type = Message.Datatype.INT32)
    public final Integer rating_bad;

    @ProtoField(tag = 23, type = Message.Datatype.INT32)
    public final Integer rating_good;

    @ProtoField(tag = 24, type = Message.Datatype.INT32)
    public final Integer rating_normal;

    @ProtoField(tag = 25, type = Message.Datatype.INT32)
    public final Integer recommend;

    @ProtoField(tag = 26, type = Message.Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 27, type = Message.Datatype.INT32)
    public final Integer sold;

    @ProtoField(tag = 28, type = Message.Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 29, type = Message.Datatype.INT32)
    public final Integer stock;

    public Item(String brand, Integer catid, Integer cmt_count, String collect_address, Integer condition, String country, Integer ctime, String currency, String description, ByteString extinfo, Integer flag, String images, Long itemid, Integer liked_count, Integer mtime, String name, Integer offer_count, Integer pop, Long price, Long price_max, Long price_min, Integer rating_bad, Integer rating_good, Integer rating_normal, Integer recommend, Integer shopid, Integer sold, Integer status, Integer stock) {
        this.brand = brand;
        this.catid = catid;
        this.cmt_count = cmt_count;
        this.collect_address = collect_address;
        this.condition = condition;
        this.country = country;
        this.ctime = ctime;
        this.currency = currency;
        this.description = description;
        this.extinfo = extinfo;
        this.flag = flag;
        this.images = images;
        this.itemid = itemid;
        this.liked_count = liked_count;
        this.mtime = mtime;
        this.name = name;
        this.offer_count = offer_count;
        this.pop = pop;
        this.price = price;
        this.price_max = price_max;
        this.price_min = price_min;
        this.rating_bad = rating_bad;
        this.rating_good = rating_good;
        this.rating_normal = rating_normal;
        this.recommend = recommend;
        this.shopid = shopid;
        this.sold = sold;
        this.status = status;
        this.stock = stock;
    }

    private Item(Builder builder) {
        this(builder.brand, builder.catid, builder.cmt_count, builder.collect_address, builder.condition, builder.country, builder.ctime, builder.currency, builder.description, builder.extinfo, builder.flag, builder.images, builder.itemid, builder.liked_count, builder.mtime, builder.name, builder.offer_count, builder.pop, builder.price, builder.price_max, builder.price_min, builder.rating_bad, builder.rating_good, builder.rating_normal, builder.recommend, builder.shopid, builder.sold, builder.status, builder.stock);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Item)) {
            return false;
        }
        Item o = (Item) other;
        return equals(this.brand, o.brand)
                && equals(this.catid, o.catid)
                && equals(this.cmt_count, o.cmt_count)
                && equals(this.collect_address, o.collect_address)
                && equals(this.condition, o.condition)
                && equals(this.country, o.country)
                && equals(this.ctime, o.ctime)
                && equals(this.currency, o.currency)
                && equals(this.description, o.description)
                && equals(this.extinfo, o.extinfo)
                && equals(this.flag, o.flag)
                && equals(this.images, o.images)
                && equals(this.itemid, o.itemid)
                && equals(this.liked_count, o.liked_count)
                && equals(this.mtime, o.mtime)
                && equals(this.name, o.name)
                && equals(this.offer_count, o.offer_count)
                && equals(this.pop, o.pop)
                && equals(this.price, o.price)
                && equals(this.price_max, o.price_max)
                && equals(this.price_min, o.price_min)
                && equals(this.rating_bad, o.rating_bad)
                && equals(this.rating_good, o.rating_good)
                && equals(this.rating_normal, o.rating_normal)
                && equals(this.recommend, o.recommend)
                && equals(this.shopid, o.shopid)
                && equals(this.sold, o.sold)
                && equals(this.status, o.status)
                && equals(this.stock, o.stock);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (brand != null ? brand.hashCode() : 0);
            result = result * 37 + (catid != null ? catid.hashCode() : 0);
            result = result * 37 + (cmt_count != null ? cmt_count.hashCode() : 0);
            result = result * 37 + (collect_address != null ? collect_address.hashCode() : 0);
            result = result * 37 + (condition != null ? condition.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
            result = result * 37 + (currency != null ? currency.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            result = result * 37 + (extinfo != null ? extinfo.hashCode() : 0);
            result = result * 37 + (flag != null ? flag.hashCode() : 0);
            result = result * 37 + (images != null ? images.hashCode() : 0);
            result = result * 37 + (itemid != null ? itemid.hashCode() : 0);
            result = result * 37 + (liked_count != null ? liked_count.hashCode() : 0);
            result = result * 37 + (mtime != null ? mtime.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (offer_count != null ? offer_count.hashCode() : 0);
            result = result * 37 + (pop != null ? pop.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (price_max != null ? price_max.hashCode() : 0);
            result = result * 37 + (price_min != null ? price_min.hashCode() : 0);
            result = result * 37 + (rating_bad != null ? rating_bad.hashCode() : 0);
            result = result * 37 + (rating_good != null ? rating_good.hashCode() : 0);
            result = result * 37 + (rating_normal != null ? rating_normal.hashCode() : 0);
            result = result * 37 + (recommend != null ? recommend.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (sold != null ? sold.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (stock != null ? stock.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Item> {
        public String brand;
        public Integer catid;
        public Integer cmt_count;
        public String collect_address;
        public Integer condition;
        public String country;
        public Integer ctime;
        public String currency;
        public String description;
        public ByteString extinfo;
        public Integer flag;
        public String images;
        public Long itemid;
        public Integer liked_count;
        public Integer mtime;
        public String name;
        public Integer offer_count;
        public Integer pop;
        public Long price;
        public Long price_max;
        public Long price_min;
        public Integer rating_bad;
        public Integer rating_good;
        public Integer rating_normal;
        public Integer recommend;
        public Integer shopid;
        public Integer sold;
        public Integer status;
        public Integer stock;

        public Builder() {
        }

        public Builder(Item message) {
            super(message);
            if (message == null) {
                return;
            }
            this.brand = message.brand;
            this.catid = message.catid;
            this.cmt_count = message.cmt_count;
            this.collect_address = message.collect_address;
            this.condition = message.condition;
            this.country = message.country;
            this.ctime = message.ctime;
            this.currency = message.currency;
            this.description = message.description;
            this.extinfo = message.extinfo;
            this.flag = message.flag;
            this.images = message.images;
            this.itemid = message.itemid;
            this.liked_count = message.liked_count;
            this.mtime = message.mtime;
            this.name = message.name;
            this.offer_count = message.offer_count;
            this.pop = message.pop;
            this.price = message.price;
            this.price_max = message.price_max;
            this.price_min = message.price_min;
            this.rating_bad = message.rating_bad;
            this.rating_good = message.rating_good;
            this.rating_normal = message.rating_normal;
            this.recommend = message.recommend;
            this.shopid = message.shopid;
            this.sold = message.sold;
            this.status = message.status;
            this.stock = message.stock;
        }

        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder catid(Integer catid) {
            this.catid = catid;
            return this;
        }

        public Builder cmt_count(Integer cmt_count) {
            this.cmt_count = cmt_count;
            return this;
        }

        public Builder collect_address(String collect_address) {
            this.collect_address = collect_address;
            return this;
        }

        public Builder condition(Integer condition) {
            this.condition = condition;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder ctime(Integer ctime) {
            this.ctime = ctime;
            return this;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder extinfo(ByteString extinfo) {
            this.extinfo = extinfo;
            return this;
        }

        public Builder flag(Integer flag) {
            this.flag = flag;
            return this;
        }

        public Builder images(String images) {
            this.images = images;
            return this;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder liked_count(Integer liked_count) {
            this.liked_count = liked_count;
            return this;
        }

        public Builder mtime(Integer mtime) {
            this.mtime = mtime;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder offer_count(Integer offer_count) {
            this.offer_count = offer_count;
            return this;
        }

        public Builder pop(Integer pop) {
            this.pop = pop;
            return this;
        }

        public Builder price(Long price) {
            this.price = price;
            return this;
        }

        public Builder price_max(Long price_max) {
            this.price_max = price_max;
            return this;
        }

        public Builder price_min(Long price_min) {
            this.price_min = price_min;
            return this;
        }

        public Builder rating_bad(Integer rating_bad) {
            this.rating_bad = rating_bad;
            return this;
        }

        public Builder rating_good(Integer rating_good) {
            this.rating_good = rating_good;
            return this;
        }

        public Builder rating_normal(Integer rating_normal) {
            this.rating_normal = rating_normal;
            return this;
        }

        public Builder recommend(Integer recommend) {
            this.recommend = recommend;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder sold(Integer sold) {
            this.sold = sold;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder stock(Integer stock) {
            this.stock = stock;
            return this;
        }

        @Override
        public Item build() {
            return new Item(this);
        }
    }
}
