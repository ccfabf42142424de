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
public final class AppParam {

    private AppParam() {
    }

    public static final class InfoObject extends PlainMessage {
        static final Factory<InfoObject> FACTORY = new Factory<>(InfoObject::new);

        private InfoObject(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static InfoObject getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<InfoObject> parser() {
            return FACTORY;
        }

        public static InfoObject parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static InfoObject parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<InfoObject> getParserForType() {
            return FACTORY;
        }

        @Override
        public InfoObject getDefaultInstanceForType() {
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

        public String getShowName() {
            return str(1);
        }

        public ByteString getShowNameBytes() {
            return bytes(1);
        }

        public String getImageUrl() {
            return str(2);
        }

        public ByteString getImageUrlBytes() {
            return bytes(2);
        }

        public String getUnselectUrl() {
            return str(3);
        }

        public ByteString getUnselectUrlBytes() {
            return bytes(3);
        }

        public String getDirectUrl() {
            return str(4);
        }

        public ByteString getDirectUrlBytes() {
            return bytes(4);
        }

        public String getTips() {
            return str(5);
        }

        public ByteString getTipsBytes() {
            return bytes(5);
        }

        public static final class Builder extends PlainMessage.Builder<InfoObject, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public String getShowName() {
                return build().getShowName();
            }
            public Builder setShowName(String value) {
                return set(1, value);
            }
            public Builder clearShowName() {
                return clearField(1);
            }
            public String getImageUrl() {
                return build().getImageUrl();
            }
            public Builder setImageUrl(String value) {
                return set(2, value);
            }
            public Builder clearImageUrl() {
                return clearField(2);
            }
            public String getUnselectUrl() {
                return build().getUnselectUrl();
            }
            public Builder setUnselectUrl(String value) {
                return set(3, value);
            }
            public Builder clearUnselectUrl() {
                return clearField(3);
            }
            public String getDirectUrl() {
                return build().getDirectUrl();
            }
            public Builder setDirectUrl(String value) {
                return set(4, value);
            }
            public Builder clearDirectUrl() {
                return clearField(4);
            }
            public String getTips() {
                return build().getTips();
            }
            public Builder setTips(String value) {
                return set(5, value);
            }
            public Builder clearTips() {
                return clearField(5);
            }
        }
    }

    public static final class ConfigInfo extends PlainMessage {
        static final Factory<ConfigInfo> FACTORY = new Factory<>(ConfigInfo::new);

        private ConfigInfo(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static ConfigInfo getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<ConfigInfo> parser() {
            return FACTORY;
        }

        public static ConfigInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static ConfigInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<ConfigInfo> getParserForType() {
            return FACTORY;
        }

        @Override
        public ConfigInfo getDefaultInstanceForType() {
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

        public int getConfigType() {
            return i32(1);
        }

        public List<InfoObject> getItemsList() {
            return msgList(2, InfoObject.FACTORY);
        }

        public InfoObject getItems(int index) {
            return getItemsList().get(index);
        }

        public int getItemsCount() {
            return all(2).size();
        }

        public static final class Builder extends PlainMessage.Builder<ConfigInfo, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public int getConfigType() {
                return build().getConfigType();
            }
            public Builder setConfigType(int value) {
                return set(1, (long) value);
            }
            public Builder clearConfigType() {
                return clearField(1);
            }
            public Builder addItems(InfoObject value) {
                return addValue(2, value);
            }
            public Builder addItems(InfoObject.Builder value) {
                return addValue(2, value.build());
            }
            public Builder addAllItems(Iterable<? extends InfoObject> values) {
                return addAllValues(2, values);
            }
            public Builder removeItems(int index) {
                return removeValue(2, index);
            }
            public Builder clearItems() {
                return clearField(2);
            }
        }
    }

    public static final class VersionInfo extends PlainMessage {
        static final Factory<VersionInfo> FACTORY = new Factory<>(VersionInfo::new);

