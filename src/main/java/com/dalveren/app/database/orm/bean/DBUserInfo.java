package com.dalveren.app.database.orm.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A stored user account (profile) keyed by user id.
 */
@DatabaseTable(tableName = "sp_user_info")
public class DBUserInfo {

    @DatabaseField(columnName = "userId", id = true)
    private int userId;

    @DatabaseField(columnName = "userName")
    private String userName;

    @DatabaseField(columnName = "nickname")
    private String nickname;

    @DatabaseField(columnName = "portrait")
    private String portrait;

    @DatabaseField(columnName = "phone")
    private String phone;

    @DatabaseField(columnName = "fbId")
    private String fbId;

    @DatabaseField(columnName = "shopId")
    private int shopId;

    @DatabaseField(columnName = "status")
    private int status;

    @DatabaseField(columnName = "userInited")
    private int userInited;

    @DatabaseField(columnName = "phoneVerified")
    private boolean phoneVerified;

    @DatabaseField(columnName = "emailVerified")
    private boolean emailVerified;

    @DatabaseField(columnName = "seller")
    private boolean seller;

    @DatabaseField(columnName = "phonePublic")
    private boolean phonePublic;

    @DatabaseField(columnName = "followingCount")
    private int followingCount;

    @DatabaseField(columnName = "likedCount")
    private int likedCount;

    @DatabaseField(columnName = "bankStatus")
    private int bankStatus;

    @DatabaseField(columnName = "lastLogin")
    private int lastLogin;

    @DatabaseField(columnName = "lastLogout")
    private int lastLogout;

    @DatabaseField(columnName = "extInfo", dataType = DataType.BYTE_ARRAY)
    private byte[] extInfo;

    public DBUserInfo() {
    }

    /** A row that holds only the user id (status 0: not loaded yet). */
    public static DBUserInfo createWithUserId(int userId) {
        DBUserInfo info = new DBUserInfo();
        info.userId = userId;
        return info;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserInited() {
        return userInited;
    }

    public void setUserInited(int userInited) {
        this.userInited = userInited;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isSeller() {
        return seller;
    }

    public void setSeller(boolean seller) {
        this.seller = seller;
    }

    public boolean isPhonePublic() {
        return phonePublic;
    }

    public void setPhonePublic(boolean phonePublic) {
        this.phonePublic = phonePublic;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public int getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(int lastLogin) {
        this.lastLogin = lastLogin;
    }

    public int getLastLogout() {
        return lastLogout;
    }

    public void setLastLogout(int lastLogout) {
        this.lastLogout = lastLogout;
    }

    public byte[] getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(byte[] extInfo) {
        this.extInfo = extInfo;
    }
}
