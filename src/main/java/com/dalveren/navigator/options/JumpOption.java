/*
 * Parcelable navigation option carrying home-page data as a JSON string, a reset-home flag and an
 * animation type; both static factories use animation type 0 and reset true.
 */
package com.dalveren.navigator.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.dalveren.navigator.NavigationJson;

public
class JumpOption implements Parcelable {

  private String homeData;
  private boolean resetHome;
  private int animationType;

  public JumpOption(JsonObject homeData, int animationType, boolean resetHome) {
    // Stored as text so writeToParcel can write it directly; getHomeData reparses it into a new
    // JsonObject on every call, so edits to a returned object are not kept.
    this.homeData = homeData.toString();
    this.animationType = animationType;
    this.resetHome = resetHome;
  }

  public static JumpOption createEmpty() {
    return new JumpOption(new JsonObject(), 0, true);
  }

  public static JumpOption fromHomeData(JsonObject homeData) {
    return new JumpOption(homeData, 0, true);
  }

  public JsonObject getHomeData() {
    return NavigationJson.jsonParser.parse(homeData).getAsJsonObject();
  }

  public boolean isResetHome() {
    return resetHome;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The field order here must match the Parcel constructor: string, then byte flag, then int.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.homeData);
    dest.writeByte(this.resetHome ? (byte) 1 : (byte) 0);
    dest.writeInt(this.animationType);
  }

  public JumpOption(Parcel in) {
    this.homeData = in.readString();
    this.resetHome = in.readByte() != 0;
    this.animationType = in.readInt();
  }

  public static final Creator<JumpOption> CREATOR = new Creator<JumpOption>() {
    @Override public JumpOption createFromParcel(Parcel source) {
      return new JumpOption(source);
    }

    @Override public JumpOption[] newArray(int size) {
      return new JumpOption[size];
    }
  };
}
