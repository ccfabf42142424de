/*
 * Defines an immutable Wire protocol message for one shop collection record, with thirteen
 * optional fields, each bound to a fixed protobuf tag. Callers fill a ShopCollectionV2.Builder
 * through its chained setters and then call build(). build() passes every builder field to the
 * public constructor and then hands the builder to setBuilder. Equality compares all thirteen
 * fields through the inherited two-argument equals helper. hashCode is computed once from the same
 * fields and stored in the inherited hashCode field.
 */
package com.dalveren.protocol.shop_x;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ShopCollectionV2 extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These DEFAULT_ constants hold each field's proto default, but neither constructor applies
     * them. A field left unset in the builder therefore stays null in the built message, and
     * readers must fall back to these values themselves.
     */
    public static final Long    DEFAULT_ID     = 0L;
    public static final Long    DEFAULT_SHOP_COLLECTION_ID     = 0L;
    public static final Integer DEFAULT_SHOPID  = 0;
    public static final String  DEFAULT_COLLECTION_NAME  = "";
    public static final Integer DEFAULT_COLLECTION_TYPE  = 0;
    public static final Integer DEFAULT_CATID  = 0;
    public static final String  DEFAULT_HASHTAG  = "";
    public static final Integer DEFAULT_SORT_WEIGHT  = 0;
    public static final Integer DEFAULT_COLLECTION_STATUS  = 0;
    public static final Integer DEFAULT_CTIME   = 0;
    public static final Integer DEFAULT_MTIME   = 0;
    public static final ByteString DEFAULT_COLLECTION_DATA  = ByteString.EMPTY;
    public static final ByteString DEFAULT_COLLECTION_RULE  = ByteString.EMPTY;

    private static final String TAG = "ShopCollectionV2";

    /**
     * Tag numbers, not Java names, identify fields on the wire, so changing a tag stops old data
     * from decoding into this field. INT64 fields map to Long and INT32 fields to Integer, so
     * value ranges follow those boxed types.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public final Long id;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long shop_collection_id;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String collection_name;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer collection_type;

    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer catid;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public final String hashtag;

    @ProtoField(tag = 8, type = Datatype.INT32)
    public final Integer sort_weight;

    @ProtoField(tag = 9, type = Datatype.INT32)
    public final Integer collection_status;

    @ProtoField(tag = 10, type = Datatype.INT32)
    public final Integer ctime;

    @ProtoField(tag = 11, type = Datatype.INT32)
    public final Integer mtime;

    /**
     * Both byte fields are opaque payloads whose inner layout is not described here. Their
     * declared default is ByteString.EMPTY.
     */
    @ProtoField(tag = 12, type = Datatype.BYTES)
    public final ByteString collection_data;

    @ProtoField(tag = 13, type = Datatype.BYTES)
    public final ByteString collection_rule;

    /**
     * Only build() uses this constructor. It copies the builder's fields first and calls
     * setBuilder afterwards, so the base Message can take over any state the builder carries
     * beyond these thirteen fields.
     */
    private ShopCollectionV2(Builder builder) {
        this(builder.id, builder.shop_collection_id, builder.shopid, builder.collection_name, builder.collection_type,
                builder.catid, builder.hashtag, builder.sort_weight, builder.collection_status, builder.ctime,
                builder.mtime, builder.collection_data, builder.collection_rule);
        setBuilder(builder);
    }

    /**
     * Each argument is stored exactly as given, with no validation and no copying. Nulls are
     * accepted, and the ByteString instances stay shared with whoever passed them in.
     */
    public ShopCollectionV2(Long id, Long shop_collection_id, Integer shopid, String collection_name,
                            Integer collection_type, Integer catid, String hashtag, Integer sort_weight,
                            Integer collection_status, Integer ctime, Integer mtime, ByteString collection_data,
                            ByteString collection_rule) {
        this.id = id;
        this.shop_collection_id = shop_collection_id;
        this.shopid = shopid;
        this.collection_name = collection_name;
        this.collection_type = collection_type;
        this.catid = catid;
        this.hashtag = hashtag;
        this.sort_weight = sort_weight;
        this.collection_status = collection_status;
        this.ctime = ctime;
        this.mtime = mtime;
        this.collection_data = collection_data;
        this.collection_rule = collection_rule;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null obj fails this instanceof test and returns false. Because the class is final,
        // only another ShopCollectionV2 can pass.
        if (!(obj instanceof ShopCollectionV2)) {
            return false;
        }
        ShopCollectionV2 o = ((ShopCollectionV2)obj);
        // The conjunction stops at the first field that differs. Two messages are equal only when
        // all thirteen fields match.
        return equals(id, o.id) 
                && equals(shop_collection_id, o.shop_collection_id) 
                && equals(shopid, o.shopid) 
                && equals(collection_name, o.collection_name) 
                && equals(collection_type, o.collection_type) 
                && equals(catid, o.catid) 
                && equals(hashtag, o.hashtag) 
                && equals(sort_weight, o.sort_weight) 
                && equals(collection_status, o.collection_status) 
                && equals(ctime, o.ctime) 
                && equals(mtime, o.mtime) 
                && equals(collection_data, o.collection_data) 
                && equals(collection_rule, o.collection_rule);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field acts as a cache, with 0 meaning not yet computed; the final
        // fields keep a stored value valid. A message whose fields combine to exactly 0, such as
        // one with every field null, is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // Fields are folded in declaration order with multiplier 37, and a null field adds 0.
            // For example, id=2 and shop_collection_id=3 with everything else null gives
            // 2*37+3=77, then eleven more multiplications by 37, wrapping on int overflow.
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (shop_collection_id != null ? shop_collection_id.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (collection_name != null ? collection_name.hashCode() : 0);
            result = result * 37 + (collection_type != null ? collection_type.hashCode() : 0);
            result = result * 37 + (catid != null ? catid.hashCode() : 0);
            result = result * 37 + (hashtag != null ? hashtag.hashCode() : 0);
            result = result * 37 + (sort_weight != null ? sort_weight.hashCode() : 0);
            result = result * 37 + (collection_status != null ? collection_status.hashCode() : 0);
            result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
            result = result * 37 + (mtime != null ? mtime.hashCode() : 0);
            result = result * 37 + (collection_data != null ? collection_data.hashCode() : 0);
            result = result * 37 + (collection_rule != null ? collection_rule.hashCode() : 0);

            hashCode = result;
        }
        return result;
    }

    /**
     * Holds mutable public copies of all thirteen fields, and every setter returns this so calls
     * can chain. Each build() creates a fresh message from the current values, so one builder can
     * produce several messages.
     */
    public static final class Builder extends Message.Builder<ShopCollectionV2> {

        public Long id;
        public Long shop_collection_id;
        public Integer shopid;
        public String collection_name;
        public Integer collection_type;
        public Integer catid;
        public String hashtag;
        public Integer sort_weight;
        public Integer collection_status;
        public Integer ctime;
        public Integer mtime;
        public ByteString collection_data;
        public ByteString collection_rule;

        public Builder() {
        }

        /**
         * Copies every field reference from an existing message so it can be edited and rebuilt. A
         * null message returns early, leaving all fields null, the same as the no-argument
         * constructor.
         */
        public Builder(ShopCollectionV2 message) {
            super(message);
            if (message == null) {
                return;
            }

            this.id = message.id;
            this.shop_collection_id = message.shop_collection_id;
            this.shopid = message.shopid;
            this.collection_name = message.collection_name;
            this.collection_type = message.collection_type;
            this.catid = message.catid;
            this.hashtag = message.hashtag;
            this.sort_weight = message.sort_weight;
            this.collection_status = message.collection_status;
            this.ctime = message.ctime;
            this.mtime = message.mtime;
            this.collection_data = message.collection_data;
            this.collection_rule = message.collection_rule;
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder shop_collection_id(Long shop_collection_id) {
            this.shop_collection_id = shop_collection_id;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder collection_name(String collection_name) {
            this.collection_name = collection_name;
            return this;
        }

        public Builder collection_type(Integer collection_type) {
            this.collection_type = collection_type;
            return this;
        }

        public Builder catid(Integer catid) {
            this.catid = catid;
            return this;
        }

        public Builder hashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public Builder sort_weight(Integer sort_weight) {
            this.sort_weight = sort_weight;
            return this;
        }

        public Builder collection_status(Integer collection_status) {
            this.collection_status = collection_status;
            return this;
        }

        public Builder ctime(Integer ctime) {
            this.ctime = ctime;
            return this;
        }

        public Builder mtime(Integer mtime) {
            this.mtime = mtime;
            return this;
        }

        /**
         * The ByteString values are stored by reference, so the builder and any messages built from it
         * share the same instances.
         */
        public Builder collection_data(ByteString collection_data) {
            this.collection_data = collection_data;
            return this;
        }

        public Builder collection_rule(ByteString collection_rule) {
            this.collection_rule = collection_rule;
            return this;
        }

        @Override
        public ShopCollectionV2 build() {
            return new ShopCollectionV2(this);
        }
    }
}