        private VersionInfo(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static VersionInfo getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<VersionInfo> parser() {
            return FACTORY;
        }

        public static VersionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static VersionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<VersionInfo> getParserForType() {
            return FACTORY;
        }

        @Override
        public VersionInfo getDefaultInstanceForType() {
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

        public long getId() {
            return i64(1);
        }

        public String getNewVersion() {
            return str(2);
        }

        public ByteString getNewVersionBytes() {
            return bytes(2);
        }

        public String getTitle() {
            return str(3);
        }

        public ByteString getTitleBytes() {
            return bytes(3);
        }

        public String getIntroduction() {
            return str(4);
        }

        public ByteString getIntroductionBytes() {
            return bytes(4);
        }

        public String getUpgradeUrl() {
            return str(5);
        }

        public ByteString getUpgradeUrlBytes() {
            return bytes(5);
        }

        public static final class Builder extends PlainMessage.Builder<VersionInfo, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public long getId() {
                return build().getId();
            }
            public Builder setId(long value) {
                return set(1, (long) value);
            }
            public Builder clearId() {
                return clearField(1);
            }
            public String getNewVersion() {
                return build().getNewVersion();
            }
            public Builder setNewVersion(String value) {
                return set(2, value);
            }
            public Builder clearNewVersion() {
                return clearField(2);
            }
            public String getTitle() {
                return build().getTitle();
            }
            public Builder setTitle(String value) {
                return set(3, value);
            }
            public Builder clearTitle() {
                return clearField(3);
            }
            public String getIntroduction() {
                return build().getIntroduction();
            }
            public Builder setIntroduction(String value) {
                return set(4, value);
            }
            public Builder clearIntroduction() {
                return clearField(4);
            }
            public String getUpgradeUrl() {
                return build().getUpgradeUrl();
            }
            public Builder setUpgradeUrl(String value) {
                return set(5, value);
            }
            public Builder clearUpgradeUrl() {
                return clearField(5);
            }
        }
    }

    public static final class GetHomePageConfigListReq extends PlainMessage {
        static final Factory<GetHomePageConfigListReq> FACTORY = new Factory<>(GetHomePageConfigListReq::new);

        private GetHomePageConfigListReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetHomePageConfigListReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetHomePageConfigListReq> parser() {
            return FACTORY;
        }

        public static GetHomePageConfigListReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetHomePageConfigListReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetHomePageConfigListReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetHomePageConfigListReq getDefaultInstanceForType() {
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

        public String getRequestId() {
            return str(1);
        }

        public ByteString getRequestIdBytes() {
            return bytes(1);
        }

        public static final class Builder extends PlainMessage.Builder<GetHomePageConfigListReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public String getRequestId() {
                return build().getRequestId();
            }
            public Builder setRequestId(String value) {
                return set(1, value);
            }
            public Builder clearRequestId() {
                return clearField(1);
            }
        }
    }

    public static final class GetHomePageConfigListResp extends PlainMessage {
        static final Factory<GetHomePageConfigListResp> FACTORY = new Factory<>(GetHomePageConfigListResp::new);

        private GetHomePageConfigListResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetHomePageConfigListResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetHomePageConfigListResp> parser() {
            return FACTORY;
        }

        public static GetHomePageConfigListResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetHomePageConfigListResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetHomePageConfigListResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetHomePageConfigListResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetHomePageConfigListResp, Builder> {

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

            public String getRequestId() {
                return str(1);
            }

            public ByteString getRequestIdBytes() {
                return bytes(1);
            }

            public List<ConfigInfo> getInfosList() {
                return msgList(2, ConfigInfo.FACTORY);
            }

            public ConfigInfo getInfos(int index) {
                return getInfosList().get(index);
            }

            public int getInfosCount() {
                return all(2).size();
            }

            public long getTotalStoreNum() {
                return i64(3);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public String getRequestId() {
                    return build().getRequestId();
                }
                public Builder setRequestId(String value) {
                    return set(1, value);
                }
                public Builder clearRequestId() {
                    return clearField(1);
                }
                public Builder addInfos(ConfigInfo value) {
                    return addValue(2, value);
                }
                public Builder addInfos(ConfigInfo.Builder value) {
                    return addValue(2, value.build());
                }
                public Builder addAllInfos(Iterable<? extends ConfigInfo> values) {
                    return addAllValues(2, values);
                }
                public Builder removeInfos(int index) {
                    return removeValue(2, index);
                }
                public Builder clearInfos() {
                    return clearField(2);
                }
                public long getTotalStoreNum() {
                    return build().getTotalStoreNum();
                }
                public Builder setTotalStoreNum(long value) {
                    return set(3, (long) value);
                }
                public Builder clearTotalStoreNum() {
                    return clearField(3);
                }
            }
        }
    }

