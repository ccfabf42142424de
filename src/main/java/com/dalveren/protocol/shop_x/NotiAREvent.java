/*
 * Immutable protobuf message with twelve optional scalar fields, mostly 32- and 64-bit integers
 * plus two strings. It is built either through the nested Builder, whose build passes all twelve
 * fields to the private constructor, or through the public constructor taking the same twelve
 * values. equals and hashCode both walk the fields in tag order and treat null as a legitimate
 * value.
 */
package com.dalveren.protocol.shop_x;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NotiAREvent extends Message {

    private static final long serialVersionUID = 0L;
    
    private static final String TAG = "NotiAREvent";

    /**
     * None of these defaults is copied into fields by the constructors or the Builder, so an unset
     * field reads as null. Callers that want 0 or "" must substitute these constants themselves.
     */
    public static final Integer DEFAULT_EVENT_TYPE = Integer.valueOf( 0 );
    public static final String DEFAULT_EVENT_ID = "";
    public static final Long DEFAULT_ACTION_ID = 0L;
    public static final Integer DEFAULT_USERID = Integer.valueOf( 0 );
    public static final Integer DEFAULT_SHOPID = Integer.valueOf( 0 );
    public static final Integer DEFAULT_NOTICODE = Integer.valueOf( 0 );
    public static final Integer DEFAULT_CREATETIME = Integer.valueOf( 0 );
    public static final Integer DEFAULT_ACTION_CATE = Integer.valueOf( 0 );
    public static final Integer DEFAULT_TASKID = Integer.valueOf( 0 );
    public static final Long DEFAULT_GROUPID = 0L;
    public static final Integer DEFAULT_GROUPED_COUNT = Integer.valueOf( 0 );
    public static final String DEFAULT_NOTI_TRIGGER_ID = "";

    /**
     * Each tag number identifies the field in the encoded form; changing a tag or its Datatype
     * breaks compatibility with data already encoded.
     */
    @ProtoField( tag = 1, type = Message.Datatype.INT32 )
    public final Integer event_type;

    @ProtoField( tag = 2, type = Message.Datatype.STRING )
    public final String event_id;

    /**
     * INT64 fields are held as Long and INT32 fields as Integer, so values outside the int range
     * can only be stored in action_id and groupid.
     */
    @ProtoField( tag = 3, type = Message.Datatype.INT64 )
    public final Long action_id;

    @ProtoField( tag = 4, type = Message.Datatype.INT32 )
    public final Integer userid;

    @ProtoField( tag = 5, type = Message.Datatype.INT32 )
    public final Integer shopid;

    @ProtoField( tag = 6, type = Message.Datatype.INT32 )
    public final Integer noticode;

    @ProtoField( tag = 7, type = Message.Datatype.INT32 )
    public final Integer createtime;

    @ProtoField( tag = 8, type = Message.Datatype.INT32 )
    public final Integer action_cate;

    @ProtoField( tag = 9, type = Message.Datatype.INT32 )
    public final Integer taskid;

    @ProtoField( tag = 10, type = Message.Datatype.INT64 )
    public final Long groupid;

    @ProtoField( tag = 11, type = Message.Datatype.INT32 )
    public final Integer grouped_count;

    @ProtoField( tag = 12, type = Message.Datatype.STRING )
    public final String noti_trigger_id;

    /**
     * Java requires the delegating this(...) call first, so the builder is handed to the base
     * Message only after every field is assigned.
     */
    private NotiAREvent(Builder builder) {
        this(builder.event_type, builder.event_id, builder.action_id, builder.userid, builder.shopid, builder.noticode, builder.createtime, builder.action_cate, builder.taskid, builder.groupid, builder.grouped_count, builder.noti_trigger_id);
        setBuilder( builder );
    }

    /**
     * The arguments are positional and follow tag order 1 to 12. Several neighbours share the type
     * Integer, so swapping two of them compiles without error and silently mislabels the data.
     */
    public NotiAREvent(Integer event_type, String event_id, Long action_id, Integer userid, Integer shopid, Integer noticode, Integer createtime, Integer action_cate, Integer taskid, Long groupid, Integer grouped_count, String noti_trigger_id) {
        this.event_type = event_type;
        this.event_id = event_id;
        this.action_id = action_id;
        this.userid = userid;
        this.shopid = shopid;
        this.noticode = noticode;
        this.createtime = createtime;
        this.action_cate = action_cate;
        this.taskid = taskid;
        this.groupid = groupid;
        this.grouped_count = grouped_count;
        this.noti_trigger_id = noti_trigger_id;
    }

    @Override
    public boolean equals(Object o) {
        if( o == this ) {
            return true;
        }
        if( !( o instanceof NotiAREvent ) ) {
            return false;
        }
        NotiAREvent o1 = (NotiAREvent) o;
        // Every field is compared through the base class's two-argument equals, so two messages
        // that both leave a field null count as equal on that field.
        return (equals( event_type, o1.event_type ))
                && (equals( event_id, o1.event_id ))
                && (equals( action_id, o1.action_id ))
                && (equals( userid, o1.userid ))
                && (equals( shopid, o1.shopid ))
                && (equals( noticode, o1.noticode ))
                && (equals( createtime, o1.createtime ))
                && (equals( action_cate, o1.action_cate ))
                && (equals( taskid, o1.taskid ))
                && (equals( groupid, o1.groupid ))
                && (equals( grouped_count, o1.grouped_count ))
                && (equals( noti_trigger_id, o1.noti_trigger_id ));
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field after the first computation, with 0
        // meaning not computed. Each step multiplies by 37 and adds the next field's hash, and int
        // overflow wraps silently. Example: if only noti_trigger_id is set, every earlier step
        // stays 0, so the result equals that string's own hash.
        int result = hashCode;
        if( result == 0 ) {
            result = (event_type != null ? event_type.hashCode() : 0);
            result = result * 37 + ( event_id != null ? event_id.hashCode() : 0 );
            result = result * 37 + ( action_id != null ? action_id.hashCode() : 0 );
            result = result * 37 + ( userid != null ? userid.hashCode() : 0 );
            result = result * 37 + ( shopid != null ? shopid.hashCode() : 0 );
            result = result * 37 + ( noticode != null ? noticode.hashCode() : 0 );
            result = result * 37 + ( createtime != null ? createtime.hashCode() : 0 );
            result = result * 37 + ( action_cate != null ? action_cate.hashCode() : 0 );
            result = result * 37 + ( taskid != null ? taskid.hashCode() : 0 );
            result = result * 37 + ( groupid != null ? groupid.hashCode() : 0 );
            result = result * 37 + ( grouped_count != null ? grouped_count.hashCode() : 0 );
            result = result * 37 + ( noti_trigger_id != null ? noti_trigger_id.hashCode() : 0 );
            hashCode = result;
        }
        return result;
    }

    /**
     * The public fields and the chained setters write the same state, and build reads that state
     * only at the moment it is called. Later changes to the builder therefore do not affect a
     * message that was already built.
     */
    public static final class Builder extends Message.Builder<NotiAREvent> {

        public Integer event_type;
        public String event_id;
        public Long action_id;
        public Integer userid;
        public Integer shopid;
        public Integer noticode;
        public Integer createtime;
        public Integer action_cate;
        public Integer taskid;
        public Long groupid;
        public Integer grouped_count;
        public String noti_trigger_id;

        public Builder() {
            super();
        }

        /**
         * Passing null yields an empty builder. Otherwise the builder copies the message's field
         * references so it can be modified and rebuilt.
         */
        public Builder(NotiAREvent message) {
            super( message );
            if( message == null )
                return;
            this.event_type = message.event_type;
            this.event_id = message.event_id;
            this.action_id = message.action_id;
            this.userid = message.userid;
            this.shopid = message.shopid;
            this.noticode = message.noticode;
            this.createtime = message.createtime;
            this.action_cate = message.action_cate;
            this.taskid = message.taskid;
            this.groupid = message.groupid;
            this.grouped_count = message.grouped_count;
            this.noti_trigger_id = message.noti_trigger_id;
        }

        public Builder event_type(Integer event_type) {
            this.event_type = event_type;
            return this;
        }

        public Builder event_id(String event_id) {
            this.event_id = event_id;
            return this;
        }

        public Builder action_id(Long action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder userid(Integer userid) {
            this.userid = userid;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder noticode(Integer noticode) {
            this.noticode = noticode;
            return this;
        }

        public Builder createtime(Integer createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder action_cate(Integer action_cate) {
            this.action_cate = action_cate;
            return this;
        }

        public Builder taskid(Integer taskid) {
            this.taskid = taskid;
            return this;
        }

        public Builder groupid(Long groupid) {
            this.groupid = groupid;
            return this;
        }

        public Builder grouped_count(Integer grouped_count) {
            this.grouped_count = grouped_count;
            return this;
        }

        public Builder noti_trigger_id(String noti_trigger_id) {
            this.noti_trigger_id = noti_trigger_id;
            return this;
        }

        /**
         * No field is checked for null or range here, so every field may be absent in the built
         * message.
         */
        @Override
        public NotiAREvent build() {
            return new NotiAREvent(this);
        }
    }

}
