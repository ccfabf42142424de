/*
 * Holds a seven-field protobuf message as an immutable Wire Message, with a nested Builder as the
 * mutable way to assemble one. Values set on the Builder's public fields pass through build() into
 * the private constructor, which copies them into final fields. Builder(TraceContext) copies the
 * other way, so an existing message can be edited into a new one. equals and hashCode cover the
 * same fields, and the hash is cached in the inherited hashCode field after first use.
 */
package com.dalveren.chat.sdk.data.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class TraceContext extends Message {
  private static final long serialVersionUID = 0L;

  /**
   * Defaults are declared but never substituted by the constructors here, so an unset field stays
   * null.
   */
  public static final String DEFAULT_TRACE_ID = "";

  public static final Integer DEFAULT_SPAN_ID = 0;

  public static final Integer DEFAULT_PARENT_SPAN_ID = 0;

  public static final Integer DEFAULT_NOTI_TYPE = 0;

  public static final ByteString DEFAULT_DEVICE_ID = ByteString.EMPTY;

  public static final Long DEFAULT_CTIME = 0L;

  public static final Integer DEFAULT_APP_TYPE = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String trace_id;

  /**
   * UINT32 is held in a signed Integer, so 4294967295 on the wire reads back as -1.
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer span_id;

  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer parent_span_id;

  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer noti_type;

  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString device_id;

  @ProtoField(tag = 6, type = Message.Datatype.INT64)
  public final Long ctime;

  @ProtoField(tag = 7, type = Message.Datatype.UINT32)
  public final Integer app_type;

  public TraceContext(String trace_id, Integer span_id, Integer parent_span_id, Integer noti_type, ByteString device_id, Long ctime, Integer app_type) {
    this.trace_id = trace_id;
    this.span_id = span_id;
    this.parent_span_id = parent_span_id;
    this.noti_type = noti_type;
    this.device_id = device_id;
    this.ctime = ctime;
    this.app_type = app_type;
  }

  /**
   * build() comes through here; setBuilder then passes the builder to the Message base after the
   * seven fields are copied.
   */
  private TraceContext(Builder builder) {
    this(builder.trace_id, builder.span_id, builder.parent_span_id, builder.noti_type, builder.device_id, builder.ctime, builder.app_type);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TraceContext)) return false;
    TraceContext o = (TraceContext) other;
    // Compares the same seven fields that hashCode mixes, so equal messages always hash alike.
    return equals(trace_id, o.trace_id)
        && equals(span_id, o.span_id)
        && equals(parent_span_id, o.parent_span_id)
        && equals(noti_type, o.noti_type)
        && equals(device_id, o.device_id)
        && equals(ctime, o.ctime)
        && equals(app_type, o.app_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means "not yet computed", so a message whose hash works out to 0, such as one with
    // every field null, is rehashed on every call.
    if (result == 0) {
      result = trace_id != null ? trace_id.hashCode() : 0;
      // With only span_id = 1 set, result runs 0, 1, 37, 1369, 50653, 1874161, 69343957 over the
      // seven steps.
      result = result * 37 + (span_id != null ? span_id.hashCode() : 0);
      result = result * 37 + (parent_span_id != null ? parent_span_id.hashCode() : 0);
      result = result * 37 + (noti_type != null ? noti_type.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
      result = result * 37 + (app_type != null ? app_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TraceContext> {
    public String trace_id;

    public Integer span_id;

    public Integer parent_span_id;

    public Integer noti_type;

    public ByteString device_id;

    public Long ctime;

    public Integer app_type;

    public Builder() {
    }

    /**
     * A null message leaves every field null, as the no-arg constructor does.
     */
    public Builder(TraceContext message) {
      super(message);
      if (message == null) return;
      this.trace_id = message.trace_id;
      this.span_id = message.span_id;
      this.parent_span_id = message.parent_span_id;
      this.noti_type = message.noti_type;
      this.device_id = message.device_id;
      this.ctime = message.ctime;
      this.app_type = message.app_type;
    }

    public Builder trace_id(String trace_id) {
      this.trace_id = trace_id;
      return this;
    }

    public Builder span_id(Integer span_id) {
      this.span_id = span_id;
      return this;
    }

    public Builder parent_span_id(Integer parent_span_id) {
      this.parent_span_id = parent_span_id;
      return this;
    }

    public Builder noti_type(Integer noti_type) {
      this.noti_type = noti_type;
      return this;
    }

    public Builder device_id(ByteString device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder ctime(Long ctime) {
      this.ctime = ctime;
      return this;
    }

    public Builder app_type(Integer app_type) {
      this.app_type = app_type;
      return this;
    }

    @Override
    public TraceContext build() {
      // No field is checked, so a builder with nothing set yields a message with seven null
      // fields.
      return new TraceContext(this);
    }
  }
}
