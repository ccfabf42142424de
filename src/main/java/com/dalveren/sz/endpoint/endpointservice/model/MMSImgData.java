package com.dalveren.sz.endpoint.endpointservice.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Endpoint strategy data from the "data" object of the config reply: image endpoints per app id,
 * the upload section and the refresh timing.
 */
@Keep
public class MMSImgData implements Serializable {
    public long ver;

    @SerializedName(MMSEndpointData.MMS_IMAGE_KEY)
    public MMSImg mmsImg;

    @SerializedName(MMSEndpointData.UPLOAD_KEY)
    public MMSUpload mmsUpload;

    @SerializedName(MMSEndpointData.ENDPOINT_CRON_KEY)
    public EndpointCronConfigModel endPointData;

    @Override
    public String toString() {
        return "MMSImgData{ver=" + ver + ", mmsImg=" + mmsImg + ", mmsUpload=" + mmsUpload
                + ", endPointData=" + endPointData + '}';
    }
}
