package com.dalveren.app.data.viewmodel;

/**
 * The short form of a user as lists show it.
 */
public class UserBriefInfo {

    private int userId;
    private int shopId;
    private String userName;
    private String nickName;
    private String portrait;
    private int status;
    private int score;
    private int productCnt;
    private boolean followed;
    private boolean officialShop;
    private int shopeeVerified;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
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

    public int getProductCnt() {
        return productCnt;
    }

    public void setProductCnt(int productCnt) {
        this.productCnt = productCnt;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isOfficialShop() {
        return officialShop;
    }

    public void setOfficialShop(boolean officialShop) {
        this.officialShop = officialShop;
    }

    public int getShopeeVerified() {
        return shopeeVerified;
    }

    public void setShopeeVerified(int shopeeVerified) {
        this.shopeeVerified = shopeeVerified;
    }
}
