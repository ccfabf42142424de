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
public final class SelfOnboarding {

    private SelfOnboarding() {
    }

    public static final class GetSpoofAndFacialCheckReq extends PlainMessage {
        static final Factory<GetSpoofAndFacialCheckReq> FACTORY = new Factory<>(GetSpoofAndFacialCheckReq::new);

        private GetSpoofAndFacialCheckReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetSpoofAndFacialCheckReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetSpoofAndFacialCheckReq> parser() {
            return FACTORY;
        }

        public static GetSpoofAndFacialCheckReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetSpoofAndFacialCheckReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetSpoofAndFacialCheckReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetSpoofAndFacialCheckReq getDefaultInstanceForType() {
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

        public String getImageUrl() {
            return str(1);
        }

        public ByteString getImageUrlBytes() {
            return bytes(1);
        }

        public String getCardUrl() {
            return str(2);
        }

        public ByteString getCardUrlBytes() {
            return bytes(2);
        }

        public long getMerchantId() {
            return i64(3);
        }

        public long getStoreId() {
            return i64(4);
        }

        public static final class Builder extends PlainMessage.Builder<GetSpoofAndFacialCheckReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public String getImageUrl() {
                return build().getImageUrl();
            }
            public Builder setImageUrl(String value) {
                return set(1, value);
            }
            public Builder clearImageUrl() {
                return clearField(1);
            }
            public String getCardUrl() {
                return build().getCardUrl();
            }
            public Builder setCardUrl(String value) {
                return set(2, value);
            }
            public Builder clearCardUrl() {
                return clearField(2);
            }
            public long getMerchantId() {
                return build().getMerchantId();
            }
            public Builder setMerchantId(long value) {
                return set(3, (long) value);
            }
            public Builder clearMerchantId() {
                return clearField(3);
            }
            public long getStoreId() {
                return build().getStoreId();
            }
            public Builder setStoreId(long value) {
                return set(4, (long) value);
            }
            public Builder clearStoreId() {
                return clearField(4);
            }
        }
    }

    public static final class GetSpoofAndFacialCheckResp extends PlainMessage {
        static final Factory<GetSpoofAndFacialCheckResp> FACTORY = new Factory<>(GetSpoofAndFacialCheckResp::new);

        private GetSpoofAndFacialCheckResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetSpoofAndFacialCheckResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetSpoofAndFacialCheckResp> parser() {
            return FACTORY;
        }

        public static GetSpoofAndFacialCheckResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetSpoofAndFacialCheckResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetSpoofAndFacialCheckResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetSpoofAndFacialCheckResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetSpoofAndFacialCheckResp, Builder> {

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

            public protobuf.Common.CommonYesOrNo getFaceCheckResult() {
                for (protobuf.Common.CommonYesOrNo e : protobuf.Common.CommonYesOrNo.values()) {
                    if (e.getNumber() == i32(1)) return e;
                }
                return null;
            }

            public int getFaceCheckResultValue() {
                return i32(1);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public Builder setFaceCheckResult(protobuf.Common.CommonYesOrNo value) {
                    return set(1, (long) value.getNumber());
                }
                public Builder setFaceCheckResultValue(int value) {
                    return set(1, (long) value);
                }
                public Builder clearFaceCheckResult() {
                    return clearField(1);
                }
            }
        }
    }

    public static final class CheckShopeeFoodAreaReq extends PlainMessage {
        static final Factory<CheckShopeeFoodAreaReq> FACTORY = new Factory<>(CheckShopeeFoodAreaReq::new);

        private CheckShopeeFoodAreaReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static CheckShopeeFoodAreaReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<CheckShopeeFoodAreaReq> parser() {
            return FACTORY;
        }

        public static CheckShopeeFoodAreaReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static CheckShopeeFoodAreaReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<CheckShopeeFoodAreaReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public CheckShopeeFoodAreaReq getDefaultInstanceForType() {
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

        public long getStateId() {
            return i64(1);
        }

        public long getCityId() {
            return i64(2);
        }

        public long getDistrictId() {
            return i64(3);
        }

        public static final class Builder extends PlainMessage.Builder<CheckShopeeFoodAreaReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public long getStateId() {
                return build().getStateId();
            }
            public Builder setStateId(long value) {
                return set(1, (long) value);
            }
            public Builder clearStateId() {
                return clearField(1);
            }
            public long getCityId() {
                return build().getCityId();
            }
            public Builder setCityId(long value) {
                return set(2, (long) value);
            }
            public Builder clearCityId() {
                return clearField(2);
            }
            public long getDistrictId() {
                return build().getDistrictId();
            }
            public Builder setDistrictId(long value) {
                return set(3, (long) value);
            }
            public Builder clearDistrictId() {
                return clearField(3);
            }
        }
    }

    public static final class CheckShopeeFoodAreaResp extends PlainMessage {
        static final Factory<CheckShopeeFoodAreaResp> FACTORY = new Factory<>(CheckShopeeFoodAreaResp::new);

        private CheckShopeeFoodAreaResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static CheckShopeeFoodAreaResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<CheckShopeeFoodAreaResp> parser() {
            return FACTORY;
        }

        public static CheckShopeeFoodAreaResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static CheckShopeeFoodAreaResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<CheckShopeeFoodAreaResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public CheckShopeeFoodAreaResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<CheckShopeeFoodAreaResp, Builder> {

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

            public protobuf.Common.CommonYesOrNo getCheckResult() {
                for (protobuf.Common.CommonYesOrNo e : protobuf.Common.CommonYesOrNo.values()) {
                    if (e.getNumber() == i32(1)) return e;
                }
                return null;
            }

            public int getCheckResultValue() {
                return i32(1);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public Builder setCheckResult(protobuf.Common.CommonYesOrNo value) {
                    return set(1, (long) value.getNumber());
                }
                public Builder setCheckResultValue(int value) {
                    return set(1, (long) value);
                }
                public Builder clearCheckResult() {
                    return clearField(1);
                }
            }
        }
    }

    public enum RequestDataTypeV2 implements PlainMessage.ProtoEnum {
        RequestDataType_Unknown(0),
        RequestDataType_StoreInfo(1),
        RequestDataType_FacialVerificationInfo(2),
        UNRECOGNIZED(-1);

        private final int value;

        RequestDataTypeV2(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        public static RequestDataTypeV2 forNumber(int value) {
            for (RequestDataTypeV2 e : values()) {
                if (e.value == value && e != UNRECOGNIZED) return e;
            }
            return null;
        }

        public static RequestDataTypeV2 valueOf(int value) {
            return forNumber(value);
        }
    }
}
