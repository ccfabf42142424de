/*
 * A magic in the magic panel: the server model it shows, plus where it sits (its tab and its
 * place in the list), its download state (4 = downloaded), the folder its resources are in, and
 * whether it is the page's default magic.
 */
package com.dalveren.sz.mediasdk.magic;

import com.dalveren.sz.mediacamera.video.resource.VideoResourceManager;
import com.dalveren.sz.mediasdk.config.SSZMediaMagicModel;
import com.dalveren.sz.mediasdk.data.SSZMediaGalleryBgInfo;

public class SSZMediaMagicEffectEntity {
    public static final int STATE_DOWNLOADED = 4;

    private final SSZMediaMagicModel magicModel;
    private String tabName;
    private int location;
    private int state;
    private String magicPath;
    private boolean defaultMagic;
    /** The album media picked as this magic's background, if it takes one. */
    private SSZMediaGalleryBgInfo mediaGalleryBgInfo;

    public SSZMediaMagicEffectEntity(SSZMediaMagicModel magicModel) {
        this.magicModel = magicModel;
    }

    /** Takes over the given model's values. */
    public void copyMagicModel(SSZMediaMagicModel model) {
        magicModel.setMagicId(model.getMagicId());
        magicModel.setMagicName(model.getMagicName());
        magicModel.setMagicCoverUrl(model.getMagicCoverUrl());
        magicModel.setMagicTabId(model.getMagicTabId());
        magicModel.setMagicType(model.getMagicType());
        magicModel.setMagicZipUrl(model.getMagicZipUrl());
        magicModel.setMagicZipMD5(model.getMagicZipMD5());
    }

    public String getUuid() {
        return magicModel.getMagicId();
    }

    public void setUuid(String uuid) {
        magicModel.setMagicId(uuid);
    }

    public String getName() {
        return magicModel.getMagicName();
    }

    public void setName(String name) {
        magicModel.setMagicName(name);
    }

    public String getImageUrl() {
        return magicModel.getMagicCoverUrl();
    }

    public void setImageUrl(String imageUrl) {
        magicModel.setMagicCoverUrl(imageUrl);
    }

    /** The cover to load for the magic's icon. */
    public String getCoverImageLoadUrl() {
        return magicModel.getMagicCoverUrl();
    }

    public void setTabId(String tabId) {
        magicModel.setMagicTabId(tabId);
    }

    public int getMagicType() {
        return magicModel.getMagicType();
    }

    public void setMagicMode(int magicType) {
        magicModel.setMagicType(magicType);
    }

    public String getTriggerGifUrl() {
        return magicModel.getTriggerGifUrl();
    }

    public String getTriggerToast() {
        return magicModel.getTriggerToast();
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getLocation() {
        return location;
    }

    public SSZMediaMagicModel getMediaMagicModel() {
        return magicModel;
    }

    public String getMusicId() {
        return magicModel.getMusicId();
    }

    public String getCreatorId() {
        return magicModel.getCreatorId();
    }

    /** The magic type as the tracking reports carry it. */
    public String getMagicTypeStr() {
        return String.valueOf(magicModel.getMagicType());
    }

    /** A game magic run by the MMC engine (source type 2): its coins are lost if the page is left. */
    public boolean isMMCCoinGame() {
        return MagicEffectUtil.isGameMagic(this) && VideoResourceManager.getInstance().getSourceType() == 2;
    }

    public SSZMediaGalleryBgInfo getMediaGalleryBgInfo() {
        return mediaGalleryBgInfo;
    }

    public void setMediaGalleryBgInfo(SSZMediaGalleryBgInfo mediaGalleryBgInfo) {
        this.mediaGalleryBgInfo = mediaGalleryBgInfo;
    }

    public String getTabId() {
        return magicModel.getMagicTabId();
    }

    public String getMagicZipUrl() {
        return magicModel.getMagicZipUrl();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean hasDownloaded() {
        return state == STATE_DOWNLOADED;
    }

    public String getMagicPath() {
        return magicPath;
    }

    public void setMagicPath(String magicPath) {
        this.magicPath = magicPath;
    }

    public boolean isDefaultMagic() {
        return defaultMagic;
    }

    public void setDefaultMagic(boolean defaultMagic) {
        this.defaultMagic = defaultMagic;
    }
}
