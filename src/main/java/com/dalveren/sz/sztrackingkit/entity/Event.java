package com.dalveren.sz.sztrackingkit.entity;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * One SZ tracking event (Wire message): its header and the encoded event body.
 */
public final class Event extends Message {

    @ProtoField(tag = 1, type = Datatype.MESSAGE)
    public final Header header;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString body;

    public Event(Header header, ByteString body) {
        this.header = header;
        this.body = body;
    }

    private Event(Builder builder) {
        this(builder.header, builder.body);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event o = (Event) other;
        return equals(header, o.header) && equals(body, o.body);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = header != null ? header.hashCode() : 0;
            result = result * 37 + (body != null ? body.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Event> {
        public Header header;
        public ByteString body;

        public Builder() {
        }

        public Builder header(Header header) {
            this.header = header;
            return this;
        }

        public Builder body(ByteString body) {
            this.body = body;
            return this;
        }

        @Override
        public Event build() {
            return new Event(this);
        }
    }
}
