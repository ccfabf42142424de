/*
 * Request body carrying an action id, a group id and a request id generated at construction.
 */
package com.dalveren.app.network.http.data.actionbox;

import com.google.gson.annotations.SerializedName;

public class ActionRemoveRequest extends ActionBoxRequest {

  @SerializedName("action_id")
  private long actionId;

  /**
   * The JSON key here is group_id with an underscore, while the other action-box classes use
   * groupid.
   */
  @SerializedName("group_id")
  private long groupId;

  @SerializedName("requestid")
  private String requestId;

  /**
   * The only constructor generates the id; both numeric ids stay 0 until set.
   */
  public ActionRemoveRequest() {
    this.requestId = generateRequestId();
  }

  public long getActionId() {
    return actionId;
  }

  public long getGroupId() {
    return groupId;
  }

  public String getRequestId() {
    return requestId;
  }

  public ActionRemoveRequest setActionId(long actionId) {
    this.actionId = actionId;
    return this;
  }

  public ActionRemoveRequest setGroupId(long groupId) {
    this.groupId = groupId;
    return this;
  }

  public ActionRemoveRequest setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }
}
