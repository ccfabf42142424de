package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ActivityItem.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ActivityItem extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ACTIVITY_ID = 0;
    public static final Integer DEFAULT_CREATETIME = 0;
    public static final Integer DEFAULT_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer activity_id;

    @ProtoField(tag = 2, messageType = ActivityInfo.class)
    public final ActivityInfo activity_info;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer createtime;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer type;

    public ActivityItem(Integer activity_id, ActivityInfo activity_info, Integer createtime, Integer type) {
        this.activity_id = activity_id;
        this.activity_info = activity_info;
        this.createtime = createtime;
        this.type = type;
    }

    private ActivityItem(Builder builder) {
        this(builder.activity_id, builder.activity_info, builder.createtime, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ActivityItem)) {
            return false;
        }
        ActivityItem o = (ActivityItem) other;
        return equals(this.activity_id, o.activity_id)
                && equals(this.activity_info, o.activity_info)
                && equals(this.createtime, o.createtime)
                && equals(this.type, o.type);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (activity_id != null ? activity_id.hashCode() : 0);
            result = result * 37 + (activity_info != null ? activity_info.hashCode() : 0);
            result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ActivityItem> {
        public Integer activity_id;
        public ActivityInfo activity_info;
        public Integer createtime;
        public Integer type;

        public Builder() {
        }

        public Builder(ActivityItem message) {
            super(message);
            if (message == null) {
                return;
            }
            this.activity_id = message.activity_id;
            this.activity_info = message.activity_info;
            this.createtime = message.createtime;
            this.type = message.type;
        }

        public Builder activity_id(Integer activity_id) {
            this.activity_id = activity_id;
            return this;
        }

        public Builder activity_info(ActivityInfo activity_info) {
            this.activity_info = activity_info;
            return this;
        }

        public Builder createtime(Integer createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        @Override
        public ActivityItem build() {
            return new ActivityItem(this);
        }
    }
}
