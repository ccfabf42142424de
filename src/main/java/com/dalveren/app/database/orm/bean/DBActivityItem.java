package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One activity-feed entry, keyed by activity id.
 */
@DatabaseTable(tableName = "sp_activity_item")
public class DBActivityItem {

    @DatabaseField(columnName = "activityId", id = true)
    private long activityId;

    @DatabaseField(columnName = "type")
    private int type;

    @DatabaseField(columnName = "updateType")
    private int updateType;

    @DatabaseField(columnName = "accType")
    private int accType;

    @DatabaseField(columnName = "createTime")
    private int createTime;

    @DatabaseField(columnName = "fromUserId")
    private int fromUserId;

    @DatabaseField(columnName = "userId")
    private int userId;

    @DatabaseField(columnName = "shopId")
    private int shopId;

    @DatabaseField(columnName = "feedId")
    private long feedId;

    @DatabaseField(columnName = "itemId")
    private long itemId;

    @DatabaseField(columnName = "commentId")
    private long commentId;

    @DatabaseField(columnName = "comment")
    private String comment;

    @DatabaseField(columnName = "contactName")
    private String contactName;

    @DatabaseField(columnName = "activityInfo", dataType = DataType.BYTE_ARRAY)
    private byte[] activityInfo;

    public DBActivityItem() {
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public int getAccType() {
        return accType;
    }

    public void setAccType(int accType) {
        this.accType = accType;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public byte[] getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(byte[] activityInfo) {
        this.activityInfo = activityInfo;
    }
}
