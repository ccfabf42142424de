package app_support;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import mis_partner.PlainMessage;
import java.util.List;
import java.util.TreeMap;

/*
 * Stand-in for the app_support protocol messages of the app's servers (classes generated from the
 * servers' .proto files, which no registry serves): plain messages on PlainMessage, written and
 * read in the protobuf wire format, with the members the app's code calls.
 */
public final class AppSupport {

    private AppSupport() {
    }

    public static final class TriggerUserNotiReq extends PlainMessage {
        static final Factory<TriggerUserNotiReq> FACTORY = new Factory<>(TriggerUserNotiReq::new);

        private TriggerUserNotiReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static TriggerUserNotiReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<TriggerUserNotiReq> parser() {
            return FACTORY;
        }

        public static TriggerUserNotiReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static TriggerUserNotiReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<TriggerUserNotiReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public TriggerUserNotiReq getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public long getTaskId() {
            return i64(1);
        }

        public static final class Builder extends PlainMessage.Builder<TriggerUserNotiReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public long getTaskId() {
                return build().getTaskId();
            }
            public Builder setTaskId(long value) {
                return set(1, (long) value);
            }
            public Builder clearTaskId() {
                return clearField(1);
            }
        }
    }

    public static final class TriggerUserNotiResp extends PlainMessage {
        static final Factory<TriggerUserNotiResp> FACTORY = new Factory<>(TriggerUserNotiResp::new);

        private TriggerUserNotiResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static TriggerUserNotiResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<TriggerUserNotiResp> parser() {
            return FACTORY;
        }

        public static TriggerUserNotiResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static TriggerUserNotiResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<TriggerUserNotiResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public TriggerUserNotiResp getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public static final class Builder extends PlainMessage.Builder<TriggerUserNotiResp, Builder> {

            private Builder() {
                super(FACTORY);
            }
        }
    }
}
