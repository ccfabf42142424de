/*
 * Applies step progress carried in an Intent to a StepProgressBar. applyPushData reads a JSON
 * string from the "PUSH_DATA_KEY" extra and parses it with Gson into PushStepData. Only when the
 * numbers are consistent does it set the step count, rebuild the bar and then set the active
 * index.
 */
package com.dalveren.kyc.ui.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.NavigationJson;
import com.dalveren.widget.StepProgressBar;

public class TopProgressBarUtils {

    public static class PushStepData {
        @SerializedName("totalStep")
        private int totalStep;

        @SerializedName("currentStep")
        private int currentStep;

        /**
         * Converts the 1-based currentStep from the JSON to the bar's 0-based index, e.g.
         * currentStep 2 gives index 1.
         */
        public int getCurrentIndex() {
            return currentStep - 1;
        }

        public int getTotalStep() {
            return totalStep;
        }

        /**
         * Fields missing from the JSON stay 0 and fail this check. A currentStep larger than
         * totalStep also fails, e.g. totalStep 4 with currentStep 5.
         */
        public boolean isValid() {
            return totalStep > 0 && currentStep > 0 && currentStep <= totalStep;
        }

    }

    /**
     * 仅使用PushStepData的解析结果
     * @param progressBar progress bar view
     * @param intent intent have push step data
     */
    public static void applyPushData(@NonNull StepProgressBar progressBar, @Nullable Intent intent) {
        if (progressBar == null || intent == null) {
            return;
        }
        String pushDataStr = intent.getStringExtra("PUSH_DATA_KEY");
        if (TextUtils.isEmpty(pushDataStr)) {
            return;
        }
        try {
            PushStepData pushData = NavigationJson.gson.fromJson(pushDataStr, PushStepData.class);
            if (pushData != null && pushData.isValid()) {
                setTotalSteps(progressBar, pushData.getTotalStep());
                setCurrentStep(progressBar, pushData.getCurrentIndex());
            }
        } catch (JsonSyntaxException ex) {
            LogUtil.logException("TopProgressBarUtils", ex);
        }
    }

    public static void setCurrentStep(@NonNull StepProgressBar progressBar, int currentStep) {
        if (progressBar != null) {
            progressBar.setActiveIndex(currentStep);
        }
    }

    public static void setTotalSteps(@NonNull StepProgressBar progressBar, int totalStep) {
        if (progressBar != null) {
            progressBar.setStepCount(totalStep);
            progressBar.rebuild();
        }
    }

}
