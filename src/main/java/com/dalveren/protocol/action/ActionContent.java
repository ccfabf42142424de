package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/**
 * Wire message ActionContent.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ActionContent extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ACTION_APP_PATH = "";
    public static final Integer DEFAULT_ACTION_CATE = 0;
    public static final Long DEFAULT_ACTION_ID = 0L;
    public static final String DEFAULT_ACTION_REACTNATIVE_PATH = "";
    public static final Integer DEFAULT_ACTION_REDIRECT_TYPE = 0;
    public static final String DEFAULT_ACTION_REDIRECT_URL = "";
    public static final Integer DEFAULT_ACTION_TYPE = 0;
    public static final String DEFAULT_APPRL = "";
    public static final String DEFAULT_AR_BIG_BANNER = "";
    public static final String DEFAULT_AVATAR_IMAGE = "";
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_CREATETIME = 0;
    public static final Integer DEFAULT_GROUPED_COUNT = 0;
    public static final Long DEFAULT_GROUPID = 0L;
    public static final List<String> DEFAULT_IMAGES = Collections.emptyList();
    public static final Integer DEFAULT_ITEM_COUNT = 0;
    public static final List<RichContent> DEFAULT_RICH_CONTENTS = Collections.emptyList();
    public static final List<String> DEFAULT_RICH_IMAGES = Collections.emptyList();
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final String DEFAULT_TRACE_ID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String action_app_path;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer action_cate;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long action_id;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String action_reactnative_path;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer action_redirect_type;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String action_redirect_url;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer action_type;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String apprl;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String ar_big_banner;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String avatar_image;

    @ProtoField(tag = 11, type = Message.Datatype.BYTES)
    public final ByteString content;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer createtime;

    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer grouped_count;

    @ProtoField(tag = 14, type = Message.Datatype.INT64)
    public final Long groupid;

    @ProtoField(tag = 15, messageType = IdInfo.class)
    public final IdInfo id_info;

    @ProtoField(tag = 16, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> images;

    @ProtoField(tag = 17, type = Message.Datatype.INT32)
    public final Integer item_count;

    @ProtoField(tag = 18, label = Message.Label.REPEATED, messageType = RichContent.class)
    public final List<RichContent> rich_contents;

    @ProtoField(tag = 19, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> rich_images;

    @ProtoField(tag = 20, type = Message.Datatype.BYTES)
    public final ByteString title;

    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public final String trace_id;

    public ActionContent(String action_app_path, Integer action_cate, Long action_id, String action_reactnative_path, Integer action_redirect_type, String action_redirect_url, Integer action_type, String apprl, String ar_big_banner, String avatar_image, ByteString content, Integer createtime, Integer grouped_count, Long groupid, IdInfo id_info, List<String> images, Integer item_count, List<RichContent> rich_contents, List<String> rich_images, ByteString title, String trace_id) {
        this.action_app_path = action_app_path;
        this.action_cate = action_cate;
        this.action_id = action_id;
        this.action_reactnative_path = action_reactnative_path;
        this.action_redirect_type = action_redirect_type;
        this.action_redirect_url = action_redirect_url;
        this.action_type = action_type;
        this.apprl = apprl;
        this.ar_big_banner = ar_big_banner;
        this.avatar_image = avatar_image;
        this.content = content;
        this.createtime = createtime;
        this.grouped_count = grouped_count;
        this.groupid = groupid;
        this.id_info = id_info;
        this.images = Message.immutableCopyOf(images);
        this.item_count = item_count;
        this.rich_contents = Message.immutableCopyOf(rich_contents);
        this.rich_images = Message.immutableCopyOf(rich_images);
        this.title = title;
        this.trace_id = trace_id;
    }

    private ActionContent(Builder builder) {
        this(builder.action_app_path, builder.action_cate, builder.action_id, builder.action_reactnative_path, builder.action_redirect_type, builder.action_redirect_url, builder.action_type, builder.apprl, builder.ar_big_banner, builder.avatar_image, builder.content, builder.createtime, builder.grouped_count, builder.groupid, builder.id_info, builder.images, builder.item_count, builder.rich_contents, builder.rich_images, builder.title, builder.trace_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ActionContent)) {
            return false;
        }
        ActionContent o = (ActionContent) other;
        return equals(this.action_app_path, o.action_app_path)
                && equals(this.action_cate, o.action_cate)
                && equals(this.action_id, o.action_id)
                && equals(this.action_reactnative_path, o.action_reactnative_path)
                && equals(this.action_redirect_type, o.action_redirect_type)
                && equals(this.action_redirect_url, o.action_redirect_url)
                && equals(this.action_type, o.action_type)
                && equals(this.apprl, o.apprl)
                && equals(this.ar_big_banner, o.ar_big_banner)
                && equals(this.avatar_image, o.avatar_image)
                && equals(this.content, o.content)
                && equals(this.createtime, o.createtime)
                && equals(this.grouped_count, o.grouped_count)
                && equals(this.groupid, o.groupid)
                && equals(this.id_info, o.id_info)
                && equals(this.images, o.images)
                && equals(this.item_count, o.item_count)
                && equals(this.rich_contents, o.rich_contents)
                && equals(this.rich_images, o.rich_images)
                && equals(this.title, o.title)
                && equals(this.trace_id, o.trace_id);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (action_app_path != null ? action_app_path.hashCode() : 0);
            result = result * 37 + (action_cate != null ? action_cate.hashCode() : 0);
            result = result * 37 + (action_id != null ? action_id.hashCode() : 0);
            result = result * 37 + (action_reactnative_path != null ? action_reactnative_path.hashCode() : 0);
            result = result * 37 + (action_redirect_type != null ? action_redirect_type.hashCode() : 0);
            result = result * 37 + (action_redirect_url != null ? action_redirect_url.hashCode() : 0);
            result = result * 37 + (action_type != null ? action_type.hashCode() : 0);
            result = result * 37 + (apprl != null ? apprl.hashCode() : 0);
            result = result * 37 + (ar_big_banner != null ? ar_big_banner.hashCode() : 0);
            result = result * 37 + (avatar_image != null ? avatar_image.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
            result = result * 37 + (grouped_count != null ? grouped_count.hashCode() : 0);
            result = result * 37 + (groupid != null ? groupid.hashCode() : 0);
            result = result * 37 + (id_info != null ? id_info.hashCode() : 0);
            result = result * 37 + (images != null ? images.hashCode() : 1);
            result = result * 37 + (item_count != null ? item_count.hashCode() : 0);
            result = result * 37 + (rich_contents != null ? rich_contents.hashCode() : 1);
            result = result * 37 + (rich_images != null ? rich_images.hashCode() : 1);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (trace_id != null ? trace_id.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ActionContent> {
        public String action_app_path;
        public Integer action_cate;
        public Long action_id;
        public String action_reactnative_path;
        public Integer action_redirect_type;
        public String action_redirect_url;
        public Integer action_type;
        public String apprl;
        public String ar_big_banner;
        public String avatar_image;
        public ByteString content;
        public Integer createtime;
        public Integer grouped_count;
        public Long groupid;
        public IdInfo id_info;
        public List<String> images;
        public Integer item_count;
        public List<RichContent> rich_contents;
        public List<String> rich_images;
        public ByteString title;
        public String trace_id;

        public Builder() {
        }

        public Builder(ActionContent message) {
            super(message);
            if (message == null) {
                return;
            }
            this.action_app_path = message.action_app_path;
            this.action_cate = message.action_cate;
            this.action_id = message.action_id;
            this.action_reactnative_path = message.action_reactnative_path;
            this.action_redirect_type = message.action_redirect_type;
            this.action_redirect_url = message.action_redirect_url;
            this.action_type = message.action_type;
            this.apprl = message.apprl;
            this.ar_big_banner = message.ar_big_banner;
            this.avatar_image = message.avatar_image;
            this.content = message.content;
            this.createtime = message.createtime;
            this.grouped_count = message.grouped_count;
            this.groupid = message.groupid;
            this.id_info = message.id_info;
            this.images = Message.copyOf(message.images);
            this.item_count = message.item_count;
            this.rich_contents = Message.copyOf(message.rich_contents);
            this.rich_images = Message.copyOf(message.rich_images);
            this.title = message.title;
            this.trace_id = message.trace_id;
        }

        public Builder action_app_path(String action_app_path) {
            this.action_app_path = action_app_path;
            return this;
        }

        public Builder action_cate(Integer action_cate) {
            this.action_cate = action_cate;
            return this;
        }

        public Builder action_id(Long action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder action_reactnative_path(String action_reactnative_path) {
            this.action_reactnative_path = action_reactnative_path;
            return this;
        }

        public Builder action_redirect_type(Integer action_redirect_type) {
            this.action_redirect_type = action_redirect_type;
            return this;
        }

        public Builder action_redirect_url(String action_redirect_url) {
            this.action_redirect_url = action_redirect_url;
            return this;
        }

        public Builder action_type(Integer action_type) {
            this.action_type = action_type;
            return this;
        }

        public Builder apprl(String apprl) {
            this.apprl = apprl;
            return this;
        }

        public Builder ar_big_banner(String ar_big_banner) {
            this.ar_big_banner = ar_big_banner;
            return this;
        }

        public Builder avatar_image(String avatar_image) {
            this.avatar_image = avatar_image;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        public Builder createtime(Integer createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder grouped_count(Integer grouped_count) {
            this.grouped_count = grouped_count;
            return this;
        }

        public Builder groupid(Long groupid) {
            this.groupid = groupid;
            return this;
        }

        public Builder id_info(IdInfo id_info) {
            this.id_info = id_info;
            return this;
        }

        public Builder images(List<String> images) {
            this.images = checkForNulls(images);
            return this;
        }

        public Builder item_count(Integer item_count) {
            this.item_count = item_count;
            return this;
        }

        public Builder rich_contents(List<RichContent> rich_contents) {
            this.rich_contents = checkForNulls(rich_contents);
            return this;
        }

        public Builder rich_images(List<String> rich_images) {
            this.rich_images = checkForNulls(rich_images);
            return this;
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder trace_id(String trace_id) {
            this.trace_id = trace_id;
            return this;
        }

        @Override
        public ActionContent build() {
            return new ActionContent(this);
        }
    }
}
