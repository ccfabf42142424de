/*
 * Face verification for the edit-bank flow. It plugs EditBankFacialDataStore and a new
 * RejectInfoManager into FacialVerificationViewModel, and it publishes the face-check result into
 * its own LiveData instead of advancing a step.
 */
package com.dalveren.kyc.facial.editbank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalveren.kyc.facial.FacialVerificationViewModel
import com.dalveren.kyc.facial.repo.EditBankFacialDataStore
import com.dalveren.kyc.facial.repo.FacialDataStore
import com.dalveren.kyc.util.RejectInfoManager

class EditBankFacialVerificationViewModel : FacialVerificationViewModel() {
    private val resultData = MutableLiveData<Int>()

    override fun createDataStore(): FacialDataStore = EditBankFacialDataStore

    override fun createDataRequest(): RejectInfoManager {
        return RejectInfoManager()
    }

    override fun goNextStep() {
    }

    fun getResultLiveData2(): LiveData<Int> = resultData
    /**
     * The face check outcome arrives through the LiveData from getResultLiveData2.
     */
    fun publishResult() {
        // Uses whatever value the inherited checkPhotoUrl holds at the moment of the call.
        requestFaceCheck(checkPhotoUrl, resultData)
    }
}
