/*
 * Read-only record of an image fingerprint check: md5, file size, image id and hit flags are
 * filled by Gson from the JSON keys named in @SerializedName and are exposed only through getters.
 * @Keep stops shrinking tools from renaming the fields that Gson reads reflectively.
 */
package com.dalveren.sz.picuploadsdk.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class FingerPrintInfo implements Serializable {

    @SerializedName("md5")
    private String md5;

    @SerializedName("fsize")
    private long fsize;

    @SerializedName("img_id")
    private String imgId;

    @SerializedName("hit")
    private boolean hit;

    @SerializedName("hit_status")
    private int hitStatus;

    public long getFsize() {
        return fsize;
    }

    public int getHitStatus() {
        return hitStatus;
    }

    public String getImgId() {
        return imgId;
    }

    public String getMd5() {
        return md5;
    }

    public boolean isHit() {
        return hit;
    }

    @Override
    public String toString() {
        return "FingerPrintInfo{" +
                "md5='" + md5 + '\'' +
                ", fsize=" + fsize +
                ", imgId='" + imgId + '\'' +
                ", hit=" + hit +
                ", hitStatus" + hitStatus +
                '}';
    }
}
