/*
 * Value object for one saved media draft: owner, business and job identifiers and a cover path,
 * fixed at construction, plus a settable draft id, index, timestamp and type codes. It can be
 * passed by Java serialization or as a Parcel, and getModelName joins its identifiers into one key
 * string.
 */
package com.dalveren.sz.mediasdk.draftbox.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;

import java.io.Serializable;

@Keep
public class SSZMediaDraftBoxModel implements Serializable, Parcelable {
    private static final long serialVersionUID = 4378015358733083658L;
    private final String userId;
    private final String businessId;
    private final String jobId;
    private final String coverLocalPath;


    /**
     * Starts as an empty string, not null, so a new model reports an empty draft id until
     * setDraftId is called.
     */
    private String draftId = "";
    private int index;
    private long updateTime;
    private int draftType = 0;
    private int modelType = 0;

    public SSZMediaDraftBoxModel(String userId, String businessId, String jobId, String coverLocalPath) {
        this.userId = userId;
        this.businessId = businessId;
        this.jobId = jobId;
        // Only this constructor normalizes the cover path. The Parcel constructor stores what was
        // written, which is the normalized value when the writer was built here.
        this.coverLocalPath = FileUtils.normalizePath(coverLocalPath);
    }

    public String getModelName() {
        StringBuilder sb = new StringBuilder();
        // A draftType of 1 adds a retake_ prefix. For example, userId u1, businessId b, jobId j
        // and index 2 give retake_u1_b_j_2; with any other type the result is u1_b_j_2.
        if (draftType == 1) {
            sb.append("retake").append("_");
        }
        // Null identifiers appear as the text null, because StringBuilder appends them that way.
        sb.append(userId).append("_").append(businessId).append("_").append(jobId).append("_").append(index);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor field for field. A new
        // field has to be added at the same position in both.
        dest.writeString(userId);
        dest.writeString(businessId);
        dest.writeString(jobId);
        dest.writeString(coverLocalPath);
        dest.writeInt(index);
        dest.writeString(draftId);
        dest.writeLong(updateTime);
        dest.writeInt(draftType);
        dest.writeInt(modelType);
    }

    public SSZMediaDraftBoxModel(Parcel in) {
        userId = in.readString();
        businessId = in.readString();
        jobId = in.readString();
        coverLocalPath = in.readString();
        index = in.readInt();
        draftId = in.readString();
        updateTime = in.readLong();
        draftType = in.readInt();
        modelType = in.readInt();
    }

    public static final Creator<SSZMediaDraftBoxModel> CREATOR = new Creator<SSZMediaDraftBoxModel>() {
        @Override
        public SSZMediaDraftBoxModel createFromParcel(Parcel in) {
            return new SSZMediaDraftBoxModel(in);
        }

        @Override
        public SSZMediaDraftBoxModel[] newArray(int size) {
            return new SSZMediaDraftBoxModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCoverLocalPath() {
        return coverLocalPath;
    }

    public String getDraftId() {
        return draftId;
    }

    public int getDraftType() {
        return draftType;
    }

    public int getIndex() {
        return index;
    }

    public String getJobId() {
        return jobId;
    }

    public int getModelType() {
        return modelType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Only modelType 1 counts as multiple; the default 0 and every other value do not.
     */
    public boolean isMultipleModel() {
        return modelType == 1;
    }

    /**
     * Valid means all four constructor strings are non-null and non-empty. The draft id, index,
     * timestamp and type codes are not checked.
     */
    public boolean isVaild() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(businessId) && !TextUtils.isEmpty(jobId) && !TextUtils.isEmpty(coverLocalPath);
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public void setDraftType(int draftType) {
        this.draftType = draftType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    @Override
    public String toString() {
        return "SSZMediaDraftBoxModel{" +
                "draftId='" + draftId + '\'' +
                ", userId='" + userId + '\'' +
                ", businessId='" + businessId + '\'' +
                ", jobId='" + jobId + '\'' +
                ", coverLocalPath='" + coverLocalPath + '\'' +
                ", index=" + index +
                ", updateTime=" + updateTime +
                ", draftType=" + draftType +
                '}';
    }
}
