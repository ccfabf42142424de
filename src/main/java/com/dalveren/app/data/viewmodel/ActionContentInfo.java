package com.dalveren.app.data.viewmodel;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.dalveren.protocol.action.RichContent;
import java.util.ArrayList;
import java.util.List;

/**
 * One action-box entry as the list shows it; a group entry holds its entries as children.
 */
public class ActionContentInfo implements Parent<ActionContentInfo> {

    private long id;
    private long groupId;
    private long unreadId;
    private int actionType;
    private int actionCategory;
    private int actionRedirectType;
    private String actionRedirectUrl;
    private String actionAppPath;
    private String actionReactNativePath;
    private String apprl;
    private String arBigBanner;
    private String avatarImage;
    private String title;
    private String content;
    private String traceId;
    private int createTime;
    private int groupedCount;
    private int showRating;
    private boolean unread;
    private boolean initiallyExpanded;
    private long orderId;
    private long checkoutId;
    private long refundId;
    private long returnId;
    private long shopId;
    private long buyerId;
    private long itemId;
    private int taskId;
    private long withdrawalId;
    private List<String> images;
    private List<String> richImages;
    private List<RichContent> richContents;
    private List<ActionContentInfo> childList = new ArrayList<>();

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

    public long getUnreadId() {
        return unreadId;
    }

    public void setUnreadId(long unreadId) {
        this.unreadId = unreadId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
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

    public int getShowRating() {
        return showRating;
    }

    public void setShowRating(int showRating) {
        this.showRating = showRating;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return initiallyExpanded;
    }

    public void setInitiallyExpanded(boolean initiallyExpanded) {
        this.initiallyExpanded = initiallyExpanded;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(long checkoutId) {
        this.checkoutId = checkoutId;
    }

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    public long getReturnId() {
        return returnId;
    }

    public void setReturnId(long returnId) {
        this.returnId = returnId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public long getWithdrawalId() {
        return withdrawalId;
    }

    public void setWithdrawalId(long withdrawalId) {
        this.withdrawalId = withdrawalId;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getRichImages() {
        return richImages;
    }

    public void setRichImages(List<String> richImages) {
        this.richImages = richImages;
    }

    public List<RichContent> getRichContents() {
        return richContents;
    }

    public void setRichContents(List<RichContent> richContents) {
        this.richContents = richContents;
    }

    @Override
    public List<ActionContentInfo> getChildList() {
        return childList;
    }

    public void setChildList(List<ActionContentInfo> childList) {
        this.childList = childList;
    }

    /** The rating prompt state: -1 hidden, 0 not answered yet, above 0 answered. */
    public int getShowRatingStatus() {
        return showRating;
    }

    /** Whether the rating prompt is shown for this entry. */
    public boolean ratingIsNotDefaultOrShown() {
        return showRating != -1;
    }

    /** This entry as JSON text, for the debug dialog. */
    public String getDebugValue(boolean pretty) {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        if (pretty) {
            builder.setPrettyPrinting();
        }
        return builder.create().toJson(this);
    }
}
