package com.dalveren.protocol.shop.chat.inappnoti;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message MultiReadNotification.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class MultiReadNotification extends Message {
    private static final long serialVersionUID = 0L;
    public static final List<MassApiConversationInfo> DEFAULT_MASS_API_CONVERSATION_INFOS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MassApiConversationInfo.class)
    public final List<MassApiConversationInfo> mass_api_conversation_infos;

    public MultiReadNotification(List<MassApiConversationInfo> mass_api_conversation_infos) {
        this.mass_api_conversation_infos = Message.immutableCopyOf(mass_api_conversation_infos);
    }

    private MultiReadNotification(Builder builder) {
        this(builder.mass_api_conversation_infos);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MultiReadNotification)) {
            return false;
        }
        MultiReadNotification o = (MultiReadNotification) other;
        return equals(this.mass_api_conversation_infos, o.mass_api_conversation_infos);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (mass_api_conversation_infos != null ? mass_api_conversation_infos.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MultiReadNotification> {
        public List<MassApiConversationInfo> mass_api_conversation_infos;

        public Builder() {
        }

        public Builder(MultiReadNotification message) {
            super(message);
            if (message == null) {
                return;
            }
            this.mass_api_conversation_infos = Message.copyOf(message.mass_api_conversation_infos);
        }

        public Builder mass_api_conversation_infos(List<MassApiConversationInfo> mass_api_conversation_infos) {
            this.mass_api_conversation_infos = checkForNulls(mass_api_conversation_infos);
            return this;
        }

        @Override
        public MultiReadNotification build() {
            return new MultiReadNotification(this);
        }
    }
}
