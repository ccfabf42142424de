package com.dalveren.app.database.orm.bean;

import com.dalveren.protocol.action.RichContent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The content of one action-box entry, keyed by action id. Lists and messages are kept as JSON text.
 */
@DatabaseTable(tableName = "sp_action_content")
public class DBActionContent {

    private static final Gson GSON = new Gson();
    // The lists are written and read by their declared types, not by their runtime classes (which
    // may be immutable library lists).
    private static final Type STRING_LIST = new TypeToken<List<String>>() { }.getType();
    private static final Type RICH_CONTENT_LIST = new TypeToken<List<RichContent>>() { }.getType();

    @DatabaseField(columnName = "id", id = true)
    private long id;

    @DatabaseField(columnName = "groupId")
    private long groupId;

    @DatabaseField(columnName = "actionType")
    private int actionType;

    @DatabaseField(columnName = "actionCategory")
    private int actionCategory;

    @DatabaseField(columnName = "actionRedirectType")
    private int actionRedirectType;

    @DatabaseField(columnName = "actionRedirectUrl")
    private String actionRedirectUrl;

    @DatabaseField(columnName = "actionAppPath")
    private String actionAppPath;

    @DatabaseField(columnName = "actionReactNativePath")
    private String actionReactNativePath;

    @DatabaseField(columnName = "apprl")
    private String apprl;

    @DatabaseField(columnName = "arBigBanner")
    private String arBigBanner;

    @DatabaseField(columnName = "avatarImage")
    private String avatarImage;

    @DatabaseField(columnName = "title")
    private String title;

    @DatabaseField(columnName = "traceId")
    private String traceId;

    @DatabaseField(columnName = "content", dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    @DatabaseField(columnName = "idInfo", dataType = DataType.BYTE_ARRAY)
    private byte[] idInfo;

    @DatabaseField(columnName = "createTime")
    private int createTime;

    @DatabaseField(columnName = "groupedCount")
    private int groupedCount;

    @DatabaseField(columnName = "itemCount")
    private int itemCount;

    @DatabaseField(columnName = "images")
    private String images;

    @DatabaseField(columnName = "richImages")
    private String richImages;

    @DatabaseField(columnName = "richContents")
    private String richContents;

    public DBActionContent() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionCategory() {
        return actionCategory;
    }

    public void setActionCategory(int actionCategory) {
        this.actionCategory = actionCategory;
    }

    public int getActionRedirectType() {
        return actionRedirectType;
    }

    public void setActionRedirectType(int actionRedirectType) {
        this.actionRedirectType = actionRedirectType;
    }

    public String getActionRedirectUrl() {
        return actionRedirectUrl;
    }

    public void setActionRedirectUrl(String actionRedirectUrl) {
        this.actionRedirectUrl = actionRedirectUrl;
    }

    public String getActionAppPath() {
        return actionAppPath;
    }

    public void setActionAppPath(String actionAppPath) {
        this.actionAppPath = actionAppPath;
    }

    public String getActionReactNativePath() {
        return actionReactNativePath;
    }

    public void setActionReactNativePath(String actionReactNativePath) {
        this.actionReactNativePath = actionReactNativePath;
    }

    public String getApprl() {
        return apprl;
    }

    public void setApprl(String apprl) {
        this.apprl = apprl;
    }

    public String getArBigBanner() {
        return arBigBanner;
    }

    public void setArBigBanner(String arBigBanner) {
        this.arBigBanner = arBigBanner;
    }

    public String getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public byte[] getIdInfo() {
        return idInfo;
    }

    public void setIdInfo(byte[] idInfo) {
        this.idInfo = idInfo;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getGroupedCount() {
        return groupedCount;
    }

    public void setGroupedCount(int groupedCount) {
        this.groupedCount = groupedCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public List<String> getImages() {
        return images == null ? null : GSON.<List<String>>fromJson(images, STRING_LIST);
    }

    public void setImages(List<String> images) {
        this.images = images == null ? null : GSON.toJson(images, STRING_LIST);
    }

    public List<String> getRichImages() {
        return richImages == null ? null : GSON.<List<String>>fromJson(richImages, STRING_LIST);
    }

    public void setRichImages(List<String> richImages) {
        this.richImages = richImages == null ? null : GSON.toJson(richImages, STRING_LIST);
    }

    public List<RichContent> getRichContents() {
        return richContents == null ? null : GSON.<List<RichContent>>fromJson(richContents, RICH_CONTENT_LIST);
    }

    public void setRichContents(List<RichContent> richContents) {
        this.richContents = richContents == null ? null : GSON.toJson(richContents, RICH_CONTENT_LIST);
    }
}
