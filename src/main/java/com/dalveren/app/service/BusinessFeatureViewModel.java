/*
 * Asks the notification-setting endpoint for its settings and exposes one opened flag of the reply
 * to observers as a LiveData boolean. Each call to queryBusinessFeatureStatus sends one request
 * with an empty request message. The outcome always reaches businessFeatureStatus through
 * postValue, which can be called from the network callback thread. A failed query also posts
 * false, so observers see false both when the feature is off and when the query fails.
 */
package com.dalveren.app.service;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.log.LogUtil;

import mis_partner.AppParam;

public class BusinessFeatureViewModel extends ViewModel {

    /**
     * Holds no value until the first reply arrives, and each later reply overwrites it.
     */
    public MutableLiveData<Boolean> businessFeatureStatus = new MutableLiveData<>();

    public BusinessFeatureViewModel() {
    }

    public MutableLiveData<Boolean> getBusinessFeatureStatus() {
        return businessFeatureStatus;
    }

    public void queryBusinessFeatureStatus() {
        AppParam.GetNotificationSettingReq reqData = AppParam.GetNotificationSettingReq.newBuilder().build();
        NewHttpManager.INSTANCE.request(ApiUrls.NotificationUrls.notificationSettingUrl, reqData, new CommonHttpListener<AppParam.GetNotificationSettingResp.Data>() {
            @Override
            public void onBusinessError(int code, String msg) {
                LogUtil.info("BusinessFeatureViewModel", "queryBusinessFeatureStatus:fail:code:" + code);
                businessFeatureStatus.postValue(false);
            }

            @Override
            public void onSuccessData(@NonNull AppParam.GetNotificationSettingResp.Data data) {
                LogUtil.info("BusinessFeatureViewModel", "queryBusinessFeatureStatus:success");
                super.onSuccessData(data);
                if (data != null) {
                    LogUtil.info("BusinessFeatureViewModel", "queryBusinessFeatureStatus:success:data!=null");
                    // The server sends this flag as an integer, and only exactly 1 counts as open,
                    // so 0, 2 or any other value posts false.
                    boolean isOpen = data.getIsShopeeFoodOpened() == 1;
                    businessFeatureStatus.postValue(isOpen);
                } else {
                    LogUtil.info("BusinessFeatureViewModel", "queryBusinessFeatureStatus:success:data=null");
                    businessFeatureStatus.postValue(false);
                }
            }
        });
    }

}
