/*
 * Single in-memory and persisted holder for the seven KYC config sections. On first use of
 * INSTANCE, the constructor picks the device language, gets the storage provider and loads one
 * JSON object per language, from storage or else from a bundled asset. It then maps that object
 * onto the section models through GeneralConfig. configMetaData mirrors the raw JSON: each save
 * method parses one section into its model and replaces the same key in configMetaData, and
 * commitAllConfig writes the whole object back under the language key.
 */
package com.dalveren.kyc.model.config;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalveren.addon.datastore.StorageProvider;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.core.services.IMonitorManager;
import com.dalveren.log.LogUtil;
import com.dalveren.monitor.AbnormalData;
import com.dalveren.utils.FileUtil;

import java.nio.charset.StandardCharsets;

public enum KycConfigStore {
    INSTANCE;


    private static final String TAG = "KYC_KycConfigStore";

    /**
     * Prefix for both the storage key and the asset name; the language code is appended, so
     * language en gives global_config_data_en.
     */
    private static final String KEY_CONFIG = "global_config_data_";

    private Gson gson;

    /**
     * Raw JSON of all cached sections, keyed as in GeneralConfig. commitAllConfig persists this
     * object, so every save must update it alongside the parsed model.
     */
    private JsonObject configMetaData = new JsonObject();

    /**
     * Stays null when the component, its device store or the language is unavailable; string
     * concatenation then makes the keys end in the text null.
     */
    private String language;

    private NationalityConfigModel nationalityConfigModel;
    private AddressConfigModel addressConfigModel;
    private BankConfigModel bankConfigModel;
    private EnumConfigModel enumConfigModel;
    private MerchantCategoryConfigModel merchantCategoryConfigModel;
    private OtherConfigModel otherConfigModel;
    private SCategoryConfigModel storeCategoryConfigModel;
    private StorageProvider provider;

    /**
     * Runs once, when the enum constant is first initialized, so all loading happens on whichever
     * thread touches INSTANCE first.
     */
    KycConfigStore() {
        long st = SystemClock.elapsedRealtime();
        init();
        long spendTime = SystemClock.elapsedRealtime() - st;
        LogUtil.infoFormatted(TAG, "instance initializer: spend time =%d", spendTime);
    }

    /**
     * Order matters: the language must be set before loadData builds keys from it, and gson must
     * exist before loadData parses with it.
     */
    private void init() {
        initLanguage();
        provider = ShopeeApplication.get().getComponent()
                .dataStoreAddon()
                .getProvider();
        gson = new Gson();
        loadData();
    }

    private void initLanguage() {
        if (ShopeeApplication.get().getComponent() != null
                && ShopeeApplication.get().getComponent().deviceStore() != null
                && ShopeeApplication.get().getComponent().deviceStore().getLanguage() != null) {
            language = ShopeeApplication.get().getComponent().deviceStore().getLanguage();
        }
    }

    private void loadData() {
        GeneralConfig generalConfig = null;
        try {
            // Any exception from reading or parsing, including getAsJsonObject on a non-object,
            // lands in the catch below and leaves generalConfig null, so the models stay null.
            configMetaData = loadMetaData();
            long st = SystemClock.elapsedRealtime();
            generalConfig = gson.fromJson(configMetaData, GeneralConfig.class);
            long spendTime = SystemClock.elapsedRealtime() - st;
            LogUtil.info(TAG, "loadData: spendTime=" + spendTime);
        } catch (Exception e) {
            LogUtil.logException("KYC_KycConfigStore", e);
        }
        // loadMetaData returns null when neither storage nor assets have data; replacing that null
        // with an empty object lets later save and commit calls add to it and serialize it.
        if (null == configMetaData) {
            configMetaData = new JsonObject();
        }

        // Without parsed config the section models stay null, and buildConfigVersions then sends 0
        // for each of them.
        if (null == generalConfig) {
            return;
        }

        addressConfigModel = generalConfig.addressConfig;
        bankConfigModel = generalConfig.bankConfig;
        enumConfigModel = generalConfig.enumConfig;
        merchantCategoryConfigModel = generalConfig.merchantCategoryConfig;
        otherConfigModel = generalConfig.otherConfig;
        nationalityConfigModel = generalConfig.nationalityConfig;
        storeCategoryConfigModel = generalConfig.storeCategoryConfig;
    }

    @Nullable
    private JsonObject loadMetaData() {
        long startTime = SystemClock.elapsedRealtime();
        // Stored data wins. The bundled asset is read only when nothing is stored, and it is then
        // saved under the same key, so the next start reads it from storage.
        final String key = KEY_CONFIG + language;
        String configContent = provider.load(key);
        JsonElement jsonElement = null;
        String internalStr = null;
        if (null != configContent) {
            jsonElement = JsonParser.parseString(configContent);
        }
        if (null == jsonElement) {
            internalStr = readInternalConfigData();
            if (null != internalStr) {
                provider.save(key, internalStr, true);
                jsonElement = JsonParser.parseString(internalStr);
            }
        }

        long spendTime = SystemClock.elapsedRealtime() - startTime;
        LogUtil.info(TAG, "loadMetaData: spendTime = " + spendTime);
        if (null == jsonElement) {
            return null;
        }
        return jsonElement.getAsJsonObject();
    }

