/*
 * Immutable protobuf message with seven scalar fields, three BYTES fields of type ByteString and an
 * unsigned 32-bit qc_status. Values flow from the nested Builder's public fields through build
 * into the private constructor, which delegates to the public eleven-argument constructor. equals
 * and hashCode cover all eleven fields in tag order, null-safely.
 */
package com.dalveren.protocol.shop_x;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class OSReserveKeywordsInfo extends Message {

	private static final long serialVersionUID = 0L;
	
	private static final String TAG = "OSReserveKeywordsInfo";

	public static final Long DEFAULT_ID = 0L;
	public static final Long DEFAULT_USERID = 0L;
	public static final Long DEFAULT_SHOPID = 0L;
	public static final String DEFAULT_COUNTRY = "";
	public static final String DEFAULT_OPERATOR = "";
	public static final Long DEFAULT_CTIME = 0L;
	public static final Long DEFAULT_MTIME = 0L;
	/**
	 * The three BYTES defaults reuse the shared ByteString.EMPTY instance. As with the other defaults, the
	 * constructors never apply them, so unset fields stay null.
	 */
	public static final ByteString DEFAULT_RESERVE_KEYWORDS = ByteString.EMPTY;
	public static final ByteString DEFAULT_PENDING_KEYWORDS = ByteString.EMPTY;
	public static final Integer DEFAULT_QC_STATUS = Integer.valueOf(0);
	public static final ByteString DEFAULT_EXTINFO = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.INT64)
	public final Long id;

	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long userid;

	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long shopid;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String country;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String operator;

	@ProtoField(tag = 6, type = Message.Datatype.INT64)
	public final Long ctime;

	@ProtoField(tag = 7, type = Message.Datatype.INT64)
	public final Long mtime;

	/**
	 * The BYTES fields hold values of type ByteString and are compared and hashed through that type's own
	 * equals and hashCode.
	 */
	@ProtoField(tag = 8, type = Message.Datatype.BYTES)
	public final ByteString reserve_keywords;

	@ProtoField(tag = 9, type = Message.Datatype.BYTES)
	public final ByteString pending_keywords;

	/**
	 * qc_status is UINT32 on the wire but held in a signed Integer, so wire values above
	 * 2147483647 read as negative numbers in Java.
	 */
	@ProtoField(tag = 10, type = Message.Datatype.UINT32)
	public final Integer qc_status;

	@ProtoField(tag = 11, type = Message.Datatype.BYTES)
	public final ByteString extinfo;

	/**
	 * The builder is passed to the base Message only after the delegating constructor has assigned
	 * every field, because Java requires this(...) to come first.
	 */
	private OSReserveKeywordsInfo(Builder builder) {
		this(builder.id, builder.userid, builder.shopid, builder.country, builder.operator, builder.ctime, builder.mtime, builder.reserve_keywords, builder.pending_keywords, builder.qc_status, builder.extinfo);
		setBuilder(builder);
	}

	public OSReserveKeywordsInfo(Long id, Long userid, Long shopid, String country, String operator, Long ctime, Long mtime, ByteString reserve_keywords, ByteString pending_keywords, Integer qc_status, ByteString extinfo) {
		this.id = id;
		this.userid = userid;
		this.shopid = shopid;
		this.country = country;
		this.operator = operator;
		this.ctime = ctime;
		this.mtime = mtime;
		this.reserve_keywords = reserve_keywords;
		this.pending_keywords = pending_keywords;
		this.qc_status = qc_status;
		this.extinfo = extinfo;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof OSReserveKeywordsInfo)) return false;
		OSReserveKeywordsInfo o1 = (OSReserveKeywordsInfo)o;
		// The comparison short-circuits at the first field that differs, using the base class's
		// null-safe two-argument equals, so null matches only null.
		return (equals(id, o1.id)) && (equals(userid, o1.userid)) && (equals(shopid, o1.shopid)) && (equals(country, o1.country)) && (equals(operator, o1.operator)) && (equals(ctime, o1.ctime)) && (equals(mtime, o1.mtime)) && (equals(reserve_keywords, o1.reserve_keywords)) && (equals(pending_keywords, o1.pending_keywords)) && (equals(qc_status, o1.qc_status)) && (equals(extinfo, o1.extinfo));
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited hashCode field, and a computed value of 0 is
		// indistinguishable from not computed, so it is recalculated on each call. Example: id 1
		// with all else null gives 1 multiplied by 37 ten times, wrapping as int.
		int result = hashCode;
		if (result == 0) {
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (userid != null ? userid.hashCode() : 0);
			result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
			result = result * 37 + (country != null ? country.hashCode() : 0);
			result = result * 37 + (operator != null ? operator.hashCode() : 0);
			result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
			result = result * 37 + (mtime != null ? mtime.hashCode() : 0);
			result = result * 37 + (reserve_keywords != null ? reserve_keywords.hashCode() : 0);
			result = result * 37 + (pending_keywords != null ? pending_keywords.hashCode() : 0);
			result = result * 37 + (qc_status != null ? qc_status.hashCode() : 0);
			result = result * 37 + (extinfo != null ? extinfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<OSReserveKeywordsInfo> {

		public Long id;
		public Long userid;
		public Long shopid;
		public String country;
		public String operator;
		public Long ctime;
		public Long mtime;
		public ByteString reserve_keywords;
		public ByteString pending_keywords;
		public Integer qc_status;
		public ByteString extinfo;

		public Builder() {
			super();
		}

		/**
		 * Passing null leaves every field null. Otherwise the builder takes over the message's
		 * field references, including the same ByteString instances.
		 */
		public Builder(OSReserveKeywordsInfo message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.userid = message.userid;
			this.shopid = message.shopid;
			this.country = message.country;
			this.operator = message.operator;
			this.ctime = message.ctime;
			this.mtime = message.mtime;
			this.reserve_keywords = message.reserve_keywords;
			this.pending_keywords = message.pending_keywords;
			this.qc_status = message.qc_status;
			this.extinfo = message.extinfo;
		}

		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		public Builder userid(Long userid) {
			this.userid = userid;
			return this;
		}

		public Builder shopid(Long shopid) {
			this.shopid = shopid;
			return this;
		}

		public Builder country(String country) {
			this.country = country;
			return this;
		}

		public Builder operator(String operator) {
			this.operator = operator;
			return this;
		}

		public Builder ctime(Long ctime) {
			this.ctime = ctime;
			return this;
		}

		public Builder mtime(Long mtime) {
			this.mtime = mtime;
			return this;
		}

		public Builder reserve_keywords(ByteString reserve_keywords) {
			this.reserve_keywords = reserve_keywords;
			return this;
		}

		public Builder pending_keywords(ByteString pending_keywords) {
			this.pending_keywords = pending_keywords;
			return this;
		}

		public Builder qc_status(Integer qc_status) {
			this.qc_status = qc_status;
			return this;
		}

		public Builder extinfo(ByteString extinfo) {
			this.extinfo = extinfo;
			return this;
		}

		/**
		 * build performs no validation, so any combination of null fields yields a message.
		 */
		@Override
		public OSReserveKeywordsInfo build() {
			return new OSReserveKeywordsInfo(this);
		}
	}

}
