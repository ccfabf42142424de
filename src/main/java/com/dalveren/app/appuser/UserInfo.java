package com.dalveren.app.appuser;

import android.text.TextUtils;

/**
 * The signed-in account, as the login and account responses fill it and LoginStore keeps it. A
 * new instance (userId -1, no token) stands for a logged-out user.
 *
 * pnOption is the bit set of the push and e-mail notification switches; bit n is on when
 * (pnOption &gt;&gt; n) &amp; 1 is 1. A negative pnOption means the options were never loaded.
 */
public class UserInfo {

    public static final int PN_ALL = 0;
    public static final int PN_CHAT = 1;
    public static final int PN_ACTION_REQUIRED = 2;
    public static final int PN_ACTIVITY = 3;
    public static final int PN_FEED_COMMENT = 4;
    public static final int PN_FEED_LIKED = 5;
    public static final int PN_FEED_MENTIONED = 6;
    public static final int PN_OUT_OF_STOCK = 7;
    public static final int PN_RATING = 8;
    public static final int PN_PERSONAL_CONTENT = 9;
    public static final int PN_SHOPEE_PROMOTION = 10;
    public static final int EMAIL_ALL = 11;
    public static final int EMAIL_LIST = 12;
    public static final int EMAIL_NEWS = 13;
    public static final int EMAIL_ORDER = 14;
    public static final int EMAIL_PERSONALIZE = 15;

    public long userId = -1;
    private long shopId = -1;
    private String token;
    private String username;
    private String nickname;
    private String email;
    private String phone;
    private String avatarId;
    private String password;
    private boolean hasPassword;
    private boolean emailVerified;
    private boolean phoneVerified;
    private boolean phonePublic;
    private long pnOption = -1;
    private boolean seller;
    private String country;
    private int crossBorderOption = -1;
    private int walletSetting = -1;
    private int buyerWalletProvider;
    /**
     * The provider as received; null when the response had none (buyerWalletProvider is 0 then).
     */
    public Integer buyerWalletProviderObj;
    private boolean wholesaleEnabled;
    private boolean autoTranslationEnabled;
    private boolean holidayMode;
    private int holidayModeTime = -1;
    private int baCheckStatus;
    private Object feedInfo;
    private Object liveAccountInfo;
    private int loginMethod;
    private int fbLogin;
    private int tocUserId;
    private String tocNonce;
    private String vCodeToken;
    private boolean wasForcedLogout;
    private int status;
    private int lastLogin;
    private int lastLogout;
    private int followingCount;
    private int likedCount;
    private String fbId;
    private boolean userInited;
    private int bankStatus;

    public boolean isLoggedIn() {
        return userId > 0 && !TextUtils.isEmpty(token);
    }

