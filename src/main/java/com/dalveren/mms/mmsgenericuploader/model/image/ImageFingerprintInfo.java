/*
 * One fingerprint entry matched against an uploaded image, carrying its md5, size, image id and an
 * integer hit code. getHitStatus turns the code into a FingerprintHitStatus.
 * checkFingerprintValidity requires an md5, and also requires an image id unless the entry did not
 * hit.
 */
package com.dalveren.mms.mmsgenericuploader.model.image;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.FingerprintHitStatus;

import java.io.Serializable;

/**
 * {
 *    “hit_status” : 2，
 *    “img_id”:”2_111111111111”,
 *    “fsize”:444444,
 *    “md5”:”xxxxxXXXXXXXxx”
 * },
 */
@Keep
public class ImageFingerprintInfo implements Serializable {
    @SerializedName("md5")
    private String md5;
    @SerializedName("fsize")
    private long fileSize;
    @SerializedName("img_id")
    private String imgId;
    @SerializedName("hit_status")
    private int hitStatus;


    public boolean checkFingerprintValidity() {
        // An md5 is required whatever the hit status.
        if (TextUtils.isEmpty(md5))
            return false;

        // A hit must name the existing image id; a no-hit entry may leave it empty.
        return getHitStatus() == FingerprintHitStatus.NO_HIT ||
                !TextUtils.isEmpty(imgId);
    }

    public FingerprintHitStatus getHitStatus() {
        FingerprintHitStatus fingerprintHitStatus = FingerprintHitStatus.NO_HIT;
        // Only codes 1 and 2 map to hits; 0 and any unknown code fall back to NO_HIT, which in
        // turn relaxes the image id requirement.
        switch (hitStatus) {
            case 1:
                fingerprintHitStatus = FingerprintHitStatus.NORMAL_FINGERPRINT_HIT;
                break;

            case 2:
                fingerprintHitStatus = FingerprintHitStatus.BLACK_FINGERPRINT_HIT;
                break;
        }

        return fingerprintHitStatus;
    }

    public String getMd5() {
        return md5;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getImgId() {
        return imgId;
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageFingerprintInfo{" +
                "md5='" + md5 + '\'' +
                ", totalFileSize=" + fileSize +
                ", imgId='" + imgId + '\'' +
                ", hitStatus=" + hitStatus +
                '}';
    }
}
