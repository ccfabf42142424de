package com.dalveren.protocol.action;

import com.dalveren.protocol.shop.Category;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ResponseCategoryList.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseCategoryList extends Message {
    private static final long serialVersionUID = 0L;
    public static final List<Category> DEFAULT_CATEGORY = Collections.emptyList();
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = Category.class)
    public final List<Category> category;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String requestid;

    public ResponseCategoryList(List<Category> category, Integer errcode, String requestid) {
        this.category = Message.immutableCopyOf(category);
        this.errcode = errcode;
        this.requestid = requestid;
    }

    private ResponseCategoryList(Builder builder) {
        this(builder.category, builder.errcode, builder.requestid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseCategoryList)) {
            return false;
        }
        ResponseCategoryList o = (ResponseCategoryList) other;
        return equals(this.category, o.category)
                && equals(this.errcode, o.errcode)
                && equals(this.requestid, o.requestid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (category != null ? category.hashCode() : 1);
            result = result * 37 + (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseCategoryList> {
        public List<Category> category;
        public Integer errcode;
        public String requestid;

        public Builder() {
        }

        public Builder(ResponseCategoryList message) {
            super(message);
            if (message == null) {
                return;
            }
            this.category = Message.copyOf(message.category);
            this.errcode = message.errcode;
            this.requestid = message.requestid;
        }

        public Builder category(List<Category> category) {
            this.category = checkForNulls(category);
            return this;
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        @Override
        public ResponseCategoryList build() {
            return new ResponseCategoryList(this);
        }
    }
}
