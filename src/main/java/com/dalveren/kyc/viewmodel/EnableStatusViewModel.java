/*
 * Combines several field LiveData sources into one Boolean LiveData that tells the UI whether
 * submitting is allowed. Fields added through addFields are judged by their current view data,
 * while fields added through addField bring an extra checker that is only consulted once every
 * listed field passes. Any change in any source triggers recheck, which recomputes and posts the
 * combined flag.
 */
package com.dalveren.kyc.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveren.kyc.data.BaseFieldLiveData;
import com.dalveren.kyc.data.viewdata.InputViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责监听界面数据状态变化，并传递给 UI，由 UI 层决定，是否可以提交
 */
public class EnableStatusViewModel extends ViewModel {

    /**
     * Fields whose InputViewData values are inspected in updateStatus.
     */
    public List<BaseFieldLiveData> fieldLiveDatas = new ArrayList<>();

    /**
     * Used only to reject duplicate addField calls; updateStatus does not inspect these values.
     */
    public List<BaseFieldLiveData> checkedFieldLiveDatas = new ArrayList<>();

    public MediatorLiveData<Boolean> statusLiveData = new MediatorLiveData<>();

    public List<EnableStatusChecker> checkers = new ArrayList<>();

    public EnableStatusViewModel() {
    }

    private void onFieldChanged(Object t) {
        recheck();
    }

    private void onListFieldChanged(Object o) {
        recheck();
    }

    /**
     * 添加监听的 LiveData
     * @param fieldLiveData 监听的数据
     */
    public void addField(@NonNull BaseFieldLiveData fieldLiveData, @NonNull EnableStatusChecker checker) {
        // A duplicate field is ignored together with its checker, so each field adds at most one
        // checker.
        if (fieldLiveData == null || checker == null || checkedFieldLiveDatas.contains(fieldLiveData)) {
            return;
        }
        checkedFieldLiveDatas.add(fieldLiveData);
        checkers.add(checker);
        statusLiveData.addSource(fieldLiveData, this::onFieldChanged);
    }

    public void addFields(@NonNull List<BaseFieldLiveData> fieldLiveDatas) {
        if (fieldLiveDatas == null || fieldLiveDatas.isEmpty()) {
            return;
        }

        for (BaseFieldLiveData liveData:fieldLiveDatas) {
            if (liveData != null && !this.fieldLiveDatas.contains(liveData)) {
                this.fieldLiveDatas.add(liveData);
                // A LiveData already added through addField must not be passed here, because
                // MediatorLiveData throws when a source is re-added with a different observer.
                statusLiveData.addSource(liveData, this::onListFieldChanged);
            }
        }
    }

    /**
     * 重新计算一下监听的数据
     */
    public void recheck() {
        this.updateStatus(true);
    }

    /**
     * 检查所有监听的数据。如果有一个不满足，则禁用。
     *
     * @param enabled 初始是否 Enabled
     */
    public void updateStatus(boolean enabled) {
        boolean tmpEnabled = enabled;
        for (BaseFieldLiveData liveData : fieldLiveDatas) {
            if (liveData == null) {
                continue;
            }
            InputViewData viewData = (InputViewData) liveData.getValue();
            if (viewData == null) {
                //尚未有值，直接禁用
                tmpEnabled = false;
                // A single field without a value disables submitting, and no checker is consulted.
                break;
            } else {
                // A field passes when it is required or valid: with A valid and B neither required
                // nor valid, the result is false.
                boolean status = viewData.isRequired() || viewData.isValid();
                tmpEnabled &= status;
            }
        }

        if (tmpEnabled) {
            if (checkers != null && !checkers.isEmpty()) {
                for (EnableStatusChecker checker : checkers) {
                    if (checker != null) {
                        // Uses &= instead of an early return, so every checker still runs after
                        // one fails.
                        tmpEnabled &= checker.isSatisfied();
                    }
                }
            }
        }

        // postValue works from any thread but delivers later, and several quick posts may collapse
        // into the last value.
        statusLiveData.postValue(tmpEnabled);
    }

    /**
     * @return 包装的 LiveData
     */
    public MediatorLiveData<Boolean> getStatus() {
         return statusLiveData;
    }

    public interface EnableStatusChecker {
        boolean isSatisfied();
    }
}
