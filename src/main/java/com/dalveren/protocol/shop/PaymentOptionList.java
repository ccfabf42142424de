package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message PaymentOptionList.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class PaymentOptionList extends Message {
    private static final long serialVersionUID = 0L;
    public static final List<PaymentOption> DEFAULT_OPTION = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = PaymentOption.class)
    public final List<PaymentOption> option;

    public PaymentOptionList(List<PaymentOption> option) {
        this.option = Message.immutableCopyOf(option);
    }

    private PaymentOptionList(Builder builder) {
        this(builder.option);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PaymentOptionList)) {
            return false;
        }
        PaymentOptionList o = (PaymentOptionList) other;
        return equals(this.option, o.option);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (option != null ? option.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PaymentOptionList> {
        public List<PaymentOption> option;

        public Builder() {
        }

        public Builder(PaymentOptionList message) {
            super(message);
            if (message == null) {
                return;
            }
            this.option = Message.copyOf(message.option);
        }

        public Builder option(List<PaymentOption> option) {
            this.option = checkForNulls(option);
            return this;
        }

        @Override
        public PaymentOptionList build() {
            return new PaymentOptionList(this);
        }
    }
}