    public static final class GetStoreTrxForTodayReq extends PlainMessage {
        static final Factory<GetStoreTrxForTodayReq> FACTORY = new Factory<>(GetStoreTrxForTodayReq::new);

        private GetStoreTrxForTodayReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetStoreTrxForTodayReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetStoreTrxForTodayReq> parser() {
            return FACTORY;
        }

        public static GetStoreTrxForTodayReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetStoreTrxForTodayReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetStoreTrxForTodayReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetStoreTrxForTodayReq getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetStoreTrxForTodayReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
        }
    }

    public static final class GetStoreTrxForTodayResp extends PlainMessage {
        static final Factory<GetStoreTrxForTodayResp> FACTORY = new Factory<>(GetStoreTrxForTodayResp::new);

        private GetStoreTrxForTodayResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetStoreTrxForTodayResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetStoreTrxForTodayResp> parser() {
            return FACTORY;
        }

        public static GetStoreTrxForTodayResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetStoreTrxForTodayResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetStoreTrxForTodayResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetStoreTrxForTodayResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetStoreTrxForTodayResp, Builder> {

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

            public String getTotalNetSales() {
                return str(1);
            }

            public ByteString getTotalNetSalesBytes() {
                return bytes(1);
            }

            public String getTotalCompletedCount() {
                return str(2);
            }

            public ByteString getTotalCompletedCountBytes() {
                return bytes(2);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public String getTotalNetSales() {
                    return build().getTotalNetSales();
                }
                public Builder setTotalNetSales(String value) {
                    return set(1, value);
                }
                public Builder clearTotalNetSales() {
                    return clearField(1);
                }
                public String getTotalCompletedCount() {
                    return build().getTotalCompletedCount();
                }
                public Builder setTotalCompletedCount(String value) {
                    return set(2, value);
                }
                public Builder clearTotalCompletedCount() {
                    return clearField(2);
                }
            }
        }
    }

    public static final class StoreBasicInfo extends PlainMessage {
        static final Factory<StoreBasicInfo> FACTORY = new Factory<>(StoreBasicInfo::new);

        private StoreBasicInfo(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static StoreBasicInfo getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<StoreBasicInfo> parser() {
            return FACTORY;
        }

        public static StoreBasicInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static StoreBasicInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<StoreBasicInfo> getParserForType() {
            return FACTORY;
        }

        @Override
        public StoreBasicInfo getDefaultInstanceForType() {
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

        public String getStoreName() {
            return str(1);
        }

        public ByteString getStoreNameBytes() {
            return bytes(1);
        }

        public static final class Builder extends PlainMessage.Builder<StoreBasicInfo, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public String getStoreName() {
                return build().getStoreName();
            }
            public Builder setStoreName(String value) {
                return set(1, value);
            }
            public Builder clearStoreName() {
                return clearField(1);
            }
        }
    }

    public static final class StoreDetail extends PlainMessage {
        static final Factory<StoreDetail> FACTORY = new Factory<>(StoreDetail::new);

        private StoreDetail(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static StoreDetail getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<StoreDetail> parser() {
            return FACTORY;
        }

        public static StoreDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static StoreDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<StoreDetail> getParserForType() {
            return FACTORY;
        }

        @Override
        public StoreDetail getDefaultInstanceForType() {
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

        public long getStoreId() {
            return i64(1);
        }

        public StoreBasicInfo getBasicInfo() {
            return msg(2, StoreBasicInfo.FACTORY);
        }

        public boolean hasBasicInfo() {
            return has(2);
        }

        public List<Long> getServiceListList() {
            return i64List(3);
        }

        public long getServiceList(int index) {
            return getServiceListList().get(index);
        }

        public int getServiceListCount() {
            return all(3).size();
        }

        public static final class Builder extends PlainMessage.Builder<StoreDetail, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public long getStoreId() {
                return build().getStoreId();
            }
            public Builder setStoreId(long value) {
                return set(1, (long) value);
            }
            public Builder clearStoreId() {
                return clearField(1);
            }
            public Builder setBasicInfo(StoreBasicInfo value) {
                return set(2, value);
            }
            public Builder setBasicInfo(StoreBasicInfo.Builder value) {
                return set(2, value.build());
            }
            public Builder clearBasicInfo() {
                return clearField(2);
            }
            public Builder addServiceList(long value) {
                return addValue(3, (long) value);
            }
            public Builder addAllServiceList(Iterable<? extends Long> values) {
                for (Long v : values) addValue(3, (long) v);
                return this;
            }
            public Builder removeServiceList(int index) {
                return removeValue(3, index);
            }
            public Builder clearServiceList() {
                return clearField(3);
            }
        }
    }

