package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message Account.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class Account extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;
    public static final Integer DEFAULT_CB_OPTION = 0;
    public static final String DEFAULT_EMAIL = "";
    public static final Boolean DEFAULT_EMAIL_VERIFIED = false;
    public static final ByteString DEFAULT_EXTINFO = ByteString.EMPTY;
    public static final String DEFAULT_FBID = "";
    public static final Boolean DEFAULT_IS_SELLER = false;
    public static final String DEFAULT_PASSWORD = "";
    public static final String DEFAULT_PHONE = "";
    public static final Boolean DEFAULT_PHONE_PUBLIC = false;
    public static final Boolean DEFAULT_PHONE_VERIFIED = false;
    public static final Long DEFAULT_PN_OPTION = 0L;
    public static final String DEFAULT_PORTRAIT = "";
    public static final Long DEFAULT_SHOPID = 0L;
    public static final String DEFAULT_USERNAME = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long userid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer cb_option;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String email;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean email_verified;

    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString extinfo;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String fbid;

    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean is_seller;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String password;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String phone;

    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public final Boolean phone_public;

    @ProtoField(tag = 11, type = Message.Datatype.BOOL)
    public final Boolean phone_verified;

    @ProtoField(tag = 12, type = Message.Datatype.INT64)
    public final Long pn_option;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String portrait;

    @ProtoField(tag = 14, type = Message.Datatype.INT64)
    public final Long shopid;

    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String username;

    public Account(Long userid, Integer cb_option, String email, Boolean email_verified, ByteString extinfo, String fbid, Boolean is_seller, String password, String phone, Boolean phone_public, Boolean phone_verified, Long pn_option, String portrait, Long shopid, String username) {
        this.userid = userid;
        this.cb_option = cb_option;
        this.email = email;
        this.email_verified = email_verified;
        this.extinfo = extinfo;
        this.fbid = fbid;
        this.is_seller = is_seller;
        this.password = password;
        this.phone = phone;
        this.phone_public = phone_public;
        this.phone_verified = phone_verified;
        this.pn_option = pn_option;
        this.portrait = portrait;
        this.shopid = shopid;
        this.username = username;
    }

    private Account(Builder builder) {
        this(builder.userid, builder.cb_option, builder.email, builder.email_verified, builder.extinfo, builder.fbid, builder.is_seller, builder.password, builder.phone, builder.phone_public, builder.phone_verified, builder.pn_option, builder.portrait, builder.shopid, builder.username);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Account)) {
            return false;
        }
        Account o = (Account) other;
        return equals(this.userid, o.userid)
                && equals(this.cb_option, o.cb_option)
                && equals(this.email, o.email)
                && equals(this.email_verified, o.email_verified)
                && equals(this.extinfo, o.extinfo)
                && equals(this.fbid, o.fbid)
                && equals(this.is_seller, o.is_seller)
                && equals(this.password, o.password)
                && equals(this.phone, o.phone)
                && equals(this.phone_public, o.phone_public)
                && equals(this.phone_verified, o.phone_verified)
                && equals(this.pn_option, o.pn_option)
                && equals(this.portrait, o.portrait)
                && equals(this.shopid, o.shopid)
                && equals(this.username, o.username);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (cb_option != null ? cb_option.hashCode() : 0);
            result = result * 37 + (email != null ? email.hashCode() : 0);
            result = result * 37 + (email_verified != null ? email_verified.hashCode() : 0);
            result = result * 37 + (extinfo != null ? extinfo.hashCode() : 0);
            result = result * 37 + (fbid != null ? fbid.hashCode() : 0);
            result = result * 37 + (is_seller != null ? is_seller.hashCode() : 0);
            result = result * 37 + (password != null ? password.hashCode() : 0);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (phone_public != null ? phone_public.hashCode() : 0);
            result = result * 37 + (phone_verified != null ? phone_verified.hashCode() : 0);
            result = result * 37 + (pn_option != null ? pn_option.hashCode() : 0);
            result = result * 37 + (portrait != null ? portrait.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (username != null ? username.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Account> {
        public Long userid;
        public Integer cb_option;
        public String email;
        public Boolean email_verified;
        public ByteString extinfo;
        public String fbid;
        public Boolean is_seller;
        public String password;
        public String phone;
        public Boolean phone_public;
        public Boolean phone_verified;
        public Long pn_option;
        public String portrait;
        public Long shopid;
        public String username;

        public Builder() {
        }

        public Builder(Account message) {
            super(message);
            if (message == null) {
                return;
            }
            this.userid = message.userid;
            this.cb_option = message.cb_option;
            this.email = message.email;
            this.email_verified = message.email_verified;
            this.extinfo = message.extinfo;
            this.fbid = message.fbid;
            this.is_seller = message.is_seller;
            this.password = message.password;
            this.phone = message.phone;
            this.phone_public = message.phone_public;
            this.phone_verified = message.phone_verified;
            this.pn_option = message.pn_option;
            this.portrait = message.portrait;
            this.shopid = message.shopid;
            this.username = message.username;
        }

        public Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        public Builder cb_option(Integer cb_option) {
            this.cb_option = cb_option;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder email_verified(Boolean email_verified) {
            this.email_verified = email_verified;
            return this;
        }

        public Builder extinfo(ByteString extinfo) {
            this.extinfo = extinfo;
            return this;
        }

        public Builder fbid(String fbid) {
            this.fbid = fbid;
            return this;
        }

        public Builder is_seller(Boolean is_seller) {
            this.is_seller = is_seller;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder phone_public(Boolean phone_public) {
            this.phone_public = phone_public;
            return this;
        }

        public Builder phone_verified(Boolean phone_verified) {
            this.phone_verified = phone_verified;
            return this;
        }

        public Builder pn_option(Long pn_option) {
            this.pn_option = pn_option;
            return this;
        }

        public Builder portrait(String portrait) {
            this.portrait = portrait;
            return this;
        }

        public Builder shopid(Long shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        @Override
        public Account build() {
            return new Account(this);
        }
    }
}
