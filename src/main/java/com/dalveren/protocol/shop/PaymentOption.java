package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message PaymentOption.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class PaymentOption extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ENABLED = 0;
    public static final Integer DEFAULT_PAYMENT_METHOD = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer enabled;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer payment_method;

    public PaymentOption(Integer enabled, Integer payment_method) {
        this.enabled = enabled;
        this.payment_method = payment_method;
    }

    private PaymentOption(Builder builder) {
        this(builder.enabled, builder.payment_method);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PaymentOption)) {
            return false;
        }
        PaymentOption o = (PaymentOption) other;
        return equals(this.enabled, o.enabled)
                && equals(this.payment_method, o.payment_method);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (enabled != null ? enabled.hashCode() : 0);
            result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PaymentOption> {
        public Integer enabled;
        public Integer payment_method;

        public Builder() {
        }

        public Builder(PaymentOption message) {
            super(message);
            if (message == null) {
                return;
            }
            this.enabled = message.enabled;
            this.payment_method = message.payment_method;
        }

        public Builder enabled(Integer enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder payment_method(Integer payment_method) {
            this.payment_method = payment_method;
            return this;
        }

        @Override
        public PaymentOption build() {
            return new PaymentOption(this);
        }
    }
}
