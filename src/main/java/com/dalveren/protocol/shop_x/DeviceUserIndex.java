/*
 * Immutable protobuf message, built on the Wire Message base class, holding an int64 id, an int32
 * userid, a bytes deviceid and two int32 time fields. Values are collected through the nested
 * Builder's chained setters, and build() hands the builder to the private constructor, which
 * copies every field and then calls setBuilder. Both equals and hashCode walk all five fields in
 * tag order, so they always agree on which messages match.
 */
package com.dalveren.protocol.shop_x;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class DeviceUserIndex extends Message {
    private static final String TAG = DeviceUserIndex.class.getSimpleName();

    private static final long serialVersionUID = 0L;

  /**
   * Declared defaults for each field; neither constructor nor build() applies them, so a field
   * left unset stays null in the built message.
   */
  public static final Long DEFAULT_ID = 0L;
  public static final Integer DEFAULT_USERID = 0;
  public static final ByteString DEFAULT_DEVICEID = ByteString.EMPTY;
  public static final Integer DEFAULT_CREATE_TIME = 0;
  public static final Integer DEFAULT_UPDATE_TIME = 0;

  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long id;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag = 3, type = Message.Datatype.BYTES)
  public final ByteString deviceid;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer create_time;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer update_time;

  /**
   * Delegates to the public constructor so both creation paths assign fields the same way, and
   * only this path passes the builder to setBuilder.
   */
  private DeviceUserIndex(Builder builder) {
    this(builder.id, builder.userid, builder.deviceid, builder.create_time, builder.update_time);
    setBuilder(builder);
  }

  public DeviceUserIndex(Long id, Integer userid, ByteString deviceid, Integer create_time, Integer update_time) {
    this.id = id;
    this.userid = userid;
    this.deviceid = deviceid;
    this.create_time = create_time;
    this.update_time = update_time;
  }

  @Override
  public boolean equals(Object obj) {
    // Same instance short-circuits to true; otherwise every one of the five fields must match
    // through the base class helper.
    if (obj == this) return true;
    if (!(obj instanceof DeviceUserIndex)) return false;
    DeviceUserIndex o = (DeviceUserIndex) obj;
    return equals(id, o.id)
        && equals(userid, o.userid)
        && equals(deviceid, o.deviceid)
        && equals(create_time, o.create_time)
        && equals(update_time, o.update_time);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and stored in the inherited hashCode field, with 0 meaning not yet
    // computed. Nulls count as 0 and each step multiplies by 37, so id 1 with all else null gives
    // 1, 37, 1369, 50653 and finally 1874161. An all-null message hashes to 0 and is recomputed on
    // every call.
    int result = hashCode;
    if (result == 0) {
      result = id != null ? id.hashCode() : 0;
      result = result * 37 + (userid != null ? userid.hashCode() : 0);
      result = result * 37 + (deviceid != null ? deviceid.hashCode() : 0);
      result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<DeviceUserIndex> {

    public Long id;
    public Integer userid;
    public ByteString deviceid;
    public Integer create_time;
    public Integer update_time;

    public Builder() {
    }

    /**
     * Copies every field from an existing message so it can be changed and rebuilt; a null message
     * leaves all fields null.
     */
    public Builder(DeviceUserIndex message) {
      super(message);
      if (message == null) return;
      this.id = message.id;
      this.userid = message.userid;
      this.deviceid = message.deviceid;
      this.create_time = message.create_time;
      this.update_time = message.update_time;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder userid(Integer userid) {
      this.userid = userid;
      return this;
    }

    public Builder deviceid(ByteString deviceid) {
      this.deviceid = deviceid;
      return this;
    }

    public Builder create_time(Integer create_time) {
      this.create_time = create_time;
      return this;
    }

    public Builder update_time(Integer update_time) {
      this.update_time = update_time;
      return this;
    }

    /**
     * Each call makes a new message from the builder's current values, so one builder can produce
     * several messages.
     */
    @Override
    public DeviceUserIndex build() {
      return new DeviceUserIndex(this);
    }
  }

}
