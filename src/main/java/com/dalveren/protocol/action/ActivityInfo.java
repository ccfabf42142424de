package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ActivityInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ActivityInfo extends Message {
    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, messageType = CustomizedMeta.class)
    public final CustomizedMeta customized_meta;

    @ProtoField(tag = 2, messageType = TraceContext.class)
    public final TraceContext trace_context;

    public ActivityInfo(CustomizedMeta customized_meta, TraceContext trace_context) {
        this.customized_meta = customized_meta;
        this.trace_context = trace_context;
    }

    private ActivityInfo(Builder builder) {
        this(builder.customized_meta, builder.trace_context);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ActivityInfo)) {
            return false;
        }
        ActivityInfo o = (ActivityInfo) other;
        return equals(this.customized_meta, o.customized_meta)
                && equals(this.trace_context, o.trace_context);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (customized_meta != null ? customized_meta.hashCode() : 0);
            result = result * 37 + (trace_context != null ? trace_context.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ActivityInfo> {
        public CustomizedMeta customized_meta;
        public TraceContext trace_context;

        public Builder() {
        }

        public Builder(ActivityInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.customized_meta = message.customized_meta;
            this.trace_context = message.trace_context;
        }

        public Builder customized_meta(CustomizedMeta customized_meta) {
            this.customized_meta = customized_meta;
            return this;
        }

        public Builder trace_context(TraceContext trace_context) {
            this.trace_context = trace_context;
            return this;
        }

        @Override
        public ActivityInfo build() {
            return new ActivityInfo(this);
        }
    }
}
