/*
 * Defines a Wire protobuf message with one repeated field, codec_infos at tag 1, plus a Builder
 * that copies lists in and out. Messages are built either directly from a list or through
 * Builder.build. equals and hashCode compare only that list.
 */
package com.dalveren.sz.endpoint.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MmsDeviceInfoEvent extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<CodecInfo> DEFAULT_CODEC_INFOS = Collections.emptyList();

  @ProtoField(tag = 1, label = REPEATED, messageType = CodecInfo.class)
  public final List<CodecInfo> codec_infos;

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MmsDeviceInfoEvent)) return false;
    return equals(codec_infos, ((MmsDeviceInfoEvent) other).codec_infos);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. A null list
    // hashes to 1 so that case is cached too.
    int result = hashCode;
    if (result == 0) {
      result = (codec_infos != null ? codec_infos.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public MmsDeviceInfoEvent(List<CodecInfo> codec_infos) {
    this.codec_infos = immutableCopyOf(codec_infos);
  }

  private MmsDeviceInfoEvent(Builder builder) {
    this(builder.codec_infos);
    setBuilder(builder);
  }

  public static final class Builder extends Message.Builder<MmsDeviceInfoEvent> {

    public List<CodecInfo> codec_infos;

    public Builder() {
    }

    public Builder(MmsDeviceInfoEvent message) {
      super(message);
      // A null message leaves an empty builder whose codec_infos is null.
      if (message == null) return;
      this.codec_infos = copyOf(message.codec_infos);
    }

    public Builder codec_infos(List<CodecInfo> codec_infos) {
      this.codec_infos = checkForNulls(codec_infos);
      return this;
    }

    @Override
    public MmsDeviceInfoEvent build() {
      return new MmsDeviceInfoEvent(this);
    }
  }
}
