/*
 * Immutable Wire message for a get-token event with five optional fields, built through the nested
 * Builder or the all-fields constructor. equals compares all five fields null-aware, and hashCode
 * folds them with a factor of 37, caching the result in the inherited hashCode field.
 */
package com.dalveren.video.feedvideolibrary.report.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMSGetTokenEvent extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Per-field zero and empty defaults, in the form Wire-generated messages declare them.
     */
    public static final Integer DEFAULT_ACTION_ID = 0;

    public static final Long DEFAULT_COST = 0L;

    public static final Integer DEFAULT_SERVICES_LEN = 0;

    public static final String DEFAULT_FIRST_SERVICEID = "";

    public static final String DEFAULT_VID = "";

    /**
     * The tags 1 to 5 and their wire types define the encoding, so changing either breaks readers
     * of bytes already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;

    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long cost;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String vid;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer services_len;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String first_serviceid;

    /**
     * Copies the builder's five fields, then calls setBuilder so the Message base can take
     * whatever else the builder carries. Later changes to the builder do not affect this message.
     */
    private MMSGetTokenEvent(Builder b) {
        super();

        this.action_id = b.action_id;
        this.cost = b.cost;
        this.vid = b.vid;
        this.services_len = b.services_len;
        this.first_serviceid = b.first_serviceid;

        this.setBuilder(b);
    }

    /**
     * Sets the fields directly and, unlike the builder path, never calls setBuilder.
     */
    public MMSGetTokenEvent(Integer action_id, Long cost, String vid, Integer services_len, String first_serviceid) {
        super();

        this.action_id = action_id;
        this.cost = cost;
        this.vid = vid;
        this.services_len = services_len;
        this.first_serviceid = first_serviceid;
    }

    /**
     * Messages with identical values, including identical nulls, compare equal, because each pair
     * of fields goes through the base class's null-aware equals.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MMSGetTokenEvent)) {
            return false;
        }
        MMSGetTokenEvent o = (MMSGetTokenEvent) other;
        return equals(this.action_id, o.action_id)
                && equals(this.cost, o.cost)
                && equals(this.vid, o.vid)
                && equals(this.services_len, o.services_len)
                && equals(this.first_serviceid, o.first_serviceid);
    }

    /**
     * Nulls count as 0 and each step multiplies by 37. For example, action_id 1 with every other
     * field null gives 1, 37, 1369, 50653 and finally 1874161. If every field is null the result
     * is 0, which is never cached and so is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.action_id != null ? this.action_id.hashCode() : 0;
            result = result * 37 + (this.cost != null ? this.cost.hashCode() : 0);
            result = result * 37 + (this.vid != null ? this.vid.hashCode() : 0);
            result = result * 37 + (this.services_len != null ? this.services_len.hashCode() : 0);
            result = result * 37 + (this.first_serviceid != null ? this.first_serviceid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object whose setters return this for chaining and accept null. Each build
     * copies the current values into a new message.
     */
    public static final class Builder extends Message.Builder<MMSGetTokenEvent> {

        public Integer action_id;

        public Long cost;

        public String vid;

        public Integer services_len;

        public String first_serviceid;

        public Builder() {
            super();
        }

        /**
         * Starts from an existing message's values, and a null message yields an empty builder.
         */
        public Builder(MMSGetTokenEvent message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.cost = message.cost;
            this.vid = message.vid;
            this.services_len = message.services_len;
            this.first_serviceid = message.first_serviceid;
        }

        public Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder cost(Long cost) {
            this.cost = cost;
            return this;
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder services_len(Integer services_len) {
            this.services_len = services_len;
            return this;
        }

        public Builder first_serviceid(String first_serviceid) {
            this.first_serviceid = first_serviceid;
            return this;
        }

        @Override
        public MMSGetTokenEvent build() {
            return new MMSGetTokenEvent(this);
        }
    }
}
