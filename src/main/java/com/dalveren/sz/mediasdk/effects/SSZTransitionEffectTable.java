/*
 * Describes one effect table, a tab in the picker, by name and id. Gson fills it from the JSON
 * keys "name" and "id", and it can travel as a Parcelable or through Java serialization.
 */
package com.dalveren.sz.mediasdk.effects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SSZTransitionEffectTable implements
    Parcelable, Serializable {

  @SerializedName("name")
  private String effectTableName;
  @SerializedName("id")
  private String effectTableId;

  /**
   * The picker's placeholder path builds one of these with name and id both "1".
   */
  public SSZTransitionEffectTable(String effectTableName, String effectTableId) {
    this.effectTableName = effectTableName;
    this.effectTableId = effectTableId;
  }

  public String getEffectTableName() {
    return effectTableName;
  }

  public void setEffectTableName(String effectTableName) {
    this.effectTableName = effectTableName;
  }

  public String getEffectTableId() {
    return effectTableId;
  }

  public void setEffectTableId(String effectTableId) {
    this.effectTableId = effectTableId;
  }

  public String toString() {
    return "SSZTransitionEffectTable{" + "effectTableName='" + effectTableName + '\''
        + ", effectTableId='" + effectTableId + '\'' + '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the name, then the id. The Parcel constructor reads in the same order, so both must
   * change together or the two strings swap.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.effectTableName);
    dest.writeString(this.effectTableId);
  }

  public SSZTransitionEffectTable(Parcel in) {
    this.effectTableName = in.readString();
    this.effectTableId = in.readString();
  }

  public static final Parcelable.Creator<SSZTransitionEffectTable> CREATOR = new Creator<SSZTransitionEffectTable>() {
    @Override
    public SSZTransitionEffectTable createFromParcel(Parcel source) {
      return new SSZTransitionEffectTable(source);
    }

    @Override
    public SSZTransitionEffectTable[] newArray(int size) {
      return new SSZTransitionEffectTable[size];
    }
  };
}
