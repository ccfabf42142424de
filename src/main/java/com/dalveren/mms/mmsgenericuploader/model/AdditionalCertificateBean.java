package com.dalveren.mms.mmsgenericuploader.model;

import androidx.annotation.NonNull;

import com.dalveren.mms.mmsgenericuploader.MediaType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A batch of spare upload ids handed out with a certificate: one file id per upload, with the
 * matching other ids (video/audio) and attach ids (cover images) at the same positions, valid
 * until expiredTime (seconds) on the given services. AdditionalCertificate draws from it through
 * buildNewAdditionalCertificateBean, which moves ids out of this bean.
 */
public class AdditionalCertificateBean implements Serializable, MimeTypeProvider {
    private final MediaType mimeType;
    private final List<String> fileIds;
    private final List<String> otherFileIds;
    private final List<String> attachFileIds;
    private final long expiredTime;
    private final List<ServiceCertificate> serviceCertificates;

    public AdditionalCertificateBean(MediaType mimeType, List<String> fileIds, List<String> otherFileIds,
                                     List<String> attachFileIds, long expiredTime,
                                     List<? extends ServiceCertificate> serviceCertificates) {
        this.mimeType = mimeType;
        this.fileIds = fileIds;
        this.otherFileIds = otherFileIds;
        this.attachFileIds = attachFileIds;
        this.expiredTime = expiredTime;
        this.serviceCertificates = serviceCertificates == null ? null : new ArrayList<>(serviceCertificates);
    }

    /** Usable while it has ids and services left and has not expired. */
    public boolean checkCertificateValidity() {
        return mimeType != null
                && fileIds != null && !fileIds.isEmpty()
                && serviceCertificates != null && !serviceCertificates.isEmpty()
                && expiredTime > System.currentTimeMillis() / 1000;
    }

    /** How many uploads the ids left in this bean cover. */
    public int availableCount() {
        return fileIds == null ? 0 : fileIds.size();
    }

    /**
     * Moves up to needCount ids (and the other/attach ids at the same positions) out of this bean
     * into a new bean with the same expiry and services.
     */
    public AdditionalCertificateBean buildNewAdditionalCertificateBean(MediaType mediaType2, int needCount) {
        int count = Math.min(Math.max(needCount, 0), availableCount());
        return new AdditionalCertificateBean(mediaType2, take(fileIds, count), take(otherFileIds, count),
                take(attachFileIds, count), expiredTime, serviceCertificates);
    }

    private static List<String> take(List<String> ids, int count) {
        if (ids == null) {
            return null;
        }
        List<String> head = ids.subList(0, Math.min(count, ids.size()));
        List<String> taken = new ArrayList<>(head);
        head.clear();
        return taken;
    }

    @Override
    public MediaType getMimeType() {
        return mimeType;
    }

    public List<String> getFileIds() {
        return fileIds;
    }

    public List<String> getOtherFileIds() {
        return otherFileIds;
    }

    public List<String> getAttachFileIds() {
        return attachFileIds;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public List<ServiceCertificate> getServiceCertificates() {
        return serviceCertificates;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdditionalCertificateBean{" +
                "mimeType=" + mimeType +
                ", fileIds=" + fileIds +
                ", otherFileIds=" + otherFileIds +
                ", attachFileIds=" + attachFileIds +
                ", expiredTime=" + expiredTime +
                ", serviceCertificates=" + serviceCertificates +
                '}';
    }
}
