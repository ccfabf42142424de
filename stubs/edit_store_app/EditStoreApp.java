package edit_store_app;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import mis_partner.PlainMessage;
import java.util.List;
import java.util.TreeMap;

/*
 * Stand-in for the edit_store_app protocol messages of the app's servers (classes generated from the
 * servers' .proto files, which no registry serves): plain messages on PlainMessage, written and
 * read in the protobuf wire format, with the members the app's code calls.
 */
public final class EditStoreApp {

    private EditStoreApp() {
    }

    public static final class GetApplicationListByTobReq extends PlainMessage {
        static final Factory<GetApplicationListByTobReq> FACTORY = new Factory<>(GetApplicationListByTobReq::new);

        private GetApplicationListByTobReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetApplicationListByTobReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetApplicationListByTobReq> parser() {
            return FACTORY;
        }

        public static GetApplicationListByTobReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetApplicationListByTobReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetApplicationListByTobReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetApplicationListByTobReq getDefaultInstanceForType() {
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

        public List<mis_onboarding.OnboardingCommon.OnboardingType> getOnboardingTypeList() {
            List<mis_onboarding.OnboardingCommon.OnboardingType> out = new java.util.ArrayList<>();
            for (Integer v : i32List(1)) out.add(mis_onboarding.OnboardingCommon.OnboardingType.forNumber(v) == null ? mis_onboarding.OnboardingCommon.OnboardingType.UNRECOGNIZED : mis_onboarding.OnboardingCommon.OnboardingType.forNumber(v));
            return out;
        }

        public mis_onboarding.OnboardingCommon.OnboardingType getOnboardingType(int index) {
            return getOnboardingTypeList().get(index);
        }

        public int getOnboardingTypeCount() {
            return all(1).size();
        }

        public static final class Builder extends PlainMessage.Builder<GetApplicationListByTobReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public Builder addOnboardingType(mis_onboarding.OnboardingCommon.OnboardingType value) {
                return addValue(1, (long) value.getNumber());
            }
            public Builder removeOnboardingType(int index) {
                return removeValue(1, index);
            }
            public Builder clearOnboardingType() {
                return clearField(1);
            }
        }
    }

    public static final class ApplicationRequest extends PlainMessage {
        static final Factory<ApplicationRequest> FACTORY = new Factory<>(ApplicationRequest::new);

        private ApplicationRequest(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static ApplicationRequest getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<ApplicationRequest> parser() {
            return FACTORY;
        }

        public static ApplicationRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static ApplicationRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<ApplicationRequest> getParserForType() {
            return FACTORY;
        }

        @Override
        public ApplicationRequest getDefaultInstanceForType() {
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

        public long getRequestId() {
            return i64(1);
        }

        public mis_onboarding.OnboardingCommon.OnboardingRequestStatusV2 getRequestStatus() {
            mis_onboarding.OnboardingCommon.OnboardingRequestStatusV2 e = mis_onboarding.OnboardingCommon.OnboardingRequestStatusV2.forNumber(i32(2));
            return e == null ? mis_onboarding.OnboardingCommon.OnboardingRequestStatusV2.UNRECOGNIZED : e;
        }

        public int getRequestStatusValue() {
            return i32(2);
        }

        public mis_onboarding.OnboardingCommon.OnboardingType getApplicationType() {
            mis_onboarding.OnboardingCommon.OnboardingType e = mis_onboarding.OnboardingCommon.OnboardingType.forNumber(i32(3));
            return e == null ? mis_onboarding.OnboardingCommon.OnboardingType.UNRECOGNIZED : e;
        }

        public int getApplicationTypeValue() {
            return i32(3);
        }

        public long getSubmissionTime() {
            return i64(4);
        }

        public String getStoreName() {
            return str(5);
        }

        public ByteString getStoreNameBytes() {
            return bytes(5);
        }

        public boolean getIsNeedReview() {
            return bool(6);
        }

        public static final class Builder extends PlainMessage.Builder<ApplicationRequest, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public long getRequestId() {
                return build().getRequestId();
            }
            public Builder setRequestId(long value) {
                return set(1, (long) value);
            }
            public Builder clearRequestId() {
                return clearField(1);
            }
            public Builder setRequestStatus(mis_onboarding.OnboardingCommon.OnboardingRequestStatusV2 value) {
                return set(2, (long) value.getNumber());
            }
            public Builder setRequestStatusValue(int value) {
                return set(2, (long) value);
            }
            public Builder clearRequestStatus() {
                return clearField(2);
            }
            public Builder setApplicationType(mis_onboarding.OnboardingCommon.OnboardingType value) {
                return set(3, (long) value.getNumber());
            }
            public Builder setApplicationTypeValue(int value) {
                return set(3, (long) value);
            }
            public Builder clearApplicationType() {
                return clearField(3);
            }
            public long getSubmissionTime() {
                return build().getSubmissionTime();
            }
            public Builder setSubmissionTime(long value) {
                return set(4, (long) value);
            }
            public Builder clearSubmissionTime() {
                return clearField(4);
            }
            public String getStoreName() {
                return build().getStoreName();
            }
            public Builder setStoreName(String value) {
                return set(5, value);
            }
            public Builder clearStoreName() {
                return clearField(5);
            }
            public boolean getIsNeedReview() {
                return build().getIsNeedReview();
            }
            public Builder setIsNeedReview(boolean value) {
                return set(6, value);
            }
            public Builder clearIsNeedReview() {
                return clearField(6);
            }
        }
    }

    public static final class GetApplicationListByTobResp extends PlainMessage {
        static final Factory<GetApplicationListByTobResp> FACTORY = new Factory<>(GetApplicationListByTobResp::new);

        private GetApplicationListByTobResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetApplicationListByTobResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetApplicationListByTobResp> parser() {
            return FACTORY;
        }

        public static GetApplicationListByTobResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetApplicationListByTobResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetApplicationListByTobResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetApplicationListByTobResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetApplicationListByTobResp, Builder> {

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

            public List<ApplicationRequest> getApplicationRequestListList() {
                return msgList(1, ApplicationRequest.FACTORY);
            }

            public ApplicationRequest getApplicationRequestList(int index) {
                return getApplicationRequestListList().get(index);
            }

            public int getApplicationRequestListCount() {
                return all(1).size();
            }

            public mis_onboarding.OnboardingCommon.MyApplicationStatus getMyApplicationStatus() {
                mis_onboarding.OnboardingCommon.MyApplicationStatus e = mis_onboarding.OnboardingCommon.MyApplicationStatus.forNumber(i32(2));
                return e == null ? mis_onboarding.OnboardingCommon.MyApplicationStatus.UNRECOGNIZED : e;
            }

            public int getMyApplicationStatusValue() {
                return i32(2);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public Builder addApplicationRequestList(ApplicationRequest value) {
                    return addValue(1, value);
                }
                public Builder addApplicationRequestList(ApplicationRequest.Builder value) {
                    return addValue(1, value.build());
                }
                public Builder addAllApplicationRequestList(Iterable<? extends ApplicationRequest> values) {
                    return addAllValues(1, values);
                }
                public Builder removeApplicationRequestList(int index) {
                    return removeValue(1, index);
                }
                public Builder clearApplicationRequestList() {
                    return clearField(1);
                }
                public Builder setMyApplicationStatus(mis_onboarding.OnboardingCommon.MyApplicationStatus value) {
                    return set(2, (long) value.getNumber());
                }
                public Builder setMyApplicationStatusValue(int value) {
                    return set(2, (long) value);
                }
                public Builder clearMyApplicationStatus() {
                    return clearField(2);
                }
            }
        }
    }
}
