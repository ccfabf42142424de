/*
 * Request body with a category, group id, last action id, count and grouping flag, plus a request
 * id.
 */
package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

public class ActionIdListRequest extends ActionBoxRequest {

  @SerializedName("need_grouped")
  public boolean needGrouped;

  @SerializedName("last_action_id")
  public long lastActionId;

  /**
   * Initialized at the field declaration, so every instance, including one made by the implicit
   * constructor, gets a generated id before any setter runs.
   */
  @SerializedName("requestid")
  public String requestId = generateRequestId();

  /**
   * The numeric fields and needGrouped have no initializer and stay 0 or false unless set.
   */
  @SerializedName("request_number")
  public int requestNumber;

  @SerializedName("groupid")
  public long groupId;

  @SerializedName("action_cate")
  public int actionCate;

  public int getActionCate() {
    return actionCate;
  }

  public long getGroupId() {
    return groupId;
  }

  public long getLastActionId() {
    return lastActionId;
  }

  public String getRequestId() {
    return requestId;
  }

  public int getRequestNumber() {
    return requestNumber;
  }

  public boolean isNeedGrouped() {
    return needGrouped;
  }

  public ActionIdListRequest setActionCate(int actionCate) {
    this.actionCate = actionCate;
    return this;
  }

  public ActionIdListRequest setGroupId(long groupId) {
    this.groupId = groupId;
    return this;
  }

  /**
   * The parameter is named actionId but sets lastActionId, which is serialized as last_action_id.
   */
  public ActionIdListRequest setLastActionId(long actionId) {
    this.lastActionId = actionId;
    return this;
  }

  public ActionIdListRequest setNeedGrouped(boolean grouped) {
    this.needGrouped = grouped;
    return this;
  }

  /**
   * Overrides the generated id; all setters here return this for chaining.
   */
  public ActionIdListRequest setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  public ActionIdListRequest setRequestNumber(int requestNumber) {
    this.requestNumber = requestNumber;
    return this;
  }
}
