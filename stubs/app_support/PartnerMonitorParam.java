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
public final class PartnerMonitorParam {

    private PartnerMonitorParam() {
    }

    public static final class ReportAppMonitorMetricReq extends PlainMessage {
        static final Factory<ReportAppMonitorMetricReq> FACTORY = new Factory<>(ReportAppMonitorMetricReq::new);

        private ReportAppMonitorMetricReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static ReportAppMonitorMetricReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<ReportAppMonitorMetricReq> parser() {
            return FACTORY;
        }

        public static ReportAppMonitorMetricReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static ReportAppMonitorMetricReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<ReportAppMonitorMetricReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public ReportAppMonitorMetricReq getDefaultInstanceForType() {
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

        public long getCount() {
            return i64(1);
        }

        public String getCategory() {
            return str(2);
        }

        public ByteString getCategoryBytes() {
            return bytes(2);
        }

        public String getSubCategory() {
            return str(3);
        }

        public ByteString getSubCategoryBytes() {
            return bytes(3);
        }

        public int getErrorCode() {
            return i32(4);
        }

        public String getErrorMsg() {
            return str(5);
        }

        public ByteString getErrorMsgBytes() {
            return bytes(5);
        }

        public String getOs() {
            return str(6);
        }

        public ByteString getOsBytes() {
            return bytes(6);
        }

        public static final class Builder extends PlainMessage.Builder<ReportAppMonitorMetricReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public long getCount() {
                return build().getCount();
            }
            public Builder setCount(long value) {
                return set(1, (long) value);
            }
            public Builder clearCount() {
                return clearField(1);
            }
            public String getCategory() {
                return build().getCategory();
            }
            public Builder setCategory(String value) {
                return set(2, value);
            }
            public Builder clearCategory() {
                return clearField(2);
            }
            public String getSubCategory() {
                return build().getSubCategory();
            }
            public Builder setSubCategory(String value) {
                return set(3, value);
            }
            public Builder clearSubCategory() {
                return clearField(3);
            }
            public int getErrorCode() {
                return build().getErrorCode();
            }
            public Builder setErrorCode(int value) {
                return set(4, (long) value);
            }
            public Builder clearErrorCode() {
                return clearField(4);
            }
            public String getErrorMsg() {
                return build().getErrorMsg();
            }
            public Builder setErrorMsg(String value) {
                return set(5, value);
            }
            public Builder clearErrorMsg() {
                return clearField(5);
            }
            public String getOs() {
                return build().getOs();
            }
            public Builder setOs(String value) {
                return set(6, value);
            }
            public Builder clearOs() {
                return clearField(6);
            }
        }
    }
}
