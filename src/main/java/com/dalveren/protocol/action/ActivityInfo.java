package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ActivityInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ActivityInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_FROM_USERID = 0;
    public static final Integer DEFAULT_SHOPID = 0;
    public static final Long DEFAULT_FEEDID = 0L;
    public static final Long DEFAULT_ITEMID = 0L;
    public static final Long DEFAULT_COMMENTID = 0L;
    public static final String DEFAULT_COMMENT_CONTENT = "";
    public static final Integer DEFAULT_UPDATE_TYPE = 0;
    public static final Integer DEFAULT_ACCTYPE = 0;
    public static final String DEFAULT_CONTACT_NAME = "";

    @ProtoField(tag = 1, messageType = CustomizedMeta.class)
    public final CustomizedMeta customized_meta;

    @ProtoField(tag = 2, messageType = TraceContext.class)
    public final TraceContext trace_context;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer from_userid;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long feedid;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long commentid;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String comment_content;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer update_type;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer acctype;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String contact_name;

    public ActivityInfo(CustomizedMeta customized_meta, TraceContext trace_context) {
        this(customized_meta, trace_context, null, null, null, null, null, null, null, null, null);
    }

    public ActivityInfo(CustomizedMeta customized_meta, TraceContext trace_context, Integer from_userid, Integer shopid, Long feedid,
            Long itemid, Long commentid, String comment_content, Integer update_type,
            Integer acctype, String contact_name) {
        this.customized_meta = customized_meta;
        this.trace_context = trace_context;
        this.from_userid = from_userid;
        this.shopid = shopid;
        this.feedid = feedid;
        this.itemid = itemid;
        this.commentid = commentid;
        this.comment_content = comment_content;
        this.update_type = update_type;
        this.acctype = acctype;
        this.contact_name = contact_name;
    }

    private ActivityInfo(Builder builder) {
        this(builder.customized_meta, builder.trace_context, builder.from_userid, builder.shopid, builder.feedid,
                builder.itemid, builder.commentid, builder.comment_content, builder.update_type,
                builder.acctype, builder.contact_name);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ActivityInfo)) {
            return false;
        }
        ActivityInfo o = (ActivityInfo) other;
        return equals(this.customized_meta, o.customized_meta)
                && equals(this.trace_context, o.trace_context)
                && equals(this.from_userid, o.from_userid)
                && equals(this.shopid, o.shopid)
                && equals(this.feedid, o.feedid)
                && equals(this.itemid, o.itemid)
                && equals(this.commentid, o.commentid)
                && equals(this.comment_content, o.comment_content)
                && equals(this.update_type, o.update_type)
                && equals(this.acctype, o.acctype)
                && equals(this.contact_name, o.contact_name);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (customized_meta != null ? customized_meta.hashCode() : 0);
            result = result * 37 + (trace_context != null ? trace_context.hashCode() : 0);
            result = result * 37 + (from_userid != null ? from_userid.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (feedid != null ? feedid.hashCode() : 0);
            result = result * 37 + (itemid != null ? itemid.hashCode() : 0);
            result = result * 37 + (commentid != null ? commentid.hashCode() : 0);
            result = result * 37 + (comment_content != null ? comment_content.hashCode() : 0);
            result = result * 37 + (update_type != null ? update_type.hashCode() : 0);
            result = result * 37 + (acctype != null ? acctype.hashCode() : 0);
            result = result * 37 + (contact_name != null ? contact_name.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ActivityInfo> {
        public CustomizedMeta customized_meta;
        public TraceContext trace_context;
        public Integer from_userid;
        public Integer shopid;
        public Long feedid;
        public Long itemid;
        public Long commentid;
        public String comment_content;
        public Integer update_type;
        public Integer acctype;
        public String contact_name;

        public Builder() {
        }

        public Builder(ActivityInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.customized_meta = message.customized_meta;
            this.trace_context = message.trace_context;
            this.from_userid = message.from_userid;
            this.shopid = message.shopid;
            this.feedid = message.feedid;
            this.itemid = message.itemid;
            this.commentid = message.commentid;
            this.comment_content = message.comment_content;
            this.update_type = message.update_type;
            this.acctype = message.acctype;
            this.contact_name = message.contact_name;
        }

        public Builder customized_meta(CustomizedMeta customized_meta) {
            this.customized_meta = customized_meta;
            return this;
        }

        public Builder trace_context(TraceContext trace_context) {
            this.trace_context = trace_context;
            return this;
        }

        public Builder from_userid(Integer from_userid) {
            this.from_userid = from_userid;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder feedid(Long feedid) {
            this.feedid = feedid;
            return this;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder commentid(Long commentid) {
            this.commentid = commentid;
            return this;
        }

        public Builder comment_content(String comment_content) {
            this.comment_content = comment_content;
            return this;
        }

        public Builder update_type(Integer update_type) {
            this.update_type = update_type;
            return this;
        }

        public Builder acctype(Integer acctype) {
            this.acctype = acctype;
            return this;
        }

        public Builder contact_name(String contact_name) {
            this.contact_name = contact_name;
            return this;
        }

        @Override
        public ActivityInfo build() {
            return new ActivityInfo(this);
        }
    }
}
