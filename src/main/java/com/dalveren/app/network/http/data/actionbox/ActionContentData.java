/*
 * Gson-mapped record for one action-box entry, holding its display text, redirect targets, images,
 * rich content and the related ids kept in the nested IdInfo. Most numeric fields start at -1, so
 * a key missing from the JSON reads back as -1 rather than 0, while strings, lists and objects
 * stay null. Every field is public and also has a plain getter and setter, so callers may use
 * either.
 */
package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionContentData {

  /**
   * -1 marks a redirect type that was never set; the code here gives no meaning to any other
   * value.
   */
  @SerializedName("action_redirect_type")
  public int actionRedirectType = -1;

  /**
   * Fields without SerializedName, such as title and content, use the field name itself as the
   * JSON key.
   */
  public String title;
  public String content;

  /**
   * Held as a long, so ids beyond the int range are kept.
   */
  @SerializedName("action_id")
  public long actionId = -1;

  /**
   * Held as an int from the createtime key; no unit conversion happens here.
   */
  @SerializedName("createtime")
  public int createTime = -1;

  @SerializedName("action_type")
  public int actionType = -1;

  @SerializedName("item_count")
  public int itemCount = -1;

  @SerializedName("action_cate")
  public int actionCate = -1;

  /**
   * Read from the key groupid, unlike the group_id key used by ActionRemoveRequest.
   */
  @SerializedName("groupid")
  public long groupId = -1;

  @SerializedName("grouped_count")
  public int groupedCount = -1;

  @SerializedName("avatar_image")
  public String avatarImage;

  /**
   * Left null, not empty, when images is absent, so callers must check before iterating. The same
   * holds for the other lists.
   */
  @SerializedName("images")
  public List<String> imageList;

  /**
   * Redirect targets are plain strings, kept as received with no validation or parsing.
   */
  @SerializedName("action_reactnative_path")
  public String actionReactNativePath;

  @SerializedName("action_app_path")
  public String actionAppPath;

  @SerializedName("action_redirect_url")
  public String actionRedirectUrl;

  @SerializedName("pc_redirect_url")
  public String pcRedirectUrl;

  /**
   * Each element is a RichContent, which is an inner class bound to an enclosing
   * ActionContentData.
   */
  @SerializedName("rich_contents")
  public List<RichContent> richContentList;

  @SerializedName("rich_images")
  public List<String> richImageList;

  @SerializedName("trace_id")
  public String traceId;

  @SerializedName("apprl")
  public String apprl;

  @SerializedName("ar_big_banner")
  public String arBigBanner;

  /**
   * Null when id_info is absent; when present, each id inside defaults to -1.
   */
  @SerializedName("id_info")
  public IdInfo idInfo;

  /**
   * Getters return the stored references, so a returned list can be changed by the caller and the
   * change is seen here.
   */
  public String getActionAppPath() {
    return actionAppPath;
  }

  public int getActionCate() {
    return actionCate;
  }

  public long getActionId() {
    return actionId;
  }

  public String getActionReactNativePath() {
    return actionReactNativePath;
  }

  public int getActionRedirectType() {
    return actionRedirectType;
  }

  public String getActionRedirectUrl() {
    return actionRedirectUrl;
  }

  public int getActionType() {
    return actionType;
  }

  public String getApprl() {
    return apprl;
  }

  public String getArBigBanner() {
    return arBigBanner;
  }

  public String getAvatarImage() {
    return avatarImage;
  }

  public String getContent() {
    return content;
  }

  public int getCreateTime() {
    return createTime;
  }

  public long getGroupId() {
    return groupId;
  }

  public int getGroupedCount() {
    return groupedCount;
  }

  public IdInfo getIdInfo() {
    return idInfo;
  }

  public List<String> getImageList() {
    return imageList;
  }

  public int getItemCount() {
    return itemCount;
  }

  public String getPcRedirectUrl() {
    return pcRedirectUrl;
  }

  public List<RichContent> getRichContentList() {
    return richContentList;
  }

  public List<String> getRichImageList() {
    return richImageList;
  }

  public int getStatus() {
    return this.status;
  }

  public String getTitle() {
    return title;
  }

  public String getTraceId() {
    return traceId;
  }

  /**
   * Has no SerializedName, so the JSON key is status. Like the other numeric fields it defaults to
   * -1, and its place among the methods does not affect serialization.
   */
  public int status = -1;

  /**
   * Setters assign without checks, so any value, including null or a negative number, is stored as
   * given.
   */
  public void setActionAppPath(String actionAppPath) {
    this.actionAppPath = actionAppPath;
  }

  public void setActionCate(int actionCate) {
    this.actionCate = actionCate;
  }

  public void setActionId(long actionId) {
    this.actionId = actionId;
  }

  public void setActionReactNativePath(String actionReactNativePath) {
    this.actionReactNativePath = actionReactNativePath;
  }

  public void setActionRedirectType(int actionRedirectType) {
    this.actionRedirectType = actionRedirectType;
  }

  public void setActionRedirectUrl(String actionRedirectUrl) {
    this.actionRedirectUrl = actionRedirectUrl;
  }

  public void setActionType(int actionType) {
    this.actionType = actionType;
  }

  public void setApprl(String apprl) {
    this.apprl = apprl;
  }

  public void setArBigBanner(String arBigBanner) {
    this.arBigBanner = arBigBanner;
  }

  public void setAvatarImage(String avatarImage) {
    this.avatarImage = avatarImage;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCreateTime(int createTime) {
    this.createTime = createTime;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  public void setGroupedCount(int groupedCount) {
    this.groupedCount = groupedCount;
  }

  public void setIdInfo(IdInfo idInfo) {
    this.idInfo = idInfo;
  }

  public void setImageList(List<String> imageList) {
    this.imageList = imageList;
  }

  public void setItemCount(int itemCount) {
    this.itemCount = itemCount;
  }

  public void setPcRedirectUrl(String pcRedirectUrl) {
    this.pcRedirectUrl = pcRedirectUrl;
  }

  public void setRichContentList(List<RichContent> richContentList) {
    this.richContentList = richContentList;
  }

  public void setRichImageList(List<String> richImageList) {
    this.richImageList = richImageList;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTraceId(String traceId) {
    this.traceId = traceId;
  }

  /**
   * Static nested holder of related ids; being static, it can be built without an
   * ActionContentData instance.
   */
  public static class IdInfo {
    @SerializedName("orderid")
    public long orderId = -1;

    @SerializedName("checkout_id")
    public long checkoutId = -1;

    @SerializedName("refund_id")
    public long refundId = -1;

    @SerializedName("return_id")
    public long returnId = -1;

    @SerializedName("shopid")
    public long shopId = -1;

    @SerializedName("itemid")
    public long itemId = -1;

    @SerializedName("buyer_id")
    public long buyerId = -1;

    /**
     * The only int among these ids; every other id is a long.
     */
    @SerializedName("taskid")
    public int taskId = -1;

    @SerializedName("withdrawal_id")
    public long withdrawalId = -1;

    @SerializedName("transaction_id")
    public long transactionId = -1;

    public long getBuyerId() {
      return buyerId;
    }

    public long getCheckoutId() {
      return checkoutId;
    }

    public long getItemId() {
      return itemId;
    }

    public long getOrderId() {
      return orderId;
    }

    public long getRefundId() {
      return refundId;
    }

    public long getReturnId() {
      return returnId;
    }

    public long getShopId() {
      return shopId;
    }

    public int getTaskId() {
      return taskId;
    }

    public long getTransactionId() {
      return transactionId;
    }

    public long getWithdrawalId() {
      return withdrawalId;
    }

    /**
     * IdInfo setters store values as given, with no range check.
     */
    public void setBuyerId(long buyerId) {
      this.buyerId = buyerId;
    }

    public void setCheckoutId(long checkoutId) {
      this.checkoutId = checkoutId;
    }

    public void setItemId(long itemId) {
      this.itemId = itemId;
    }

    public void setOrderId(long orderId) {
      this.orderId = orderId;
    }

    public void setRefundId(long refundId) {
      this.refundId = refundId;
    }

    public void setReturnId(long returnId) {
      this.returnId = returnId;
    }

    public void setShopId(long shopId) {
      this.shopId = shopId;
    }

    public void setTaskId(int taskId) {
      this.taskId = taskId;
    }

    public void setTransactionId(long transactionId) {
      this.transactionId = transactionId;
    }

    public void setWithdrawalId(long withdrawalId) {
      this.withdrawalId = withdrawalId;
    }
  }

  /**
   * Non-static inner class, so a new instance built in code needs an enclosing ActionContentData,
   * as in content.new RichContent(). Its numeric fields default to 0, not -1, and carry no unit or
   * currency here.
   */
  public class RichContent {
    public String image;

    /**
     * The three price fields are longs read from original_price, discount and promotion_price; no
     * relation among them is enforced.
     */
    @SerializedName("original_price")
    public long originalPrice;

    public long discount;

    @SerializedName("promotion_price")
    public long promotionPrice;

    public long getDiscount() {
        return discount;
    }

    public String getImage() {
        return image;
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public long getPromotionPrice() {
        return promotionPrice;
    }

    public void setDiscount(long discount) {
        this.discount = discount;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPromotionPrice(long promotionPrice) {
        this.promotionPrice = promotionPrice;
    }
  }
}