    public static final class MerchantBasicInfo extends PlainMessage {
        static final Factory<MerchantBasicInfo> FACTORY = new Factory<>(MerchantBasicInfo::new);

        private MerchantBasicInfo(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static MerchantBasicInfo getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<MerchantBasicInfo> parser() {
            return FACTORY;
        }

        public static MerchantBasicInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static MerchantBasicInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<MerchantBasicInfo> getParserForType() {
            return FACTORY;
        }

        @Override
        public MerchantBasicInfo getDefaultInstanceForType() {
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

        public String getMerchantName() {
            return str(1);
        }

        public ByteString getMerchantNameBytes() {
            return bytes(1);
        }

        public static final class Builder extends PlainMessage.Builder<MerchantBasicInfo, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public String getMerchantName() {
                return build().getMerchantName();
            }
            public Builder setMerchantName(String value) {
                return set(1, value);
            }
            public Builder clearMerchantName() {
                return clearField(1);
            }
        }
    }

    public static final class MerchantDetail extends PlainMessage {
        static final Factory<MerchantDetail> FACTORY = new Factory<>(MerchantDetail::new);

        private MerchantDetail(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static MerchantDetail getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<MerchantDetail> parser() {
            return FACTORY;
        }

        public static MerchantDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static MerchantDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<MerchantDetail> getParserForType() {
            return FACTORY;
        }

        @Override
        public MerchantDetail getDefaultInstanceForType() {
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

        public long getMerchantId() {
            return i64(1);
        }

        public MerchantBasicInfo getBasicInfo() {
            return msg(2, MerchantBasicInfo.FACTORY);
        }

        public boolean hasBasicInfo() {
            return has(2);
        }

        public int getMerchantWithStoreType() {
            return i32(3);
        }

        public static final class Builder extends PlainMessage.Builder<MerchantDetail, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public long getMerchantId() {
                return build().getMerchantId();
            }
            public Builder setMerchantId(long value) {
                return set(1, (long) value);
            }
            public Builder clearMerchantId() {
                return clearField(1);
            }
            public Builder setBasicInfo(MerchantBasicInfo value) {
                return set(2, value);
            }
            public Builder setBasicInfo(MerchantBasicInfo.Builder value) {
                return set(2, value.build());
            }
            public Builder clearBasicInfo() {
                return clearField(2);
            }
            public int getMerchantWithStoreType() {
                return build().getMerchantWithStoreType();
            }
            public Builder setMerchantWithStoreType(int value) {
                return set(3, (long) value);
            }
            public Builder clearMerchantWithStoreType() {
                return clearField(3);
            }
        }
    }

    public static final class GetStoreDetailReq extends PlainMessage {
        static final Factory<GetStoreDetailReq> FACTORY = new Factory<>(GetStoreDetailReq::new);

        private GetStoreDetailReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetStoreDetailReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetStoreDetailReq> parser() {
            return FACTORY;
        }

        public static GetStoreDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetStoreDetailReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetStoreDetailReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetStoreDetailReq getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetStoreDetailReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
        }
    }

    public static final class GetStoreDetailResp extends PlainMessage {
        static final Factory<GetStoreDetailResp> FACTORY = new Factory<>(GetStoreDetailResp::new);

        private GetStoreDetailResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetStoreDetailResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetStoreDetailResp> parser() {
            return FACTORY;
        }

