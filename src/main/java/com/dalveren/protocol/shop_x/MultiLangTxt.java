/*
 * Immutable protobuf message that pairs a language string (tag 1) with a text value (tag 2).
 * Callers fill the nested Builder and call build, or use the public two-argument constructor
 * directly. Both paths assign the same two final fields, and equals and hashCode compare and hash
 * exactly those fields.
 */
package com.dalveren.protocol.shop_x;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MultiLangTxt extends Message {

	private static final long serialVersionUID = 0L;
	
	private static final String TAG = "MultiLangTxt";

	/**
	 * The constructors never apply these defaults, so a field left unset stays null rather than
	 * "".
	 */
	public static final String DEFAULT_LANGUAGE = "";
	public static final String DEFAULT_VALUE = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String language;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String value;

	/**
	 * Java requires this(...) to be the first statement, so the builder reaches the base Message
	 * only after both fields are assigned.
	 */
	private MultiLangTxt(Builder builder) {
		this(builder.language, builder.value);
		setBuilder(builder);
	}

	public MultiLangTxt(String language, String value) {
		this.language = language;
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MultiLangTxt)) return false;
		MultiLangTxt o1 = (MultiLangTxt)o;
		return (equals(language, o1.language)) && (equals(value, o1.value));
	}

	@Override
	public int hashCode() {
		// Computed once and cached in the inherited hashCode field, where 0 means not yet
		// computed, so a result of 0 is recomputed on every call. Example: language "a" (hash 97)
		// and value null give 97*37+0 = 3589.
		int result = hashCode;
		if (result == 0) {
			result = (language != null ? language.hashCode() : 0);
			result = result * 37 + (value != null ? value.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MultiLangTxt> {

		public String language;
		public String value;

		public Builder() {
			super();
		}

		public Builder(MultiLangTxt message) {
			super(message);
			if (message == null) return;
			this.language = message.language;
			this.value = message.value;
		}

		public Builder language(String language) {
			this.language = language;
			return this;
		}

		public Builder value(String value) {
			this.value = value;
			return this;
		}

		@Override
		public MultiLangTxt build() {
			return new MultiLangTxt(this);
		}
	}

}
