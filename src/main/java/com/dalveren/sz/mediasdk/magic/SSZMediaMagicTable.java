/*
 * Tab entry with an id and a name. Gson fills it from the id and name keys, and it is passed
 * between components as a Parcelable or Serializable.
 */
package com.dalveren.sz.mediasdk.magic;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class SSZMediaMagicTable implements Parcelable, Serializable {
    @SerializedName("id")
    private String magicTabId;
    @SerializedName("name")
    private String magicName;

    /**
     * Gson and callers create instances here; both fields stay null until they are set.
     */
    public SSZMediaMagicTable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMagicName() {
        return magicName;
    }

    public String getMagicTabId() {
        return magicTabId;
    }

    /**
     * Writes the name, then the id. The Parcel constructor reads them in that same order, so both
     * must change together or the two fields swap.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(magicName);
        dest.writeString(magicTabId);
    }

    public SSZMediaMagicTable(Parcel in) {
        this.magicName = in.readString();
        this.magicTabId = in.readString();
    }

    public void setMagicName(String magicName) {
        this.magicName = magicName;
    }

    public void setMagicTabId(String magicTabId) {
        this.magicTabId = magicTabId;
    }

    @Override
    public String toString() {
        return "SSZMediaMagicEffectTabEntity{" +
                "name='" + magicName + '\'' +
                ", id='" + magicTabId + '\'' +
                '}';
    }

    /**
     * Lets Android recreate instances from a parcel through the Parcel constructor, and allocate
     * typed arrays for parcelled lists.
     */
    public static final Creator<SSZMediaMagicTable> CREATOR = new Creator<SSZMediaMagicTable>() {
      @Override
      public SSZMediaMagicTable createFromParcel(Parcel in) {
        return new SSZMediaMagicTable(in);
      }

      @Override
      public SSZMediaMagicTable[] newArray(int size) {
        return new SSZMediaMagicTable[size];
      }
    };
}
