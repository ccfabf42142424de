package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message SimpleAction.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class SimpleAction extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ACTION_ID = 0L;
    public static final Integer DEFAULT_CREATETIME = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long action_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer createtime;

    public SimpleAction(Long action_id, Integer createtime) {
        this.action_id = action_id;
        this.createtime = createtime;
    }

    private SimpleAction(Builder builder) {
        this(builder.action_id, builder.createtime);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SimpleAction)) {
            return false;
        }
        SimpleAction o = (SimpleAction) other;
        return equals(this.action_id, o.action_id)
                && equals(this.createtime, o.createtime);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (action_id != null ? action_id.hashCode() : 0);
            result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SimpleAction> {
        public Long action_id;
        public Integer createtime;

        public Builder() {
        }

        public Builder(SimpleAction message) {
            super(message);
            if (message == null) {
                return;
            }
            this.action_id = message.action_id;
            this.createtime = message.createtime;
        }

        public Builder action_id(Long action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder createtime(Integer createtime) {
            this.createtime = createtime;
            return this;
        }

        @Override
        public SimpleAction build() {
            return new SimpleAction(this);
        }
    }
}
