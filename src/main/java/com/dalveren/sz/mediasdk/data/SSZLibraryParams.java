/*
 * What the template album is opened with: the template's input slots (source), its unpacked
 * folder, media type and id, the category that follows it, its hash tags and its duration in ms.
 */
package com.dalveren.sz.mediasdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalveren.sz.mediasdk.template.SSZMediaTemplateCategory;

import java.util.ArrayList;
import java.util.List;

public class SSZLibraryParams implements Parcelable {
    private final ArrayList<SSZMediaTemplateRuleEntity> source = new ArrayList<>();
    private final String localPath;
    private final int mediaType;
    private final String templateId;
    private final SSZMediaTemplateCategory nextCategory;
    private final ArrayList<String> hashTags = new ArrayList<>();
    private final long duration;
    /** The template's own config (its config.json), when it has one. */
    private SSZTemplateConfig templateConfig;

    /** source takes the SSZMediaTemplateRuleEntity items of the list (a template wrapper's source). */
    public SSZLibraryParams(List<?> source, String localPath, int mediaType, String templateId,
                            SSZMediaTemplateCategory nextCategory, List<String> hashTags, long duration) {
        if (source != null) {
            for (Object item : source) {
                if (item instanceof SSZMediaTemplateRuleEntity) {
                    this.source.add((SSZMediaTemplateRuleEntity) item);
                }
            }
        }
        this.localPath = localPath;
        this.mediaType = mediaType;
        this.templateId = templateId;
        this.nextCategory = nextCategory;
        if (hashTags != null) {
            this.hashTags.addAll(hashTags);
        }
        this.duration = duration;
    }

    protected SSZLibraryParams(Parcel in) {
        in.readTypedList(source, SSZMediaTemplateRuleEntity.CREATOR);
        localPath = in.readString();
        mediaType = in.readInt();
        templateId = in.readString();
        nextCategory = in.readParcelable(SSZMediaTemplateCategory.class.getClassLoader());
        in.readStringList(hashTags);
        duration = in.readLong();
        templateConfig = (SSZTemplateConfig) in.readSerializable();
    }

    public SSZTemplateConfig getTemplateConfig() {
        return templateConfig;
    }

    public void setTemplateConfig(SSZTemplateConfig templateConfig) {
        this.templateConfig = templateConfig;
    }

    public ArrayList<SSZMediaTemplateRuleEntity> getSource() {
        return source;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public SSZMediaTemplateCategory getNextCategory() {
        return nextCategory;
    }

    public ArrayList<String> getHashTags() {
        return hashTags;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(source);
        dest.writeString(localPath);
        dest.writeInt(mediaType);
        dest.writeString(templateId);
        dest.writeParcelable(nextCategory, flags);
        dest.writeStringList(hashTags);
        dest.writeLong(duration);
        dest.writeSerializable(templateConfig);
    }

    public static final Creator<SSZLibraryParams> CREATOR = new Creator<SSZLibraryParams>() {
        @Override
        public SSZLibraryParams createFromParcel(Parcel source) {
            return new SSZLibraryParams(source);
        }

        @Override
        public SSZLibraryParams[] newArray(int size) {
            return new SSZLibraryParams[size];
        }
    };
}
