package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/**
 * Wire message Notification.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class Notification extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_CHECKOUTID = 0L;
    public static final String DEFAULT_CURRENCY = "";
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_NOTIFICATION_TIME = 0;
    public static final Long DEFAULT_ORDERID = 0L;
    public static final Long DEFAULT_RETURN_ID = 0L;
    public static final Long DEFAULT_SHOPID = 0L;
    public static final String DEFAULT_TXT_MSG = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_VOUCHER_CODE = "";
    public static final Long DEFAULT_VOUCHER_DISCOUNT_VALUE = 0L;
    public static final Long DEFAULT_VOUCHER_MIN_SPEND = 0L;
    public static final Long DEFAULT_ACTION_ID = 0L;
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Long DEFAULT_ACTIVITY_ID = 0L;
    public static final List<Integer> DEFAULT_PRIORITY_ACTION_CATE = Collections.emptyList();
    public static final Integer DEFAULT_ACTION_CATE = 0;
    public static final ByteString DEFAULT_GENERAL_BYTES = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long checkoutid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String currency;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long msgid;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer notification_time;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long orderid;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long return_id;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long shopid;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String txt_msg;

    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long userid;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String voucher_code;

    @ProtoField(tag = 11, type = Message.Datatype.INT64)
    public final Long voucher_discount_value;

    @ProtoField(tag = 12, type = Message.Datatype.INT64)
    public final Long voucher_min_spend;

    @ProtoField(tag = 13, type = Message.Datatype.INT64)
    public final Long action_id;

    @ProtoField(tag = 14, type = Message.Datatype.INT64)
    public final Long groupid;

    @ProtoField(tag = 15, type = Message.Datatype.INT64)
    public final Long activity_id;

    @ProtoField(tag = 16, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> priority_action_cate;

    @ProtoField(tag = 17, type = Message.Datatype.INT32)
    public final Integer action_cate;

    @ProtoField(tag = 18, type = Message.Datatype.BYTES)
    public final ByteString general_bytes;

    public Notification(Long checkoutid, String currency, Long msgid, Integer notification_time, Long orderid, Long return_id, Long shopid, String txt_msg, Long userid, String voucher_code, Long voucher_discount_value, Long voucher_min_spend, Long action_id, Long groupid, Long activity_id, List<Integer> priority_action_cate, Integer action_cate, ByteString general_bytes) {
        this.checkoutid = checkoutid;
        this.currency = currency;
        this.msgid = msgid;
        this.notification_time = notification_time;
        this.orderid = orderid;
        this.return_id = return_id;
        this.shopid = shopid;
        this.txt_msg = txt_msg;
        this.userid = userid;
        this.voucher_code = voucher_code;
        this.voucher_discount_value = voucher_discount_value;
        this.voucher_min_spend = voucher_min_spend;
        this.action_id = action_id;
        this.groupid = groupid;
        this.activity_id = activity_id;
        this.priority_action_cate = Message.immutableCopyOf(priority_action_cate);
        this.action_cate = action_cate;
        this.general_bytes = general_bytes;
    }

    private Notification(Builder builder) {
        this(builder.checkoutid, builder.currency, builder.msgid, builder.notification_time, builder.orderid, builder.return_id, builder.shopid, builder.txt_msg, builder.userid, builder.voucher_code, builder.voucher_discount_value, builder.voucher_min_spend, builder.action_id, builder.groupid, builder.activity_id, builder.priority_action_cate, builder.action_cate, builder.general_bytes);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Notification)) {
            return false;
        }
        Notification o = (Notification) other;
        return equals(this.checkoutid, o.checkoutid)
                && equals(this.currency, o.currency)
                && equals(this.msgid, o.msgid)
                && equals(this.notification_time, o.notification_time)
                && equals(this.orderid, o.orderid)
                && equals(this.return_id, o.return_id)
                && equals(this.shopid, o.shopid)
                && equals(this.txt_msg, o.txt_msg)
                && equals(this.userid, o.userid)
                && equals(this.voucher_code, o.voucher_code)
                && equals(this.voucher_discount_value, o.voucher_discount_value)
                && equals(this.voucher_min_spend, o.voucher_min_spend)
                && equals(this.action_id, o.action_id)
                && equals(this.groupid, o.groupid)
                && equals(this.activity_id, o.activity_id)
                && equals(this.priority_action_cate, o.priority_action_cate)
                && equals(this.action_cate, o.action_cate)
                && equals(this.general_bytes, o.general_bytes);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (checkoutid != null ? checkoutid.hashCode() : 0);
            result = result * 37 + (currency != null ? currency.hashCode() : 0);
            result = result * 37 + (msgid != null ? msgid.hashCode() : 0);
            result = result * 37 + (notification_time != null ? notification_time.hashCode() : 0);
            result = result * 37 + (orderid != null ? orderid.hashCode() : 0);
            result = result * 37 + (return_id != null ? return_id.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (txt_msg != null ? txt_msg.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (voucher_code != null ? voucher_code.hashCode() : 0);
            result = result * 37 + (voucher_discount_value != null ? voucher_discount_value.hashCode() : 0);
            result = result * 37 + (voucher_min_spend != null ? voucher_min_spend.hashCode() : 0);
            result = result * 37 + (action_id != null ? action_id.hashCode() : 0);
            result = result * 37 + (groupid != null ? groupid.hashCode() : 0);
            result = result * 37 + (activity_id != null ? activity_id.hashCode() : 0);
            result = result * 37 + (priority_action_cate != null ? priority_action_cate.hashCode() : 1);
            result = result * 37 + (action_cate != null ? action_cate.hashCode() : 0);
            result = result * 37 + (general_bytes != null ? general_bytes.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Notification> {
        public Long checkoutid;
        public String currency;
        public Long msgid;
        public Integer notification_time;
        public Long orderid;
        public Long return_id;
        public Long shopid;
        public String txt_msg;
        public Long userid;
        public String voucher_code;
        public Long voucher_discount_value;
        public Long voucher_min_spend;
        public Long action_id;
        public Long groupid;
        public Long activity_id;
        public List<Integer> priority_action_cate;
        public Integer action_cate;
        public ByteString general_bytes;

        public Builder() {
        }

        public Builder(Notification message) {
            super(message);
            if (message == null) {
                return;
            }
            this.checkoutid = message.checkoutid;
            this.currency = message.currency;
            this.msgid = message.msgid;
            this.notification_time = message.notification_time;
            this.orderid = message.orderid;
            this.return_id = message.return_id;
            this.shopid = message.shopid;
            this.txt_msg = message.txt_msg;
            this.userid = message.userid;
            this.voucher_code = message.voucher_code;
            this.voucher_discount_value = message.voucher_discount_value;
            this.voucher_min_spend = message.voucher_min_spend;
            this.action_id = message.action_id;
            this.groupid = message.groupid;
            this.activity_id = message.activity_id;
            this.priority_action_cate = Message.copyOf(message.priority_action_cate);
            this.action_cate = message.action_cate;
            this.general_bytes = message.general_bytes;
        }

        public Builder checkoutid(Long checkoutid) {
            this.checkoutid = checkoutid;
            return this;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder msgid(Long msgid) {
            this.msgid = msgid;
            return this;
        }

        public Builder notification_time(Integer notification_time) {
            this.notification_time = notification_time;
            return this;
        }

        public Builder orderid(Long orderid) {
            this.orderid = orderid;
            return this;
        }

        public Builder return_id(Long return_id) {
            this.return_id = return_id;
            return this;
        }

        public Builder shopid(Long shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder txt_msg(String txt_msg) {
            this.txt_msg = txt_msg;
            return this;
        }

        public Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        public Builder voucher_code(String voucher_code) {
            this.voucher_code = voucher_code;
            return this;
        }

        public Builder voucher_discount_value(Long voucher_discount_value) {
            this.voucher_discount_value = voucher_discount_value;
            return this;
        }

        public Builder voucher_min_spend(Long voucher_min_spend) {
            this.voucher_min_spend = voucher_min_spend;
            return this;
        }

        public Builder action_id(Long action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder groupid(Long groupid) {
            this.groupid = groupid;
            return this;
        }

        public Builder activity_id(Long activity_id) {
            this.activity_id = activity_id;
            return this;
        }

        public Builder priority_action_cate(List<Integer> priority_action_cate) {
            this.priority_action_cate = checkForNulls(priority_action_cate);
            return this;
        }

        public Builder action_cate(Integer action_cate) {
            this.action_cate = action_cate;
            return this;
        }

        public Builder general_bytes(ByteString general_bytes) {
            this.general_bytes = general_bytes;
            return this;
        }

        @Override
        public Notification build() {
            return new Notification(this);
        }
    }
}
