package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message UserBrief.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class UserBrief extends Message {
    private static final long serialVersionUID = 0L;
    public static final Boolean DEFAULT_FOLLOWED = false;
    public static final Boolean DEFAULT_IS_OFFICIAL_SHOP = false;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_PORTRAIT = "";
    public static final Integer DEFAULT_PRODUCTS = 0;
    public static final Integer DEFAULT_SCORE = 0;
    public static final Integer DEFAULT_SHOPEE_VERIFIED_FLAG = 0;
    public static final Integer DEFAULT_SHOPID = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final String DEFAULT_USERNAME = "";

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public final Boolean followed;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean is_official_shop;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String nickname;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String portrait;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer products;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer score;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer shopee_verified_flag;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer userid;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String username;

    public UserBrief(Boolean followed, Boolean is_official_shop, String nickname, String portrait, Integer products, Integer score, Integer shopee_verified_flag, Integer shopid, Integer status, Integer userid, String username) {
        this.followed = followed;
        this.is_official_shop = is_official_shop;
        this.nickname = nickname;
        this.portrait = portrait;
        this.products = products;
        this.score = score;
        this.shopee_verified_flag = shopee_verified_flag;
        this.shopid = shopid;
        this.status = status;
        this.userid = userid;
        this.username = username;
    }

    private UserBrief(Builder builder) {
        this(builder.followed, builder.is_official_shop, builder.nickname, builder.portrait, builder.products, builder.score, builder.shopee_verified_flag, builder.shopid, builder.status, builder.userid, builder.username);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserBrief)) {
            return false;
        }
        UserBrief o = (UserBrief) other;
        return equals(this.followed, o.followed)
                && equals(this.is_official_shop, o.is_official_shop)
                && equals(this.nickname, o.nickname)
                && equals(this.portrait, o.portrait)
                && equals(this.products, o.products)
                && equals(this.score, o.score)
                && equals(this.shopee_verified_flag, o.shopee_verified_flag)
                && equals(this.shopid, o.shopid)
                && equals(this.status, o.status)
                && equals(this.userid, o.userid)
                && equals(this.username, o.username);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (followed != null ? followed.hashCode() : 0);
            result = result * 37 + (is_official_shop != null ? is_official_shop.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (portrait != null ? portrait.hashCode() : 0);
            result = result * 37 + (products != null ? products.hashCode() : 0);
            result = result * 37 + (score != null ? score.hashCode() : 0);
            result = result * 37 + (shopee_verified_flag != null ? shopee_verified_flag.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (username != null ? username.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserBrief> {
        public Boolean followed;
        public Boolean is_official_shop;
        public String nickname;
        public String portrait;
        public Integer products;
        public Integer score;
        public Integer shopee_verified_flag;
        public Integer shopid;
        public Integer status;
        public Integer userid;
        public String username;

        public Builder() {
        }

        public Builder(UserBrief message) {
            super(message);
            if (message == null) {
                return;
            }
            this.followed = message.followed;
            this.is_official_shop = message.is_official_shop;
            this.nickname = message.nickname;
            this.portrait = message.portrait;
            this.products = message.products;
            this.score = message.score;
            this.shopee_verified_flag = message.shopee_verified_flag;
            this.shopid = message.shopid;
            this.status = message.status;
            this.userid = message.userid;
            this.username = message.username;
        }

        public Builder followed(Boolean followed) {
            this.followed = followed;
            return this;
        }

        public Builder is_official_shop(Boolean is_official_shop) {
            this.is_official_shop = is_official_shop;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder portrait(String portrait) {
            this.portrait = portrait;
            return this;
        }

        public Builder products(Integer products) {
            this.products = products;
            return this;
        }

        public Builder score(Integer score) {
            this.score = score;
            return this;
        }

        public Builder shopee_verified_flag(Integer shopee_verified_flag) {
            this.shopee_verified_flag = shopee_verified_flag;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder userid(Integer userid) {
            this.userid = userid;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        @Override
        public UserBrief build() {
            return new UserBrief(this);
        }
    }
}
