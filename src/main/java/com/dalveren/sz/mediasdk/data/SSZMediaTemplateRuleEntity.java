/*
 * One input slot of a template, read from its timeline: how long the media put there plays
 * (duration, in the template's time unit), its place in the timeline (order), the vendor types of
 * the template and the kind of asset it takes (assettype 0 = an input media).
 */
package com.dalveren.sz.mediasdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SSZMediaTemplateRuleEntity implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private long duration;
    private int order;
    private List<String> vendorType = new ArrayList<>();
    private int assettype;

    public SSZMediaTemplateRuleEntity() {
    }

    protected SSZMediaTemplateRuleEntity(Parcel in) {
        duration = in.readLong();
        order = in.readInt();
        vendorType = in.createStringArrayList();
        assettype = in.readInt();
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public List<String> getVendorType() {
        return vendorType;
    }

    public void setVendorType(List<String> vendorType) {
        this.vendorType = vendorType;
    }

    public int getAssettype() {
        return assettype;
    }

    public void setAssettype(int assettype) {
        this.assettype = assettype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(duration);
        dest.writeInt(order);
        dest.writeStringList(vendorType);
        dest.writeInt(assettype);
    }

    public static final Creator<SSZMediaTemplateRuleEntity> CREATOR = new Creator<SSZMediaTemplateRuleEntity>() {
        @Override
        public SSZMediaTemplateRuleEntity createFromParcel(Parcel source) {
            return new SSZMediaTemplateRuleEntity(source);
        }

        @Override
        public SSZMediaTemplateRuleEntity[] newArray(int size) {
            return new SSZMediaTemplateRuleEntity[size];
        }
    };
}