        public static GetStoreDetailResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetStoreDetailResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetStoreDetailResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetStoreDetailResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetStoreDetailResp, Builder> {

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

            public int getRole() {
                return i32(1);
            }

            public StoreDetail getStoreDetail() {
                return msg(2, StoreDetail.FACTORY);
            }

            public boolean hasStoreDetail() {
                return has(2);
            }

            public MerchantDetail getMerchantDetail() {
                return msg(3, MerchantDetail.FACTORY);
            }

            public boolean hasMerchantDetail() {
                return has(3);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public int getRole() {
                    return build().getRole();
                }
                public Builder setRole(int value) {
                    return set(1, (long) value);
                }
                public Builder clearRole() {
                    return clearField(1);
                }
                public Builder setStoreDetail(StoreDetail value) {
                    return set(2, value);
                }
                public Builder setStoreDetail(StoreDetail.Builder value) {
                    return set(2, value.build());
                }
                public Builder clearStoreDetail() {
                    return clearField(2);
                }
                public Builder setMerchantDetail(MerchantDetail value) {
                    return set(3, value);
                }
                public Builder setMerchantDetail(MerchantDetail.Builder value) {
                    return set(3, value.build());
                }
                public Builder clearMerchantDetail() {
                    return clearField(3);
                }
            }
        }
    }

    public static final class GetLatestAndForceAppVersionOPENReq extends PlainMessage {
        static final Factory<GetLatestAndForceAppVersionOPENReq> FACTORY = new Factory<>(GetLatestAndForceAppVersionOPENReq::new);

        private GetLatestAndForceAppVersionOPENReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetLatestAndForceAppVersionOPENReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetLatestAndForceAppVersionOPENReq> parser() {
            return FACTORY;
        }

        public static GetLatestAndForceAppVersionOPENReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetLatestAndForceAppVersionOPENReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetLatestAndForceAppVersionOPENReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetLatestAndForceAppVersionOPENReq getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetLatestAndForceAppVersionOPENReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
        }
    }

    public static final class GetLatestAndForceAppVersionOPENResp extends PlainMessage {
        static final Factory<GetLatestAndForceAppVersionOPENResp> FACTORY = new Factory<>(GetLatestAndForceAppVersionOPENResp::new);

        private GetLatestAndForceAppVersionOPENResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetLatestAndForceAppVersionOPENResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetLatestAndForceAppVersionOPENResp> parser() {
            return FACTORY;
        }

        public static GetLatestAndForceAppVersionOPENResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetLatestAndForceAppVersionOPENResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetLatestAndForceAppVersionOPENResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetLatestAndForceAppVersionOPENResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetLatestAndForceAppVersionOPENResp, Builder> {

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

            public VersionInfo getLatestVersion() {
                return msg(1, VersionInfo.FACTORY);
            }

            public boolean hasLatestVersion() {
                return has(1);
            }

            public VersionInfo getForceVersion() {
                return msg(2, VersionInfo.FACTORY);
            }

            public boolean hasForceVersion() {
                return has(2);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public Builder setLatestVersion(VersionInfo value) {
                    return set(1, value);
                }
                public Builder setLatestVersion(VersionInfo.Builder value) {
                    return set(1, value.build());
                }
                public Builder clearLatestVersion() {
                    return clearField(1);
                }
                public Builder setForceVersion(VersionInfo value) {
                    return set(2, value);
                }
                public Builder setForceVersion(VersionInfo.Builder value) {
                    return set(2, value.build());
                }
                public Builder clearForceVersion() {
                    return clearField(2);
                }
            }
        }
    }

    public static final class GetRecommendAppVersionReq extends PlainMessage {
        static final Factory<GetRecommendAppVersionReq> FACTORY = new Factory<>(GetRecommendAppVersionReq::new);

        private GetRecommendAppVersionReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetRecommendAppVersionReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetRecommendAppVersionReq> parser() {
            return FACTORY;
        }

        public static GetRecommendAppVersionReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetRecommendAppVersionReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetRecommendAppVersionReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetRecommendAppVersionReq getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetRecommendAppVersionReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
        }
    }

    public static final class GetRecommendAppVersionResp extends PlainMessage {
        static final Factory<GetRecommendAppVersionResp> FACTORY = new Factory<>(GetRecommendAppVersionResp::new);

        private GetRecommendAppVersionResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetRecommendAppVersionResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetRecommendAppVersionResp> parser() {
            return FACTORY;
        }

