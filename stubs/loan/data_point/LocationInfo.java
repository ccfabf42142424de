package loan.data_point;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import mis_partner.PlainMessage;
import java.util.List;
import java.util.TreeMap;

/*
 * Stand-in for the loan.data_point protocol messages of the app's servers (classes generated from the
 * servers' .proto files, which no registry serves): plain messages on PlainMessage, written and
 * read in the protobuf wire format, with the members the app's code calls.
 */
public final class LocationInfo extends PlainMessage {
    static final Factory<LocationInfo> FACTORY = new Factory<>(LocationInfo::new);

    private LocationInfo(TreeMap<Integer, Object> fields) {
        super(fields);
    }

    public static LocationInfo getDefaultInstance() {
        return FACTORY.getDefaultInstance();
    }

    public static Parser<LocationInfo> parser() {
        return FACTORY;
    }

    public static LocationInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return FACTORY.parseFrom(data);
    }

    public static LocationInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return FACTORY.parseFrom(data);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public Parser<LocationInfo> getParserForType() {
        return FACTORY;
    }

    @Override
    public LocationInfo getDefaultInstanceForType() {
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

    public static final class Builder extends PlainMessage.Builder<LocationInfo, Builder> {

        private Builder() {
            super(FACTORY);
        }
    }
}
