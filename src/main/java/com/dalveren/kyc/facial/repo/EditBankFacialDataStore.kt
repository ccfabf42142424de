/*
 * In-memory facial state for the edit-bank flow, shared process-wide by this singleton. It holds
 * one lazily built model plus mutable merchant and store ids.
 */
package com.dalveren.kyc.facial.repo

import com.dalveren.kyc.model.FacialVerificationInfoModel

object EditBankFacialDataStore : FacialDataStore {
    override val idCardPhoto: String?
        get() = ""
    override var merchantId: Long = 0L
    override var storeId: Long = 0L

    // 清理单例中缓存的人脸数据和场景数据
    fun reset() {
        getFacialVerificationInfoModel().livenessCheckPhoto = ""
        getFacialVerificationInfoModel().selfPortraitPhoto = ""
        getFacialVerificationInfoModel().livenessCheckResult = 0
        getFacialVerificationInfoModel().setSpoofCheckResult(0)
        // scene data
        merchantId = 0L
        storeId = 0L
    }

    private val facialVerificationInfoLazy = lazy {
        FacialVerificationInfoModel()
    }

    override fun getFacialVerificationInfoModel(): FacialVerificationInfoModel {
        return facialVerificationInfoLazy.value
    }

    /**
     * Only calls the interface default, which has an empty body, so nothing is saved.
     */
    override fun saveFacialVerificationInfoModel(facialVerificationInfoModel: FacialVerificationInfoModel) {
        super.saveFacialVerificationInfoModel(facialVerificationInfoModel)
    }
}
