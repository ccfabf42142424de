/*
 * Holds eight boolean options for an image editor and makes them Parcelable. Seven of the options
 * switch off single edit tools, and one asks for the edited image to be saved to the album.
 * Callers set the flags through setters, and writeToParcel and the Parcel constructor carry all
 * eight across a Parcel in one fixed order.
 */
package com.dalveren.app.react.modules.ui.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class MEditFeature implements Parcelable {

  /**
   * These string constants match the field names, but nothing in this class reads them.
   */
  public static final String DISABLE_UNDO = "disableUndo";
  public static final String DISABLE_BRIGHTNESS = "disableBrightness";
  public static final String DISABLE_CONTRAST = "disableContrast";
  public static final String DISABLE_SATURATION = "disableSaturation";
  public static final String DISABLE_BLUR = "disableBlur";
  public static final String DISABLE_SPIN = "disableSpin";
  public static final String DISABLE_CROP = "disableCrop";
  public static final String IMAGE_SAVE_TO_ALBUM = "imageSaveToAlbum";

  /**
   * Every flag starts false, so an instance from the no-argument constructor disables no tool and
   * does not save to the album.
   */
  private boolean disableUndo;
  private boolean disableBrightness;
  private boolean disableContrast;
  private boolean disableSaturation;
  private boolean disableBlur;
  private boolean disableSpin;
  private boolean disableCrop;
  private boolean imageSaveToAlbum;

  public MEditFeature() {
  }

  public boolean isDisableBlur() {
    return disableBlur;
  }

  public boolean isDisableBrightness() {
    return disableBrightness;
  }

  public boolean isDisableContrast() {
    return disableContrast;
  }

  public boolean isDisableCrop() {
    return disableCrop;
  }

  public boolean isDisableSaturation() {
    return disableSaturation;
  }

  public boolean isDisableSpin() {
    return disableSpin;
  }

  public boolean isDisableUndo() {
    return disableUndo;
  }

  public boolean isImageSaveToAlbum() {
    return imageSaveToAlbum;
  }

  public void setDisableBlur(boolean disableBlur) {
    this.disableBlur = disableBlur;
  }

  public void setDisableBrightness(boolean disableBrightness) {
    this.disableBrightness = disableBrightness;
  }

  public void setDisableContrast(boolean disableContrast) {
    this.disableContrast = disableContrast;
  }

  public void setDisableCrop(boolean disableCrop) {
    this.disableCrop = disableCrop;
  }

  public void setDisableSaturation(boolean disableSaturation) {
    this.disableSaturation = disableSaturation;
  }

  public void setDisableSpin(boolean disableSpin) {
    this.disableSpin = disableSpin;
  }

  public void setDisableUndo(boolean disableUndo) {
    this.disableUndo = disableUndo;
  }

  public void setImageSaveToAlbum(boolean imageSaveToAlbum) {
    this.imageSaveToAlbum = imageSaveToAlbum;
  }

  @Override
  public int describeContents() {
    // Returns 0 because only plain bytes are written and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // Each flag is written as one byte, 1 for true and 0 for false, and the Parcel constructor
    // must read them back in exactly this order. For example, with only disableCrop set, the bytes
    // are 0,0,0,0,0,0,1,0. If the order changes on one side only, each value lands in the wrong
    // field.
    dest.writeByte((byte) (this.disableUndo ? 1 : 0));
    dest.writeByte((byte) (this.disableBrightness ? 1 : 0));
    dest.writeByte((byte) (this.disableContrast ? 1 : 0));
    dest.writeByte((byte) (this.disableSaturation ? 1 : 0));
    dest.writeByte((byte) (this.disableBlur ? 1 : 0));
    dest.writeByte((byte) (this.disableSpin ? 1 : 0));
    dest.writeByte((byte) (this.disableCrop ? 1 : 0));
    dest.writeByte((byte) (this.imageSaveToAlbum ? 1 : 0));
  }

  public MEditFeature(android.os.Parcel in) {
    // Any nonzero byte reads back as true, not only 1.
    this.disableUndo = in.readByte() != 0;
    this.disableBrightness = in.readByte() != 0;
    this.disableContrast = in.readByte() != 0;
    this.disableSaturation = in.readByte() != 0;
    this.disableBlur = in.readByte() != 0;
    this.disableSpin = in.readByte() != 0;
    this.disableCrop = in.readByte() != 0;
    this.imageSaveToAlbum = in.readByte() != 0;
  }

  /**
   * Android uses CREATOR to rebuild instances from a Parcel. createFromParcel delegates to the
   * Parcel constructor, and newArray returns an array whose slots are all null.
   */
  public static final Parcelable.Creator<MEditFeature> CREATOR = new Parcelable.Creator<MEditFeature>() {
    @Override
    public MEditFeature createFromParcel(android.os.Parcel source) {
      return new MEditFeature(source);
    }

    @Override
    public MEditFeature[] newArray(int size) {
      return new MEditFeature[size];
    }
  };
}
