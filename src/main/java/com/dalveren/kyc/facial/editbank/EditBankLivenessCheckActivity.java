/*
 * Liveness check screen for the bank-edit flow. It keeps the base liveness activity's behaviour
 * but supplies its own layout binding and obtains an EditBankLivenessCheckViewModel from
 * ViewModelProvider, so the inherited flow runs with the edit-bank view model logic.
 */
package com.dalveren.kyc.facial.editbank;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.dalveren.kyc.databinding.ActivityLivenessCheckBinding;
import com.dalveren.kyc.facial.LivenessCheckActivity;
import com.dalveren.kyc.facial.LivenessCheckViewModel;

public class EditBankLivenessCheckActivity extends LivenessCheckActivity {
    @Override
    public View inflateBindingView(Bundle savedInstanceState) {
        binding = ActivityLivenessCheckBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LivenessCheckViewModel createViewModel() {
        return  new ViewModelProvider(this).get(EditBankLivenessCheckViewModel.class);
    }
}
