package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message TraceContext.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class TraceContext extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_TRACE_ID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String trace_id;

    public TraceContext(String trace_id) {
        this.trace_id = trace_id;
    }

    private TraceContext(Builder builder) {
        this(builder.trace_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TraceContext)) {
            return false;
        }
        TraceContext o = (TraceContext) other;
        return equals(this.trace_id, o.trace_id);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (trace_id != null ? trace_id.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TraceContext> {
        public String trace_id;

        public Builder() {
        }

        public Builder(TraceContext message) {
            super(message);
            if (message == null) {
                return;
            }
            this.trace_id = message.trace_id;
        }

        public Builder trace_id(String trace_id) {
            this.trace_id = trace_id;
            return this;
        }

        @Override
        public TraceContext build() {
            return new TraceContext(this);
        }
    }
}
