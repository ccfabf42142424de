/*
 * Liveness check for the edit-bank flow that differs from LivenessCheckViewModel only in using
 * EditBankFacialDataStore.
 */
package com.dalveren.kyc.facial.editbank

import com.dalveren.kyc.facial.LivenessCheckViewModel
import com.dalveren.kyc.facial.repo.EditBankFacialDataStore
import com.dalveren.kyc.facial.repo.FacialDataStore

class EditBankLivenessCheckViewModel : LivenessCheckViewModel() {
    override fun createDataStore(): FacialDataStore = EditBankFacialDataStore
}
