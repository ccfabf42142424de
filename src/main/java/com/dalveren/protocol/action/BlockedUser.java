package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message BlockedUser.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class BlockedUser extends Message {
    private static final long serialVersionUID = 0L;
    public static final Boolean DEFAULT_BLOCKED = false;
    public static final Long DEFAULT_USERID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public final Boolean blocked;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long userid;

    public BlockedUser(Boolean blocked, Long userid) {
        this.blocked = blocked;
        this.userid = userid;
    }

    private BlockedUser(Builder builder) {
        this(builder.blocked, builder.userid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BlockedUser)) {
            return false;
        }
        BlockedUser o = (BlockedUser) other;
        return equals(this.blocked, o.blocked)
                && equals(this.userid, o.userid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (blocked != null ? blocked.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BlockedUser> {
        public Boolean blocked;
        public Long userid;

        public Builder() {
        }

        public Builder(BlockedUser message) {
            super(message);
            if (message == null) {
                return;
            }
            this.blocked = message.blocked;
            this.userid = message.userid;
        }

        public Builder blocked(Boolean blocked) {
            this.blocked = blocked;
            return this;
        }

        public Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        @Override
        public BlockedUser build() {
            return new BlockedUser(this);
        }
    }
}
