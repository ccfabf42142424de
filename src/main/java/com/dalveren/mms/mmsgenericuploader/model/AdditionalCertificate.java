/*
 * Holds spare upload certificates grouped into video, audio and image lists, and hands them out by
 * media type. addAdditionalCertificate files a bean into the list that matches its MediaType,
 * creating that list on first use. getAdditionalCertificate and getAdditionalCertificateCount both
 * first drop beans that fail checkCertificateValidity and sum availableCount over the beans that
 * remain, so both change the stored lists. getAdditionalCertificate then draws beans until the
 * requested count is covered. The getters return the stored lists themselves, so this pruning is
 * visible to any caller holding one of them.
 */
package com.dalveren.mms.mmsgenericuploader.model;

import android.util.Log;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.dalveren.mms.mmsgenericuploader.MediaType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Keep
public class AdditionalCertificate implements Serializable {
    /**
     * Log tag for the shortfall message in getAdditionalCertificate.
     */
    private final static String TAG = "MMSGU_ADD_CER";
    @SuppressWarnings("unused")
    public AdditionalCertificate() {
        super();
    }

    /**
     * AdditionalCertificateDeserializer uses this constructor and always passes three non-null
     * lists; the lists are stored as given.
     */
    public AdditionalCertificate(List<AdditionalCertificateBean> videoAdditionalCertificate,
                                 List<AdditionalCertificateBean> audioAdditionalCertificate,
                                 List<AdditionalCertificateBean> imageAdditionalCertificate) {
        this.videoAdditionalCertificate = videoAdditionalCertificate;
        this.audioAdditionalCertificate = audioAdditionalCertificate;
        this.imageAdditionalCertificate = imageAdditionalCertificate;
    }

    @SerializedName("video")
    private List<AdditionalCertificateBean> videoAdditionalCertificate;
    @SerializedName("audio")
    private List<AdditionalCertificateBean> audioAdditionalCertificate;
    @SerializedName("image")
    private List<AdditionalCertificateBean> imageAdditionalCertificate;

    public List<AdditionalCertificateBean> getAudioAdditionalCertificate() {
        return audioAdditionalCertificate;
    }

    public List<AdditionalCertificateBean> getImageAdditionalCertificate() {
        return imageAdditionalCertificate;
    }

    public List<AdditionalCertificateBean> getVideoAdditionalCertificate() {
        return videoAdditionalCertificate;
    }

    /**
     * A null bean, or one whose MediaType is not IMAGE, VIDEO or AUDIO, is ignored. The lists
     * start null when the no-argument constructor is used, which is why each branch creates its
     * list on demand.
     */
    public void addAdditionalCertificate(AdditionalCertificateBean additionalCertificate) {
        if (additionalCertificate != null) {
            if (additionalCertificate.getMimeType() == MediaType.IMAGE) {
                if (this.imageAdditionalCertificate == null) {
                    this.imageAdditionalCertificate = new ArrayList<>();
                }
                this.imageAdditionalCertificate.add(additionalCertificate);
            } else if (additionalCertificate.getMimeType() == MediaType.VIDEO) {
                if (this.videoAdditionalCertificate == null) {
                    this.videoAdditionalCertificate = new ArrayList<>();
                }
                this.videoAdditionalCertificate.add(additionalCertificate);
            } else if (additionalCertificate.getMimeType() == MediaType.AUDIO) {
                if (this.audioAdditionalCertificate == null) {
                    this.audioAdditionalCertificate = new ArrayList<>();
                }
                this.audioAdditionalCertificate.add(additionalCertificate);
            }
        }
    }

