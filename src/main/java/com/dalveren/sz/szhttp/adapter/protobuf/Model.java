package com.dalveren.sz.szhttp.adapter.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

/**
 * Envelope of protobuf responses: the business code and message, and the payload message as
 * bytes.
 */
public final class Model {

    private Model() {
    }

    public static final class Result extends Message {

        private static final long serialVersionUID = 0L;

        public static final Integer DEFAULT_ERR_CODE = 0;
        public static final String DEFAULT_ERR_MSG = "";
        public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

        @ProtoField(tag = 1, type = INT32)
        public final Integer err_code;

        @ProtoField(tag = 2, type = STRING)
        public final String err_msg;

        @ProtoField(tag = 3, type = BYTES)
        public final ByteString data;

        public Result(Integer err_code, String err_msg, ByteString data) {
            this.err_code = err_code;
            this.err_msg = err_msg;
            this.data = data;
        }

        private Result(Builder builder) {
            this(builder.err_code, builder.err_msg, builder.data);
            setBuilder(builder);
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Result)) return false;
            Result o = (Result) other;
            return equals(err_code, o.err_code) && equals(err_msg, o.err_msg) && equals(data, o.data);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = err_code != null ? err_code.hashCode() : 0;
                result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
                result = result * 37 + (data != null ? data.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<Result> {
            public Integer err_code;
            public String err_msg;
            public ByteString data;

            public Builder() {
            }

            public Builder(Result message) {
                super(message);
                if (message == null) return;
                this.err_code = message.err_code;
                this.err_msg = message.err_msg;
                this.data = message.data;
            }

            public Builder err_code(Integer err_code) {
                this.err_code = err_code;
                return this;
            }

            public Builder err_msg(String err_msg) {
                this.err_msg = err_msg;
                return this;
            }

            public Builder data(ByteString data) {
                this.data = data;
                return this;
            }

            @Override
            public Result build() {
                return new Result(this);
            }
        }
    }
}
