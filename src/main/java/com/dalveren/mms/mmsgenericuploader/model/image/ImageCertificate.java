/*
 * Image-upload certificate deserialized by Gson and then validated in place by
 * checkCertificateIsValid. That method stops early on a non-positive expiry. It then filters the
 * service certificates, decrypting their tokens, and drops empty additional ids. Next it numbers
 * the surviving certificates and checks fingerprints, which lowers how many image ids are needed.
 * Last it requires enough non-empty image ids. getExpiredTime only gives a useful result after
 * setTokenStartTime has been called.
 */
package com.dalveren.mms.mmsgenericuploader.model.image;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.FingerprintHitStatus;
import com.dalveren.mms.mmsgenericuploader.MediaType;
import com.dalveren.mms.mmsgenericuploader.model.MimeTypeProvider;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

@Keep
public class ImageCertificate implements Serializable, MimeTypeProvider {
    @SerializedName("img_ids")
    private List<String> imgIds;
    @SerializedName("expire")
    private long expire;
    @SerializedName("services")
    private List<ImageServiceCertificate> serviceCertificates;
    @SerializedName("fingerprint_infos")
    private List<ImageFingerprintInfo> fingerprintInfos;
    @SerializedName("additional_img_ids")
    private List<String> additionalImgIds;

    /**
     * Not annotated and set only through setTokenStartTime; while unset it is 0, so getExpiredTime
     * returns just expire.
     */
    private long tokenStartTime;

    /**
     * Mutates the certificate: it removes entries from the lists, may null out fingerprintInfos
     * and additionalImgIds, and replaces tokens with their transformed form. A second call
     * therefore works on the state left by the first.
     */
    public boolean checkCertificateIsValid(String decryptKey, int imgCountForCheck) {
        // Rejects before any list is touched, so an expired or zero-expiry certificate keeps its
        // raw data.
        if (expire <= 0)
            return false;

        boolean isValid = checkServiceCertificateValidity(decryptKey);
        if (!isValid)
            return false;

        checkAdditionalImgIdValidity();
        // Must follow the filtering so indexes match positions in the pruned list. For example,
        // with three services where the middle one fails, the survivors get indexes 0 and 1.
        setIndexForServiceCertificate();
        return checkFingerprintValidity(imgCountForCheck);
    }

    /**
     *
     * @return is valid
     */
    private boolean checkServiceCertificateValidity(String decryptKey) {
        // A missing or empty service list is invalid outright; at least one usable service is
        // required.
        if (serviceCertificates == null || serviceCertificates.size() == 0)
            return false;

        // Uses the iterator's remove so entries can be dropped during the walk without a
        // ConcurrentModificationException.
        Iterator<ImageServiceCertificate> iterator = serviceCertificates.iterator();
        while (iterator.hasNext()) {
            ImageServiceCertificate serviceCertificate = iterator.next();
            if (!serviceCertificate.checkCertificateValidity(decryptKey)) {
                iterator.remove();
            }
        }

        return serviceCertificates.size() > 0;
    }

    private void setIndexForServiceCertificate() {
        for (int i = 0; i < serviceCertificates.size(); i++) {
            ImageServiceCertificate imageServiceCertificate = serviceCertificates.get(i);
            imageServiceCertificate.setOriginalIndex(i);
        }
    }

    /**
     * in most case, it has no impact on result, only prevent exceptions
     */
    private void checkAdditionalImgIdValidity() {
        if (additionalImgIds != null) {
            Iterator<String> iterator = additionalImgIds.iterator();
            while (iterator.hasNext()) {
                String str = iterator.next();
                if (TextUtils.isEmpty(str))
                    iterator.remove();
            }
            // An all-empty list becomes null, so callers see null rather than an empty list.
            if (additionalImgIds.size() <= 0)
                additionalImgIds = null;
        }
    }

    /**
     * @return is valid
     */
    private boolean checkFingerprintValidity(int imgCountForCheck) {
        // One null or invalid entry discards the whole fingerprint list and stops the loop.
        // Decrements made before it are undone: with imgCountForCheck 3, a normal hit first, then
        // an invalid entry, the list becomes null and 3 image ids are required.
        final int originalCount = imgCountForCheck;
        if (fingerprintInfos != null && fingerprintInfos.size() > 0) {
            for (ImageFingerprintInfo imageFingerprintInfo : fingerprintInfos) {
                boolean isValid = imageFingerprintInfo != null &&
                        imageFingerprintInfo.checkFingerprintValidity();
                if (!isValid) {
                    fingerprintInfos = null;
                    imgCountForCheck = originalCount;
                    break;
                }

                // Only a normal hit lowers the count; a black hit or no hit still requires an
                // image id.
                if (imageFingerprintInfo.getHitStatus() == FingerprintHitStatus.NORMAL_FINGERPRINT_HIT) {
                    imgCountForCheck--;//如果当前为命中，无需上传则减1，在后面校验的时候就使用正确的校验值了
                }

            }
        }

        return checkImgIdValidity(imgCountForCheck);
    }

    /**
     *
     * @return is valid
     */
    private boolean checkImgIdValidity(int neededCount) {
        // A null list fails even when no ids are needed, while an empty list passes when
        // neededCount is 0 or below.
        if (imgIds == null)
            return false;

        Iterator<String> imgIdIterator = imgIds.iterator();
        while (imgIdIterator.hasNext()) {
            String imgId = imgIdIterator.next();
            if (TextUtils.isEmpty(imgId)) {
                imgIdIterator.remove();
            }
        }

        return imgIds.size() >= neededCount; //如果所需的imgId为0个，也预期认为是合法的
    }

    /**
     * @return the time at which the token expires
     */
    public long getExpiredTime() {
        // For example, tokenStartTime 1000 and expire 600 give 1600; both values share whatever
        // unit the caller and server use.
        return tokenStartTime + expire;
    }

    public List<ImageServiceCertificate> getServiceCertificates() {
        return serviceCertificates;
    }

    public List<ImageFingerprintInfo> getFingerprintInfos() {
        return fingerprintInfos;
    }

    public List<String> getImgIds() {
        return imgIds;
    }

    public List<String> getAdditionalImgIds() {
        return additionalImgIds;
    }

    public void setTokenStartTime(long tokenStartTime) {
        this.tokenStartTime = tokenStartTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageCertificate{" +
                "imgIds=" + imgIds +
                ", expire=" + expire +
                ", \nserviceCertificates=" + serviceCertificates +
                ", \nfingerprintInfos=" + fingerprintInfos +
                ", \nadditionalImgIds=" + additionalImgIds +
                ", tokenStartTime=" + tokenStartTime +
                '}';
    }

    @Override
    public MediaType getMimeType() {
        return MediaType.IMAGE;
    }
}
