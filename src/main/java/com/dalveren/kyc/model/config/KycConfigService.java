/*
 * Fetches the general KYC configuration from the server, hands it to KycConfigStore, then reloads
 * the caches. refresh first claims the request slot in tryStartRequest, sends the versions of what
 * the store already holds, and keeps the response in the listener. When the request finishes with
 * data, saveConfig and then updateConfig run together on a heavy background thread. saveConfig
 * parses each section present in the response into the store and commits once at the end.
 */
package com.dalveren.kyc.model.config;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.dalveren.core.kyc.IKycConfigService;
import com.dalveren.core.kyc.KycInitializer;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.core.services.IAccount;
import com.dalveren.core.services.IApp;
import com.dalveren.kyc.util.AddressCache;
import com.dalveren.kyc.util.ConfigCache;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.task.TaskManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ARouter registers this class under this path, so other modules can obtain it through ARouter
 * navigation instead of constructing it.
 */
@Route(path = "/kyc/config")
public class KycConfigService implements IKycConfigService {

    private static final String TAG = "KYC_KycConfigService";

    /**
     * Gate shared by all refresh calls on this instance. Within this class it only changes from
     * true to false, so after one request has started, every later refresh returns early.
     */
    public final AtomicBoolean requestAvailable = new AtomicBoolean(true);

    @Override
    public void init(Context appContext) {
        KycInitializer.initConfig(this, appContext);
    }

