/*
 * Contract for where facial-verification state is kept, so one view model can run on either the
 * edit-bank or the self-onboard store.
 */
package com.dalveren.kyc.facial.repo

import com.dalveren.kyc.model.FacialVerificationInfoModel

interface FacialDataStore {
    val idCardPhoto: String?
    val merchantId: Long
    val storeId: Long
    fun getFacialVerificationInfoModel(): FacialVerificationInfoModel
    fun saveFacialVerificationInfoModel(facialVerificationInfoModel: FacialVerificationInfoModel) {}
}
