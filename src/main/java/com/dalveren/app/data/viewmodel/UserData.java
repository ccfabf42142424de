package com.dalveren.app.data.viewmodel;

/**
 * A user as the chat and profile screens show it.
 */
public class UserData {

    private int userId;
    private int shopId;
    private String userName;
    private String portrait;
    private String phoneNumber;
    private boolean phonePublic;
    private int lastLogin;
    private int lastLogout;
    private int userStatus;
    private boolean isUserActive;
    private boolean holidayModeOn;
    private boolean autoTranslationEnabled;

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

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isPhonePublic() {
        return phonePublic;
    }

    public void setPhonePublic(boolean phonePublic) {
        this.phonePublic = phonePublic;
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

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public boolean isIsUserActive() {
        return isUserActive;
    }

    public void setIsUserActive(boolean isUserActive) {
        this.isUserActive = isUserActive;
    }

    public boolean isHolidayModeOn() {
        return holidayModeOn;
    }

    public void setHolidayModeOn(boolean holidayModeOn) {
        this.holidayModeOn = holidayModeOn;
    }

    public boolean isAutoTranslationEnabled() {
        return autoTranslationEnabled;
    }

    public void setAutoTranslationEnabled(boolean autoTranslationEnabled) {
        this.autoTranslationEnabled = autoTranslationEnabled;
    }

    /** Whether this is the logged-in user. */
    public boolean isMe() {
        return userId == com.dalveren.app.data.store.DataStoreHolder.getInstance().userId().get(-1L);
    }
}