    /**
     * Returns beans covering needCount certificates of the given type, or null when the type is
     * unknown, its list is null or empty, or the valid total falls short. For example, valid beans
     * offering 2 and 1 with needCount 4 give a total of 3, below 4, so it logs and returns null
     * before building anything.
     */
    public List<AdditionalCertificateBean> getAdditionalCertificate(int needCount, MediaType mediaType2) {
        List<AdditionalCertificateBean> additionalCertificateList;
        if (mediaType2 == MediaType.IMAGE) {
            additionalCertificateList = imageAdditionalCertificate;
        } else if (mediaType2 == MediaType.VIDEO) {
            additionalCertificateList = videoAdditionalCertificate;
        } else if (mediaType2 == MediaType.AUDIO) {
            additionalCertificateList = audioAdditionalCertificate;
        } else {
            additionalCertificateList = null;
        }

        List<AdditionalCertificateBean> needAdditionalCertificateList = null;

        if (additionalCertificateList != null && additionalCertificateList.size() > 0) {
            int availableCount = 0;
            //剔除出无效的额外证书，并统计可用个数
            Iterator<AdditionalCertificateBean> iterator = additionalCertificateList.iterator();
            while (iterator.hasNext()) {
                AdditionalCertificateBean additionalCertificate = iterator.next();
                if (additionalCertificate.checkCertificateValidity()) {
                    availableCount += additionalCertificate.availableCount();
                } else {
                    // Removing through the iterator drops the entry during the loop without a
                    // ConcurrentModificationException, and it takes the bean out of the stored
                    // list itself.
                    iterator.remove();
                }
            }

            if (availableCount < needCount) {
                Log.d(TAG, "getAdditionalCertificate, availableCount: "
                        + availableCount + "needCount" + needCount);
                return null;
            }

            needAdditionalCertificateList = new ArrayList<>();

            Iterator<AdditionalCertificateBean> certificateIterator = additionalCertificateList.iterator();
            int remainingCount = needCount;
            // remainingCount shrinks by each returned bean's availableCount. With needCount 5 and
            // returned beans reporting 3 and then 2, it goes 5, 2, 0, and the loop stops before a
            // third bean.
            while (certificateIterator.hasNext() && remainingCount > 0) {
                AdditionalCertificateBean additionalCertificate = certificateIterator.next();
                AdditionalCertificateBean newCertificate = additionalCertificate
                        .buildNewAdditionalCertificateBean(mediaType2, remainingCount);
                remainingCount -= newCertificate.availableCount();
                //将新的额外证书加入到列表
                needAdditionalCertificateList.add(newCertificate);
                //如果该bean的证书全部使用，就剔除掉这个bean
                if (additionalCertificate.availableCount() == 0) {
                    // A source bean that reports zero available after the split is removed from
                    // the stored list, so later calls never draw from it again.
                    certificateIterator.remove();
                }
            }

            //remainingCount 大于0说明都使用完了依然不够，认为没有需要的
            if (remainingCount > 0) {
                // Null signals failure here, as the earlier shortfall check does.
                needAdditionalCertificateList = null;
            }
        }

        return needAdditionalCertificateList;
    }

    /**
     * Applies the same validity pruning and summing as getAdditionalCertificate but draws nothing.
     * An unknown type or a null list yields 0, and invalid beans are still removed as a side
     * effect.
     */
    public int getAdditionalCertificateCount(MediaType mediaType2) {
        List<AdditionalCertificateBean> additionalCertificateList;
        if (mediaType2 == MediaType.IMAGE) {
            additionalCertificateList = imageAdditionalCertificate;
        } else if (mediaType2 == MediaType.VIDEO) {
            additionalCertificateList = videoAdditionalCertificate;
        } else if (mediaType2 == MediaType.AUDIO) {
            additionalCertificateList = audioAdditionalCertificate;
        } else {
            additionalCertificateList = null;
        }

        int availableCount = 0;
        if (additionalCertificateList != null && additionalCertificateList.size() > 0) {
            //剔除出无效的额外证书，并统计可用个数
            Iterator<AdditionalCertificateBean> iterator = additionalCertificateList.iterator();
            while (iterator.hasNext()) {
                AdditionalCertificateBean additionalCertificate = iterator.next();
                if (additionalCertificate.checkCertificateValidity()) {
                    availableCount += additionalCertificate.availableCount();
                } else {
                    iterator.remove();
                }
            }
        }
        return availableCount;
    }
}
