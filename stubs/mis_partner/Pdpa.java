package mis_partner;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.List;
import java.util.TreeMap;

/*
 * Stand-in for the mis_partner protocol messages of the app's servers (classes generated from the
 * servers' .proto files, which no registry serves): plain messages on PlainMessage, written and
 * read in the protobuf wire format, with the members the app's code calls.
 */
public final class Pdpa {

    private Pdpa() {
    }

    public static final class CheckConsentReq extends PlainMessage {
        static final Factory<CheckConsentReq> FACTORY = new Factory<>(CheckConsentReq::new);

        private CheckConsentReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static CheckConsentReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<CheckConsentReq> parser() {
            return FACTORY;
        }

        public static CheckConsentReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static CheckConsentReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<CheckConsentReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public CheckConsentReq getDefaultInstanceForType() {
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

        public int getSource() {
            return i32(1);
        }

        public static final class Builder extends PlainMessage.Builder<CheckConsentReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public int getSource() {
                return build().getSource();
            }
            public Builder setSource(int value) {
                return set(1, (long) value);
            }
            public Builder clearSource() {
                return clearField(1);
            }
        }
    }

    public static final class CheckConsentResp extends PlainMessage {
        static final Factory<CheckConsentResp> FACTORY = new Factory<>(CheckConsentResp::new);

        private CheckConsentResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static CheckConsentResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<CheckConsentResp> parser() {
            return FACTORY;
        }

        public static CheckConsentResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static CheckConsentResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<CheckConsentResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public CheckConsentResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<CheckConsentResp, Builder> {

            private Builder() {
                super(FACTORY);
            }
        }

        public static final class Data extends PlainMessage {
            static final Factory<Data> FACTORY = new Factory<>(Data::new);

            private Data(TreeMap<Integer, Object> fields) {
                super(fields);
            }

            public static Data getDefaultInstance() {
                return FACTORY.getDefaultInstance();
            }

            public static Parser<Data> parser() {
                return FACTORY;
            }

            public static Data parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return FACTORY.parseFrom(data);
            }

            public static Data parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return FACTORY.parseFrom(data);
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            @Override
            public Parser<Data> getParserForType() {
                return FACTORY;
            }

            @Override
            public Data getDefaultInstanceForType() {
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

            public int getUserReviewStatus() {
                return i32(1);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public int getUserReviewStatus() {
                    return build().getUserReviewStatus();
                }
                public Builder setUserReviewStatus(int value) {
                    return set(1, (long) value);
                }
                public Builder clearUserReviewStatus() {
                    return clearField(1);
                }
            }
        }
    }
}
