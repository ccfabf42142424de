/*
 * One upload service endpoint from the certificate response, with domains, token, bucket and
 * optional S3 credentials and metadata. checkCertificateValidity both checks and rewrites it:
 * required fields must be present, and the token, plus the access key when S3 is on, are replaced
 * by the output of CryptoUtils.transform. breakNotify is cleared when there is no S3 metadata.
 * originalIndex is not read from JSON; the owning certificate assigns it after filtering.
 */
package com.dalveren.mms.mmsgenericuploader.model.image;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.model.ServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.util.CryptoUtils;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class ImageServiceCertificate implements Serializable, ServiceCertificate {
    @SerializedName("service_id")
    private String serviceId;
    @SerializedName("play_domain")
    private String playDomain;
    @SerializedName("upload_domain")
    private String uploadDomain;
    @SerializedName("token")
    private String token;
    @SerializedName("bucket")
    private String bucket;
    @SerializedName("s3")
    private boolean useS3;
    @SerializedName("access_key")
    private String accessKey;
    @SerializedName("secret_key")
    private String secretKey;
    @SerializedName("break_notify")
    private boolean breakNotify;

    @SerializedName("s3_metadata")
    private HashMap<Object, Object> s3Metadata;

    @SerializedName("protocol")
    private String protocol;

    /**
     * Position among the certificates that passed validation, set by ImageCertificate; it stays 0
     * until then.
     */
    private int originalIndex;

    /**
     *
     * @return is valid
     */
    public boolean checkCertificateValidity(String decryptKey) {
        // All four of serviceId, playDomain, uploadDomain and token must be non-empty before any
        // transform runs.
        if (TextUtils.isEmpty(serviceId) ||
                TextUtils.isEmpty(playDomain) ||
                TextUtils.isEmpty(uploadDomain) ||
                TextUtils.isEmpty(token)) {
            return false;
        }

        // A null or empty transform result counts as failure and leaves token unchanged.
        String decryptedToken = CryptoUtils.transform(token, decryptKey);
        if (TextUtils.isEmpty(decryptedToken)) {
            return false;
        }
        // Overwritten before the S3 checks, so a certificate rejected below already holds the
        // transformed token; ImageCertificate drops such entries anyway.
        token = decryptedToken;

        // S3 mode needs both keys present, but only accessKey goes through the transform;
        // secretKey is kept as received.
        if (useS3) {
            if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(secretKey))
                return false;

            String decryptedAccessKey = CryptoUtils.transform(accessKey, decryptKey);
            if (TextUtils.isEmpty(decryptedAccessKey))
                return false;
            accessKey  = decryptedAccessKey;


            // breakNotify survives only with non-empty S3 metadata, and the check runs only in S3
            // mode; without S3 the flag is kept as received.
            if (breakNotify) {
                if (s3Metadata == null || s3Metadata.size() == 0) {
                    breakNotify = false;
                }
            }
        }

        return true;
    }

    @Override
    public String getKeyFormat() {
        return "";
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageServiceCertificate{" +
                "serviceId='" + serviceId + '\'' +
                ", playDomain='" + playDomain + '\'' +
                ", \nuploadDomain='" + uploadDomain + '\'' +
                ", \ntoken='" + token + '\'' +
                ", bucket='" + bucket + '\'' +
                ", useS3=" + useS3 +
                ", \naccessKey='" + accessKey + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", \nbreakNotify=" + breakNotify +
                ", \ns3MetaData=" + s3Metadata +
                ", \nprotocol=" + protocol +
                '}';
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    @Override
    public String getPlayDomain() {
        return playDomain;
    }

    @Override
    public String getUploadDomain() {
        return uploadDomain;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getBucket() {
        return bucket;
    }

    @Override
    public boolean isUseS3() {
        return useS3;
    }

    @Override
    public String getAccessKey() {
        return accessKey;
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public boolean isBreakNotify() {
        return breakNotify;
    }

    @Override
    public HashMap<Object, Object> getS3Metadata() {
        return s3Metadata;
    }

    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public int getOriginalIndex() {
        return originalIndex;
    }

    public void setOriginalIndex(int originalIndex) {
        this.originalIndex = originalIndex;
    }
}
