/*
 * Parcelable option giving how many pages a pop removes and which animation type it uses. Both
 * factories use animation type 0, and only the count can be changed after creation.
 */
package com.dalveren.navigator.options;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Navigation pop option
 */
public
class PopOption implements Parcelable {


  /**
   * How many pages to pop
   */
  private int popCount;

  /**
   * Pop animation type
   */
  private int animationType;


  /**
   * Arguments come animation first and count second, so ofPopCount(3) yields animation 0 and count
   * 3.
   */
  public PopOption(int animation, int count) {
    this.popCount = count;
    this.animationType = animation;
  }

  /**
   * Create default pop option
   */
  public static PopOption createDefault() {
    return new PopOption(0, 0);
  }

  /**
   * Create pop option with only popCount
   */
  public static PopOption ofPopCount(int count) {
    return new PopOption(0, count);
  }

  //
  // GETTER & SETTER
  //

  public int getAnimationType() {
    return animationType;
  }

  public int getPopCount() {
    return popCount;
  }

  public void setPopCount(int popCount) {
    this.popCount = popCount;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Written as popCount then animationType, the same order in which the Parcel constructor reads
   * them back.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.popCount);
    dest.writeInt(this.animationType);
  }

  public PopOption(Parcel in) {
    this.popCount = in.readInt();
    this.animationType = in.readInt();
  }

  public static final Creator<PopOption> CREATOR = new Creator<PopOption>() {
    @Override public PopOption createFromParcel(Parcel source) {
      return new PopOption(source);
    }

    @Override public PopOption[] newArray(int size) {
      return new PopOption[size];
    }
  };
}
