package com.dalveren.luban.trackerinternal.apms.model;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Monitor {
    // Serialized descriptor of Monitor.proto
    public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(
                    new String[]{
                            "\n" +
                                    "\rMonitor.proto\u0012\u0018com.shopee.monitor.model\"\u0014\n" +
                                    "\u0004Info\u0012\f\n" +
                                    "\u0004data\u0018\u0001 \u0003(\fB\t¢\u0002\u0006SHPAPMb\u0006proto3"

                    }, new Descriptors.FileDescriptor[0]
            );

    public static final Descriptors.Descriptor descriptor;

    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        descriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"Data"});
    }

    public static  Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    public static  GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable(){
        return fieldAccessorTable;
    }

    public  static  Descriptors.Descriptor getDescriptor2(){
        return descriptor;
    }

    public static final class Info extends GeneratedMessageV3 implements MessageOrBuilder{
        private static final long serialVersionUID = 0;

        public static final int DATA_FIELD_NUMBER = 1;

        private List<ByteString> data_;

        private byte memoizedIsInitialized = -1;

        private Info(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Info() {
            this.data_ = Collections.emptyList();
        }

        private Info(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null)
                throw new NullPointerException();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done;
            int mutable_bitField0_;
            done = false;
            mutable_bitField0_ = 0;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            if ((mutable_bitField0_ & 0x1) == 0) {
                                this.data_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x1;
                            }
                            this.data_.add(input.readBytes());
                            continue;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                continue;
                            done = true;
                            continue;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e))
                        .setUnfinishedMessage(this);
            } finally {
                // Freeze what was parsed, also when parsing fails
                if ((mutable_bitField0_ & 0x1) != 0)
                    this.data_ = Collections.unmodifiableList(this.data_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor(){
            return Monitor.getDescriptor2();
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return Monitor.getFieldAccessorTable().ensureFieldAccessorsInitialized(Info.class, InfoBuilder.class);
        }

        public List<ByteString> getDataList() {
            return this.data_;
        }

        public int getDataCount() {
            return this.data_.size();
        }

        public ByteString getData(int index) {
            return this.data_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.data_.size(); i++)
                output.writeBytes(1, this.data_.get(i));
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            int dataSize = 0;
            for (int j = 0; j < this.data_.size(); j++)
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.data_.get(j));
            size += dataSize;
            size += 1 * getDataList().size();
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof Info))
                return super.equals(obj);
            Info other = (Info) obj;
            if (!getDataList().equals(other.getDataList()))
                return false;
            if (!this.unknownFields.equals(other.unknownFields))
                return false;
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0)
                return this.memoizedHashCode;
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (getDataCount() > 0) {
                hash = (int)(hash * 37L + 1L);
                hash = (int)(hash * 53L + getDataList().hashCode());
            }
            hash = (int)(hash * 29L + this.unknownFields.hashCode());
            this.memoizedHashCode = hash;
            return hash;
        }

        public static Info parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Info) PARSER.parseFrom(CodedInputStream.newInstance(data));
        }

        public static Info parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Info)PARSER.parseFrom(CodedInputStream.newInstance(data), extensionRegistry);
        }

        public static Info parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Info)PARSER.parseFrom(data);
        }

        public static Info parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Info)PARSER.parseFrom(data, extensionRegistry);
        }

        public static Info parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Info)PARSER.parseFrom(data);
        }

        public static Info parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Info)PARSER.parseFrom(data, extensionRegistry);
        }

        public static Info parseFrom(InputStream input) throws IOException {
            return (Info)GeneratedMessageV3.<Info>parseWithIOException(PARSER, input);
        }

        public static Info parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Info)GeneratedMessageV3.<Info>parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Info parseDelimitedFrom(InputStream input) throws IOException {
            return (Info)GeneratedMessageV3.<Info>parseDelimitedWithIOException(PARSER, input);
        }

        public static Info parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Info)GeneratedMessageV3.<Info>parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Info parseFrom(CodedInputStream input) throws IOException {
            return (Info)GeneratedMessageV3.<Info>parseWithIOException(PARSER, input);
        }

        public static Info parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Info)GeneratedMessageV3.<Info>parseWithIOException(PARSER, input, extensionRegistry);
        }

        public InfoBuilder newBuilderForType() {
            return newBuilder();
        }

        public static InfoBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static InfoBuilder newBuilder(Info prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeInfo(prototype);
        }

        public InfoBuilder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new InfoBuilder() : (new InfoBuilder()).mergeInfo(this);
        }

        public InfoBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            InfoBuilder builder = new InfoBuilder(parent);
            return builder;
        }

        public static final class InfoBuilder extends GeneratedMessageV3.Builder<InfoBuilder> implements MessageOrBuilder{
            public int bitField0;
            public List<ByteString> data = Collections.emptyList();

            public InfoBuilder(){
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return Monitor.getDescriptor2();
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return Monitor.getFieldAccessorTable().ensureFieldAccessorsInitialized(Info.class, InfoBuilder.class);
            }

            public InfoBuilder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public final void ensureDataIsMutable() {
                if ((this.bitField0 & 0x1) == 0) {
                    this.data = new ArrayList<>(this.data);
                    this.bitField0 |= 0x1;
                }
            }

            public InfoBuilder addAllData(Iterable<? extends ByteString> values) {
                ensureDataIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.data);
                onChanged();
                return this;
            }

            public InfoBuilder clear() {
                super.clear();
                this.data = Collections.emptyList();
                this.bitField0 &= 0xFFFFFFFE;
                return this;
            }

            public Info getDefaultInstanceForType() {
                return Info.getDefaultInstance();
            }

            public Info build() {
                Info result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            public Info buildPartial() {
                Info result = new Info(this);
                if ((this.bitField0 & 0x1) != 0) {
                    this.data = Collections.unmodifiableList(this.data);
                    this.bitField0 &= 0xFFFFFFFE;
                }
                result.data_ = this.data;
                onBuilt();
                return result;
            }

            public InfoBuilder clone() {
                return (InfoBuilder)super.clone();
            }

            public InfoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
                return (InfoBuilder)super.setField(field, value);
            }

            public InfoBuilder clearField(Descriptors.FieldDescriptor field) {
                return (InfoBuilder)super.clearField(field);
            }

            public InfoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (InfoBuilder)super.clearOneof(oneof);
            }

            public InfoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (InfoBuilder)super.setRepeatedField(field, index, value);
            }

            public InfoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (InfoBuilder)super.addRepeatedField(field, value);
            }

            public InfoBuilder mergeFrom(Message other) {
                if (other instanceof Info)
                    return mergeInfo((Info)other);
                super.mergeFrom(other);
                return this;
            }

            public InfoBuilder mergeInfo(Info other) {
                if (other == Info.getDefaultInstance())
                    return this;
                if (!other.data_.isEmpty()) {
                    if (this.data.isEmpty()) {
                        this.data = other.data_;
                        this.bitField0 &= 0xFFFFFFFE;
                    } else {
                        ensureDataIsMutable();
                        this.data.addAll(other.data_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public InfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Info parsedMessage = null;
                try {
                    parsedMessage = Info.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Info)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeInfo(parsedMessage);
                }
                return this;
            }

            public final InfoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return (InfoBuilder)super.setUnknownFields(unknownFields);
            }

            public final InfoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (InfoBuilder)super.mergeUnknownFields(unknownFields);
            }
        }

        private static final Info DEFAULT_INSTANCE = new Info();

        @Override
        public Info getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Info getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Info> PARSER = new AbstractParser<Info>() {
            public Info parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Info(input, extensionRegistry);
            }
        };

        public static Parser<Info> parser() {
            return PARSER;
        }

        public Parser<Info> getParserForType() {
            return PARSER;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Info();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
    }
}