    public boolean isToCLoggedIn() {
        return tocUserId > 0;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCurrentUserId() {
        return userId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public String getUserName() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean hasEmail() {
        return !TextUtils.isEmpty(email);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    /**
     * The portrait is the avatar image id.
     */
    public String getPortrait() {
        return avatarId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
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

    public void setIsPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isPhonePublic() {
        return phonePublic;
    }

    public void setPhonePublic(boolean phonePublic) {
        this.phonePublic = phonePublic;
    }

    public long getPnOption() {
        return pnOption;
    }

    public void setPnOption(long pnOption) {
        this.pnOption = pnOption;
    }

    private boolean isPnOn(int bit) {
        return pnOption >= 0 && ((pnOption >> bit) & 1L) == 1L;
    }

    public boolean isAllNotiOn() {
        return isPnOn(PN_ALL);
    }

    public boolean isChatNotiOn() {
        return isPnOn(PN_CHAT);
    }

    public boolean isActionRequiredNotiOn() {
        return isPnOn(PN_ACTION_REQUIRED);
    }

    public boolean isActivityNotiOn() {
        return isPnOn(PN_ACTIVITY);
    }

    public boolean isFeedCommentNotiOn() {
        return isPnOn(PN_FEED_COMMENT);
    }

    public boolean isFeedLikedNotiOn() {
        return isPnOn(PN_FEED_LIKED);
    }

    public boolean isFeedMentionedNotiOn() {
        return isPnOn(PN_FEED_MENTIONED);
    }

    public boolean isOOSNotiOn() {
        return isPnOn(PN_OUT_OF_STOCK);
    }

    public boolean isNotiRatingOn() {
        return isPnOn(PN_RATING);
    }

    public boolean isPersonalContentNotiOn() {
        return isPnOn(PN_PERSONAL_CONTENT);
    }

    public boolean isShopeePromotionNotiOn() {
        return isPnOn(PN_SHOPEE_PROMOTION);
    }

    public boolean isAllEmailNotiOn() {
        return isPnOn(EMAIL_ALL);
    }

    public boolean isEmailListOn() {
        return isPnOn(EMAIL_LIST);
    }

    public boolean isEmailNewsOn() {
        return isPnOn(EMAIL_NEWS);
    }

    public boolean isEmailOrderOn() {
        return isPnOn(EMAIL_ORDER);
    }

    public boolean isEmailPersonalizeOn() {
        return isPnOn(EMAIL_PERSONALIZE);
    }

    public boolean isSeller() {
        return seller;
    }

    public void setSeller(boolean seller) {
        this.seller = seller;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getCrossBorderOption() {
        return crossBorderOption;
    }

    public void setCrossBorderOption(int crossBorderOption) {
        this.crossBorderOption = crossBorderOption;
    }

    public int getWalletSetting() {
        return walletSetting;
    }

    public void setWalletSetting(int walletSetting) {
        this.walletSetting = walletSetting;
    }

    /**
     * The wallet is on when its setting is 1.
     */
    public boolean isWalletFeatureOn() {
        return walletSetting == 1;
    }

    public int getBuyerWalletProvider() {
        return buyerWalletProvider;
    }

    public void setBuyerWalletProvider(int buyerWalletProvider) {
        this.buyerWalletProvider = buyerWalletProvider;
    }

    public boolean isWholesaleEnabled() {
        return wholesaleEnabled;
    }

    public void setWholesaleEnabled(boolean wholesaleEnabled) {
        this.wholesaleEnabled = wholesaleEnabled;
    }

    public boolean isAutoTranslationEnabled() {
        return autoTranslationEnabled;
    }

    public void setAutoTranslationEnabled(boolean autoTranslationEnabled) {
        this.autoTranslationEnabled = autoTranslationEnabled;
    }

    public boolean isHolidayMode() {
        return holidayMode;
    }

    public void setHolidayMode(boolean holidayMode) {
        this.holidayMode = holidayMode;
    }

    public int getHolidayModeTime() {
        return holidayModeTime;
    }

    public void setHolidayModeTime(int holidayModeTime) {
        this.holidayModeTime = holidayModeTime;
    }

    public int getBACheckStatus() {
        return baCheckStatus;
    }

    public void setBACheckStatus(int baCheckStatus) {
        this.baCheckStatus = baCheckStatus;
    }

    public Object getFeedInfo() {
        return feedInfo;
    }

    public void setFeedInfo(Object feedInfo) {
        this.feedInfo = feedInfo;
    }

    /**
     * Posting to the feed needs a feed account.
     */
    public boolean canPostFeed() {
        return feedInfo != null;
    }

    public Object getLiveAccountInfo() {
        return liveAccountInfo;
    }

    public void setLiveAccountInfo(Object liveAccountInfo) {
        this.liveAccountInfo = liveAccountInfo;
    }

    public int getLoginMethod() {
        return loginMethod;
    }

    public void setLoginMethod(int loginMethod) {
        this.loginMethod = loginMethod;
    }

    public int getFbLogin() {
        return fbLogin;
    }

    public void setFbLogin(int fbLogin) {
        this.fbLogin = fbLogin;
    }

    public int getTocUserId() {
        return tocUserId;
    }

    public void setTocUserId(int tocUserId) {
        this.tocUserId = tocUserId;
    }

    public String getTocNonce() {
        return tocNonce;
    }

    public void setTocNonce(String tocNonce) {
        this.tocNonce = tocNonce;
    }

    public String getVCodeToken() {
        return vCodeToken;
    }

    public void setVCodeToken(String vCodeToken) {
        this.vCodeToken = vCodeToken;
    }

    public boolean wasForcedLogout() {
        return wasForcedLogout;
    }

    public void setWasForcedLogout(boolean wasForcedLogout) {
        this.wasForcedLogout = wasForcedLogout;
    }

    public int getStatus() {
        return status;
    }

    public int getLastLogin() {
        return lastLogin;
    }

    public int getLastLogout() {
        return lastLogout;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public String getFbId() {
        return fbId;
    }

    public boolean getUserInited() {
        return userInited;
    }

    public int getBankStatus() {
        return bankStatus;
    }
}