        public static GetRecommendAppVersionResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetRecommendAppVersionResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetRecommendAppVersionResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetRecommendAppVersionResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetRecommendAppVersionResp, Builder> {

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

            public VersionInfo getRecommendVersion() {
                return msg(1, VersionInfo.FACTORY);
            }

            public boolean hasRecommendVersion() {
                return has(1);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public Builder setRecommendVersion(VersionInfo value) {
                    return set(1, value);
                }
                public Builder setRecommendVersion(VersionInfo.Builder value) {
                    return set(1, value.build());
                }
                public Builder clearRecommendVersion() {
                    return clearField(1);
                }
            }
        }
    }

    public static final class GetNotificationSettingReq extends PlainMessage {
        static final Factory<GetNotificationSettingReq> FACTORY = new Factory<>(GetNotificationSettingReq::new);

        private GetNotificationSettingReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetNotificationSettingReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetNotificationSettingReq> parser() {
            return FACTORY;
        }

        public static GetNotificationSettingReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetNotificationSettingReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetNotificationSettingReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetNotificationSettingReq getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetNotificationSettingReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
        }
    }

    public static final class GetNotificationSettingResp extends PlainMessage {
        static final Factory<GetNotificationSettingResp> FACTORY = new Factory<>(GetNotificationSettingResp::new);

        private GetNotificationSettingResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetNotificationSettingResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetNotificationSettingResp> parser() {
            return FACTORY;
        }

        public static GetNotificationSettingResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetNotificationSettingResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetNotificationSettingResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetNotificationSettingResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetNotificationSettingResp, Builder> {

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

            public int getIsShopeeFoodOpened() {
                return i32(1);
            }

            public int getIsMitraOpened() {
                return i32(2);
            }

            public int getIsLocalServiceOpened() {
                return i32(3);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public int getIsShopeeFoodOpened() {
                    return build().getIsShopeeFoodOpened();
                }
                public Builder setIsShopeeFoodOpened(int value) {
                    return set(1, (long) value);
                }
                public Builder clearIsShopeeFoodOpened() {
                    return clearField(1);
                }
                public int getIsMitraOpened() {
                    return build().getIsMitraOpened();
                }
                public Builder setIsMitraOpened(int value) {
                    return set(2, (long) value);
                }
                public Builder clearIsMitraOpened() {
                    return clearField(2);
                }
                public int getIsLocalServiceOpened() {
                    return build().getIsLocalServiceOpened();
                }
                public Builder setIsLocalServiceOpened(int value) {
                    return set(3, (long) value);
                }
                public Builder clearIsLocalServiceOpened() {
                    return clearField(3);
                }
            }
        }
    }

    public static final class GetUserDetailReq extends PlainMessage {
        static final Factory<GetUserDetailReq> FACTORY = new Factory<>(GetUserDetailReq::new);

        private GetUserDetailReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetUserDetailReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetUserDetailReq> parser() {
            return FACTORY;
        }

        public static GetUserDetailReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetUserDetailReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetUserDetailReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetUserDetailReq getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetUserDetailReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
        }
    }

    public static final class GetUserDetailResp extends PlainMessage {
        static final Factory<GetUserDetailResp> FACTORY = new Factory<>(GetUserDetailResp::new);

        private GetUserDetailResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetUserDetailResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetUserDetailResp> parser() {
            return FACTORY;
        }

        public static GetUserDetailResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetUserDetailResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetUserDetailResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetUserDetailResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetUserDetailResp, Builder> {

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

            public int getRole() {
                return i32(1);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public int getRole() {
                    return build().getRole();
                }
                public Builder setRole(int value) {
                    return set(1, (long) value);
                }
                public Builder clearRole() {
                    return clearField(1);
                }
            }
        }
    }

    public static final class GetLiveChatTokenReq extends PlainMessage {
        static final Factory<GetLiveChatTokenReq> FACTORY = new Factory<>(GetLiveChatTokenReq::new);

