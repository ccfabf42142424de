/*
 * Carries one sticker's placement, text style, timing and edit counters, so it can be passed on as
 * a Parcelable or Serializable. calculationPoints turns the pivot fractions, sticker size, scale
 * and rotation into four rotated corner points, both in parent pixels and divided by the parent
 * size. The TTS getters read the linked StickerVm only when it is a TextEditInfo, and getPath can
 * fill an empty path from the model's cached cover file. writeToParcel and the Parcel constructor
 * must read and write fields in the same order.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.sticker;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams;
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo;
import com.dalveren.sz.mediasdk.ui.view.edit.tts.TtsHelper;
import com.dalveren.videorecorder.videoengine.renderable.SSZCrossPlatformExtraInfo;

import java.io.File;
import java.io.Serializable;

@Keep
public class StickerCompressEntity implements Parcelable, Serializable {

  /**
   * Kept fixed so that serialized data still matches this class; changing it makes earlier
   * serialized instances fail with InvalidClassException.
   */
  private static final long serialVersionUID = -1619378583862792327L;

  private String stickerId = "";

  private String text = "";

  private int textFont;

  private String textColor;

  private String fontType;

  private int isUseEffectiveDuration;

  private boolean isGif;

  private String path;

  private float scale;

  private int rotate;

  /**
   * calculationPoints overwrites this from the pivot and parent width, so a value from setMiddleX
   * survives only while a parent dimension is zero.
   */
  private float middleX;

  private float middleY;

  /**
   * A fraction of the parent size; calculationPoints multiplies it by the parent width, and the Y
   * value by the parent height, to get the centre in pixels.
   */
  public float pivotCenterXPos;

  public float pivotCenterYPos;

  private int stickerWidth;

  private int stickerHeight;

  private int videoParentWidth;

  private int videoParentHeight;

  // four corner points as x/y pairs
  private float[] dstPoints = new float[8];

  /**
   * Unrotated corners in parent pixels, written in place by calculationPoints in the order
   * bottom-left, bottom-right, top-left, top-right, where bottom is the larger y.
   */
  private float[] srcPoints = new float[8];

  /**
   * Rotated corners with x divided by the parent width and y by the parent height, so corners
   * inside the parent fall between 0 and 1.
   */
  private float[] realDstPoints = new float[8];

  /**
   * -1 means no start time is set; getTtsEndTime treats any negative start as a start at 0.
   */
  private long startTime = -1;

  private long endTime = -1;

  private int moveTime;

  private int rotateTime;

  private int resizeTime;

  private int accumulate;

  private TrimVideoParams stickerTrimParams;

  private StickerVm stickerVm;

  private SSZCrossPlatformExtraInfo extraInfo;

  /**
   * Transient and also skipped by writeToParcel, so it comes back as 0 after either Java
   * serialization or parceling.
   */
  private transient int draftState;


  public StickerCompressEntity(String path) {
    this.path = path;
  }

  /**
   * Call this after the pivot, size, scale, rotate and parent size are set. Example: parent
   * 1000x2000, pivot (0.5, 0.25), sticker 200x100 and scale 2 give a middle of (500, 500) and a
   * scaled size of 400x200. That makes left 300, right 700, top 400 and bottom 600.
   */
  public void calculationPoints() {
    // A zero parent size would divide by zero below. The early return leaves middleX, middleY and
    // every point array as they were.
    if (videoParentHeight == 0 || videoParentWidth == 0) {
      return;
    }
    middleX = (pivotCenterXPos) * (float) videoParentWidth;
    middleY = (pivotCenterYPos) * (float) videoParentHeight;
    float scaledStickerWidth = (float) stickerWidth * scale;
    float scaledStickerHeight = (float) stickerHeight * scale;

    float left = middleX - scaledStickerWidth * 0.5f;
    float right = scaledStickerWidth + left;
    float top = middleY - scaledStickerHeight * 0.5f;
    float bottom = middleY + scaledStickerHeight * 0.5f;
    // This aliases srcPoints, so the corners are written straight into it. An array shorter than 8
    // set through setSrcPoints throws ArrayIndexOutOfBoundsException.
    float[] tempDstPoints = srcPoints;
    tempDstPoints[0] = left;
    tempDstPoints[1] = bottom;
    tempDstPoints[2] = right;
    tempDstPoints[3] = bottom;
    tempDstPoints[4] = left;
    tempDstPoints[5] = top;
    tempDstPoints[6] = right;
    tempDstPoints[7] = top;

    // rotate the corners around the sticker center
    Matrix matrix = new Matrix();
    // Translating the centre to the origin, rotating by rotate degrees and translating back turns
    // the corners around the sticker centre rather than around the parent's origin. Positive
    // angles turn clockwise on screen, where y grows downward.
    matrix.setTranslate(-middleX, -middleY);
    matrix.postRotate(rotate);
    matrix.postTranslate(middleX, middleY);
    // Writes into the existing dstPoints array, so an array passed to setDstPoints is overwritten.
    matrix.mapPoints(dstPoints, srcPoints);
    // Continuing the example with rotate 0, the first corner (300, 600) becomes (0.3, 0.3).
    realDstPoints[0] = dstPoints[0] / videoParentWidth;
    realDstPoints[1] = dstPoints[1] / videoParentHeight;
    realDstPoints[2] = dstPoints[2] / videoParentWidth;
    realDstPoints[3] = dstPoints[3] / videoParentHeight;
    realDstPoints[4] = dstPoints[4] / videoParentWidth;
    realDstPoints[5] = dstPoints[5] / videoParentHeight;
    realDstPoints[6] = dstPoints[6] / videoParentWidth;
    realDstPoints[7] = dstPoints[7] / videoParentHeight;
    Logger.info("StickerCompressEntity", "" + StickerCompressEntity.this.toString());
  }

  public float getPivotCenterXPos() {
    return pivotCenterXPos;
  }

  public void setPivotCenterXPos(float pivotCenterXPos) {
    this.pivotCenterXPos = pivotCenterXPos;
  }

  public float getPivotCenterYPos() {
    return pivotCenterYPos;
  }

  public void setPivotCenterYPos(float pivotCenterYPos) {
    this.pivotCenterYPos = pivotCenterYPos;
  }


  public int getDraftState() {
    return draftState;
  }

  public void setDraftState(int draftState) {
    this.draftState = draftState;
  }

  public void setStickerHeight(int stickerHeight) {
    this.stickerHeight = stickerHeight;
  }

  public void setVideoParentWidth(int videoParentWidth) {
    this.videoParentWidth = videoParentWidth;
  }

  public void setVideoParentHeight(int videoParentHeight) {
    this.videoParentHeight = videoParentHeight;
  }

  public void setDstPoints(float[] dstPoints) {
    this.dstPoints = dstPoints;
  }

  public void setStickerId(String stickerId) {
    this.stickerId = stickerId;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setTextFont(int textFont) {
    this.textFont = textFont;
  }

  public void setTextColor(String textColor) {
    this.textColor = textColor;
  }

  public void setFontType(String fontType) {
    this.fontType = fontType;
  }

  public void setGif(boolean gif) {
    isGif = gif;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setScale(float scale) {
    this.scale = scale;
  }

  public void setMiddleX(float middleX) {
    this.middleX = middleX;
  }

  public void setMiddleY(float middleY) {
    this.middleY = middleY;
  }

  public void setRotate(int rotate) {
    this.rotate = rotate;
  }

  public void setStickerWidth(int stickerWidth) {
    this.stickerWidth = stickerWidth;
  }

  public void setSrcPoints(float[] srcPoints) {
    this.srcPoints = srcPoints;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setMoveTime(int moveTime) {
    this.moveTime = moveTime;
  }

  public void setRotateTime(int rotateTime) {
    this.rotateTime = rotateTime;
  }

  public void setResizeTime(int resizeTime) {
    this.resizeTime = resizeTime;
  }

  public void setAccumulate(int accumulate) {
    this.accumulate = accumulate;
  }

  public void setExtraInfo(SSZCrossPlatformExtraInfo extraInfo) {
    this.extraInfo = extraInfo;
  }

  public void setIsUseEffectiveDuration(int isUseEffectiveDuration) {
    this.isUseEffectiveDuration = isUseEffectiveDuration;
  }

  public void setStickerTrimParams(TrimVideoParams stickerTrimParams) {
    this.stickerTrimParams = stickerTrimParams;
  }

  public void setStickerVm(StickerVm stickerVm) {
    this.stickerVm = stickerVm;
  }

  public int getAccumulate() {
    return accumulate;
  }

  public long getEndTime() {
    return endTime;
  }

  public SSZCrossPlatformExtraInfo getExtraInfo() {
    return extraInfo;
  }

  public String getFontType() {
    return fontType;
  }

  public int getIsUseEffectiveDuration() {
    return isUseEffectiveDuration;
  }

  public float getMiddleX() {
    return middleX;
  }

  public float getMiddleY() {
    return middleY;
  }

  public int getMoveTime() {
    return moveTime;
  }

  public float[] getRealDstPoints() {
    return realDstPoints;
  }

  public int getResizeTime() {
    return resizeTime;
  }

  public int getRotate() {
    return rotate;
  }

  public int getRotateTime() {
    return rotateTime;
  }

  public float getScale() {
    return scale;
  }

  public float[] getSrcPoints() {
    return srcPoints;
  }

  public long getStartTime() {
    return startTime;
  }

  public int getStickerHeight() {
    return stickerHeight;
  }

  public String getStickerId() {
    return stickerId;
  }

  public TrimVideoParams getStickerTrimParams() {
    return stickerTrimParams;
  }

  public StickerVm getStickerVm() {
    return stickerVm;
  }

  public int getStickerWidth() {
    return stickerWidth;
  }

  public String getText() {
    return text;
  }

  public String getTextColor() {
    return textColor;
  }

  public int getTextFont() {
    return textFont;
  }

  public int getVideoParentHeight() {
    return videoParentHeight;
  }

  public int getVideoParentWidth() {
    return videoParentWidth;
  }

  public boolean isGif() {
    return isGif;
  }

  /**
   * Falls back to the cover file only when it exists on disk. That value is then stored in path,
   * so later calls and writeToParcel keep it even if the file is deleted afterwards.
   */
  public String getPath() {
    // fall back to the cached cover when no path was set
    if (TextUtils.isEmpty(path)) {
      if (stickerVm != null && !TextUtils.isEmpty(stickerVm.coverCachePath)
          && new File(stickerVm.coverCachePath).exists()) {
        path = stickerVm.coverCachePath;
      }
    }
    return path;
  }

  /**
   * 0 without a model; otherwise the model's hashCode, so two entities share a code exactly when
   * their models' hashCode values match.
   */
  public int getStickerCode() {
    return stickerVm != null ? stickerVm.hashCode() : 0;
  }

  /**
   * Non-text models give 0. Example: startTime 1500 and TTS duration 2000 give 3500, while
   * startTime -1 gives 2000.
   */
  public long getTtsEndTime() {
    if (stickerVm == null || !(stickerVm instanceof TextEditInfo))
      return 0;
    TextEditInfo textEditInfo = (TextEditInfo) stickerVm;
    if (startTime < 0) {
      return textEditInfo.getTtsDuration();
    } else {
      return startTime + textEditInfo.getTtsDuration();
    }
  }

  /**
   * Returns the empty string for a non-text model or a text model without TTS.
   */
  public String getTtsStr() {
    if (stickerVm == null || !(stickerVm instanceof TextEditInfo))
      return "";
    TextEditInfo textEditInfo = (TextEditInfo) stickerVm;
    if (TtsHelper.INSTANCE.hasTts(textEditInfo.getTts())) {
      return TtsHelper.INSTANCE.getTtsText(textEditInfo.getTts());
    } else {
      return "";
    }
  }

  /**
   * Uses the same hasTts test as getTtsStr and encodes the result as 1 or 0.
   */
  public int getUseTextToSpeechState() {
    if (stickerVm == null || !(stickerVm instanceof TextEditInfo))
      return 0;
    TextEditInfo textEditInfo = (TextEditInfo) stickerVm;

    if (TtsHelper.INSTANCE.hasTts(textEditInfo.getTts()))
      return 1;
    else
      return 0;
  }

  /**
   * Delegates to the model and returns false when there is none.
   */
  public boolean hasStickerMove(){
    if (stickerVm != null){
      return stickerVm.hasStickerMove();
    }
    return false;

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The read order in the Parcel constructor must match this order exactly; adding a field means
    // writing and reading it at the same position in both.
    dest.writeString(this.stickerId);
    dest.writeString(this.text);
    dest.writeInt(this.textFont);
    dest.writeString(this.textColor);
    dest.writeString(this.fontType);
    dest.writeInt(this.isUseEffectiveDuration);
    dest.writeByte(this.isGif ? (byte) 1 : (byte) 0);
    dest.writeString(this.path);
    dest.writeFloat(this.scale);
    dest.writeInt(this.rotate);
    dest.writeFloat(this.middleX);
    dest.writeFloat(this.middleY);
    dest.writeFloat(this.pivotCenterXPos);
    dest.writeFloat(this.pivotCenterYPos);
    dest.writeInt(this.stickerWidth);
    dest.writeInt(this.stickerHeight);
    dest.writeInt(this.videoParentWidth);
    dest.writeInt(this.videoParentHeight);
    dest.writeFloatArray(this.dstPoints);
    dest.writeFloatArray(this.srcPoints);
    dest.writeFloatArray(this.realDstPoints);
    dest.writeLong(this.startTime);
    dest.writeLong(this.endTime);
    dest.writeInt(this.moveTime);
    dest.writeInt(this.rotateTime);
    dest.writeInt(this.resizeTime);
    dest.writeInt(this.accumulate);
    // The trim params and the model are Serializable, the extra info is a parcelable read back with
    // the class loader of its declared type.
    dest.writeSerializable(stickerTrimParams);
    dest.writeSerializable(stickerVm);
    dest.writeParcelable(extraInfo, flags);
  }

  /**
   * Reads in the same order writeToParcel wrote. createFloatArray returns a new array of the
   * written length, or null if a null array was written.
   */
  public StickerCompressEntity(Parcel in) {
    this.stickerId = in.readString();
    this.text = in.readString();
    this.textFont = in.readInt();
    this.textColor = in.readString();
    this.fontType = in.readString();
    this.isUseEffectiveDuration = in.readInt();
    this.isGif = in.readByte() != 0;
    this.path = in.readString();
    this.scale = in.readFloat();
    this.rotate = in.readInt();
    this.middleX = in.readFloat();
    this.middleY = in.readFloat();
    this.pivotCenterXPos = in.readFloat();
    this.pivotCenterYPos = in.readFloat();
    this.stickerWidth = in.readInt();
    this.stickerHeight = in.readInt();
    this.videoParentWidth = in.readInt();
    this.videoParentHeight = in.readInt();
    this.dstPoints = in.createFloatArray();
    this.srcPoints = in.createFloatArray();
    this.realDstPoints = in.createFloatArray();
    this.startTime = in.readLong();
    this.endTime = in.readLong();
    this.moveTime = in.readInt();
    this.rotateTime = in.readInt();
    this.resizeTime = in.readInt();
    this.accumulate = in.readInt();
    this.stickerTrimParams = (TrimVideoParams) in.readSerializable();
    this.stickerVm = (StickerVm) in.readSerializable();
    this.extraInfo = in.readParcelable(SSZCrossPlatformExtraInfo.class.getClassLoader());
  }

  /**
   * Parcel reads this static CREATOR to rebuild instances, and newArray sizes typed arrays for it.
   */
  public static final Parcelable.Creator<StickerCompressEntity> CREATOR = new Parcelable.Creator<StickerCompressEntity>() {
    @Override
    public StickerCompressEntity createFromParcel(Parcel source) {
      return new StickerCompressEntity(source);
    }

    @Override
    public StickerCompressEntity[] newArray(int size) {
      return new StickerCompressEntity[size];
    }
  };
}
