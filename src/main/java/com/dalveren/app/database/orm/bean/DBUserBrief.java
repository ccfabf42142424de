package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The short form of a user account, keyed by user id.
 */
@DatabaseTable(tableName = "sp_user_brief")
public class DBUserBrief {

    @DatabaseField(columnName = "userId", id = true)
    private int userId;

    @DatabaseField(columnName = "shopId")
    private int shopId;

    @DatabaseField(columnName = "userName")
    private String userName;

    @DatabaseField(columnName = "nickname")
    private String nickname;

    @DatabaseField(columnName = "portrait")
    private String portrait;

    @DatabaseField(columnName = "phone")
    private String phone;

    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "score")
    private int score;

    @DatabaseField(columnName = "products")
    private int products;

    @DatabaseField(columnName = "followed")
    private boolean followed;

    @DatabaseField(columnName = "isOfficialShop")
    private int isOfficialShop;

    @DatabaseField(columnName = "shopeeVerifiedFlag")
    private int shopeeVerifiedFlag;

    public DBUserBrief() {
    }

    /** A row that holds only the user id. */
    public static DBUserBrief fromUserId(Integer userId) {
        DBUserBrief brief = new DBUserBrief();
        brief.userId = userId == null ? 0 : userId;
        return brief;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getProducts() {
        return products;
    }

    public void setProducts(int products) {
        this.products = products;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getIsOfficialShop() {
        return isOfficialShop;
    }

    public void setIsOfficialShop(int isOfficialShop) {
        this.isOfficialShop = isOfficialShop;
    }

    public int getShopeeVerifiedFlag() {
        return shopeeVerifiedFlag;
    }

    public void setShopeeVerifiedFlag(int shopeeVerifiedFlag) {
        this.shopeeVerifiedFlag = shopeeVerifiedFlag;
    }
}
