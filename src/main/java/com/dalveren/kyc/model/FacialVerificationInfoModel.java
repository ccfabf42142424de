/*
 * Gson model of the facial verification page: the liveness and self-portrait photos plus integer
 * results for the liveness, spoof and face-matching checks, all under snake_case keys. It reports
 * page type 2. faceMatchingResult has no setter here, so it is filled only by deserialization. The
 * inherited submitted flag is transient, so KycDataStore keeps it beside pbData rather than inside
 * it.
 */
package com.dalveren.kyc.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class FacialVerificationInfoModel extends PageModel{

    @SerializedName("liveness_check_photo")
    private String livenessCheckPhoto;
    @SerializedName("liveness_check_result")
    private int livenessCheckResult;
    @SerializedName("self_portrait_photo")
    private String selfPortraitPhoto;
    @SerializedName("spoof_check_result")
    private int spoofCheckResult;
    @SerializedName("face_matching_result")
    private int faceMatchingResult;


    public String getLivenessCheckPhoto() {
        return livenessCheckPhoto;
    }

    public int getLivenessCheckResult() {
        return livenessCheckResult;
    }

    public String getSelfPortraitPhoto() {
        return selfPortraitPhoto;
    }

    public void setLivenessCheckPhoto(String livenessCheckPhoto) {
        this.livenessCheckPhoto = livenessCheckPhoto;
    }

    public void setLivenessCheckResult(int livenessCheckResult) {
        this.livenessCheckResult = livenessCheckResult;
    }

    public void setSelfPortraitPhoto(String selfPortraitPhoto) {
        this.selfPortraitPhoto = selfPortraitPhoto;
    }

    public void setSpoofCheckResult(int spoofCheckResult) {
        this.spoofCheckResult = spoofCheckResult;
    }

    /**
     * Prints the submitted flag and both photo strings in full; finishWithResult logs this output.
     */
    @Override
    @NonNull
    public String toString() {
        return "FacialVerificationInfoModel{" +
                "isSubmitted=" + submitted +
                ", livenessCheckPhoto='" + livenessCheckPhoto + '\'' +
                ", selfPortraitPhoto='" + selfPortraitPhoto + '\'' +
                ", livenessCheckResult=" + livenessCheckResult +
                ", spoofCheckResult=" + spoofCheckResult +
                ", faceMatchingResult=" + faceMatchingResult +
                '}';
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
