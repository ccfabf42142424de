/*
 * Process-wide singleton that caches the KYC onboarding data kept in a StorageProvider. Storage
 * holds a pointer: the value under onBoarding_detail_request_key is the key of a single JSON
 * document. That document holds top-level integers such as request status and OCR fail count, page
 * sections shaped {"submitted": bool, "pbData": {...}}, list sections shaped {"pbData": [...]},
 * and an extendData object. The constructor runs loadData to fill the cached models. Every save
 * reloads the document from storage, changes one key and writes the whole document back; some
 * getters re-read storage while others return what the last loadData or save cached.
 */
package com.dalveren.kyc.model;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.addon.datastore.StorageProvider;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.GsonUtil;

/**
 * Using an enum gives one lazily created instance; the first access reads storage synchronously in
 * the constructor.
 */
public enum  KycDataStore {
    INSTANCE;
    private static final String TAG = "KYC_KycDataStore";
    private static final String KYC_DATA_KEY = "onBoarding_detail_request_key";
    private static final String KYC_USERINFO = "onBoarding_user_info";
    private static final String KYC_REQUEST_STATUS = "request_status";
    private static final String KYC_REQUEST_ID = "request_id";
    private static final String KYC_REVIEW_STATUS = "review_status";
    private static final String KYC_OCR_FAIL_COUNT = "ocr_fail_count";

    private static final String PB_DATA = "pbData";
    private static final String KYC_MERCHANT_INFO = "merchant_info";
    private static final String KYC_IDENTITY_VERIFICATION_INFO = "identity_verification_info";
    private static final String KYC_FACIAL_VERIFICATION_INFO = "facial_verification_info";
    private static final String SUBMITTED = "submitted";
    private static final String KYC_REJECT_INFOS = "reject_infos";
    private static final String KYC_STORE_INFO = "store_info";
    private static final String KYC_BANK_INFO = "bank_account_info";
    private static final String KYC_SERVICE_INFO = "service_info";
    private static final String KYC_SUBMISSION_INFO = "confirm_info";
    private static final String KYC_NO_EDIT_INFO = "no_edit_infos";
    private static final String KYC_EXTRA_DATA = "extendData";
    public static final int MAX_OCR_COUNT = 3;

    /**
     * Storage key of the JSON document, itself loaded from storage and refreshed by every
     * loadKycJsonObject call.
     */
    private String kycDataKey;
    /**
     * In-memory copy of the document; it is non-null after loadKycJsonObject, which every read and
     * save path calls first.
     */
    private JsonObject kycJsonObject;
    private int requestId;
    private int requestStatus;
    private long tobUid;
    private int reviewStatus;
    private int ocrCount;
    private @Nullable IdentityVerificationInfoModel identityVerificationInfoModel;
    private @Nullable FacialVerificationInfoModel facialVerificationInfo;
    private @Nullable MerchantInfoModel merchantInfo;
    private @Nullable StoreProfile storeInfo;
    private @Nullable BankAccountInfoModel bankAccountInfo;
    private @Nullable MerchantServiceInfo serviceInfo;
    private @Nullable SellerProfile submissionInfo;
    private @Nullable TocUserInfo userInfoModel;
    private @Nullable DisEditInfoGroupModel disEditInfoGroupModel;
    private @Nullable JsonElement extraData;

    @NonNull private final StorageProvider dataProvider;

    /**
     * Measures the time taken to obtain the provider and run loadData, and logs it in
     * milliseconds.
     */
    KycDataStore() {
        long start = SystemClock.elapsedRealtime();
        dataProvider = ShopeeApplication.get().getComponent().dataStoreAddon().getProvider();
        loadData();
        long end = SystemClock.elapsedRealtime();
        LogUtil.infoFormatted(TAG, "instance initializer: spend time =%d", end - start);
    }


