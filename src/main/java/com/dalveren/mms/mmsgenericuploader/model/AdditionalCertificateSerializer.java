/*
 * Writes an AdditionalCertificate as a JSON object with video, audio and image arrays, one object
 * per AdditionalCertificateBean, in the shape AdditionalCertificateDeserializer reads back. All
 * three arrays are always present and are empty when the source list is null or empty. In each
 * bean object, the id lists, mimeType and serviceCertificate are written only when non-null, while
 * expiredTime is always written.
 */
package com.dalveren.mms.mmsgenericuploader.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodServiceCertificate;

import java.lang.reflect.Type;
import java.util.List;

public class AdditionalCertificateSerializer
        implements JsonSerializer<AdditionalCertificate> {

    @Override
    public JsonElement serialize(AdditionalCertificate src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        JsonArray videoCertificatesArray = new JsonArray();
        JsonArray audioCertificatesArray = new JsonArray();
        JsonArray imageCertificatesArray = new JsonArray();

        List<AdditionalCertificateBean> videoCertificates = src.getVideoAdditionalCertificate();
        List<AdditionalCertificateBean> audioCertificates = src.getAudioAdditionalCertificate();
        List<AdditionalCertificateBean> imageCertificates = src.getImageAdditionalCertificate();

        serializeCertificates(videoCertificatesArray, videoCertificates, context);
        serializeCertificates(audioCertificatesArray, audioCertificates, context);
        serializeCertificates(imageCertificatesArray, imageCertificates, context);

        jsonObject.add("video", videoCertificatesArray);
        jsonObject.add("audio", audioCertificatesArray);
        jsonObject.add("image", imageCertificatesArray);

        return jsonObject;
    }

    /**
     * Appends to certificatesArray, so the caller passes a fresh array for each media type.
     */
    public final void serializeCertificates(JsonArray certificatesArray, List<AdditionalCertificateBean> certificates, JsonSerializationContext context) {
        if(certificates != null) {
            for (AdditionalCertificateBean certificate : certificates) {
                JsonObject certificateObj = new JsonObject();

                if (certificate.getFileIds() != null) {
                    certificateObj.add("fileIds", context.serialize(certificate.getFileIds()));
                }

                if (certificate.getOtherFileIds() != null) {
                    certificateObj.add("otherFileIds", context.serialize(certificate.getOtherFileIds()));
                }

                if (certificate.getAttachFileIds() != null) {
                    certificateObj.add("attachFileIds", context.serialize(certificate.getAttachFileIds()));
                }

                // expiredTime is written unconditionally; the deserializer reads that key without
                // a null check.
                certificateObj.add("expiredTime", context.serialize(certificate.getExpiredTime()));

                if (certificate.getMimeType() != null) {
                    certificateObj.add("mimeType", context.serialize(certificate.getMimeType()));
                }

                if (certificate.getServiceCertificates() != null) {
                    List<ServiceCertificate> serviceCertificateList = certificate.getServiceCertificates();
                    JsonArray serviceCertificateArray = new JsonArray();
                    for (ServiceCertificate serviceCertificate : serviceCertificateList) {
                        // Each entry is serialized by its concrete subtype so that the subtype's
                        // own fields are written. Entries of any other ServiceCertificate type are
                        // left out of the array.
                        if (serviceCertificate instanceof ImageServiceCertificate) {
                            JsonElement serviceCertificateObj = context.serialize(serviceCertificate, ImageServiceCertificate.class);
                            serviceCertificateArray.add(serviceCertificateObj);
                        } else if (serviceCertificate instanceof VodServiceCertificate) {
                            JsonElement serviceCertificateObj = context.serialize(serviceCertificate, VodServiceCertificate.class);
                            serviceCertificateArray.add(serviceCertificateObj);
                        }
                    }
                    // A non-null but empty list still produces an empty serviceCertificate array.
                    certificateObj.add("serviceCertificate", serviceCertificateArray);
                }

                certificatesArray.add(certificateObj);
            }
        }
    }
}