    @Override
    @WorkerThread
    public void refresh() {
        // Exits without a request when the slot is taken or when both identity strings are empty.
        if (!tryStartRequest()) {
            return;
        }
        ConfigVersions versions = buildConfigVersions();
        NewHttpManager.INSTANCE.request(
                ApiUrls.OnboardingUrls.generalConfigUrl,
                versions,
                new CommonHttpListener<JsonElement>() {
                    // Holds the success payload between callbacks. It stays null after a business
                    // error, and that is how onRequestFinished knows to skip saving.
                    public JsonElement response = null;

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        LogUtil.error(TAG, "code:" + errorCode + " error:" + errorMsg);
                    }

                    @Override
                    public void onSuccessData(@NonNull JsonElement data) {
                        LogUtil.debug(TAG, "getGeneralConfig, onReallySuccess");
                        response = data;
                    }

                    @Override
                    public void onRequestFinished() {
                        super.onRequestFinished();
                        if (null != response) {
                           // Saving and reloading are queued off the callback thread and run in
                           // this order, so the cache reload follows the store update within the
                           // same task.
                           TaskManager.postOnHeavyThread(()->{
                               saveConfig(response);
                               updateConfig();
                           });
                        }
                    }
                }
        );
    }

    /**
     * Each version defaults to 0 and takes the cached model's version only when that model exists.
     * Example: with only an address model of version 12 loaded, the result has
     * addressConfigVersion 12 and 0 in the other six fields.
     */
    @NonNull
    public final ConfigVersions buildConfigVersions() {
        KycConfigStore configStore = KycConfigStore.INSTANCE;
        long addrConfigVersion = (long) 0;
        if (null != configStore.getAddressConfigModel()) {
            addrConfigVersion = configStore.getAddressConfigModel().getAddressConfigVersion();
        }
        long bankConfigVersion = (long) 0;
        if (null != configStore.getBankConfigModel()) {
            bankConfigVersion = configStore.getBankConfigModel().getBankConfigVersion();
        }

        long enumConfigVersion = (long) 0;
        if (null != configStore.getEnumConfigModel()) {
            enumConfigVersion = configStore.getEnumConfigModel().getEnumConfigVersion();
        }
        long mainCateConfigVersion = (long) 0;
        if (null != configStore.getMerchantCategoryConfigModel()) {
            mainCateConfigVersion = configStore.getMerchantCategoryConfigModel().getMerchantCategoryConfigVersion();
        }
        long otherConfigVersion = (long) 0;
        if (null != configStore.getOtherConfigModel()) {
            otherConfigVersion = configStore.getOtherConfigModel().getOtherConfigVersion();
        }

        long nationalityVersion = (long) 0;
        if (null != configStore.getNationalityConfigModel()) {
            nationalityVersion = configStore.getNationalityConfigModel().getNationalityConfigVersion();
        }

        long sCateConfigVersion = (long) 0;
        if (null != configStore.getStoreCategoryConfigModel()) {
            sCateConfigVersion = configStore.getStoreCategoryConfigModel().getSCateConfigVersion();
        }


        LogUtil.infoFormatted(TAG, "getGeneralConfig: addressConfigVersion=%d, bankConfigVersion=%d, enumConfigVersion=%d,categoryConfigVersion=%d, otherConfigVersion=%d, nationalityVersion=%d, storeConfigVersion=%d"
                , addrConfigVersion
                , bankConfigVersion
                , enumConfigVersion
                , mainCateConfigVersion
                , otherConfigVersion
                , nationalityVersion
                , sCateConfigVersion);

        ConfigVersions versions = new ConfigVersions();
        versions.addressConfigVersion = addrConfigVersion;
        versions.bankConfigVersion = bankConfigVersion;
        versions.enumConfigVersion = enumConfigVersion;
        versions.merchantCategoryConfigVersion = mainCateConfigVersion;
        versions.otherConfigVersion = otherConfigVersion;
        versions.nationalityVersion = nationalityVersion;
        versions.storeCategoryConfigVersion = sCateConfigVersion;
        return versions;
    }


    public final void saveConfig(@NonNull final JsonElement jsonElement) {
        // getAsJsonObject throws IllegalStateException when the payload is not a JSON object, so
        // this method expects an object at the top level.
        final JsonObject configInfoJsonObject = jsonElement.getAsJsonObject();
        if (null == configInfoJsonObject) {
            LogUtil.warn(TAG, "saveConfig: configInfoJsonObject == null");
            return;
        }

        // Returns null when the key is missing, which the check below handles; every section lives
        // under this member.
        final JsonObject generalConfigInfo = configInfoJsonObject.getAsJsonObject("general_config_info");

        if (null == generalConfigInfo) {
            LogUtil.warn(TAG, "saveConfig: generalConfigInfo == null");
            return;
        }
        // elapsedRealtime is monotonic, so the logged duration is not affected by wall-clock
        // changes.
        long st = SystemClock.elapsedRealtime();
        // Tracks whether any section was handed to the store, so the single commit below is
        // skipped when none was.
        boolean needCommit = false;

        KycConfigStore configStore = KycConfigStore.INSTANCE;
        //addr
        JsonElement addrJsonElement =  generalConfigInfo.get("addr_config");
        // Only an explicit JSON null skips a section. A missing key gives Java null, which is not
        // JsonNull.INSTANCE, so that section is still counted and passed on, and the store's save
        // method then returns on null. The six sections below repeat the same check.
        if (JsonNull.INSTANCE != addrJsonElement) {
            LogUtil.info(TAG, "saveConfig: hasAddrConfig");
            needCommit = true;
            configStore.saveAddressConfigModel(addrJsonElement);
        }

        JsonElement bankJsonElement =  generalConfigInfo.get("bank_config");
        if (JsonNull.INSTANCE != bankJsonElement) {
            LogUtil.info(TAG, "saveConfig: hasBankConfig");
            needCommit = true;
            configStore.saveBankConfigModel(bankJsonElement);
        }

        JsonElement enumJsonElement =  generalConfigInfo.get("enum_config");
        if (JsonNull.INSTANCE != enumJsonElement) {
            LogUtil.info(TAG, "saveConfig: hasEnumConfig");
            needCommit = true;
            configStore.saveEnumConfigModel(enumJsonElement);
        }
        JsonElement mCateJsonElement =  generalConfigInfo.get("m_cate_config");
        if (JsonNull.INSTANCE != mCateJsonElement) {
            LogUtil.info(TAG, "saveConfig: hasMCateConfig");
            needCommit = true;
            configStore.saveMerchantCategoryConfigModel(mCateJsonElement);
        }

        JsonElement otherJsonElement =  generalConfigInfo.get("other_config");
        if (JsonNull.INSTANCE != otherJsonElement) {
            LogUtil.info(TAG, "saveConfig: hasOtherConfig");
            needCommit = true;
            configStore.saveOtherConfigModel(otherJsonElement);
        }

        JsonElement nationalityJsonElement =  generalConfigInfo.get("nationality_config");
        if (JsonNull.INSTANCE != nationalityJsonElement) {
            LogUtil.info(TAG, "saveConfig: hasNationalConfig");
            needCommit = true;
            configStore.saveNationalityConfigModel(nationalityJsonElement);
        }

        JsonElement sCateJsonElement =  generalConfigInfo.get("s_cate_config");
        if (JsonNull.INSTANCE != sCateJsonElement) {
            LogUtil.info(TAG, "saveConfig: hasSCateConfig");
            needCommit = true;
            configStore.saveStoreCateConfigModel(sCateJsonElement);
        }

        // A single commit after all seven sections writes the merged metadata once rather than
        // once per section.
        if (needCommit) {
            configStore.commitAllConfig();
        }
        st = SystemClock.elapsedRealtime() - st;
        LogUtil.infoFormatted(TAG, "saveConfig: spend time = %d", st);
    }

    /**
     * Claims the request slot. The identity check fails only when both the build type and the
     * account id are empty; either one alone lets the request go. The flag is set to false only
     * after both checks pass, so a rejected attempt leaves the slot available.
     */
    public final boolean tryStartRequest() {
        if (!requestAvailable.get()) {
            LogUtil.warn(TAG, "requested");
            return false;
        }
        String buildType = ARouter.getInstance().navigation(IApp.class).getBuildType();
        String tocNonce = ARouter.getInstance().navigation(IAccount.class).getAccountId();
        if (TextUtils.isEmpty(buildType) &&
                TextUtils.isEmpty(tocNonce)) {
            LogUtil.warn(TAG, "getGeneralConfig: tobToken and tocNonce is empty");
            return false;
        }
        requestAvailable.set(false);
        return true;
    }

    /**
     * Reloads AddressCache before ConfigCache and logs the combined time in milliseconds measured
     * with elapsedRealtime.
     */
    public final void updateConfig() {
        LogUtil.info(TAG, "updateConfig");
        long st = SystemClock.elapsedRealtime();
        AddressCache.reload();
        ConfigCache.load();
        long spend = SystemClock.elapsedRealtime() - st;
        LogUtil.info(TAG, "updateConfig:spendTime=" + spend);
    }
}
