/*
 * Holds a cached upload signature: image ids, signature services and a validity window that starts
 * at startTime and lasts expireTime milliseconds. checkIsAvailable decides whether the cache may
 * still be used, and compareTo orders instances by when their window ends, so an ascending sort
 * puts the soonest-expiring first.
 */
package com.dalveren.sz.picuploadsdk.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
@Keep
public class LocalUploadSignatureInfo implements Serializable, Comparable<LocalUploadSignatureInfo> {

    @SerializedName("imgIds")
    @NonNull
    private final List<String> imgIds;

    @SerializedName("services")
    @NonNull
    private final List<SignatureBean> services;

    private final long startTime;

    private final long expireTime;

    public LocalUploadSignatureInfo(
            @NonNull List<String> imgIds, @NonNull List<SignatureBean> services, long startTime, long expireTime) {
        this.imgIds = imgIds;
        this.services = services;
        this.startTime = startTime;
        // ms
        this.expireTime = expireTime;
    }

    /**
     * Usable only from startTime until the window end minus the redundant margin, and only with
     * non-empty lists; e.g. startTime 1000, expireTime 600000 and margin 60000 give the window
     * 1000 to 541000 ms.
     */
    public boolean checkIsAvailable(int cachedExpireRedundantTime) {
        // 未到下发签名的有效期 || 签名有效期应大于redundantTime
        // 检查到签名过期
        return startTime <= System.currentTimeMillis() &&
                System.currentTimeMillis() <= startTime + expireTime - cachedExpireRedundantTime &&
                imgIds.size() > 0 &&
                services.size() > 0;
    }

    @Override
    public int compareTo(LocalUploadSignatureInfo localUploadSignatureInfo) {
        // Compares end times startTime + expireTime; a later end returns 1, an earlier one -1
        // and an equal one 0.
        final int result = Long.compare(startTime + expireTime, localUploadSignatureInfo.startTime + localUploadSignatureInfo.expireTime);
        return result;
    }

    public long getExpireTime() {
        return expireTime;
    }

    @NonNull
    public List<String> getImgIds() {
        return imgIds;
    }

    @NonNull
    public List<SignatureBean> getServices() {
        return services;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public String toString() {
        return "LocalUploadSignatureInfo{" +
                "imgIds=" + imgIds +
                ", services=" + services +
                ", startTime=" + startTime +
                ", expireTime=" + expireTime +
                '}';
    }


}
