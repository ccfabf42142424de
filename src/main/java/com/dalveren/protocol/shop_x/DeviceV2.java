/*
 * Immutable Wire protobuf message for a device record: bytes deviceid, pn_token and extinfo,
 * string country and machine_code, int32 times, hash, appversion and userid, an int64 id, and
 * uint32 appid, os and platform. The nested Builder gathers values through chained setters, and
 * build() passes it to the private constructor, which fills all fourteen final fields through the
 * public constructor and then calls setBuilder. Both equals and hashCode cover every field in tag
 * order 1 to 14, so adding a field means updating the constructor, both methods, the Builder's
 * fields, its copy constructor and a new setter together.
 */
package com.dalveren.protocol.shop_x;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class DeviceV2 extends Message {
    private static final String TAG = DeviceV2.class.getSimpleName();

    private static final long serialVersionUID = 0L;

  /**
   * Declared defaults, one per field; build() does not substitute them, so any field the builder
   * never set is null in the message.
   */
  public static final ByteString DEFAULT_DEVICEID = ByteString.EMPTY;
  public static final ByteString DEFAULT_PN_TOKEN = ByteString.EMPTY;
  public static final Integer DEFAULT_CTIME = 0;
  public static final Integer DEFAULT_MTIME = 0;
  public static final Integer DEFAULT_DEVICE_HASH = 0;
  public static final Integer DEFAULT_APPVERSION = 0;
  public static final String DEFAULT_COUNTRY = "";
  public static final String DEFAULT_MACHINE_CODE = "";
  public static final ByteString DEFAULT_EXTINFO = ByteString.EMPTY;
  public static final Integer DEFAULT_USERID = 0;
  public static final Long DEFAULT_ID = 0L;
  public static final Integer DEFAULT_APPID = 0;
  public static final Integer DEFAULT_OS = 0;
  public static final Integer DEFAULT_PLATFORM = 0;

  @ProtoField(tag = 1, type = Message.Datatype.BYTES)
  public final ByteString deviceid;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString pn_token;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer ctime;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer mtime;

  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer device_hash;

  @ProtoField(tag = 6, type = Message.Datatype.INT32)
  public final Integer appversion;

  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String country;

  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String machine_code;

  @ProtoField(tag = 9, type = Message.Datatype.BYTES)
  public final ByteString extinfo;

  @ProtoField(tag = 10, type = Message.Datatype.INT32)
  public final Integer userid;

  @ProtoField(tag = 11, type = Message.Datatype.INT64)
  public final Long id;

  /**
   * Tags 12 to 14 use the UINT32 wire type but are held as Integer, so any value the caller stores
   * here is encoded as unsigned.
   */
  @ProtoField(tag = 12, type = Message.Datatype.UINT32)
  public final Integer appid;

  @ProtoField(tag = 13, type = Message.Datatype.UINT32)
  public final Integer os;

  @ProtoField(tag = 14, type = Message.Datatype.UINT32)
  public final Integer platform;

  /**
   * Routes through the public constructor so there is a single place where fields are assigned,
   * then passes the builder to setBuilder.
   */
  private DeviceV2(Builder builder) {
    this(builder.deviceid, builder.pn_token, builder.ctime, builder.mtime, builder.device_hash, builder.appversion, builder.country, builder.machine_code, builder.extinfo, builder.userid, builder.id, builder.appid, builder.os, builder.platform);
    setBuilder(builder);
  }

  /**
   * The fourteen arguments are positional and many share the type Integer or ByteString, so swapping two of
   * them still compiles; their order follows tags 1 to 14, and the builder path above depends on
   * it matching.
   */
  public DeviceV2(ByteString deviceid, ByteString pn_token, Integer ctime, Integer mtime, Integer device_hash, Integer appversion, String country, String machine_code, ByteString extinfo, Integer userid, Long id, Integer appid, Integer os, Integer platform) {
    this.deviceid = deviceid;
    this.pn_token = pn_token;
    this.ctime = ctime;
    this.mtime = mtime;
    this.device_hash = device_hash;
    this.appversion = appversion;
    this.country = country;
    this.machine_code = machine_code;
    this.extinfo = extinfo;
    this.userid = userid;
    this.id = id;
    this.appid = appid;
    this.os = os;
    this.platform = platform;
  }

  @Override
  public boolean equals(Object obj) {
    // Same instance returns true at once; otherwise all fourteen fields must match through the
    // base class helper, and the chain stops at the first mismatch.
    if (obj == this) return true;
    if (!(obj instanceof DeviceV2)) return false;
    DeviceV2 o = (DeviceV2) obj;
    return equals(deviceid, o.deviceid)
        && equals(pn_token, o.pn_token)
        && equals(ctime, o.ctime)
        && equals(mtime, o.mtime)
        && equals(device_hash, o.device_hash)
        && equals(appversion, o.appversion)
        && equals(country, o.country)
        && equals(machine_code, o.machine_code)
        && equals(extinfo, o.extinfo)
        && equals(userid, o.userid)
        && equals(id, o.id)
        && equals(appid, o.appid)
        && equals(os, o.os)
        && equals(platform, o.platform);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. Each field's hash,
    // or 0 for null, is folded in with result * 37 + value. With only platform set to 2, every
    // earlier step stays 0 and the result is 2; with only deviceid set, its hash is multiplied by
    // 37 thirteen times, wrapping on int overflow. A result of 0 is never cached and is recomputed
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = deviceid != null ? deviceid.hashCode() : 0;
      result = result * 37 + (pn_token != null ? pn_token.hashCode() : 0);
      result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
      result = result * 37 + (mtime != null ? mtime.hashCode() : 0);
      result = result * 37 + (device_hash != null ? device_hash.hashCode() : 0);
      result = result * 37 + (appversion != null ? appversion.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (machine_code != null ? machine_code.hashCode() : 0);
      result = result * 37 + (extinfo != null ? extinfo.hashCode() : 0);
      result = result * 37 + (userid != null ? userid.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (appid != null ? appid.hashCode() : 0);
      result = result * 37 + (os != null ? os.hashCode() : 0);
      result = result * 37 + (platform != null ? platform.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Mutable counterpart of DeviceV2; public fields can be set directly or through the setters, and
   * build() reads whatever they hold at that moment.
   */
  public static final class Builder extends Message.Builder<DeviceV2> {

    public ByteString deviceid;
    public ByteString pn_token;
    public Integer ctime;
    public Integer mtime;
    public Integer device_hash;
    public Integer appversion;
    public String country;
    public String machine_code;
    public ByteString extinfo;
    public Integer userid;
    public Long id;
    public Integer appid;
    public Integer os;
    public Integer platform;

    public Builder() {
    }

    /**
     * Copies all fourteen fields from an existing message so a changed copy can be built; with a
     * null message every field stays null.
     */
    public Builder(DeviceV2 message) {
      super(message);
      if (message == null) return;
      this.deviceid = message.deviceid;
      this.pn_token = message.pn_token;
      this.ctime = message.ctime;
      this.mtime = message.mtime;
      this.device_hash = message.device_hash;
      this.appversion = message.appversion;
      this.country = message.country;
      this.machine_code = message.machine_code;
      this.extinfo = message.extinfo;
      this.userid = message.userid;
      this.id = message.id;
      this.appid = message.appid;
      this.os = message.os;
      this.platform = message.platform;
    }

    /**
     * Each setter stores the value unchanged, null included, and returns this so calls can be
     * chained before build().
     */
    public Builder deviceid(ByteString deviceid) {
      this.deviceid = deviceid;
      return this;
    }

    public Builder pn_token(ByteString pn_token) {
      this.pn_token = pn_token;
      return this;
    }

    public Builder ctime(Integer ctime) {
      this.ctime = ctime;
      return this;
    }

    public Builder mtime(Integer mtime) {
      this.mtime = mtime;
      return this;
    }

    public Builder device_hash(Integer device_hash) {
      this.device_hash = device_hash;
      return this;
    }

    public Builder appversion(Integer appversion) {
      this.appversion = appversion;
      return this;
    }

    public Builder country(String country) {
      this.country = country;
      return this;
    }

    public Builder machine_code(String machine_code) {
      this.machine_code = machine_code;
      return this;
    }

    public Builder extinfo(ByteString extinfo) {
      this.extinfo = extinfo;
      return this;
    }

    public Builder userid(Integer userid) {
      this.userid = userid;
      return this;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder appid(Integer appid) {
      this.appid = appid;
      return this;
    }

    public Builder os(Integer os) {
      this.os = os;
      return this;
    }

    public Builder platform(Integer platform) {
      this.platform = platform;
      return this;
    }

    /**
     * Every call creates a new DeviceV2 from the current field values, and later changes to the
     * builder do not alter messages already built.
     */
    @Override
    public DeviceV2 build() {
       return new DeviceV2(this);
    }
  }

}
