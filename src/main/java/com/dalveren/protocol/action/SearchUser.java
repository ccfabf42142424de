package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message SearchUser.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class SearchUser extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_KEYWORD = "";
    public static final Integer DEFAULT_LIMIT = 0;
    public static final String DEFAULT_SESSIONID = "";
    public static final Integer DEFAULT_OFFSET = 0;
    public static final Boolean DEFAULT_OFFICIAL_ONLY = false;
    public static final Integer DEFAULT_PLATFORM = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String country;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String keyword;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer limit;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String sessionid;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer offset;

    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean official_only;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer platform;

    public SearchUser(String requestid, String country, String keyword, Integer limit, String sessionid, Integer offset, Boolean official_only, Integer platform) {
        this.requestid = requestid;
        this.country = country;
        this.keyword = keyword;
        this.limit = limit;
        this.sessionid = sessionid;
        this.offset = offset;
        this.official_only = official_only;
        this.platform = platform;
    }

    private SearchUser(Builder builder) {
        this(builder.requestid, builder.country, builder.keyword, builder.limit, builder.sessionid, builder.offset, builder.official_only, builder.platform);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SearchUser)) {
            return false;
        }
        SearchUser o = (SearchUser) other;
        return equals(this.requestid, o.requestid)
                && equals(this.country, o.country)
                && equals(this.keyword, o.keyword)
                && equals(this.limit, o.limit)
                && equals(this.sessionid, o.sessionid)
                && equals(this.offset, o.offset)
                && equals(this.official_only, o.official_only)
                && equals(this.platform, o.platform);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (keyword != null ? keyword.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (sessionid != null ? sessionid.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (official_only != null ? official_only.hashCode() : 0);
            result = result * 37 + (platform != null ? platform.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchUser> {
        public String requestid;
        public String country;
        public String keyword;
        public Integer limit;
        public String sessionid;
        public Integer offset;
        public Boolean official_only;
        public Integer platform;

        public Builder() {
        }

        public Builder(SearchUser message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.country = message.country;
            this.keyword = message.keyword;
            this.limit = message.limit;
            this.sessionid = message.sessionid;
            this.offset = message.offset;
            this.official_only = message.official_only;
            this.platform = message.platform;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder sessionid(String sessionid) {
            this.sessionid = sessionid;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder official_only(Boolean official_only) {
            this.official_only = official_only;
            return this;
        }

        public Builder platform(Integer platform) {
            this.platform = platform;
            return this;
        }

        @Override
        public SearchUser build() {
            return new SearchUser(this);
        }
    }
}
