package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/**
 * Wire message ShopExtInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ShopExtInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_AUTO_REPLY_MSG = ByteString.EMPTY;
    public static final Boolean DEFAULT_AUTO_REPLY_ON = false;
    public static final Boolean DEFAULT_CHAT_DISABLED = false;
    public static final List<String> DEFAULT_COVERS = Collections.emptyList();
    public static final ByteString DEFAULT_DEFAULT_ITEM_LOGISTICS_INFO = ByteString.EMPTY;
    public static final Boolean DEFAULT_DESCRIPTION_BANNED = false;
    public static final Integer DEFAULT_DISABLE_MAKE_OFFER = 0;
    public static final String DEFAULT_DISPLAY_DEFAULT_SHIPPING_INFO = "";
    public static final Boolean DEFAULT_ENABLE_DISPLAY_UNITNO = false;
    public static final ByteString DEFAULT_LOGISTICS_INFO = ByteString.EMPTY;
    public static final Double DEFAULT_RATING_STAR = 0d;
    public static final List<ShopCover> DEFAULT_SHOP_COVERS = Collections.emptyList();
    public static final Integer DEFAULT_SHOPEE_VERIFIED_FLAG = 0;

    @ProtoField(tag = 1, messageType = ShopAdminInfo.class)
    public final ShopAdminInfo admininfo;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString auto_reply_msg;

    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean auto_reply_on;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean chat_disabled;

    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> covers;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString default_item_logistics_info;

    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean description_banned;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer disable_make_offer;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String display_default_shipping_info;

    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public final Boolean enable_display_unitno;

    @ProtoField(tag = 11, type = Message.Datatype.BYTES)
    public final ByteString logistics_info;

    @ProtoField(tag = 12, type = Message.Datatype.DOUBLE)
    public final Double rating_star;

    @ProtoField(tag = 13, label = Message.Label.REPEATED, messageType = ShopCover.class)
    public final List<ShopCover> shop_covers;

    @ProtoField(tag = 14, type = Message.Datatype.INT32)
    public final Integer shopee_verified_flag;

    public ShopExtInfo(ShopAdminInfo admininfo, ByteString auto_reply_msg, Boolean auto_reply_on, Boolean chat_disabled, List<String> covers, ByteString default_item_logistics_info, Boolean description_banned, Integer disable_make_offer, String display_default_shipping_info, Boolean enable_display_unitno, ByteString logistics_info, Double rating_star, List<ShopCover> shop_covers, Integer shopee_verified_flag) {
        this.admininfo = admininfo;
        this.auto_reply_msg = auto_reply_msg;
        this.auto_reply_on = auto_reply_on;
        this.chat_disabled = chat_disabled;
        this.covers = Message.immutableCopyOf(covers);
        this.default_item_logistics_info = default_item_logistics_info;
        this.description_banned = description_banned;
        this.disable_make_offer = disable_make_offer;
        this.display_default_shipping_info = display_default_shipping_info;
        this.enable_display_unitno = enable_display_unitno;
        this.logistics_info = logistics_info;
        this.rating_star = rating_star;
        this.shop_covers = Message.immutableCopyOf(shop_covers);
        this.shopee_verified_flag = shopee_verified_flag;
    }

    private ShopExtInfo(Builder builder) {
        this(builder.admininfo, builder.auto_reply_msg, builder.auto_reply_on, builder.chat_disabled, builder.covers, builder.default_item_logistics_info, builder.description_banned, builder.disable_make_offer, builder.display_default_shipping_info, builder.enable_display_unitno, builder.logistics_info, builder.rating_star, builder.shop_covers, builder.shopee_verified_flag);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ShopExtInfo)) {
            return false;
        }
        ShopExtInfo o = (ShopExtInfo) other;
        return equals(this.admininfo, o.admininfo)
                && equals(this.auto_reply_msg, o.auto_reply_msg)
                && equals(this.auto_reply_on, o.auto_reply_on)
                && equals(this.chat_disabled, o.chat_disabled)
                && equals(this.covers, o.covers)
                && equals(this.default_item_logistics_info, o.default_item_logistics_info)
                && equals(this.description_banned, o.description_banned)
                && equals(this.disable_make_offer, o.disable_make_offer)
                && equals(this.display_default_shipping_info, o.display_default_shipping_info)
                && equals(this.enable_display_unitno, o.enable_display_unitno)
                && equals(this.logistics_info, o.logistics_info)
                && equals(this.rating_star, o.rating_star)
                && equals(this.shop_covers, o.shop_covers)
                && equals(this.shopee_verified_flag, o.shopee_verified_flag);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (admininfo != null ? admininfo.hashCode() : 0);
            result = result * 37 + (auto_reply_msg != null ? auto_reply_msg.hashCode() : 0);
            result = result * 37 + (auto_reply_on != null ? auto_reply_on.hashCode() : 0);
            result = result * 37 + (chat_disabled != null ? chat_disabled.hashCode() : 0);
            result = result * 37 + (covers != null ? covers.hashCode() : 1);
            result = result * 37 + (default_item_logistics_info != null ? default_item_logistics_info.hashCode() : 0);
            result = result * 37 + (description_banned != null ? description_banned.hashCode() : 0);
            result = result * 37 + (disable_make_offer != null ? disable_make_offer.hashCode() : 0);
            result = result * 37 + (display_default_shipping_info != null ? display_default_shipping_info.hashCode() : 0);
            result = result * 37 + (enable_display_unitno != null ? enable_display_unitno.hashCode() : 0);
            result = result * 37 + (logistics_info != null ? logistics_info.hashCode() : 0);
            result = result * 37 + (rating_star != null ? rating_star.hashCode() : 0);
            result = result * 37 + (shop_covers != null ? shop_covers.hashCode() : 1);
            result = result * 37 + (shopee_verified_flag != null ? shopee_verified_flag.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ShopExtInfo> {
        public ShopAdminInfo admininfo;
        public ByteString auto_reply_msg;
        public Boolean auto_reply_on;
        public Boolean chat_disabled;
        public List<String> covers;
        public ByteString default_item_logistics_info;
        public Boolean description_banned;
        public Integer disable_make_offer;
        public String display_default_shipping_info;
        public Boolean enable_display_unitno;
        public ByteString logistics_info;
        public Double rating_star;
        public List<ShopCover> shop_covers;
        public Integer shopee_verified_flag;

        public Builder() {
        }

        public Builder(ShopExtInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.admininfo = message.admininfo;
            this.auto_reply_msg = message.auto_reply_msg;
            this.auto_reply_on = message.auto_reply_on;
            this.chat_disabled = message.chat_disabled;
            this.covers = Message.copyOf(message.covers);
            this.default_item_logistics_info = message.default_item_logistics_info;
            this.description_banned = message.description_banned;
            this.disable_make_offer = message.disable_make_offer;
            this.display_default_shipping_info = message.display_default_shipping_info;
            this.enable_display_unitno = message.enable_display_unitno;
            this.logistics_info = message.logistics_info;
            this.rating_star = message.rating_star;
            this.shop_covers = Message.copyOf(message.shop_covers);
            this.shopee_verified_flag = message.shopee_verified_flag;
        }

        public Builder admininfo(ShopAdminInfo admininfo) {
            this.admininfo = admininfo;
            return this;
        }

        public Builder auto_reply_msg(ByteString auto_reply_msg) {
            this.auto_reply_msg = auto_reply_msg;
            return this;
        }

        public Builder auto_reply_on(Boolean auto_reply_on) {
            this.auto_reply_on = auto_reply_on;
            return this;
        }

        public Builder chat_disabled(Boolean chat_disabled) {
            this.chat_disabled = chat_disabled;
            return this;
        }

        public Builder covers(List<String> covers) {
            this.covers = checkForNulls(covers);
            return this;
        }

        public Builder default_item_logistics_info(ByteString default_item_logistics_info) {
            this.default_item_logistics_info = default_item_logistics_info;
            return this;
        }

        public Builder description_banned(Boolean description_banned) {
            this.description_banned = description_banned;
            return this;
        }

        public Builder disable_make_offer(Integer disable_make_offer) {
            this.disable_make_offer = disable_make_offer;
            return this;
        }

        public Builder display_default_shipping_info(String display_default_shipping_info) {
            this.display_default_shipping_info = display_default_shipping_info;
            return this;
        }

        public Builder enable_display_unitno(Boolean enable_display_unitno) {
            this.enable_display_unitno = enable_display_unitno;
            return this;
        }

        public Builder logistics_info(ByteString logistics_info) {
            this.logistics_info = logistics_info;
            return this;
        }

        public Builder rating_star(Double rating_star) {
            this.rating_star = rating_star;
            return this;
        }

        public Builder shop_covers(List<ShopCover> shop_covers) {
            this.shop_covers = checkForNulls(shop_covers);
            return this;
        }

        public Builder shopee_verified_flag(Integer shopee_verified_flag) {
            this.shopee_verified_flag = shopee_verified_flag;
            return this;
        }

        @Override
        public ShopExtInfo build() {
            return new ShopExtInfo(this);
        }
    }
}
