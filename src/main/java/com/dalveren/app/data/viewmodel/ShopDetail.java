package com.dalveren.app.data.viewmodel;

import com.dalveren.protocol.shop.ShopCover;
import java.util.List;

/**
 * A shop and its owner as the shop and setting screens show them.
 */
public class ShopDetail {

    private long shopId;
    private int userId;
    private String shopName;
    private String userName;
    private String portrait;
    private String cover;
    private String description;
    private String place;
    private String phone;
    private String fBId;
    private String bankAccount;
    private String bankNo;
    private int bankStatus;
    private String defaultItemLogisticInfo;
    private String displayShippingFee;
    private String shopAutoMsg;
    private int itemCount;
    private int maxImageCount;
    private int followersCount;
    private int followingCount;
    private int likedCount;
    private int score;
    private int offerStatus;
    private int gender;
    private int birthdayTimeStamp;
    private int cTime;
    private int userInited;
    private int shopeeVerifiedFlag;
    private double latitude;
    private double longitude;
    private double ratingStar;
    private int[] rating;
    private List<String> images;
    private List<ShopCover> shopCovers;
    private boolean emailVerified;
    private boolean phoneVerified;
    private boolean seller;
    private boolean mall;
    private boolean followed;
    private boolean editableUsername;
    private boolean hasOfflinePayment;
    private boolean holidayModeOn;
    private boolean invisibleToContact;
    private boolean showFullAddress;
    private boolean isChatDisabled;
    private boolean isDescriptionBanned;
    private boolean isFeedsPrivate;
    private boolean isLikesPrivate;
    private boolean isPhonePublic;
    private boolean isShopAutoMsgOn;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFBId() {
        return fBId;
    }

    public void setFBId(String fBId) {
        this.fBId = fBId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public int getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(int bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getDefaultItemLogisticInfo() {
        return defaultItemLogisticInfo;
    }

    public void setDefaultItemLogisticInfo(String defaultItemLogisticInfo) {
        this.defaultItemLogisticInfo = defaultItemLogisticInfo;
    }

    public String getDisplayShippingFee() {
        return displayShippingFee;
    }

    public void setDisplayShippingFee(String displayShippingFee) {
        this.displayShippingFee = displayShippingFee;
    }

    public String getShopAutoMsg() {
        return shopAutoMsg;
    }

    public void setShopAutoMsg(String shopAutoMsg) {
        this.shopAutoMsg = shopAutoMsg;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getMaxImageCount() {
        return maxImageCount;
    }

    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(int followersCount) {
        this.followersCount = followersCount;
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getOfferStatus() {
        return offerStatus;
    }

    public void setOfferStatus(int offerStatus) {
        this.offerStatus = offerStatus;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getBirthdayTimeStamp() {
        return birthdayTimeStamp;
    }

    public void setBirthdayTimeStamp(int birthdayTimeStamp) {
        this.birthdayTimeStamp = birthdayTimeStamp;
    }

    public int getCTime() {
        return cTime;
    }

    public void setCTime(int cTime) {
        this.cTime = cTime;
    }

    public int getUserInited() {
        return userInited;
    }

    public void setUserInited(int userInited) {
        this.userInited = userInited;
    }

    public int getShopeeVerifiedFlag() {
        return shopeeVerifiedFlag;
    }

    public void setShopeeVerifiedFlag(int shopeeVerifiedFlag) {
        this.shopeeVerifiedFlag = shopeeVerifiedFlag;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getRatingStar() {
        return ratingStar;
    }

    public void setRatingStar(double ratingStar) {
        this.ratingStar = ratingStar;
    }

    public int[] getRating() {
        return rating;
    }

    public void setRating(int[] rating) {
        this.rating = rating;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<ShopCover> getShopCovers() {
        return shopCovers;
    }

    public void setShopCovers(List<ShopCover> shopCovers) {
        this.shopCovers = shopCovers;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isSeller() {
        return seller;
    }

    public void setSeller(boolean seller) {
        this.seller = seller;
    }

    public boolean isMall() {
        return mall;
    }

    public void setMall(boolean mall) {
        this.mall = mall;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isEditableUsername() {
        return editableUsername;
    }

    public void setEditableUsername(boolean editableUsername) {
        this.editableUsername = editableUsername;
    }

    public boolean isHasOfflinePayment() {
        return hasOfflinePayment;
    }

    public void setHasOfflinePayment(boolean hasOfflinePayment) {
        this.hasOfflinePayment = hasOfflinePayment;
    }

    public boolean isHolidayModeOn() {
        return holidayModeOn;
    }

    public void setHolidayModeOn(boolean holidayModeOn) {
        this.holidayModeOn = holidayModeOn;
    }

    public boolean isInvisibleToContact() {
        return invisibleToContact;
    }

    public void setInvisibleToContact(boolean invisibleToContact) {
        this.invisibleToContact = invisibleToContact;
    }

    public boolean isShowFullAddress() {
        return showFullAddress;
    }

    public void setShowFullAddress(boolean showFullAddress) {
        this.showFullAddress = showFullAddress;
    }

    public boolean isChatDisabled() {
        return isChatDisabled;
    }

    public void setIsChatDisabled(boolean isChatDisabled) {
        this.isChatDisabled = isChatDisabled;
    }

    public boolean isDescriptionBanned() {
        return isDescriptionBanned;
    }

    public void setIsDescriptionBanned(boolean isDescriptionBanned) {
        this.isDescriptionBanned = isDescriptionBanned;
    }

    public boolean isFeedsPrivate() {
        return isFeedsPrivate;
    }

    public void setIsFeedsPrivate(boolean isFeedsPrivate) {
        this.isFeedsPrivate = isFeedsPrivate;
    }

    public boolean isLikesPrivate() {
        return isLikesPrivate;
    }

    public void setIsLikesPrivate(boolean isLikesPrivate) {
        this.isLikesPrivate = isLikesPrivate;
    }

    public boolean isPhonePublic() {
        return isPhonePublic;
    }

    public void setIsPhonePublic(boolean isPhonePublic) {
        this.isPhonePublic = isPhonePublic;
    }

    public boolean isShopAutoMsgOn() {
        return isShopAutoMsgOn;
    }

    public void setIsShopAutoMsgOn(boolean isShopAutoMsgOn) {
        this.isShopAutoMsgOn = isShopAutoMsgOn;
    }
}