    private String readInternalConfigData() {
        // Falls back to the English asset when no asset exists for the device language; the bytes
        // are decoded as UTF-8.
        byte[] bytes = FileUtil.readAssetBytes(KEY_CONFIG + language);
        if (bytes == null) {
            bytes = FileUtil.readAssetBytes(KEY_CONFIG + "en");
        }
        if (null == bytes) {
            return null;
        }

        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void commitAllConfig() {
        LogUtil.info(TAG, "commitAllConfig");
        try {
            // Serializes the whole metadata object, not only the changed sections, and overwrites
            // the entry for the current language.
            String json = gson.toJson(configMetaData);
            final String key = KEY_CONFIG + language;
            provider.save(key, json, true);
        } catch (Throwable t) {
            LogUtil.logException("KYC_KycConfigStore", t);
            ARouter.getInstance()
                    .navigation(IMonitorManager.class)
                    .reportAbnormalImmediately(new AbnormalData.Builder("ONBOARDING", "SAVE_GENERAL_CONFIG", "RUNTIME", "ERROR")
                            .errorCode(1).errorMsg(t.getMessage()).build());
        }
    }

    //getter

    @Nullable
    public AddressConfigModel getAddressConfigModel() {
        return addressConfigModel;
    }

    @Nullable
    public BankConfigModel getBankConfigModel() {
        return bankConfigModel;
    }

    @Nullable
    public EnumConfigModel getEnumConfigModel() {
        return enumConfigModel;
    }

    @Nullable
    public MerchantCategoryConfigModel getMerchantCategoryConfigModel() {
        return merchantCategoryConfigModel;
    }

    @Nullable
    public NationalityConfigModel getNationalityConfigModel() {
        return nationalityConfigModel;
    }

    @Nullable
    public OtherConfigModel getOtherConfigModel() {
        return otherConfigModel;
    }

    public SCategoryConfigModel getStoreCategoryConfigModel() {
        return storeCategoryConfigModel;
    }

    // setter

    public void saveAddressConfigModel(JsonElement jsonElement) {
        // saveConfig passes null when the response lacks this section; the current model is then
        // kept.
        if (null == jsonElement) {
            return;
        }
        // The model is parsed before the raw element is stored, so a parse failure changes neither
        // of them, and on success the add replaces any earlier addr_config member. The other save
        // methods follow the same pattern with their own keys.
        try {
            addressConfigModel = gson.fromJson(jsonElement, AddressConfigModel.class);
            configMetaData.add("addr_config", jsonElement);
        } catch (Throwable t) {
            //ignore
            LogUtil.logException(TAG, t);
        }
    }

    public void saveBankConfigModel(JsonElement jsonElement) {
        if (null == jsonElement) {
            return;
        }
        try {
            bankConfigModel = gson.fromJson(jsonElement, BankConfigModel.class);
            configMetaData.add("bank_config", jsonElement);
        } catch (Throwable t) {
            //ignore
            LogUtil.logException(TAG, t);
        }
    }

    public void saveEnumConfigModel(JsonElement jsonElement) {
        if (null == jsonElement) {
            return;
        }
        try {
            enumConfigModel = gson.fromJson(jsonElement, EnumConfigModel.class);
            configMetaData.add("enum_config", jsonElement);
        } catch (Throwable t) {
            //ignore
            LogUtil.logException(TAG, t);
        }
    }

    public void saveMerchantCategoryConfigModel(JsonElement jsonElement) {
        if (null == jsonElement) {
            return;
        }
        try {
            merchantCategoryConfigModel = gson.fromJson(jsonElement, MerchantCategoryConfigModel.class);
            configMetaData.add("m_cate_config", jsonElement);
        } catch (Throwable t) {
            //ignore
            LogUtil.logException(TAG, t);
        }
    }

    public void saveNationalityConfigModel(JsonElement jsonElement) {
        if (null == jsonElement) {
            return;
        }
        try {
            nationalityConfigModel = gson.fromJson(jsonElement, NationalityConfigModel.class);
            configMetaData.add("nationality_config", jsonElement);
        } catch (Throwable t) {
            //ignore
            LogUtil.logException(TAG, t);
        }
    }

    public void saveOtherConfigModel(JsonElement jsonElement) {
        if (null == jsonElement) {
            return;
        }
        try {
            otherConfigModel = gson.fromJson(jsonElement, OtherConfigModel.class);
            configMetaData.add("other_config", jsonElement);
        } catch (Throwable t) {
            //ignore
            LogUtil.logException(TAG, t);
        }
    }

    public void saveStoreCateConfigModel(JsonElement jsonElement) {
        if (null == jsonElement) {
            return;
        }
        try {
            storeCategoryConfigModel = gson.fromJson(jsonElement, SCategoryConfigModel.class);
            configMetaData.add("s_cate_config", jsonElement);
        } catch (Throwable t) {
            //ignore
            LogUtil.logException(TAG, t);
        }
    }
}
