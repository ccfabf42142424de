package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ActionGetIdList.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ActionGetIdList extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_LAST_ACTION_ID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_NEED_GROUPED = false;
    public static final Integer DEFAULT_REQUEST_NUMBER = 0;
    public static final Integer DEFAULT_ACTION_CATE = 0;
    public static final Integer DEFAULT_APP_VERSION = 0;
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Integer DEFAULT_PLATFORM_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long last_action_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean need_grouped;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer request_number;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer action_cate;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer app_version;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long groupid;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer platform_type;

    public ActionGetIdList(Long last_action_id, String requestid, Boolean need_grouped, Integer request_number, Integer action_cate, Integer app_version, Long groupid, Integer platform_type) {
        this.last_action_id = last_action_id;
        this.requestid = requestid;
        this.need_grouped = need_grouped;
        this.request_number = request_number;
        this.action_cate = action_cate;
        this.app_version = app_version;
        this.groupid = groupid;
        this.platform_type = platform_type;
    }

    private ActionGetIdList(Builder builder) {
        this(builder.last_action_id, builder.requestid, builder.need_grouped, builder.request_number, builder.action_cate, builder.app_version, builder.groupid, builder.platform_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ActionGetIdList)) {
            return false;
        }
        ActionGetIdList o = (ActionGetIdList) other;
        return equals(this.last_action_id, o.last_action_id)
                && equals(this.requestid, o.requestid)
                && equals(this.need_grouped, o.need_grouped)
                && equals(this.request_number, o.request_number)
                && equals(this.action_cate, o.action_cate)
                && equals(this.app_version, o.app_version)
                && equals(this.groupid, o.groupid)
                && equals(this.platform_type, o.platform_type);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (last_action_id != null ? last_action_id.hashCode() : 0);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (need_grouped != null ? need_grouped.hashCode() : 0);
            result = result * 37 + (request_number != null ? request_number.hashCode() : 0);
            result = result * 37 + (action_cate != null ? action_cate.hashCode() : 0);
            result = result * 37 + (app_version != null ? app_version.hashCode() : 0);
            result = result * 37 + (groupid != null ? groupid.hashCode() : 0);
            result = result * 37 + (platform_type != null ? platform_type.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ActionGetIdList> {
        public Long last_action_id;
        public String requestid;
        public Boolean need_grouped;
        public Integer request_number;
        public Integer action_cate;
        public Integer app_version;
        public Long groupid;
        public Integer platform_type;

        public Builder() {
        }

        public Builder(ActionGetIdList message) {
            super(message);
            if (message == null) {
                return;
            }
            this.last_action_id = message.last_action_id;
            this.requestid = message.requestid;
            this.need_grouped = message.need_grouped;
            this.request_number = message.request_number;
            this.action_cate = message.action_cate;
            this.app_version = message.app_version;
            this.groupid = message.groupid;
            this.platform_type = message.platform_type;
        }

        public Builder last_action_id(Long last_action_id) {
            this.last_action_id = last_action_id;
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder need_grouped(Boolean need_grouped) {
            this.need_grouped = need_grouped;
            return this;
        }

        public Builder request_number(Integer request_number) {
            this.request_number = request_number;
            return this;
        }

        public Builder action_cate(Integer action_cate) {
            this.action_cate = action_cate;
            return this;
        }

        public Builder app_version(Integer app_version) {
            this.app_version = app_version;
            return this;
        }

        public Builder groupid(Long groupid) {
            this.groupid = groupid;
            return this;
        }

        public Builder platform_type(Integer platform_type) {
            this.platform_type = platform_type;
            return this;
        }

        @Override
        public ActionGetIdList build() {
            return new ActionGetIdList(this);
        }
    }
}
