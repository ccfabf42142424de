/*
 * Self-onboard facial storage backed by KycDataStore, with merchant and store ids fixed at 0.
 */
package com.dalveren.kyc.facial.repo

import com.dalveren.kyc.model.FacialVerificationInfoModel
import com.dalveren.kyc.model.KycDataStore

object SelfOnboardFacialDataStore : FacialDataStore {
    override val merchantId: Long
        get() = 0L
    override val storeId: Long
        get() = 0L

    /**
     * Loaded once and then cached. Saves write to KycDataStore without refreshing this value, so
     * reads keep returning the first object.
     */
    private val facialVerificationInfoLazy = lazy {
        KycDataStore.INSTANCE.getFacialVerificationInfo() ?: FacialVerificationInfoModel()
    }
    override fun getFacialVerificationInfoModel(): FacialVerificationInfoModel {
        return facialVerificationInfoLazy.value
    }

    override fun saveFacialVerificationInfoModel(facialVerificationInfoModel: FacialVerificationInfoModel) {
        KycDataStore.INSTANCE.saveFacialVerificationInfo(facialVerificationInfoModel)
    }

    /**
     * Read once and cached. It is an empty string when there is no identity info or no photo.
     */
    private val idCardPhotoLazy = lazy {
        KycDataStore.INSTANCE.getIdentityVerificationInfo()?.idCardPhoto ?: ""
    }
    override val idCardPhoto: String?
        get() = idCardPhotoLazy.value
}
