package auth_server;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class Auth {
  public static final Descriptors.Descriptor getOfflineTokenReqDescriptor;

  public static Descriptors.Descriptor getOfflineTokenReqDescriptor() {
    return getOfflineTokenReqDescriptor;
  }

  public static final GeneratedMessageV3.FieldAccessorTable getOfflineTokenReqFieldAccessorTable;

  public static GeneratedMessageV3.FieldAccessorTable getOfflineTokenReqFieldAccessorTable() {
    return getOfflineTokenReqFieldAccessorTable;
  }

  public static final Descriptors.Descriptor getOfflineTokenRespDescriptor;

  public static Descriptors.Descriptor getOfflineTokenRespDescriptor() {
    return getOfflineTokenRespDescriptor;
  }

  public static final GeneratedMessageV3.FieldAccessorTable getOfflineTokenRespFieldAccessorTable;

  public static GeneratedMessageV3.FieldAccessorTable getOfflineTokenRespFieldAccessorTable() {
    return getOfflineTokenRespFieldAccessorTable;
  }

  public static final Descriptors.Descriptor dataDescriptor;

  public static Descriptors.Descriptor dataDescriptor() {
    return dataDescriptor;
  }

  public static final GeneratedMessageV3.FieldAccessorTable dataFieldAccessorTable;

  public static GeneratedMessageV3.FieldAccessorTable dataFieldAccessorTable() {
    return dataFieldAccessorTable;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static Descriptors.FileDescriptor descriptor;

  static {
    final String[] descriptorData = { "\n\nauth.proto\u0012\u000bauth_server\"\'\n\u0012GetOffline"
        + "TokenReq\u0012\u0011\n\ttob_token\u0018\u0001 \u0001(\t\"\u0090"
        + "\u0001\n\u0013GetOfflineTokenResp\u0012\u0012\n\nerror_code\u0018"
        + "\u0001 \u0001(\u0005\u0012\u0011\n\terror_msg\u0018\u0002 \u0001(\t\u00123\n"
        + "\u0004data\u0018\u0003 \u0001(\u000b2%.auth_server.GetOffline"
        + "TokenResp.Data\u001a\u001d\n\u0004Data\u0012\u0015\n\roffline_token\u0018"
        + "\u0001 \u0001(\t2g\n\rMssAuthServer\u0012V\n\u000fGetOfflineToken\u0012\u001f"
        + ".auth_server.GetOfflineTokenReq\u001a .auth_server.Ge"
        + "tOfflineTokenResp\"\0BKZIcode.corp.example/or"
        + "g/merchant/mss/mis-backend/proto/protobuf/auth_s"
        + "erverb\u0006proto3" };
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        descriptorData, new Descriptors.FileDescriptor[] {});
    getOfflineTokenReqDescriptor = getDescriptor().getMessageTypes().get(0);
    getOfflineTokenReqFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        getOfflineTokenReqDescriptor,
        new String[] { "TobToken" });
    getOfflineTokenRespDescriptor = getDescriptor().getMessageTypes().get(1);
    getOfflineTokenRespFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        getOfflineTokenRespDescriptor,
        new String[] { "ErrorCode", "ErrorMsg", "Data" });
    dataDescriptor = getOfflineTokenRespDescriptor.getNestedTypes().get(0);
    dataFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        dataDescriptor,
        new String[] { "OfflineToken" });
  }

  /**
   * Protobuf type {@code auth_server.GetOfflineTokenReq}
   */
  public static final class GetOfflineTokenReq extends GeneratedMessageV3 implements
      MessageOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use GetOfflineTokenReq.newBuilder() to construct.
    private GetOfflineTokenReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private GetOfflineTokenReq() {
      tobToken_ = "";
    }

    @Override
    @SuppressWarnings({ "unused" })
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new GetOfflineTokenReq();
    }

    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }

    private GetOfflineTokenReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              String s = input.readStringRequireUtf8();

              tobToken_ = s;
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return getOfflineTokenReqDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return getOfflineTokenReqFieldAccessorTable.ensureFieldAccessorsInitialized(
          GetOfflineTokenReq.class, GetOfflineTokenReqBuilder.class);
    }

    public static final int TOB_TOKEN_FIELD_NUMBER = 1;
    private volatile Object tobToken_;

    /**
     * <code>string tob_token = 1;</code>
     */
    public String getTobToken() {
      Object ref = tobToken_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        tobToken_ = s;
        return s;
      }
    }

    /**
     * <code>string tob_token = 1;</code>
     */
    public ByteString
        getTobTokenBytes() {
      Object ref = tobToken_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        tobToken_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1)
        return true;
      if (isInitialized == 0)
        return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (!getTobTokenBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, tobToken_);
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1)
        return size;

      size = 0;
      if (!getTobTokenBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, tobToken_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(
        final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof GetOfflineTokenReq)) {
        return super.equals(obj);
      }
      GetOfflineTokenReq other = (GetOfflineTokenReq) obj;

      if (!getTobToken()
          .equals(other.getTobToken()))
        return false;
      if (!unknownFields.equals(other.unknownFields))
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + TOB_TOKEN_FIELD_NUMBER;
      hash = (53 * hash) + getTobToken().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static GetOfflineTokenReq parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetOfflineTokenReq parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetOfflineTokenReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetOfflineTokenReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetOfflineTokenReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetOfflineTokenReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetOfflineTokenReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GetOfflineTokenReq parseFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetOfflineTokenReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static GetOfflineTokenReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetOfflineTokenReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GetOfflineTokenReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public GetOfflineTokenReqBuilder newBuilderForType() {
      return newBuilder();
    }

    public static GetOfflineTokenReqBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static GetOfflineTokenReqBuilder newBuilder(GetOfflineTokenReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromReq(prototype);
    }

    @Override
    public GetOfflineTokenReqBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new GetOfflineTokenReqBuilder()
          : new GetOfflineTokenReqBuilder().mergeFromReq(this);
    }

    @Override
    public GetOfflineTokenReqBuilder newBuilderForType(
        BuilderParent parent) {
      GetOfflineTokenReqBuilder builder = new GetOfflineTokenReqBuilder(parent);
      return builder;
    }

    /**
     * Protobuf type {@code auth_server.GetOfflineTokenReq}
     */
    public static final class GetOfflineTokenReqBuilder extends GeneratedMessageV3.Builder<GetOfflineTokenReqBuilder> implements
        MessageOrBuilder {
      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return getOfflineTokenReqFieldAccessorTable.ensureFieldAccessorsInitialized(
            GetOfflineTokenReq.class, GetOfflineTokenReqBuilder.class);
      }

      // Construct using auth_server.Auth.GetOfflineTokenReq.newBuilder()
      public GetOfflineTokenReqBuilder() {
        maybeForceBuilderInitialization();
      }

      public GetOfflineTokenReqBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public GetOfflineTokenReqBuilder clear() {
        super.clear();
        tobToken_ = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return getOfflineTokenReqDescriptor;
      }

      @Override
      public GetOfflineTokenReq getDefaultInstanceForType() {
        return GetOfflineTokenReq.getDefaultInstance();
      }

      @Override
      public GetOfflineTokenReq build() {
        GetOfflineTokenReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public GetOfflineTokenReq buildPartial() {
        GetOfflineTokenReq result = new GetOfflineTokenReq(this);
        result.tobToken_ = tobToken_;
        onBuilt();
        return result;
      }

      @Override
      public GetOfflineTokenReqBuilder clone() {
        return super.clone();
      }

      @Override
      public GetOfflineTokenReqBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      @Override
      public GetOfflineTokenReqBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public GetOfflineTokenReqBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public GetOfflineTokenReqBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public GetOfflineTokenReqBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public GetOfflineTokenReqBuilder mergeFrom(Message other) {
        if (other instanceof GetOfflineTokenReq) {
          return mergeFromReq((GetOfflineTokenReq) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public GetOfflineTokenReqBuilder mergeFromReq(GetOfflineTokenReq other) {
        if (other == GetOfflineTokenReq.getDefaultInstance())
          return this;
        if (!other.getTobToken().isEmpty()) {
          tobToken_ = other.tobToken_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public GetOfflineTokenReqBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        GetOfflineTokenReq parsedMessage = null;
        try {
          parsedMessage = GetOfflineTokenReq.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GetOfflineTokenReq) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromReq(parsedMessage);
          }
        }
        return this;
      }

      public Object tobToken_ = "";

      /**
       * <code>string tob_token = 1;</code>
       */
      public String getTobToken() {
        Object ref = tobToken_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          tobToken_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>string tob_token = 1;</code>
       */
      public ByteString
          getTobTokenBytes() {
        Object ref = tobToken_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          tobToken_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>string tob_token = 1;</code>
       */
      public GetOfflineTokenReqBuilder setTobToken(
          String value) {
        Objects.requireNonNull(value);

        tobToken_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>string tob_token = 1;</code>
       */
      public GetOfflineTokenReqBuilder clearTobToken() {

        tobToken_ = getDefaultInstance().getTobToken();
        onChanged();
        return this;
      }

      /**
       * <code>string tob_token = 1;</code>
       */
      public GetOfflineTokenReqBuilder setTobTokenBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        tobToken_ = value;
        onChanged();
        return this;
      }

      @Override
      public final GetOfflineTokenReqBuilder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final GetOfflineTokenReqBuilder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    private static final GetOfflineTokenReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GetOfflineTokenReq();
    }

    public static GetOfflineTokenReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<GetOfflineTokenReq> PARSER = new AbstractParser<GetOfflineTokenReq>() {
      @Override
      public GetOfflineTokenReq parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new GetOfflineTokenReq(input, extensionRegistry);
      }
    };

    public static Parser<GetOfflineTokenReq> parser() {
      return PARSER;
    }

    @Override
    public Parser<GetOfflineTokenReq> getParserForType() {
      return PARSER;
    }

    @Override
    public GetOfflineTokenReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Protobuf type {@code auth_server.GetOfflineTokenResp}
   */
  public static final class GetOfflineTokenResp extends GeneratedMessageV3 implements
      MessageOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use GetOfflineTokenResp.newBuilder() to construct.
    private GetOfflineTokenResp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private GetOfflineTokenResp() {
      errorMsg_ = "";
    }

    @Override
    @SuppressWarnings({ "unused" })
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new GetOfflineTokenResp();
    }

    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }

    private GetOfflineTokenResp(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      Objects.requireNonNull(extensionRegistry);
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              errorCode_ = input.readInt32();
              break;
            }
            case 18: {
              String s = input.readStringRequireUtf8();

              errorMsg_ = s;
              break;
            }
            case 26: {
              Data.DataBuilder subBuilder = null;
              if (data_ != null) {
                subBuilder = data_.toBuilder();
              }
              data_ = input.readMessage(Data.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFromData(data_);
                data_ = subBuilder.buildPartial();
              }

              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return getOfflineTokenRespDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return getOfflineTokenRespFieldAccessorTable.ensureFieldAccessorsInitialized(
          GetOfflineTokenResp.class, GetOfflineTokenRespBuilder.class);
    }

    public static final int ERROR_CODE_FIELD_NUMBER = 1;
    private int errorCode_;

    /**
     * <code>int32 error_code = 1;</code>
     */
    public int getErrorCode() {
      return errorCode_;
    }

    public static final int ERROR_MSG_FIELD_NUMBER = 2;
    private volatile Object errorMsg_;

    /**
     * <code>string error_msg = 2;</code>
     */
    public String getErrorMsg() {
      Object ref = errorMsg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        errorMsg_ = s;
        return s;
      }
    }

    /**
     * <code>string error_msg = 2;</code>
     */
    public ByteString
        getErrorMsgBytes() {
      Object ref = errorMsg_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        errorMsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DATA_FIELD_NUMBER = 3;
    private Data data_;

    /**
     * <code>.auth_server.GetOfflineTokenResp.Data data = 3;</code>
     */
    public boolean hasData() {
      return data_ != null;
    }

    /**
     * <code>.auth_server.GetOfflineTokenResp.Data data = 3;</code>
     */
    public Data getData() {
      return data_ == null ? Data.getDefaultInstance() : data_;
    }

    /**
     * <code>.auth_server.GetOfflineTokenResp.Data data = 3;</code>
     */
    public DataOrBuilder getDataOrBuilder() {
      return getData();
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1)
        return true;
      if (isInitialized == 0)
        return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (errorCode_ != 0) {
        output.writeInt32(1, errorCode_);
      }
      if (!getErrorMsgBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, errorMsg_);
      }
      if (data_ != null) {
        output.writeMessage(3, getData());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1)
        return size;

      size = 0;
      if (errorCode_ != 0) {
        size += CodedOutputStream
            .computeInt32Size(1, errorCode_);
      }
      if (!getErrorMsgBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, errorMsg_);
      }
      if (data_ != null) {
        size += CodedOutputStream
            .computeMessageSize(3, getData());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(
        final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof GetOfflineTokenResp)) {
        return super.equals(obj);
      }
      GetOfflineTokenResp other = (GetOfflineTokenResp) obj;

      if (getErrorCode() != other.getErrorCode())
        return false;
      if (!getErrorMsg()
          .equals(other.getErrorMsg()))
        return false;
      if (hasData() != other.hasData())
        return false;
      if (hasData()) {
        if (!getData()
            .equals(other.getData()))
          return false;
      }
      if (!unknownFields.equals(other.unknownFields))
        return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ERROR_CODE_FIELD_NUMBER;
      hash = (53 * hash) + getErrorCode();
      hash = (37 * hash) + ERROR_MSG_FIELD_NUMBER;
      hash = (53 * hash) + getErrorMsg().hashCode();
      if (hasData()) {
        hash = (37 * hash) + DATA_FIELD_NUMBER;
        hash = (53 * hash) + getData().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static GetOfflineTokenResp parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetOfflineTokenResp parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetOfflineTokenResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetOfflineTokenResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetOfflineTokenResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static GetOfflineTokenResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetOfflineTokenResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GetOfflineTokenResp parseFrom(InputStream input,
                                                ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetOfflineTokenResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static GetOfflineTokenResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetOfflineTokenResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GetOfflineTokenResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public GetOfflineTokenRespBuilder newBuilderForType() {
      return newBuilder();
    }

    public static GetOfflineTokenRespBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static GetOfflineTokenRespBuilder newBuilder(GetOfflineTokenResp prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFromResp(prototype);
    }

    @Override
    public GetOfflineTokenRespBuilder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new GetOfflineTokenRespBuilder()
          : new GetOfflineTokenRespBuilder().mergeFromResp(this);
    }

    @Override
    public GetOfflineTokenRespBuilder newBuilderForType(
        BuilderParent parent) {
      GetOfflineTokenRespBuilder builder = new GetOfflineTokenRespBuilder(parent);
      return builder;
    }

    /**
     * Protobuf type {@code auth_server.GetOfflineTokenResp}
     */
    public static final class GetOfflineTokenRespBuilder extends GeneratedMessageV3.Builder<GetOfflineTokenRespBuilder> implements
        MessageOrBuilder {
      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return getOfflineTokenRespFieldAccessorTable.ensureFieldAccessorsInitialized(
            GetOfflineTokenResp.class, GetOfflineTokenRespBuilder.class);
      }

      // Construct using auth_server.Auth.GetOfflineTokenResp.newBuilder()
      public GetOfflineTokenRespBuilder() {
        maybeForceBuilderInitialization();
      }

      public GetOfflineTokenRespBuilder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public GetOfflineTokenRespBuilder clear() {
        super.clear();
        errorCode_ = 0;

        errorMsg_ = "";

        if (dataBuilder_ == null) {
          data_ = null;
        } else {
          data_ = null;
          dataBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return getOfflineTokenRespDescriptor;
      }

      @Override
      public GetOfflineTokenResp getDefaultInstanceForType() {
        return GetOfflineTokenResp.getDefaultInstance();
      }

      @Override
      public GetOfflineTokenResp build() {
        GetOfflineTokenResp result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public GetOfflineTokenResp buildPartial() {
        GetOfflineTokenResp result = new GetOfflineTokenResp(this);
        result.errorCode_ = errorCode_;
        result.errorMsg_ = errorMsg_;
        if (dataBuilder_ == null) {
          result.data_ = data_;
        } else {
          result.data_ = dataBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public GetOfflineTokenRespBuilder clone() {
        return super.clone();
      }

      @Override
      public GetOfflineTokenRespBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }

      @Override
      public GetOfflineTokenRespBuilder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public GetOfflineTokenRespBuilder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public GetOfflineTokenRespBuilder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public GetOfflineTokenRespBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public GetOfflineTokenRespBuilder mergeFrom(Message other) {
        if (other instanceof GetOfflineTokenResp) {
          return mergeFromResp((GetOfflineTokenResp) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public GetOfflineTokenRespBuilder mergeFromResp(GetOfflineTokenResp other) {
        if (other == GetOfflineTokenResp.getDefaultInstance())
          return this;
        if (other.getErrorCode() != 0) {
          setErrorCode(other.getErrorCode());
        }
        if (!other.getErrorMsg().isEmpty()) {
          errorMsg_ = other.errorMsg_;
          onChanged();
        }
        if (other.hasData()) {
          mergeData(other.getData());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public GetOfflineTokenRespBuilder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        GetOfflineTokenResp parsedMessage = null;
        try {
          parsedMessage = GetOfflineTokenResp.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GetOfflineTokenResp) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFromResp(parsedMessage);
          }
        }
        return this;
      }

      public int errorCode_;

      /**
       * <code>int32 error_code = 1;</code>
       */
      public int getErrorCode() {
        return errorCode_;
      }

      /**
       * <code>int32 error_code = 1;</code>
       */
      public GetOfflineTokenRespBuilder setErrorCode(int value) {

        errorCode_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>int32 error_code = 1;</code>
       */
      public GetOfflineTokenRespBuilder clearErrorCode() {

        errorCode_ = 0;
        onChanged();
        return this;
      }

      public Object errorMsg_ = "";

      /**
       * <code>string error_msg = 2;</code>
       */
      public String getErrorMsg() {
        Object ref = errorMsg_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          errorMsg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>string error_msg = 2;</code>
       */
      public ByteString
          getErrorMsgBytes() {
        Object ref = errorMsg_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          errorMsg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>string error_msg = 2;</code>
       */
      public GetOfflineTokenRespBuilder setErrorMsg(
          String value) {
        Objects.requireNonNull(value);

        errorMsg_ = value;
        onChanged();
        return this;
      }

      /**
       * <code>string error_msg = 2;</code>
       */
      public GetOfflineTokenRespBuilder clearErrorMsg() {

        errorMsg_ = getDefaultInstance().getErrorMsg();
        onChanged();
        return this;
      }

      /**
       * <code>string error_msg = 2;</code>
       */
      public GetOfflineTokenRespBuilder setErrorMsgBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);

        errorMsg_ = value;
        onChanged();
        return this;
      }

      public Data data_;
      public SingleFieldBuilderV3<Data, Data.DataBuilder, DataOrBuilder> dataBuilder_;

      /**
       * <code>.auth_server.GetOfflineTokenResp.Data data = 3;</code>
       */
      public boolean hasData() {
        return dataBuilder_ != null || data_ != null;
      }

      /**
       * <code>.auth_server.GetOfflineTokenResp.Data data = 3;</code>
       */
      public Data getData() {
        if (dataBuilder_ == null) {
          return data_ == null ? Data.getDefaultInstance() : data_;
        } else {
          return dataBuilder_.getMessage();
        }
      }

      /**
       * <code>.auth_server.GetOfflineTokenResp.Data data = 3;</code>
       */
      public GetOfflineTokenRespBuilder setData(Data value) {
        if (dataBuilder_ == null) {
          Objects.requireNonNull(value);
          data_ = value;
          onChanged();
        } else {
          dataBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * <code>.auth_server.GetOfflineTokenResp.Data data = 3;</code>
       */
      public GetOfflineTokenRespBuilder mergeData(Data value) {
        if (dataBuilder_ == null) {
          if (data_ != null) {
            data_ =
                Data.newBuilder(data_).mergeFromData(value).buildPartial();
          } else {
            data_ = value;
          }
          onChanged();
        } else {
          dataBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * <code>.auth_server.GetOfflineTokenResp.Data data = 3;</code>
       */
      public GetOfflineTokenRespBuilder clearData() {
        if (dataBuilder_ == null) {
          data_ = null;
          onChanged();
        } else {
          data_ = null;
          dataBuilder_ = null;
        }

        return this;
      }

      /**
       * <code>.auth_server.GetOfflineTokenResp.Data data = 3;</code>
       */
      public Data.DataBuilder getDataBuilder() {
        if (dataBuilder_ == null) {
          dataBuilder_ = new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
          data_ = null;
        }
        onChanged();
        return dataBuilder_.getBuilder();
      }

      @Override
      public final GetOfflineTokenRespBuilder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final GetOfflineTokenRespBuilder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    private static final GetOfflineTokenResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new GetOfflineTokenResp();
    }

    public static GetOfflineTokenResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<GetOfflineTokenResp> PARSER = new AbstractParser<GetOfflineTokenResp>() {
      @Override
      public GetOfflineTokenResp parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new GetOfflineTokenResp(input, extensionRegistry);
      }
    };

    public static Parser<GetOfflineTokenResp> parser() {
      return PARSER;
    }

    @Override
    public Parser<GetOfflineTokenResp> getParserForType() {
      return PARSER;
    }

    @Override
    public GetOfflineTokenResp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public interface DataOrBuilder extends MessageOrBuilder {
    }

    /**
     * Protobuf type {@code auth_server.GetOfflineTokenResp.Data}
     */
    public static final class Data extends GeneratedMessageV3 implements
        DataOrBuilder {
      private static final long serialVersionUID = 0L;

      // Use Data.newBuilder() to construct.
      private Data(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }

      private Data() {
        offlineToken_ = "";
      }

      @Override
      @SuppressWarnings({ "unused" })
      public Object newInstance(
          UnusedPrivateParameter unused) {
        return new Data();
      }

      @Override
      public final UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }

      private Data(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistry);
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                String s = input.readStringRequireUtf8();

                offlineToken_ = s;
                break;
              }
              default: {
                if (!parseUnknownField(
                    input, unknownFields, extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e).setUnfinishedMessage(this);
        } finally {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return dataDescriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return dataFieldAccessorTable.ensureFieldAccessorsInitialized(
            Data.class, DataBuilder.class);
      }

      public static final int OFFLINE_TOKEN_FIELD_NUMBER = 1;
      private volatile Object offlineToken_;

      /**
       * <code>string offline_token = 1;</code>
       */
      public String getOfflineToken() {
        Object ref = offlineToken_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          offlineToken_ = s;
          return s;
        }
      }

      /**
       * <code>string offline_token = 1;</code>
       */
      public ByteString
          getOfflineTokenBytes() {
        Object ref = offlineToken_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          offlineToken_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      private byte memoizedIsInitialized = -1;

      @Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
          return true;
        if (isInitialized == 0)
          return false;

        memoizedIsInitialized = 1;
        return true;
      }

      @Override
      public void writeTo(CodedOutputStream output)
          throws IOException {
        if (!getOfflineTokenBytes().isEmpty()) {
          GeneratedMessageV3.writeString(output, 1, offlineToken_);
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1)
          return size;

        size = 0;
        if (!getOfflineTokenBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(1, offlineToken_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @Override
      public boolean equals(
          final Object obj) {
        if (obj == this) {
          return true;
        }
        if (!(obj instanceof Data)) {
          return super.equals(obj);
        }
        Data other = (Data) obj;

        if (!getOfflineToken()
            .equals(other.getOfflineToken()))
          return false;
        if (!unknownFields.equals(other.unknownFields))
          return false;
        return true;
      }

      @Override
      public int hashCode() {
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + OFFLINE_TOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getOfflineToken().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      public static Data parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Data parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Data parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Data parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Data parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Data parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Data parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Data parseFrom(InputStream input,
                                   ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Data parseDelimitedFrom(InputStream input)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Data parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Data parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Data parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public DataBuilder newBuilderForType() {
        return newBuilder();
      }

      public static DataBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      public static DataBuilder newBuilder(Data prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFromData(prototype);
      }

      @Override
      public DataBuilder toBuilder() {
        return this == DEFAULT_INSTANCE
            ? new DataBuilder()
            : new DataBuilder().mergeFromData(this);
      }

      @Override
      public DataBuilder newBuilderForType(
          BuilderParent parent) {
        DataBuilder builder = new DataBuilder(parent);
        return builder;
      }

      /**
       * Protobuf type {@code auth_server.GetOfflineTokenResp.Data}
       */
      public static final class DataBuilder extends GeneratedMessageV3.Builder<DataBuilder> implements
          DataOrBuilder {
        @Override
        public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return dataFieldAccessorTable.ensureFieldAccessorsInitialized(
              Data.class, DataBuilder.class);
        }

        // Construct using auth_server.Auth.GetOfflineTokenResp.Data.newBuilder()
        public DataBuilder() {
          maybeForceBuilderInitialization();
        }

        public DataBuilder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        public final void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          }
        }

        @Override
        public DataBuilder clear() {
          super.clear();
          offlineToken_ = "";

          return this;
        }

        @Override
        public Descriptors.Descriptor
            getDescriptorForType() {
          return dataDescriptor;
        }

        @Override
        public Data getDefaultInstanceForType() {
          return Data.getDefaultInstance();
        }

        @Override
        public Data build() {
          Data result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @Override
        public Data buildPartial() {
          Data result = new Data(this);
          result.offlineToken_ = offlineToken_;
          onBuilt();
          return result;
        }

        @Override
        public DataBuilder clone() {
          return super.clone();
        }

        @Override
        public DataBuilder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.setField(field, value);
        }

        @Override
        public DataBuilder clearField(
            Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }

        @Override
        public DataBuilder clearOneof(
            Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }

        @Override
        public DataBuilder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }

        @Override
        public DataBuilder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
          return super.addRepeatedField(field, value);
        }

        @Override
        public DataBuilder mergeFrom(Message other) {
          if (other instanceof Data) {
            return mergeFromData((Data) other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public DataBuilder mergeFromData(Data other) {
          if (other == Data.getDefaultInstance())
            return this;
          if (!other.getOfflineToken().isEmpty()) {
            offlineToken_ = other.offlineToken_;
            onChanged();
          }
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        @Override
        public final boolean isInitialized() {
          return true;
        }

        @Override
        public DataBuilder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Data parsedMessage = null;
          try {
            parsedMessage = Data.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Data) e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFromData(parsedMessage);
            }
          }
          return this;
        }

        public Object offlineToken_ = "";

        /**
         * <code>string offline_token = 1;</code>
         */
        public String getOfflineToken() {
          Object ref = offlineToken_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            offlineToken_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }

        /**
         * <code>string offline_token = 1;</code>
         */
        public ByteString
            getOfflineTokenBytes() {
          Object ref = offlineToken_;
          if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            offlineToken_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * <code>string offline_token = 1;</code>
         */
        public DataBuilder setOfflineToken(
            String value) {
          Objects.requireNonNull(value);

          offlineToken_ = value;
          onChanged();
          return this;
        }

        /**
         * <code>string offline_token = 1;</code>
         */
        public DataBuilder clearOfflineToken() {

          offlineToken_ = getDefaultInstance().getOfflineToken();
          onChanged();
          return this;
        }

        /**
         * <code>string offline_token = 1;</code>
         */
        public DataBuilder setOfflineTokenBytes(
            ByteString value) {
          Objects.requireNonNull(value);
          checkByteStringIsUtf8(value);

          offlineToken_ = value;
          onChanged();
          return this;
        }

        @Override
        public final DataBuilder setUnknownFields(
            UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        @Override
        public final DataBuilder mergeUnknownFields(
            UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }

      }

      private static final Data DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Data();
      }

      public static Data getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static final Parser<Data> PARSER = new AbstractParser<Data>() {
        @Override
        public Data parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Data(input, extensionRegistry);
        }
      };

      public static Parser<Data> parser() {
        return PARSER;
      }

      @Override
      public Parser<Data> getParserForType() {
        return PARSER;
      }

      @Override
      public Data getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }

  }
}
