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
public final class CommonResp {

    private CommonResp() {
    }

    public static final class CommonServerResp extends PlainMessage {
        static final Factory<CommonServerResp> FACTORY = new Factory<>(CommonServerResp::new);

        private CommonServerResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static CommonServerResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<CommonServerResp> parser() {
            return FACTORY;
        }

        public static CommonServerResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static CommonServerResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<CommonServerResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public CommonServerResp getDefaultInstanceForType() {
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

        public int getErrorCode() {
            return i32(1);
        }

        public String getErrorMsg() {
            return str(2);
        }

        public ByteString getErrorMsgBytes() {
            return bytes(2);
        }

        public com.google.protobuf.ByteString getData() {
            return bytes(3);
        }

        public static final class Builder extends PlainMessage.Builder<CommonServerResp, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public int getErrorCode() {
                return build().getErrorCode();
            }
            public Builder setErrorCode(int value) {
                return set(1, (long) value);
            }
            public Builder clearErrorCode() {
                return clearField(1);
            }
            public String getErrorMsg() {
                return build().getErrorMsg();
            }
            public Builder setErrorMsg(String value) {
                return set(2, value);
            }
            public Builder clearErrorMsg() {
                return clearField(2);
            }
            public com.google.protobuf.ByteString getData() {
                return build().getData();
            }
            public Builder setData(com.google.protobuf.ByteString value) {
                return set(3, value);
            }
            public Builder clearData() {
                return clearField(3);
            }
        }
    }
}
