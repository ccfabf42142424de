/*
 * All settings of one media job: its id and the general, album, camera, duet, edit, draft box,
 * music and multiple-video settings. Every part is present from the start, so callers read them
 * without null checks; the whole config travels between pages as a Parcelable.
 */
package com.dalveren.sz.mediasdk.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.dalveren.sz.mediasdk.data.SSZTemplateConfig;

@Keep
public class SSZMediaGlobalConfig implements Parcelable {
    private String jobId = "";
    private SSZMediaGeneralConfig generalConfig = new SSZMediaGeneralConfig();
    private SSZMediaAlbumConfig albumConfig = new SSZMediaAlbumConfig();
    private SSZMediaCameraConfig cameraConfig = new SSZMediaCameraConfig();
    private SSZMediaDuetConfig duetConfig = new SSZMediaDuetConfig();
    private SSZMediaEditConfig editConfig = new SSZMediaEditConfig();
    private SSZMediaDraftBoxConfig draftBoxConfig = new SSZMediaDraftBoxConfig();
    private SSZMediaMusicConfig musicConfig = new SSZMediaMusicConfig();
    private SSZMediaMultipleVideoConfig multipleVideoConfig = new SSZMediaMultipleVideoConfig();
    /** The template to open at once in the template page; null when none. */
    private SSZTemplateConfig templateConfig;
    private SSZMediaExportConfig exportConfig = new SSZMediaExportConfig();

    public SSZMediaGlobalConfig() {
    }

    protected SSZMediaGlobalConfig(Parcel in) {
        jobId = in.readString();
        generalConfig = (SSZMediaGeneralConfig) in.readSerializable();
        albumConfig = (SSZMediaAlbumConfig) in.readSerializable();
        cameraConfig = (SSZMediaCameraConfig) in.readSerializable();
        duetConfig = (SSZMediaDuetConfig) in.readSerializable();
        editConfig = (SSZMediaEditConfig) in.readSerializable();
        draftBoxConfig = (SSZMediaDraftBoxConfig) in.readSerializable();
        musicConfig = (SSZMediaMusicConfig) in.readSerializable();
        multipleVideoConfig = (SSZMediaMultipleVideoConfig) in.readSerializable();
        templateConfig = (SSZTemplateConfig) in.readSerializable();
        exportConfig = (SSZMediaExportConfig) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobId);
        dest.writeSerializable(generalConfig);
        dest.writeSerializable(albumConfig);
        dest.writeSerializable(cameraConfig);
        dest.writeSerializable(duetConfig);
        dest.writeSerializable(editConfig);
        dest.writeSerializable(draftBoxConfig);
        dest.writeSerializable(musicConfig);
        dest.writeSerializable(multipleVideoConfig);
        dest.writeSerializable(templateConfig);
        dest.writeSerializable(exportConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SSZMediaGlobalConfig> CREATOR = new Creator<SSZMediaGlobalConfig>() {
        @Override
        public SSZMediaGlobalConfig createFromParcel(Parcel in) {
            return new SSZMediaGlobalConfig(in);
        }

        @Override
        public SSZMediaGlobalConfig[] newArray(int size) {
            return new SSZMediaGlobalConfig[size];
        }
    };

    public SSZTemplateConfig getTemplateConfig() {
        return templateConfig;
    }

    public void setTemplateConfig(SSZTemplateConfig templateConfig) {
        this.templateConfig = templateConfig;
    }

    public SSZMediaExportConfig getExportConfig() {
        return exportConfig;
    }

    public void setExportConfig(SSZMediaExportConfig exportConfig) {
        this.exportConfig = exportConfig;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public SSZMediaGeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public void setGeneralConfig(SSZMediaGeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }

    public SSZMediaAlbumConfig getAlbumConfig() {
        return albumConfig;
    }

    public void setAlbumConfig(SSZMediaAlbumConfig albumConfig) {
        this.albumConfig = albumConfig;
    }

    public SSZMediaCameraConfig getCameraConfig() {
        return cameraConfig;
    }

    public void setCameraConfig(SSZMediaCameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    public SSZMediaDuetConfig getDuetConfig() {
        return duetConfig;
    }

    public void setDuetConfig(SSZMediaDuetConfig duetConfig) {
        this.duetConfig = duetConfig;
    }

    public SSZMediaEditConfig getEditConfig() {
        return editConfig;
    }

    public void setEditConfig(SSZMediaEditConfig editConfig) {
        this.editConfig = editConfig;
    }

    public SSZMediaDraftBoxConfig getDraftBoxConfig() {
        return draftBoxConfig;
    }

    public void setDraftBoxConfig(SSZMediaDraftBoxConfig draftBoxConfig) {
        this.draftBoxConfig = draftBoxConfig;
    }

    public SSZMediaMusicConfig getMusicConfig() {
        return musicConfig;
    }

    public void setMusicConfig(SSZMediaMusicConfig musicConfig) {
        this.musicConfig = musicConfig;
    }

    public SSZMediaMultipleVideoConfig getMultipleVideoConfig() {
        return multipleVideoConfig;
    }

    public void setMultipleVideoConfig(SSZMediaMultipleVideoConfig multipleVideoConfig) {
        this.multipleVideoConfig = multipleVideoConfig;
    }
}
