package com.dalveren.mms.mmsgenericuploader.model;

import java.util.HashMap;

/**
 * One upload service endpoint of a certificate (image or video/audio), after
 * checkCertificateValidity has replaced its token and access key by their plain form.
 */
public interface ServiceCertificate {
    String getServiceId();

    String getPlayDomain();

    String getUploadDomain();

    String getToken();

    String getBucket();

    boolean isUseS3();

    String getAccessKey();

    String getSecretKey();

    boolean isBreakNotify();

    HashMap<Object, Object> getS3Metadata();

    String getProtocol();

    /** Position among the services of its certificate that passed validation. */
    int getOriginalIndex();

    String getKeyFormat();
}