    @Nullable
    private <T> T convertToJavaModelSafely(String json, Class<T> type) {
        T model = null;
        try {
            model = GsonUtil.GSON.fromJson(json, type);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        return model;
    }

    @Nullable
    private <T extends PageModel> T convertToPageModel(String key, Class<T> type) {
        T model = null;
        if (TextUtils.isEmpty(key)) {
            LogUtil.error(TAG, "convertToPageModel: key is invalid");
            return model;
        }
        JsonObject jsonObject = kycJsonObject.getAsJsonObject(key);
        if (jsonObject == null) {
            LogUtil.infoFormatted(TAG, "convertToPageModel: key =%s, jsonObject == null", key);
            return model;
        }

        JsonElement pageJsonElement = jsonObject.get(PB_DATA);
        model = GsonUtil.GSON.fromJson(pageJsonElement, type);

        if (model == null) {
            return model;
        }

        try {
            boolean isSubmitted = jsonObject.get(SUBMITTED).getAsBoolean();
            model.setSubmitted(isSubmitted);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        return model;
    }

    @Nullable
    private <T extends PageModel> T convertToPageModelSafely(String key, Class<T> type) {
        T model = null;

        try {
            model = convertToPageModel(key, type);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        return model;
    }

    /**
     * Returns 0 for both an absent key and a non-numeric value, so callers cannot tell "missing"
     * apart from a stored 0.
     */
    private int getInt(@NonNull String key) {
        try {
            JsonElement element = kycJsonObject.get(key);
            if (element != null) {
                return element.getAsInt();
            }
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        return 0;
    }

    private long getLong(@NonNull String key) {
        try {
            JsonElement element = kycJsonObject.get(key);
            if (element != null) {
                return element.getAsLong();
            }
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        return 0;
    }

    //load
    private void loadKycJsonObject() {
        kycDataKey = dataProvider.load(KYC_DATA_KEY);
        LogUtil.debug(TAG, "loadKycJsonObject: kycDataKey = " + kycDataKey);
        // A parse result of null is replaced with an empty object, so later lookups can call
        // methods on it without a null check.
        kycJsonObject = GsonUtil.parse(dataProvider.load(kycDataKey));
        if (kycJsonObject == null) {
            kycJsonObject = new JsonObject();
        }
    }

    /**
     * Returns null when extendData is absent, and also when it is not an object, since
     * getAsJsonObject then throws and the exception is caught.
     */
    private  JsonElement parseKycExtraData() {
        try {
            return kycJsonObject.getAsJsonObject(KYC_EXTRA_DATA);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        return null;
    }

    @Nullable
    private <T extends PbFieldModel> T parsePbFiledModel(String key, Class<T> type) {
        T t = null;
        try {
            JsonObject pbDataJsonObject = kycJsonObject.getAsJsonObject(key);
            if (pbDataJsonObject == null) {
                LogUtil.info(TAG, "parsePbFiledModel: jsonObject == null");
                return t;
            }
            return GsonUtil.GSON.fromJson(pbDataJsonObject, type);

        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
        return t;
    }

    /**
     * The document must be loaded first because getInt and every converter read kycJsonObject.
     * Service, submission and bank account info are refreshed only here, so their getters return
     * this snapshot.
     */
    public void loadData() {
        loadKycJsonObject();
        String userInfoJson = dataProvider.load(KYC_USERINFO);
        LogUtil.debug(TAG, "loadData: user info = " + userInfoJson);
        userInfoModel = convertToJavaModelSafely(userInfoJson, TocUserInfo.class);

        requestStatus = getInt(KYC_REQUEST_STATUS);
        requestId = getInt(KYC_REQUEST_ID);
        reviewStatus = getInt(KYC_REVIEW_STATUS);
        ocrCount = getInt (KYC_OCR_FAIL_COUNT);

        identityVerificationInfoModel = convertToPageModelSafely(KYC_IDENTITY_VERIFICATION_INFO, IdentityVerificationInfoModel.class);
        facialVerificationInfo = convertToPageModelSafely(KYC_FACIAL_VERIFICATION_INFO, FacialVerificationInfoModel.class);
        merchantInfo = convertToPageModelSafely(KYC_MERCHANT_INFO, MerchantInfoModel.class);
        storeInfo = convertToPageModelSafely(KYC_STORE_INFO, StoreProfile.class);
        bankAccountInfo = convertToPageModelSafely(KYC_BANK_INFO, BankAccountInfoModel.class);
        serviceInfo = convertToPageModelSafely(KYC_SERVICE_INFO, MerchantServiceInfo.class);
        submissionInfo = convertToPageModelSafely(KYC_SUBMISSION_INFO, SellerProfile.class);
        disEditInfoGroupModel = parsePbFiledModel(KYC_NO_EDIT_INFO, DisEditInfoGroupModel.class);
        extraData = parseKycExtraData();
    }



    /**
     * Writes {"submitted": ..., "pbData": model} under the key, creating the section if needed and
     * keeping any other properties already in it. Reloading first means the write is applied to
     * the stored document rather than a stale copy.
     */
    private void savePageModelData(String key, PageModel model) {
        if (model == null) {
            LogUtil.warnFormatted(TAG, "savePageModelData: key=%s, model == null", key);
            return;
        }

        try {
            JsonElement pageJsonElement = GsonUtil.GSON.toJsonTree(model);
            if (pageJsonElement == null) {
                LogUtil.infoFormatted(TAG, "savePageModelData:key=%s, pageJsonElement == null", key);
                return;
            }
            loadKycJsonObject();
            JsonObject jsonObject = kycJsonObject.getAsJsonObject(key);
            if (jsonObject == null) {
                jsonObject = new JsonObject();
                kycJsonObject.add(key, jsonObject);
            }

            jsonObject.addProperty(SUBMITTED, model.submitted);
            jsonObject.add(PB_DATA, pageJsonElement);
            saveKycSourceData();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }

    /**
     * Only the payload is stored under pbData; the section object is created when absent and added
     * to the document before saving.
     */
    private void savePbFiledModel(String key, PbFieldModel model) {
        if (model == null) {
            LogUtil.warnFormatted(TAG, "savePbFiledModel: key=%s, model == null", key);
            return;
        }

        try {
            JsonElement pbDataElement = GsonUtil.GSON.toJsonTree(model.getPayload());
            if (pbDataElement == null) {
                return;
            }

            loadKycJsonObject();
            JsonObject jsonObject = kycJsonObject.getAsJsonObject(key);
            if (jsonObject == null) {
                jsonObject = new JsonObject();
            }
            jsonObject.add(PB_DATA, pbDataElement);
            kycJsonObject.add(key, jsonObject);
            saveKycSourceData();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }


    /**
     * Reloads the document, sets one top-level property and persists it, so other keys written
     * since the last load are kept.
     */
    private void saveInt(@NonNull String key, int value) {
        try {
            loadKycJsonObject();
            kycJsonObject.addProperty(key, value);
            saveKycSourceData();
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }

    /**
     * Persists the whole document as one string under the pointer key read by the last load.
     */
    private void saveKycSourceData() {
        String kycJson = kycJsonObject.toString();
        dataProvider.save(kycDataKey, kycJson, true);
    }

    /**
     * Updates the cache before persisting, so getKycExtraData returns the new element even if the
     * save throws.
     */
    public void saveKycExtraData(JsonElement kycExtendElement) {
        extraData = kycExtendElement;
        loadKycJsonObject();
        kycJsonObject.add(KYC_EXTRA_DATA, kycExtendElement);
        saveKycSourceData();
    }

    public void saveIdentityVerificationInfo(
            IdentityVerificationInfoModel identityVerificationInfoModel) {
        this.identityVerificationInfoModel = identityVerificationInfoModel;
        savePageModelData(KYC_IDENTITY_VERIFICATION_INFO, identityVerificationInfoModel);
    }

    public void saveFacialVerificationInfo(FacialVerificationInfoModel facialVerificationInfo) {
        this.facialVerificationInfo = facialVerificationInfo;
        savePageModelData(KYC_FACIAL_VERIFICATION_INFO, facialVerificationInfo);
    }

    /**
     * Keeps the cached count and the stored ocr_fail_count in step.
     */
    public void saveOcrCount(int count) {
        ocrCount = count;
        saveInt(KYC_OCR_FAIL_COUNT, count);
    }

    public void setDisEditInfoGroupModel(@Nullable DisEditInfoGroupModel disEditInfoGroupModel) {
        this.disEditInfoGroupModel = disEditInfoGroupModel;
        savePbFiledModel(KYC_NO_EDIT_INFO, disEditInfoGroupModel);
    }

    /**
     * Reject infos are not cached; getRejectInfos parses them from storage on every call.
     */
    public void saveRejectInfos(RejectInfoModel model) {
        savePbFiledModel(KYC_REJECT_INFOS, model);
    }

    public void saveStoreInfo(StoreProfile storeInfo) {
        this.storeInfo = storeInfo;
        savePageModelData(KYC_STORE_INFO, storeInfo);
    }


    /**
     * Resets the listed counters and models and clears the document under kycDataKey. Review
     * status, bank, service, submission, user, no-edit and extra data keep their cached values
     * until the next loadData.
     */
    public void clearAllModel() {
        requestStatus = 0;
        requestId = 0;
        ocrCount = 0;

        identityVerificationInfoModel = null;
        facialVerificationInfo = null;
        merchantInfo = null;
        storeInfo = null;

        dataProvider.clear(kycDataKey);
    }

    @Nullable
    public BankAccountInfoModel getBankAccountInfo() {
        return bankAccountInfo;
    }

    @Nullable
    public DisEditInfoGroupModel getDisEditInfoGroupModel() {
        return disEditInfoGroupModel;
    }

    /**
     * Reloads the document and refreshes the cached merchant info, but returns the facial model
     * cached by the last loadData or saveFacialVerificationInfo.
     */
    @Nullable
    public FacialVerificationInfoModel getFacialVerificationInfo() {
        loadKycJsonObject();
        merchantInfo = convertToPageModelSafely(KYC_MERCHANT_INFO, MerchantInfoModel.class);
        return facialVerificationInfo;
    }

    /**
     * Builds a new instance from storage on each call, so edits to a previously returned object
     * are not visible here unless they were saved.
     */
    @Nullable
    public IdentityVerificationInfoModel getIdentityVerificationInfo() {
        loadKycJsonObject();
        identityVerificationInfoModel = convertToPageModelSafely(KYC_IDENTITY_VERIFICATION_INFO, IdentityVerificationInfoModel.class);
        return identityVerificationInfoModel;
    }

    @Nullable
    public JsonElement getKycExtraData() {
        return  extraData;
    }

    @Nullable
    public MerchantInfoModel getMerchantInfo() {
        loadKycJsonObject();
        merchantInfo = convertToPageModelSafely(KYC_MERCHANT_INFO, MerchantInfoModel.class);
        return merchantInfo;
    }

    public int getOcrCount() {
        return ocrCount;
    }

    /**
     * Parsed fresh from the reloaded document every call; returns null if the section is absent or
     * fails to parse.
     */
    @Nullable
    public RejectInfoModel getRejectInfos() {
        loadKycJsonObject();
        return parsePbFiledModel(KYC_REJECT_INFOS, RejectInfoModel.class);
    }

    public int getRequestId() {
        return requestId;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    @Nullable
    public MerchantServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    /**
     * Like the identity getter, this rebuilds the store info from storage and replaces the cache
     * with the result.
     */
    @Nullable
    public StoreProfile getStoreInfo() {
        loadKycJsonObject();
        storeInfo = convertToPageModelSafely(KYC_STORE_INFO, StoreProfile.class);
        return storeInfo;
    }

    @Nullable
    public SellerProfile getSubmissionInfo() {
        return submissionInfo;
    }

    @Nullable
    public TocUserInfo getUserInfoModel() {
        return userInfoModel;
    }
}
