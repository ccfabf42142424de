package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message AccountExtInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class AccountExtInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_BA_CHECK_STATUS = 0;
    public static final Integer DEFAULT_BIRTH_TIMESTAMP = 0;
    public static final Boolean DEFAULT_EDITABLE_USERNAME = false;
    public static final ByteString DEFAULT_FEED_ACCOUNT_INFO = ByteString.EMPTY;
    public static final Boolean DEFAULT_FEED_PRIVATE = false;
    public static final Integer DEFAULT_GENDER = 0;
    public static final Boolean DEFAULT_HIDE_FROM_CONTACT = false;
    public static final Integer DEFAULT_HOLIDAY_MODE_MTIME = 0;
    public static final Boolean DEFAULT_HOLIDAY_MODE_ON = false;
    public static final Boolean DEFAULT_IS_SEMI_INACTIVE = false;
    public static final String DEFAULT_LINEID = "";
    public static final ByteString DEFAULT_LIVE_ACCOUNT_INFO = ByteString.EMPTY;
    public static final String DEFAULT_NICKNAME = "";

    @ProtoField(tag = 1, messageType = UserAccess.class)
    public final UserAccess access;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ba_check_status;

    @ProtoField(tag = 3, messageType = BankAccount.class)
    public final BankAccount bank_account;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer birth_timestamp;

    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean editable_username;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString feed_account_info;

    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean feed_private;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer gender;

    @ProtoField(tag = 9, type = Message.Datatype.BOOL)
    public final Boolean hide_from_contact;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer holiday_mode_mtime;

    @ProtoField(tag = 11, type = Message.Datatype.BOOL)
    public final Boolean holiday_mode_on;

    @ProtoField(tag = 12, type = Message.Datatype.BOOL)
    public final Boolean is_semi_inactive;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String lineid;

    @ProtoField(tag = 14, type = Message.Datatype.BYTES)
    public final ByteString live_account_info;

    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String nickname;

    public AccountExtInfo(UserAccess access, Integer ba_check_status, BankAccount bank_account, Integer birth_timestamp, Boolean editable_username, ByteString feed_account_info, Boolean feed_private, Integer gender, Boolean hide_from_contact, Integer holiday_mode_mtime, Boolean holiday_mode_on, Boolean is_semi_inactive, String lineid, ByteString live_account_info, String nickname) {
        this.access = access;
        this.ba_check_status = ba_check_status;
        this.bank_account = bank_account;
        this.birth_timestamp = birth_timestamp;
        this.editable_username = editable_username;
        this.feed_account_info = feed_account_info;
        this.feed_private = feed_private;
        this.gender = gender;
        this.hide_from_contact = hide_from_contact;
        this.holiday_mode_mtime = holiday_mode_mtime;
        this.holiday_mode_on = holiday_mode_on;
        this.is_semi_inactive = is_semi_inactive;
        this.lineid = lineid;
        this.live_account_info = live_account_info;
        this.nickname = nickname;
    }

    private AccountExtInfo(Builder builder) {
        this(builder.access, builder.ba_check_status, builder.bank_account, builder.birth_timestamp, builder.editable_username, builder.feed_account_info, builder.feed_private, builder.gender, builder.hide_from_contact, builder.holiday_mode_mtime, builder.holiday_mode_on, builder.is_semi_inactive, builder.lineid, builder.live_account_info, builder.nickname);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AccountExtInfo)) {
            return false;
        }
        AccountExtInfo o = (AccountExtInfo) other;
        return equals(this.access, o.access)
                && equals(this.ba_check_status, o.ba_check_status)
                && equals(this.bank_account, o.bank_account)
                && equals(this.birth_timestamp, o.birth_timestamp)
                && equals(this.editable_username, o.editable_username)
                && equals(this.feed_account_info, o.feed_account_info)
                && equals(this.feed_private, o.feed_private)
                && equals(this.gender, o.gender)
                && equals(this.hide_from_contact, o.hide_from_contact)
                && equals(this.holiday_mode_mtime, o.holiday_mode_mtime)
                && equals(this.holiday_mode_on, o.holiday_mode_on)
                && equals(this.is_semi_inactive, o.is_semi_inactive)
                && equals(this.lineid, o.lineid)
                && equals(this.live_account_info, o.live_account_info)
                && equals(this.nickname, o.nickname);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (access != null ? access.hashCode() : 0);
            result = result * 37 + (ba_check_status != null ? ba_check_status.hashCode() : 0);
            result = result * 37 + (bank_account != null ? bank_account.hashCode() : 0);
            result = result * 37 + (birth_timestamp != null ? birth_timestamp.hashCode() : 0);
            result = result * 37 + (editable_username != null ? editable_username.hashCode() : 0);
            result = result * 37 + (feed_account_info != null ? feed_account_info.hashCode() : 0);
            result = result * 37 + (feed_private != null ? feed_private.hashCode() : 0);
            result = result * 37 + (gender != null ? gender.hashCode() : 0);
            result = result * 37 + (hide_from_contact != null ? hide_from_contact.hashCode() : 0);
            result = result * 37 + (holiday_mode_mtime != null ? holiday_mode_mtime.hashCode() : 0);
            result = result * 37 + (holiday_mode_on != null ? holiday_mode_on.hashCode() : 0);
            result = result * 37 + (is_semi_inactive != null ? is_semi_inactive.hashCode() : 0);
            result = result * 37 + (lineid != null ? lineid.hashCode() : 0);
            result = result * 37 + (live_account_info != null ? live_account_info.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<AccountExtInfo> {
        public UserAccess access;
        public Integer ba_check_status;
        public BankAccount bank_account;
        public Integer birth_timestamp;
        public Boolean editable_username;
        public ByteString feed_account_info;
        public Boolean feed_private;
        public Integer gender;
        public Boolean hide_from_contact;
        public Integer holiday_mode_mtime;
        public Boolean holiday_mode_on;
        public Boolean is_semi_inactive;
        public String lineid;
        public ByteString live_account_info;
        public String nickname;

        public Builder() {
        }

        public Builder(AccountExtInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.access = message.access;
            this.ba_check_status = message.ba_check_status;
            this.bank_account = message.bank_account;
            this.birth_timestamp = message.birth_timestamp;
            this.editable_username = message.editable_username;
            this.feed_account_info = message.feed_account_info;
            this.feed_private = message.feed_private;
            this.gender = message.gender;
            this.hide_from_contact = message.hide_from_contact;
            this.holiday_mode_mtime = message.holiday_mode_mtime;
            this.holiday_mode_on = message.holiday_mode_on;
            this.is_semi_inactive = message.is_semi_inactive;
            this.lineid = message.lineid;
            this.live_account_info = message.live_account_info;
            this.nickname = message.nickname;
        }

        public Builder access(UserAccess access) {
            this.access = access;
            return this;
        }

        public Builder ba_check_status(Integer ba_check_status) {
            this.ba_check_status = ba_check_status;
            return this;
        }

        public Builder bank_account(BankAccount bank_account) {
            this.bank_account = bank_account;
            return this;
        }

        public Builder birth_timestamp(Integer birth_timestamp) {
            this.birth_timestamp = birth_timestamp;
            return this;
        }

        public Builder editable_username(Boolean editable_username) {
            this.editable_username = editable_username;
            return this;
        }

        public Builder feed_account_info(ByteString feed_account_info) {
            this.feed_account_info = feed_account_info;
            return this;
        }

        public Builder feed_private(Boolean feed_private) {
            this.feed_private = feed_private;
            return this;
        }

        public Builder gender(Integer gender) {
            this.gender = gender;
            return this;
        }

        public Builder hide_from_contact(Boolean hide_from_contact) {
            this.hide_from_contact = hide_from_contact;
            return this;
        }

        public Builder holiday_mode_mtime(Integer holiday_mode_mtime) {
            this.holiday_mode_mtime = holiday_mode_mtime;
            return this;
        }

        public Builder holiday_mode_on(Boolean holiday_mode_on) {
            this.holiday_mode_on = holiday_mode_on;
            return this;
        }

        public Builder is_semi_inactive(Boolean is_semi_inactive) {
            this.is_semi_inactive = is_semi_inactive;
            return this;
        }

        public Builder lineid(String lineid) {
            this.lineid = lineid;
            return this;
        }

        public Builder live_account_info(ByteString live_account_info) {
            this.live_account_info = live_account_info;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        @Override
        public AccountExtInfo build() {
            return new AccountExtInfo(this);
        }
    }
}
