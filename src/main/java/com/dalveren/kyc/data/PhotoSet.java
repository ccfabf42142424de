/*
 * Groups up to seven reject-info items for photos. Setters return this, so a set can be built in
 * one chain, such as new PhotoSet().setPrimaryPhoto(a).setThirdPhoto(b). hasAnyPhoto does not just
 * test for non-null fields: it asks RejectInfoManager.isRejectActive about each of the seven
 * items. It is true if any one of them is active.
 */
package com.dalveren.kyc.data;

import com.dalveren.kyc.model.RejectInfoModel.RejectInfoItem;
import com.dalveren.kyc.util.RejectInfoManager;

public class PhotoSet {
    /**
     * Fields left unset stay null and are still passed to isRejectActive by hasAnyPhoto.
     */
    public RejectInfoItem primaryPhoto;
    public RejectInfoItem secondaryPhoto;
    public RejectInfoItem thirdPhoto;
    public RejectInfoItem fourthPhoto;
    public RejectInfoItem fifthPhoto;
    public RejectInfoItem sixthPhoto;
    public RejectInfoItem seventhPhoto;

    public RejectInfoItem getSecondaryPhoto() {
        return secondaryPhoto;
    }

    public RejectInfoItem getSixthPhoto() {
        return sixthPhoto;
    }

    public RejectInfoItem getThirdPhoto() {
        return thirdPhoto;
    }

    public RejectInfoItem getSeventhPhoto() {
        return seventhPhoto;
    }

    public RejectInfoItem getFifthPhoto() {
        return fifthPhoto;
    }

    public RejectInfoItem getPrimaryPhoto() {
        return primaryPhoto;
    }

    public RejectInfoItem getFourthPhoto() {
        return fourthPhoto;
    }

    public boolean hasAnyPhoto() {
        // Evaluation stops at the first active item, in declaration order from primary to seventh.
        return RejectInfoManager.isRejectActive(primaryPhoto) || RejectInfoManager.isRejectActive(secondaryPhoto)
                || RejectInfoManager.isRejectActive(thirdPhoto) || RejectInfoManager.isRejectActive(fourthPhoto)
                || RejectInfoManager.isRejectActive(fifthPhoto) || RejectInfoManager.isRejectActive(sixthPhoto)
                || RejectInfoManager.isRejectActive(seventhPhoto);
    }

    /**
     * Each setter returns this for chaining.
     */
    public PhotoSet setSecondaryPhoto(RejectInfoItem secondaryPhoto) {
        this.secondaryPhoto = secondaryPhoto;
        return this;
    }

    public PhotoSet setSixthPhoto(RejectInfoItem sixthPhoto) {
        this.sixthPhoto = sixthPhoto;
        return this;
    }

    public PhotoSet setThirdPhoto(RejectInfoItem thirdPhoto) {
        this.thirdPhoto = thirdPhoto;
        return this;
    }

    public PhotoSet setSeventhPhoto(RejectInfoItem seventhPhoto) {
        this.seventhPhoto = seventhPhoto;
        return this;
    }

    public PhotoSet setFifthPhoto(RejectInfoItem fifthPhoto) {
        this.fifthPhoto = fifthPhoto;
        return this;
    }

    public PhotoSet setPrimaryPhoto(RejectInfoItem primaryPhoto) {
        this.primaryPhoto = primaryPhoto;
        return this;
    }

    public PhotoSet setFourthPhoto(RejectInfoItem fourthPhoto) {
        this.fourthPhoto = fourthPhoto;
        return this;
    }
}
