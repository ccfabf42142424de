/*
 * Parcelable push option holding an animation type, a pop count, a request code, JSON extras and a
 * secure flag. It is built through a Builder whose defaults are animation 0, pop count 0, request
 * code -1 and an empty JsonObject. toBuilder copies the first four values back into a Builder so
 * they can be changed. The secure flag is only set when reading from a Parcel.
 */
package com.dalveren.navigator.options;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.dalveren.navigator.NavigationJson;

/**
 * Navigation push option
 */
public
class PushOption implements Parcelable {

  /**
   * Push animation type
   */
  private int animationType;

  /**
   * How many pages to pop
   */
  private int popCount;

  /**
   * Request code; the builder defaults it to -1
   */
  private int requestCode;

  private JsonObject extras;

  /**
   * Written and read as an int, with 1 meaning true; neither the Builder nor the public
   * constructors set it, so built instances carry false.
   */
  private boolean secure;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Create default push option
   */
  public static PushOption createDefault() {
    return builder().build();
  }

  /**
   * Create push option with popCount and animation
   */
  public static PushOption create(int animation, int count) {
    final Builder builder = PushOption.builder();
    builder.setAnimationType(animation);
    builder.setPopCount(count);
    return builder.build();
  }

  /**
   * Create push option with only animation
   */
  public static PushOption createWithAnimation(int animation) {
    final Builder builder = PushOption.builder();
    builder.setAnimationType(animation);
    return builder.build();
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

  public Builder toBuilder() {
    // The extras object is passed by reference, so mutating the new Builder's extras also changes
    // this option's extras.
    return new Builder(animationType, popCount, requestCode, extras);
  }

  public static class Builder {

    public int animationType = 0;
    public int popCount = 0;
    public int requestCode = -1;
    /**
     * Each Builder starts with its own empty JsonObject, so options built from separate Builders
     * do not share extras.
     */
    public JsonObject extras = new JsonObject();


    public Builder() {

    }

    public Builder(int animationType, int popCount, int requestCode, JsonObject extras) {
      this.animationType = animationType;
      this.popCount = popCount;
      this.requestCode = requestCode;
      this.extras = extras;
    }

    public PushOption build() {
      // Passes the Builder's extras object itself, so two options built from one Builder share the
      // same extras.
      return new PushOption(this.animationType, this.popCount, requestCode, extras);
    }

    public Builder setAnimationType(int type) {
      this.animationType = type;
      return this;
    }

    public Builder setPopCount(int count) {
      this.popCount = count;
      return this;
    }



  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The order is animationType, popCount, secure, requestCode, then extras text, and the Parcel
   * constructor reads them in exactly this order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.animationType);
    dest.writeInt(this.popCount);
    dest.writeInt(this.secure ? 1 : 0);
    dest.writeInt(this.requestCode);
    dest.writeString(this.extras.toString());
  }

  public PushOption() {
  }

  public PushOption(int animationType, int popCount, int requestCode, JsonObject extras) {
    this.animationType = animationType;
    this.popCount = popCount;
    this.requestCode = requestCode;
    this.extras = extras;
  }

  public PushOption(Parcel in) {
    this.animationType = in.readInt();
    this.popCount = in.readInt();
    this.secure = in.readInt() == 1;
    this.requestCode = in.readInt();
    // Any exception while reading or parsing the extras text, such as a value that is not a JSON
    // object, leaves an empty JsonObject instead of failing the whole read.
    try {
      this.extras = NavigationJson.jsonParser.parse(in.readString()).getAsJsonObject();
    } catch (Exception e) {
      this.extras = new JsonObject();
    }
  }

  public static final Creator<PushOption> CREATOR = new Creator<PushOption>() {
    @Override public PushOption createFromParcel(Parcel source) {
      return new PushOption(source);
    }

    @Override public PushOption[] newArray(int size) {
      return new PushOption[size];
    }
  };
}
