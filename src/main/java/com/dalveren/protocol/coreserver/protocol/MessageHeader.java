package com.dalveren.protocol.coreserver.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message MessageHeader.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class MessageHeader extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_APP_TYPE = 0;
    public static final Integer DEFAULT_CMD = 0;
    public static final Integer DEFAULT_MESSAGE_TYPE = 0;
    public static final Integer DEFAULT_TIMEOUT = 0;
    public static final Boolean DEFAULT_EXTENDED_SERVICE = false;
    public static final Integer DEFAULT_SERVICE_ID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer app_type;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer cmd;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer message_type;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer timeout;

    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean extended_service;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer service_id;

    public MessageHeader(Integer app_type, Integer cmd, Integer message_type, Integer timeout, Boolean extended_service, Integer service_id) {
        this.app_type = app_type;
        this.cmd = cmd;
        this.message_type = message_type;
        this.timeout = timeout;
        this.extended_service = extended_service;
        this.service_id = service_id;
    }

    private MessageHeader(Builder builder) {
        this(builder.app_type, builder.cmd, builder.message_type, builder.timeout, builder.extended_service, builder.service_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MessageHeader)) {
            return false;
        }
        MessageHeader o = (MessageHeader) other;
        return equals(this.app_type, o.app_type)
                && equals(this.cmd, o.cmd)
                && equals(this.message_type, o.message_type)
                && equals(this.timeout, o.timeout)
                && equals(this.extended_service, o.extended_service)
                && equals(this.service_id, o.service_id);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (app_type != null ? app_type.hashCode() : 0);
            result = result * 37 + (cmd != null ? cmd.hashCode() : 0);
            result = result * 37 + (message_type != null ? message_type.hashCode() : 0);
            result = result * 37 + (timeout != null ? timeout.hashCode() : 0);
            result = result * 37 + (extended_service != null ? extended_service.hashCode() : 0);
            result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MessageHeader> {
        public Integer app_type;
        public Integer cmd;
        public Integer message_type;
        public Integer timeout;
        public Boolean extended_service;
        public Integer service_id;

        public Builder() {
        }

        public Builder(MessageHeader message) {
            super(message);
            if (message == null) {
                return;
            }
            this.app_type = message.app_type;
            this.cmd = message.cmd;
            this.message_type = message.message_type;
            this.timeout = message.timeout;
            this.extended_service = message.extended_service;
            this.service_id = message.service_id;
        }

        public Builder app_type(Integer app_type) {
            this.app_type = app_type;
            return this;
        }

        public Builder cmd(Integer cmd) {
            this.cmd = cmd;
            return this;
        }

        public Builder message_type(Integer message_type) {
            this.message_type = message_type;
            return this;
        }

        public Builder timeout(Integer timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder extended_service(Boolean extended_service) {
            this.extended_service = extended_service;
            return this;
        }

        public Builder service_id(Integer service_id) {
            this.service_id = service_id;
            return this;
        }

        @Override
        public MessageHeader build() {
            return new MessageHeader(this);
        }
    }
}
