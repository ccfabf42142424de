/*
 * Holds one transition effect for the picker: the server model plus local fields for its state,
 * the file path of its resources and the table it belongs to. The two path getters let
 * EffectListUtils.resolvePath choose a subfolder inside effectPath for a given width and height,
 * falling back to effectPath itself. It can travel as a Parcelable or through Java serialization.
 */
package com.dalveren.sz.mediasdk.effects;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.data.SSZTransitionEffectModel;
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;

import java.io.File;
import java.io.Serializable;

@Keep
public class SSZTransitionEffectEntity implements
    Parcelable, Serializable {

  /**
   * Fixed so that Java-serialized instances stay readable as long as the class shape stays
   * compatible.
   */
  private static final long serialVersionUID = 8810314013011621986L;

  private int state;
  private String effectPath;
  private String tabId; // 属于的 effect 标签的 id
  private SSZTransitionEffectModel transitionEffectModel;

  public SSZTransitionEffectEntity(SSZTransitionEffectModel transitionEffectModel) {
    this.transitionEffectModel = transitionEffectModel;
  }

  public String getEffectPath() {
    return effectPath;

  }

  /**
   * Example: effectPath "/data/fx" with a resolved relativePath of "sub" gives
   * "/data/fx/sub/data.json". A null result or an empty relativePath gives "/data/fx/data.json".
   */
  public String getEffectJsonPath(int width, int height) {
    String jsonPath = "";
    EffectListUtils.ResolvedPath resolvedPath = EffectListUtils.resolvePath(
        width,
        height,
        effectPath,
        false
    );

    String folderName = resolvedPath != null ? resolvedPath.relativePath : "";
    if (!TextUtils.isEmpty(folderName)) {
      jsonPath = effectPath + File.separator + folderName + File.separator + "data.json";
    } else {
      jsonPath = effectPath + File.separator + "data.json";
    }
    return jsonPath;
  }

  /**
   * Makes the same subfolder choice as getEffectJsonPath but returns the folder itself, such as
   * "/data/fx/sub" or just "/data/fx".
   */
  public String getEffectResPath(int width, int height) {
    String effectResPath = "";
    EffectListUtils.ResolvedPath resolvedPath = EffectListUtils.resolvePath(
        width,
        height,
        effectPath,
        false
    );
    String folderName = resolvedPath != null ? resolvedPath.relativePath : "";
    if (!StringUtils.isEmpty(folderName)) {
      effectResPath = effectPath + File.separator + folderName;
    } else {
      effectResPath = effectPath;
    }
    return effectResPath;
  }

  public void setEffectPath(String effectPath) {
    this.effectPath = effectPath;
  }

  public String getName() {
    return transitionEffectModel.getEffectName();
  }

  /**
   * Takes the text after the last slash of the zip URL, so "a/b/fx.zip" gives "fx.zip". A URL with
   * no slash gives an empty string, and a null URL throws NullPointerException.
   */
  public String getFileName() {
    return transitionEffectModel.getEffectZipUrl()
        .contains("/") ? transitionEffectModel.getEffectZipUrl()
        .substring(transitionEffectModel.getEffectZipUrl()
            .lastIndexOf("/") + 1) : "";
  }

  public String getImageUrl() {
    return transitionEffectModel.getEffectCoverUrl();
  }

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  public String getEffectId() {
    return transitionEffectModel.getEffectId();
  }

  public String getTabId() {
    return tabId;
  }

  public void setTabId(String tabId) {
    this.tabId = tabId;
  }

  public SSZTransitionEffectModel getTransitionEffectModel() {
    return transitionEffectModel;
  }

  public void setTransitionEffectModel(SSZTransitionEffectModel transitionEffectModel) {
    this.transitionEffectModel = transitionEffectModel;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Field order here must match the Parcel constructor below; reordering either side misreads
   * every later value.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.state);
    dest.writeString(this.effectPath);
    dest.writeString(this.tabId);
    dest.writeParcelable(this.transitionEffectModel, flags);
  }

  public SSZTransitionEffectEntity(Parcel in) {
    this.state = in.readInt();
    this.effectPath = in.readString();
    this.tabId = in.readString();
    // Reads with the model's class loader so the nested Parcelable class can be resolved.
    this.transitionEffectModel = in.readParcelable(SSZTransitionEffectModel.class.getClassLoader());
  }

  public static final Parcelable.Creator<SSZTransitionEffectEntity> CREATOR = new Creator<SSZTransitionEffectEntity>() {
    @Override
    public SSZTransitionEffectEntity createFromParcel(Parcel source) {
      return new SSZTransitionEffectEntity(source);
    }

    @Override
    public SSZTransitionEffectEntity[] newArray(int size) {
      return new SSZTransitionEffectEntity[size];
    }
  };

  public String toString() {
    return "SSZTransitionEffectEntity{" + "state=" + state + ", effectPath='" + effectPath
        + '\'' + ", tabId='" + tabId + '\'' + ", transitionEffectModel="
        + transitionEffectModel + '}';
  }
}
