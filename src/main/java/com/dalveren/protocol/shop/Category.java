/*
 * Immutable Wire protobuf message for a shop category with nine optional fields numbered 1 to 9. A
 * message comes either from the public constructor or from Builder.build, which goes through the
 * private constructor and also passes the builder to the base class with setBuilder. equals
 * compares all nine fields by value, and hashCode computes a 37-based combination of them and
 * caches it in the hashCode field inherited from Message. Builder can start empty or from a copy
 * of an existing message.
 */
package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message Category.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class Category extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_CATID = 0;
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_DISPLAY_NAME = "";
    public static final String DEFAULT_IMAGE = "";
    public static final Integer DEFAULT_IS_DEFAULT_SUBCAT = 0;
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_PARENT_CATEGORY = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_USAGE_SORT_WEIGHT = 0;

    /**
     * Tag numbers identify fields in the encoded bytes; changing one breaks reading data written
     * with the old number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer catid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String country;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String display_name;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String image;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer is_default_subcat;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String name;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer parent_category;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer usage_sort_weight;

    /**
     * Stores each argument as given, nulls included; no DEFAULT_ value is filled in here.
     */
    public Category(Integer catid, String country, String display_name, String image, Integer is_default_subcat, String name, Integer parent_category, Integer status, Integer usage_sort_weight) {
        this.catid = catid;
        this.country = country;
        this.display_name = display_name;
        this.image = image;
        this.is_default_subcat = is_default_subcat;
        this.name = name;
        this.parent_category = parent_category;
        this.status = status;
        this.usage_sort_weight = usage_sort_weight;
    }

    /**
     * Only this path calls setBuilder, so messages made with the public constructor skip that
     * step.
     */
    private Category(Builder builder) {
        this(builder.catid, builder.country, builder.display_name, builder.image, builder.is_default_subcat, builder.name, builder.parent_category, builder.status, builder.usage_sort_weight);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so comparing to null returns false.
        if (!(other instanceof Category)) {
            return false;
        }
        Category o = (Category) other;
        // Uses the two-argument equals helper inherited from Message for each field, stopping at
        // the first mismatch.
        return equals(this.catid, o.catid)
                && equals(this.country, o.country)
                && equals(this.display_name, o.display_name)
                && equals(this.image, o.image)
                && equals(this.is_default_subcat, o.is_default_subcat)
                && equals(this.name, o.name)
                && equals(this.parent_category, o.parent_category)
                && equals(this.status, o.status)
                && equals(this.usage_sort_weight, o.usage_sort_weight);
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed. If every field is null the result is 0, so
        // it is recomputed on each call; with only status set to 2 the result is 2 * 37 = 74.
        int result = this.hashCode;
        if (result == 0) {
            result = (catid != null ? catid.hashCode() : 0);
            // Each step multiplies the running result by 37 before adding the next field's hash,
            // in tag order, with null counted as 0.
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
            result = result * 37 + (image != null ? image.hashCode() : 0);
            result = result * 37 + (is_default_subcat != null ? is_default_subcat.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (parent_category != null ? parent_category.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (usage_sort_weight != null ? usage_sort_weight.hashCode() : 0);
            // All fields are final, so the cached value stays valid for the message's lifetime.
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Public mutable fields mirror the message; each may be set directly or through the chained
     * setters, which accept null.
     */
    public static final class Builder extends Message.Builder<Category> {
        public Integer catid;
        public String country;
        public String display_name;
        public String image;
        public Integer is_default_subcat;
        public String name;
        public Integer parent_category;
        public Integer status;
        public Integer usage_sort_weight;

        public Builder() {
        }

        /**
         * super(message) runs first; a null message then leaves every field null, like the empty
         * constructor.
         */
        public Builder(Category message) {
            super(message);
            if (message == null) {
                return;
            }
            this.catid = message.catid;
            this.country = message.country;
            this.display_name = message.display_name;
            this.image = message.image;
            this.is_default_subcat = message.is_default_subcat;
            this.name = message.name;
            this.parent_category = message.parent_category;
            this.status = message.status;
            this.usage_sort_weight = message.usage_sort_weight;
        }

        /**
         * Passing null clears the field, so the built message leaves it unset.
         */
        public Builder catid(Integer catid) {
            this.catid = catid;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder display_name(String display_name) {
            this.display_name = display_name;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder is_default_subcat(Integer is_default_subcat) {
            this.is_default_subcat = is_default_subcat;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder parent_category(Integer parent_category) {
            this.parent_category = parent_category;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder usage_sort_weight(Integer usage_sort_weight) {
            this.usage_sort_weight = usage_sort_weight;
            return this;
        }

        /**
         * Each call makes a new Category from the current field values, so changing the builder
         * afterwards leaves earlier messages untouched.
         */
        @Override
        public Category build() {
            return new Category(this);
        }
    }
}