        private GetLiveChatTokenReq(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetLiveChatTokenReq getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetLiveChatTokenReq> parser() {
            return FACTORY;
        }

        public static GetLiveChatTokenReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetLiveChatTokenReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetLiveChatTokenReq> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetLiveChatTokenReq getDefaultInstanceForType() {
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

        public int getAccountType() {
            return i32(1);
        }

        public static final class Builder extends PlainMessage.Builder<GetLiveChatTokenReq, Builder> {

            private Builder() {
                super(FACTORY);
            }
            public int getAccountType() {
                return build().getAccountType();
            }
            public Builder setAccountType(int value) {
                return set(1, (long) value);
            }
            public Builder clearAccountType() {
                return clearField(1);
            }
        }
    }

    public static final class GetLiveChatTokenResp extends PlainMessage {
        static final Factory<GetLiveChatTokenResp> FACTORY = new Factory<>(GetLiveChatTokenResp::new);

        private GetLiveChatTokenResp(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetLiveChatTokenResp getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetLiveChatTokenResp> parser() {
            return FACTORY;
        }

        public static GetLiveChatTokenResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetLiveChatTokenResp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetLiveChatTokenResp> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetLiveChatTokenResp getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetLiveChatTokenResp, Builder> {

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

            public String getToken() {
                return str(1);
            }

            public ByteString getTokenBytes() {
                return bytes(1);
            }

            public long getMaxTtl() {
                return i64(2);
            }

            public long getNoVisitTtl() {
                return i64(3);
            }

            public long getChatbotUserId() {
                return i64(4);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public String getToken() {
                    return build().getToken();
                }
                public Builder setToken(String value) {
                    return set(1, value);
                }
                public Builder clearToken() {
                    return clearField(1);
                }
                public long getMaxTtl() {
                    return build().getMaxTtl();
                }
                public Builder setMaxTtl(long value) {
                    return set(2, (long) value);
                }
                public Builder clearMaxTtl() {
                    return clearField(2);
                }
                public long getNoVisitTtl() {
                    return build().getNoVisitTtl();
                }
                public Builder setNoVisitTtl(long value) {
                    return set(3, (long) value);
                }
                public Builder clearNoVisitTtl() {
                    return clearField(3);
                }
                public long getChatbotUserId() {
                    return build().getChatbotUserId();
                }
                public Builder setChatbotUserId(long value) {
                    return set(4, (long) value);
                }
                public Builder clearChatbotUserId() {
                    return clearField(4);
                }
            }
        }
    }

    public static final class GetFoodHelpCenterUUIDRequest extends PlainMessage {
        static final Factory<GetFoodHelpCenterUUIDRequest> FACTORY = new Factory<>(GetFoodHelpCenterUUIDRequest::new);

        private GetFoodHelpCenterUUIDRequest(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetFoodHelpCenterUUIDRequest getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetFoodHelpCenterUUIDRequest> parser() {
            return FACTORY;
        }

        public static GetFoodHelpCenterUUIDRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetFoodHelpCenterUUIDRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetFoodHelpCenterUUIDRequest> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetFoodHelpCenterUUIDRequest getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetFoodHelpCenterUUIDRequest, Builder> {

            private Builder() {
                super(FACTORY);
            }
        }
    }

    public static final class GetFoodHelpCenterUUIDResponse extends PlainMessage {
        static final Factory<GetFoodHelpCenterUUIDResponse> FACTORY = new Factory<>(GetFoodHelpCenterUUIDResponse::new);

        private GetFoodHelpCenterUUIDResponse(TreeMap<Integer, Object> fields) {
            super(fields);
        }

        public static GetFoodHelpCenterUUIDResponse getDefaultInstance() {
            return FACTORY.getDefaultInstance();
        }

        public static Parser<GetFoodHelpCenterUUIDResponse> parser() {
            return FACTORY;
        }

        public static GetFoodHelpCenterUUIDResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static GetFoodHelpCenterUUIDResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return FACTORY.parseFrom(data);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Parser<GetFoodHelpCenterUUIDResponse> getParserForType() {
            return FACTORY;
        }

        @Override
        public GetFoodHelpCenterUUIDResponse getDefaultInstanceForType() {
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

        public static final class Builder extends PlainMessage.Builder<GetFoodHelpCenterUUIDResponse, Builder> {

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

            public String getUuid() {
                return str(1);
            }

            public ByteString getUuidBytes() {
                return bytes(1);
            }

            public static final class Builder extends PlainMessage.Builder<Data, Builder> {

                private Builder() {
                    super(FACTORY);
                }
                public String getUuid() {
                    return build().getUuid();
                }
                public Builder setUuid(String value) {
                    return set(1, value);
                }
                public Builder clearUuid() {
                    return clearField(1);
                }
            }
        }
    }
}
