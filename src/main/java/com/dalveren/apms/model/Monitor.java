package com.dalveren.apms.model;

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
import java.util.Objects;

public final class Monitor {
   public static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
      "\n\rMonitor.proto\u0012\u0018com.shopee.monitor.model\"\u0014\n\u0004Info\u0012\f\n\u0004data\u0018\u0001 \u0003(\fB\t\u00A2\u0002\u0006SHPAPMb\u0006proto3"
   }, new Descriptors.FileDescriptor[0]);
   public static final Descriptors.Descriptor descriptor = (Descriptors.Descriptor)getFileDescriptor().getMessageTypes().get(0);
   public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

   static {
      String[] fieldNames = new String[]{"Data"};
      fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, fieldNames);
   }

   public static Descriptors.Descriptor getInfoDescriptor() {
      return descriptor;
   }

   public static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
      return fieldAccessorTable;
   }

   public static Descriptors.FileDescriptor getFileDescriptor() {
      return fileDescriptor;
   }

   public static final class Info extends GeneratedMessageV3 implements MessageOrBuilder {
      public static final int DATA_FIELD_NUMBER = 1;
      private static final long serialVersionUID = 0L;
      private byte memoizedIsInitialized;
      private List<ByteString> data_;
      private static final Monitor.Info DEFAULT_INSTANCE = new Monitor.Info();
      private static final Parser<Monitor.Info> PARSER = new AbstractParser<Monitor.Info>() {
         @Override
         public Monitor.Info parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new Monitor.Info(input, extensionRegistry);
         }
      };

      private Info(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private Info() {
         this.memoizedIsInitialized = -1;
         this.data_ = Collections.emptyList();
      }

      public static Monitor.Info getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return Monitor.getInfoDescriptor();
      }

      public static Monitor.Info.InfoBuilder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static Monitor.Info parseDelimitedFrom(InputStream input) throws IOException {
         return (Monitor.Info)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Monitor.Info parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (Monitor.Info)PARSER.parseFrom(CodedInputStream.newInstance(data));
      }

      public static Parser<Monitor.Info> parser() {
         return PARSER;
      }

      public boolean equals(final Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof Monitor.Info)) {
            return super.equals(obj);
         } else {
            Monitor.Info other = (Monitor.Info)obj;
            return this.getDataList().equals(other.getDataList()) && this.unknownFields.equals(other.unknownFields);
         }
      }

      public ByteString getData(int index) {
         return (ByteString)this.data_.get(index);
      }

      public int getDataCount() {
         return this.data_.size();
      }

      public List<ByteString> getDataList() {
         return this.data_;
      }

      public Monitor.Info getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public Parser<Monitor.Info> getParserForType() {
         return PARSER;
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            int index = 0;

            int dataSize;
            for(dataSize = index; index < this.data_.size(); ++index) {
               dataSize += CodedOutputStream.computeBytesSizeNoTag((ByteString)this.data_.get(index));
            }

            size = 0 + dataSize + this.getDataList().size() * 1 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public int hashCode() {
         int hash = this.memoizedHashCode;
         if (hash != 0) {
            return hash;
         } else {
            hash = 779 + getDescriptor().hashCode();
            int result = hash;
            if (this.getDataCount() > 0) {
               result = hash * 37 + 1;
               hash = this.getDataList().hashCode();
               result = hash + result * 53;
            }

            hash = result * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Monitor.getFieldAccessorTable().ensureFieldAccessorsInitialized(Monitor.Info.class, Monitor.Info.InfoBuilder.class);
      }

      public final boolean isInitialized() {
         byte initialized = this.memoizedIsInitialized;
         if (initialized == 1) {
            return true;
         } else if (initialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
         return new Monitor.Info();
      }

      public Monitor.Info.InfoBuilder newBuilderForType() {
         return newBuilder();
      }

      public Monitor.Info.InfoBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         return new Monitor.Info.InfoBuilder(parent);
      }

      public static Monitor.Info.InfoBuilder newBuilder(final Monitor.Info prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeInfo(prototype);
      }

      public static Monitor.Info parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Monitor.Info)PARSER.parseFrom(CodedInputStream.newInstance(data), extensionRegistry);
      }

      public static Monitor.Info parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (Monitor.Info)PARSER.parseFrom(data);
      }

      public static Monitor.Info parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Monitor.Info)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Monitor.Info parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (Monitor.Info)PARSER.parseFrom(data);
      }

      public static Monitor.Info parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (Monitor.Info)PARSER.parseFrom(data, extensionRegistry);
      }

      public static Monitor.Info parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Monitor.Info)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Monitor.Info parseFrom(InputStream input) throws IOException {
         return (Monitor.Info)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Monitor.Info parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Monitor.Info)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Monitor.Info parseFrom(CodedInputStream input) throws IOException {
         return (Monitor.Info)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Monitor.Info parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (Monitor.Info)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public Monitor.Info.InfoBuilder toBuilder() {
         return this == DEFAULT_INSTANCE ? new Monitor.Info.InfoBuilder() : (new Monitor.Info.InfoBuilder()).mergeInfo(this);
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         for(int index = 0; index < this.data_.size(); ++index) {
            output.writeBytes(1, (ByteString)this.data_.get(index));
         }

         this.unknownFields.writeTo(output);
      }

      private Info(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         Objects.requireNonNull(extensionRegistry);
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         int mutableBits = 0;
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  // field 1 (data), length-delimited
                  if ((mutableBits & 1) == 0) {
                     this.data_ = new ArrayList<>();
                     mutableBits |= 1;
                  }

                  this.data_.add(input.readBytes());
               } else if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            if ((mutableBits & 1) != 0) {
               this.data_ = Collections.unmodifiableList(this.data_);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final class InfoBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
         public int bitField0;
         public List<ByteString> data_;

         public final void ensureDataIsMutable() {
            if ((this.bitField0 & 1) == 0) {
               this.data_ = new ArrayList<>(this.data_);
               this.bitField0 |= 1;
            }

         }

         public final void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
         }

         public Monitor.Info.InfoBuilder addAllData(Iterable<? extends ByteString> values) {
            this.ensureDataIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.data_);
            this.onChanged();
            return this;
         }

         public Monitor.Info.InfoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Monitor.Info.InfoBuilder)super.addRepeatedField(field, value);
         }

         public Monitor.Info build() {
            Monitor.Info result = this.buildPartial();
            if (result.isInitialized()) {
               return result;
            } else {
               throw newUninitializedMessageException(result);
            }
         }

         public Monitor.Info buildPartial() {
            Monitor.Info result = new Monitor.Info(this);
            if ((this.bitField0 & 1) != 0) {
               this.data_ = Collections.unmodifiableList(this.data_);
               this.bitField0 &= -2;
            }

            result.data_ = this.data_;
            this.onBuilt();
            return result;
         }

         public Monitor.Info.InfoBuilder clear() {
            super.clear();
            this.data_ = Collections.emptyList();
            this.bitField0 &= -2;
            return this;
         }

         public Monitor.Info.InfoBuilder clearField(Descriptors.FieldDescriptor field) {
            return (Monitor.Info.InfoBuilder)super.clearField(field);
         }

         public Monitor.Info.InfoBuilder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Monitor.Info.InfoBuilder)super.clearOneof(oneof);
         }

         public Monitor.Info.InfoBuilder clone() {
            return (Monitor.Info.InfoBuilder)super.clone();
         }

         public Monitor.Info getDefaultInstanceForType() {
            return Monitor.Info.getDefaultInstance();
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return Monitor.getInfoDescriptor();
         }

         public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Monitor.getFieldAccessorTable().ensureFieldAccessorsInitialized(Monitor.Info.class, Monitor.Info.InfoBuilder.class);
         }

         public final boolean isInitialized() {
            return true;
         }

         public Monitor.Info.InfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            Monitor.Info parsed = null;
            try {
               parsed = (Monitor.Info)Monitor.Info.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // keep whatever was read before the failure
               parsed = (Monitor.Info)e.getUnfinishedMessage();
               throw e.unwrapIOException();
            } finally {
               if (parsed != null) {
                  this.mergeInfo(parsed);
               }
            }

            return this;
         }

         public Monitor.Info.InfoBuilder mergeFrom(Message other) {
            if (other instanceof Monitor.Info) {
               return this.mergeInfo((Monitor.Info)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public Monitor.Info.InfoBuilder mergeInfo(Monitor.Info other) {
            if (other == Monitor.Info.getDefaultInstance()) {
               return this;
            } else {
               if (!other.data_.isEmpty()) {
                  if (this.data_.isEmpty()) {
                     this.data_ = other.data_;
                     this.bitField0 &= -2;
                  } else {
                     this.ensureDataIsMutable();
                     this.data_.addAll(other.data_);
                  }

                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final Monitor.Info.InfoBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Monitor.Info.InfoBuilder)super.mergeUnknownFields(unknownFields);
         }

         public Monitor.Info.InfoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Monitor.Info.InfoBuilder)super.setField(field, value);
         }

         public Monitor.Info.InfoBuilder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Monitor.Info.InfoBuilder)super.setRepeatedField(field, index, value);
         }

         public final Monitor.Info.InfoBuilder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Monitor.Info.InfoBuilder)super.setUnknownFields(unknownFields);
         }

         public InfoBuilder() {
            this.data_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         public InfoBuilder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.data_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }
      }
   }
}
