/*
 * Builds an AdditionalCertificate from JSON by hand, reading the video, audio and image arrays and
 * turning each element into an AdditionalCertificateBean. The mimeType of each element decides
 * whether its serviceCertificate entries are read as ImageServiceCertificate or
 * VodServiceCertificate, and which of those two lists goes to the bean constructor. A missing
 * top-level array yields an empty list, so the result always holds three non-null lists. The keys
 * read match those written by AdditionalCertificateSerializer.
 */
package com.dalveren.mms.mmsgenericuploader.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dalveren.mms.mmsgenericuploader.MediaType;
import com.dalveren.mms.mmsgenericuploader.model.image.ImageServiceCertificate;
import com.dalveren.mms.mmsgenericuploader.model.vod.VodServiceCertificate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdditionalCertificateDeserializer
        implements JsonDeserializer<AdditionalCertificate> {

    @Override
    public AdditionalCertificate deserialize(
            JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();

        // Gson's getAsJsonArray returns null for an absent key; parseCertificates skips a null
        // array, leaving the matching list empty.
        JsonArray videoAdditionalCertificateArray = jsonObject.getAsJsonArray("video");
        JsonArray audioAdditionalCertificateArray = jsonObject.getAsJsonArray("audio");
        JsonArray imageAdditionalCertificateArray = jsonObject.getAsJsonArray("image");

        List<AdditionalCertificateBean> videoAdditionalCertificateList = new ArrayList<>();
        List<AdditionalCertificateBean> audioAdditionalCertificateList = new ArrayList<>();
        List<AdditionalCertificateBean> imageAdditionalCertificateList = new ArrayList<>();

        parseCertificates(videoAdditionalCertificateList, videoAdditionalCertificateArray, context);
        parseCertificates(audioAdditionalCertificateList, audioAdditionalCertificateArray, context);
        parseCertificates(imageAdditionalCertificateList, imageAdditionalCertificateArray, context);

        return new AdditionalCertificate(videoAdditionalCertificateList,
                audioAdditionalCertificateList, imageAdditionalCertificateList);
    }

    /**
     * Appends one entry to certificateList for each element of certificateArray, in array order.
     */
    public final void parseCertificates(List<AdditionalCertificateBean> certificateList, JsonArray certificateArray, JsonDeserializationContext context){
        if (certificateArray != null) {
            for (JsonElement element : certificateArray) {
                AdditionalCertificateBean additionalBean = null;
                JsonObject certificateObj = element.getAsJsonObject();

                // mimeType goes through the context, so MediaType is decoded by whatever adapter
                // the Gson instance has for it.
                MediaType mimeType = context.deserialize(certificateObj.getAsJsonPrimitive("mimeType"), MediaType.class);
                // With the raw List.class type, Gson turns JSON strings into String elements,
                // which matches the List<String> declarations.
                List<String> fileIds = context.deserialize(certificateObj.getAsJsonArray("fileIds"), List.class);
                List<String> otherIds = context.deserialize(certificateObj.getAsJsonArray("otherFileIds"), List.class);
                List<String> attachIds = context.deserialize(certificateObj.getAsJsonArray("attachFileIds"), List.class);
                // expiredTime is read as a long directly from the primitive rather than through
                // the context.
                long expiredTime = certificateObj.getAsJsonPrimitive("expiredTime").getAsLong();

                JsonArray serviceCertificatesArray = certificateObj.getAsJsonArray("serviceCertificate");
                List<ImageServiceCertificate> imageServiceCertificateList = new ArrayList<>();
                List<VodServiceCertificate> vodServiceCertificateList = new ArrayList<>();
                for (JsonElement serviceCertificateElement : serviceCertificatesArray != null ? serviceCertificatesArray : new JsonArray()) {
                    JsonObject serviceCertificateObj = serviceCertificateElement.getAsJsonObject();
                    // Any other mimeType, including null, adds nothing to either service
                    // certificate list.
                    if (mimeType == MediaType.IMAGE) {
                        ImageServiceCertificate serviceCertificate = context.deserialize(serviceCertificateObj, ImageServiceCertificate.class);
                        imageServiceCertificateList.add(serviceCertificate);
                    } else if (mimeType == MediaType.AUDIO || mimeType == MediaType.VIDEO) {
                        VodServiceCertificate serviceCertificate = context.deserialize(serviceCertificateObj, VodServiceCertificate.class);
                        vodServiceCertificateList.add(serviceCertificate);
                    }
                }

                // Image beans get null in place of the other ids, so otherFileIds is kept for
                // every other entry.
                if (mimeType == MediaType.IMAGE) {
                    additionalBean = new AdditionalCertificateBean(mimeType, fileIds, null, attachIds, expiredTime, imageServiceCertificateList);
                } else {
                    additionalBean = new AdditionalCertificateBean(mimeType, fileIds, otherIds, attachIds, expiredTime, vodServiceCertificateList);
                }

                certificateList.add(additionalBean);
            }
        }
    }
}
