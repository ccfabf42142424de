/*
 * Backs a store-details form: it loads a saved StoreProfile from the KycDataStore singleton into
 * one observable field per input, and attaches any active reject reason to each field. Validation
 * callbacks check each field as it changes. Setters record user edits and drop the matching reject
 * reason. After bind, an EnableStatusViewModel watches the fields, including the photo upload
 * status. The constructor must run setupFormatters before anything is bound. buildStoreInfo then
 * folds the current field values back into the stored profile, and saveAndValidate and
 * submitStoreInfo save it locally before syncing reject infos or sending it through
 * SelfOnboardingApi.
 */
package com.dalveren.kyc.store.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.CollectionUtils;
import com.dalveren.kyc.address.viewdata.AddressIdName;
import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.kyc.data.BaseFieldLiveData;
import com.dalveren.kyc.data.FileInfo;
import com.dalveren.kyc.data.PhotoSet;
import com.dalveren.kyc.data.PhotoUploadStatus;
import com.dalveren.kyc.data.viewdata.AddressViewDataHolder;
import com.dalveren.kyc.data.viewdata.KycDataViewData;
import com.dalveren.kyc.data.viewdata.StringViewData;
import com.dalveren.kyc.model.KycDataStore;
import com.dalveren.kyc.model.RejectInfoModel;
import com.dalveren.kyc.model.StoreProfile;
import com.dalveren.kyc.network.SelfOnboardingApi;
import com.dalveren.kyc.network.rnnetwork.RnHttpListener;
import com.dalveren.kyc.network.rnnetwork.RnResponseModel;
import com.dalveren.kyc.store.AddStorePreDataStore;
import com.dalveren.kyc.store.StoreFlowMerchantInfo;
import com.dalveren.kyc.util.AddressCache;
import com.dalveren.kyc.util.FieldValidator;
import com.dalveren.kyc.util.PhoneCodeUtils;
import com.dalveren.kyc.util.RejectInfoManager;
import com.dalveren.kyc.viewmodel.EnableStatusViewModel;
import com.dalveren.kyc.viewmodel.FieldViewModel;
import com.dalveren.kyc.viewmodel.UploadPhotoViewModel;
import com.dalveren.log.LogUtil;
import com.dalveren.networklib.request.Cancelable;

import java.util.ArrayList;
import java.util.List;

import mis_onboarding.OnboardingCommon.AuditFieldId;

import mis_partner.SelfOnboarding;

/**
 * Field binding and updating go through the bindString, bindAddress, bindKycData, setString,
 * setAddress and setKycData helpers inherited from FieldViewModel; this class only chooses which
 * value and reject reason each field gets.
 */
public class StoreInfoViewModel extends FieldViewModel {

    /**
     * Log tag used when the latitude or longitude stored in a profile cannot be parsed in
     * toAddressViewData.
     */
    private static final String TAG = "KYC_StoreInfoViewModel";

    /**
     * Holds the number without its country code: loadStoreInfo strips the code via
     * stripCountryCode, and buildStoreInfo prepends getPhoneCountryCode() again before storing.
     */
    public final BaseFieldLiveData<StringViewData> phone = new BaseFieldLiveData<>();
    public final BaseFieldLiveData<StringViewData> email = new BaseFieldLiveData<>();
    public final BaseFieldLiveData<StringViewData> fullName = new BaseFieldLiveData<>();
    public final BaseFieldLiveData<StringViewData> shortName = new BaseFieldLiveData<>();
    public final BaseFieldLiveData<StringViewData> storeRegistrationNo = new BaseFieldLiveData<>();
    public final BaseFieldLiveData<StringViewData> storeTaxNo = new BaseFieldLiveData<>();
    /**
     * Validity is judged by isAddressValid, which also accepts the holder's error code 1 once no
     * address reject reason is left.
     */
    public final BaseFieldLiveData<AddressViewDataHolder> addressField = new BaseFieldLiveData<>();
    public final BaseFieldLiveData<KycDataViewData> storePhoto = new BaseFieldLiveData<>();

    /**
     * Set only when the reject list is non-empty, so an empty list leaves any earlier value in
     * place.
     */
    public final MutableLiveData<List<RejectInfoModel.RejectInfoItem>> auditFields = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Set to true when submitStoreInfo starts a request.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * Scoped to the store-info data type; each user setter removes the reject entry for the field
     * it changes, and isAddressValid reads what is left.
     */
    public RejectInfoManager fieldStateManager = new RejectInfoManager(SelfOnboarding.RequestDataTypeV2.RequestDataType_StoreInfo);

    /**
     * Each submit overwrites this, so onCleared can cancel only the most recent request.
     */
    public Cancelable storeInfoRequest;
    public EnableStatusViewModel enableStatusViewModel;
    public UploadPhotoViewModel uploadPhotoViewModel;
    /**
     * Becomes true after the first bind that has an EnableStatusViewModel, so the upload-status
     * source is added to the status only once across repeated bind calls.
     */
    public boolean isBound;

    /**
     * Store Registration No & TAX/ID fields are only used in the "Add Store" flow.
     */
    public final boolean showExtraFields;
    /**
     * Pre-filled merchant data for the add-store flow; may be null and is used as a fallback
     * source for contact email and phone.
     */
    public final StoreFlowMerchantInfo flowMerchantInfo;

    public LiveData<StringViewData> getStoreRegistrationNo() {
        return storeRegistrationNo;
    }

    public LiveData<StringViewData> getPhone() {
        return phone;
    }

    public LiveData<StringViewData> getEmail() {
        return email;
    }

    public LiveData<StringViewData> getFullName() {
        return fullName;
    }

    public LiveData<StringViewData> getShortName() {
        return shortName;
    }

    public LiveData<StringViewData> getStoreTaxNo() {
        return storeTaxNo;
    }

    public MutableLiveData<AddressViewDataHolder> getAddressField() {
        return addressField;
    }

    public LiveData<KycDataViewData> getStorePhoto() {
        return storePhoto;
    }

    public LiveData<List<RejectInfoModel.RejectInfoItem>> getAuditFields() {
        return auditFields;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Both flow values are read once and stored in final fields, so a change of flow needs a new
     * instance. The per-field validation callbacks are registered here, before any field is bound.
     */
    public StoreInfoViewModel() {
        final AddStorePreDataStore repo = new AddStorePreDataStore();
        showExtraFields = repo.isAddNewStoreFlow();
        flowMerchantInfo = repo.getAddNewStorePreData();
        setupFormatters();
    }

    /**
     * A missing profile is replaced by an empty StoreProfile so every getter below has an object
     * to read. Text fields are bound first, then the address and the photo, each with its own
     * reject reason looked up from fieldStateManager.
     */
    public void loadStoreInfo() {

        KycDataStore kycDataStore = KycDataStore.INSTANCE;

        StoreProfile storeProfile = kycDataStore.getStoreInfo();

        if (storeProfile == null) {
            storeProfile = new StoreProfile();
        }

        List<RejectInfoModel.RejectInfoItem> fields = fieldStateManager.getActiveRejectInfos();
        if (!CollectionUtils.isEmpty(fields)) {
            auditFields.setValue(fields);
        }

        //字段对应的驳回原因
        RejectInfoModel.RejectInfoItem phoneRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Phone);
        RejectInfoModel.RejectInfoItem emailRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Email);
        RejectInfoModel.RejectInfoItem fullNameRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Full_Name);
        RejectInfoModel.RejectInfoItem nickNameRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Short_Name);
        RejectInfoModel.RejectInfoItem stateRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_State);
        RejectInfoModel.RejectInfoItem cityRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_City);
        RejectInfoModel.RejectInfoItem districtRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_District);
        RejectInfoModel.RejectInfoItem subDistrictRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Sub_District_Id);
        RejectInfoModel.RejectInfoItem postalCodeRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Postal_Code);
        RejectInfoModel.RejectInfoItem detailAddrRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Detail_Addr);
        RejectInfoModel.RejectInfoItem otherDetailRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Other_Detail_Addr);
        RejectInfoModel.RejectInfoItem storePhotoRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Store_Photo);

        // getContactPhone falls back through several sources, and any country code it returns is
        // removed here because the phone field holds only the local part.
        String phoneStr = PhoneCodeUtils.stripCountryCode(getContactPhone(storeProfile));
        bindString(phone, phoneStr, phoneRemark);

        String emailStr = getContactEmail(storeProfile);
        bindString(email, emailStr, false, emailRemark);

        // getDisplayName can return the full name: with an empty short name and a full name
        // "Sunrise Mart" that passes validateName, the short-name field is filled with "Sunrise
        // Mart". An empty result leaves the field unbound.
        String shortNameStr = getDisplayName(storeProfile);
        if (!TextUtils.isEmpty(shortNameStr)) {
            bindString(shortName, shortNameStr, false, nickNameRemark);
        }

        if (!TextUtils.isEmpty(storeProfile.getFullName())) {
            bindString(fullName, storeProfile.getFullName(), fullNameRemark);
        }

        // Only the add-store flow binds these two fields, and they have no reject reason; the form
        // values map to the profile's referral code and referral email properties.
        if (showExtraFields) {
            bindString(storeRegistrationNo, storeProfile.getReferralCode(), true, null);
            bindString(storeTaxNo, storeProfile.getBdReferralEmail(), true, null);
        }

        // Empty hook, called after the text fields and before the address and photo are bound;
        // being final, it cannot be overridden.
        onStoreInfoLoaded(storeProfile);

        long stateId = storeProfile.getStateId();
        long cityId = storeProfile.getCityId();
        long districtId = storeProfile.getDistrictId();
        String postalCode = storeProfile.getPostalCode();
        String detailedAddr = storeProfile.getDetailAddr();
        // This is the same all-empty test toAddressViewData uses to return null, so when this
        // branch runs, data is never null.
        if (!(stateId == 0L && cityId == 0L && districtId == 0L && TextUtils.isEmpty(postalCode) && TextUtils.isEmpty(detailedAddr))) {
            AddressViewData data = toAddressViewData(storeProfile);
            // The PhotoSet carries the seven address reject reasons in a fixed slot order: state,
            // city, district, sub-district, postal code, detail, other detail.
            PhotoSet photoSet = new PhotoSet();
            photoSet.setPrimaryPhoto(stateRemark);
            photoSet.setSecondaryPhoto(cityRemark);
            photoSet.setThirdPhoto(districtRemark);
            photoSet.setFourthPhoto(subDistrictRemark);
            photoSet.setFifthPhoto(postalCodeRemark);
            photoSet.setSixthPhoto(detailAddrRemark);
            photoSet.setSeventhPhoto(otherDetailRemark);
            bindAddress(addressField, data, photoSet);
        }

        // Only the URL is copied into a fresh FileInfo; the check is for null alone, so an empty
        // URL string is still bound.
        if (storeProfile.getStorePhoto() != null) {
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileUrl(storeProfile.getStorePhoto());
            bindKycData(storePhoto, fileInfo, storePhotoRemark);
        }
    }

    public final void onStoreInfoLoaded(@NonNull StoreProfile storeInfo) {

    }

    /**
     * A value that is only the country code counts as empty: if getPhoneCountryCode() returns
     * "+1", then "+1" gives true and "+15551234567" gives false.
     */
    public final boolean isEmptyOrDefault(@Nullable String str) {
        return TextUtils.isEmpty(str) || str.equals(PhoneCodeUtils.getPhoneCountryCode());
    }

    /**
     * True only when the short-name field is unset or blank and validateName returns an empty
     * error for fullName; setFullName uses this to mirror a valid full name into the short name.
     */
    public final boolean isShortNameEmpty(String fullName) {
        return (shortName.getValue() == null || TextUtils.isEmpty(shortName.getValue().getData()))
                && TextUtils.isEmpty(FieldValidator.validateName(fullName));
    }

    /**
     * The profile is saved locally before the request starts, so the form contents persist
     * whatever the network outcome. The same final instance is marked submitted and saved again in
     * onSuccess.
     */
    public void submitStoreInfo() {
        final StoreProfile storeProfile = buildStoreInfo();

        KycDataStore.INSTANCE.saveStoreInfo(storeProfile);
        loadingState.setValue(true);
        storeInfoRequest = SelfOnboardingApi.saveOnboardingDataFromModel(storeProfile, new RnHttpListener<RnResponseModel>() {
            @Override
            public void onStart3() {
                super.onStart3();
                loadingState.setValue(false);
            }

            @Override
            public void showError(int reason, String msg) {
                super.showError(reason, msg);
                // Failures are passed to reportAbnormal along with the reason code and message.
                SelfOnboardingApi.reportAbnormal(reason, msg, null);
            }

            @Override
            public void onSuccess(@NonNull RnResponseModel rnResponseModel) {
                if (!TextUtils.isEmpty(rnResponseModel.getDirectUrl())) {
                    errorMessage.setValue(rnResponseModel.getDirectUrl());
                }

                // The submitted flag is set on the captured profile and saved a second time, so
                // the stored copy records that the submission succeeded.
                storeProfile.setSubmitted(true);
                KycDataStore.INSTANCE.saveStoreInfo(storeProfile);
            }
        });
    }

    /**
     * Every callback follows the same pattern. A non-empty value is run through its FieldValidator
     * method, and an empty value gets the message "". The result is always written with code 2, so
     * a blank field is never given a validator message here.
     */
    public void setupFormatters() {
        phone.setCallback(data -> {
            String value = data.getData();
            String errorMsg = "";
            if (!TextUtils.isEmpty(value)) {
                errorMsg = FieldValidator.validateDigits(value);
            }
            data.setError(2, errorMsg);
        });

        email.setCallback(data -> {
            String value = data.getData();
            String errorMsg = "";
            if (!TextUtils.isEmpty(value)) {
                errorMsg = FieldValidator.validateEmail(value);
            }
            data.setError(2, errorMsg);
        });

        fullName.setCallback(data -> {
            String value = data.getData();
            String errorMsg = "";
            if (!TextUtils.isEmpty(value)) {
                errorMsg = FieldValidator.validateName(value);
            }
            data.setError(2, errorMsg);
        });

        shortName.setCallback(data -> {
            String value = data.getData();
            String errorMsg = "";
            if (!TextUtils.isEmpty(value)) {
                errorMsg = FieldValidator.validateShortName(value);
            }
            data.setError(2, errorMsg);
        });

        storeRegistrationNo.setCallback(data -> {
            String value = data.getData();
            String errorMsg = "";
            if (!TextUtils.isEmpty(value)) {
                errorMsg = FieldValidator.validateAlphanumeric(value);
            }
            data.setError(2, errorMsg);
        });

        storeTaxNo.setCallback(data -> {
            String value = data.getData();
            String errorMsg = "";
            if (!TextUtils.isEmpty(value)) {
                errorMsg = FieldValidator.validateEmail(value);
            }
            data.setError(2, errorMsg);
        });

        // Only an address with a non-empty address string is validated, and validateAddress
        // receives the whole AddressViewData rather than the string.
        addressField.setCallback(data -> {
            AddressViewData value = data.getData();
            String errorMsg = "";
            if (value != null && !TextUtils.isEmpty(value.getAddressString())) {
                errorMsg = FieldValidator.validateAddress(data.getData());
            }
            data.setError(2, errorMsg);
        });
    }

    /**
     * Does nothing when no address is set. Because applyAddress copies only the parts that are
     * present, stored values for missing parts survive here, unlike buildStoreInfo, which clears
     * them first.
     */
    public void saveAddressToStore() {
        if (addressField.getValue() == null || addressField.getValue().getData() == null) {
            return;
        }

        AddressViewData info = addressField.getValue().getData();
        KycDataStore kycDataStore = KycDataStore.INSTANCE;
        StoreProfile storeProfile = applyAddress(info, kycDataStore.getStoreInfo());
        kycDataStore.saveStoreInfo(storeProfile);
    }

    /**
     * Writes the given values directly, without reading the form fields. The country code is
     * prepended, so a phone of "5551234" is stored as code + "5551234"; the address and photo in
     * the stored profile are left untouched.
     */
    public void saveStoreInfoFields(String phone, String email, String fullName, String shortName,
            String referralCode, String bdReferralEmail) {

        KycDataStore kycDataStore = KycDataStore.INSTANCE;
        StoreProfile storeProfile = kycDataStore.getStoreInfo();

        if (storeProfile == null) {
            storeProfile = new StoreProfile();
        }

        storeProfile.setPhone(PhoneCodeUtils.getPhoneCountryCode() + phone);
        storeProfile.setEmail(email);
        storeProfile.setFullName(fullName);
        storeProfile.setShortName(shortName);
        storeProfile.setReferralCode(referralCode);
        storeProfile.setBdReferralEmail(bdReferralEmail);

        kycDataStore.saveStoreInfo(storeProfile);
    }

    /**
     * The current form is saved first, so syncRejectInfos runs after the stored profile reflects
     * every edit.
     */
    public void saveAndValidate() {
        final StoreProfile storeProfile = buildStoreInfo();
        KycDataStore.INSTANCE.saveStoreInfo(storeProfile);

        fieldStateManager.syncRejectInfos();
    }

    /**
     * A new address replaces every component, so all seven address reject reasons are cleared,
     * matching the seven slots bound in loadStoreInfo.
     */
    public void setAddress(AddressViewData data) {
        setAddress(addressField, data);

        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_State);
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_City);
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_District);
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_Sub_District_Id);
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_Postal_Code);
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_Detail_Addr);
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_Other_Detail_Addr);
    }

    /**
     * These setters leave fieldStateManager alone because the registration and tax fields are
     * bound without reject reasons.
     */
    public void setStoreTaxNo(String text) {
        setString(this.storeTaxNo, text, true);
    }


    public void setEmail(String text) {
        setString(this.email, text, false);
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_Email);
    }

    /**
     * If the short name is still blank and the new full name is valid, setShortName copies it,
     * which also clears the short-name reject reason; typing "Sunrise Mart" into an empty form
     * fills both fields.
     */
    public void setFullName(String text) {
        setString(this.fullName, text);

        if (isShortNameEmpty(text)) {
            setShortName(text);
        }
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_Full_Name);
    }

    public void setPhone(String text) {
        setString(this.phone, text);
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_Phone);
    }

    public void setStorePhoto(FileInfo fileInfo) {
        setKycData(storePhoto, fileInfo);
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_Store_Photo);
    }

    public void setStoreRegistrationNo(String text) {
        setString(this.storeRegistrationNo, text, true);
    }

    public void setShortName(String text) {
        setString(this.shortName, text, false);
        fieldStateManager.removeRejectInfo(AuditFieldId.AuditFieldId_Store_Short_Name);
    }

    /**
     * The plain text fields go to the enable-status model as one list, and the two extra fields
     * are included only in the add-store flow. The address and photo are registered with their own
     * validity predicates. Upload-status changes are wired in only when an upload model exists and
     * this is the first bind.
     */
    public void bind(@NonNull EnableStatusViewModel enableStatusViewModel, @NonNull UploadPhotoViewModel uploadPhotoViewModel) {
        this.enableStatusViewModel = enableStatusViewModel;
        this.uploadPhotoViewModel = uploadPhotoViewModel;

        if (this.enableStatusViewModel != null) {
            ArrayList<BaseFieldLiveData> fields = new ArrayList<>();
            fields.add(phone);
            fields.add(fullName);
            fields.add(email);
            fields.add(shortName);
            if (showExtraFields) {
                fields.add(storeRegistrationNo);
                fields.add(storeTaxNo);
            }
            this.enableStatusViewModel.addFields(fields);
            this.enableStatusViewModel.addField(addressField, this::isAddressValid);
            this.enableStatusViewModel.addField(storePhoto, this::isPhotoValid);

            if (this.uploadPhotoViewModel != null && !isBound) {
                this.enableStatusViewModel.getStatus().addSource(this.uploadPhotoViewModel.getStatus(), this::onPhotoUploadStatusChanged);
            }
            isBound = true;
        }
    }

    /**
     * A photo counts only when its field is valid and the upload is neither in progress nor
     * failed; a null upload status does not block it.
     */
    private boolean isPhotoValid() {
        boolean valid = false;
        if (storePhoto.getValue() != null && storePhoto.getValue().isValid()) {
            valid = true;
            if (this.uploadPhotoViewModel != null && this.uploadPhotoViewModel.getStatus() != null) {
                PhotoUploadStatus status = this.uploadPhotoViewModel.getStatus().getValue();
                if (status != null
                        && (status == PhotoUploadStatus.STATUS_UPLOADING || status == PhotoUploadStatus.STATUS_UPLOAD_FAIL)) {
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * isPhotoValid reads the upload status, but the enable-status model does not watch that status
     * directly, so each change forces a fresh evaluation.
     */
    private void onPhotoUploadStatusChanged(PhotoUploadStatus photoUploadStatus) {
        enableStatusViewModel.recheck();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the last submit request, if one was started.
        if (storeInfoRequest != null) {
            storeInfoRequest.cancel();
        }
    }

    /**
     * Error code 1 is still accepted as valid when none of six address reject reasons remain. The
     * other-detail reason is not among them: error code 1 with only an other-detail reject left
     * gives true, while a postal-code reject left gives false.
     */
    private boolean isAddressValid() {
        boolean valid = false;
        if (addressField.getValue() != null) {
            if (addressField.getValue().isValid()) {
                valid = true;
            } else if (addressField.getValue().getErrorCode() == 1) {
                RejectInfoModel.RejectInfoItem stateRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_State);
                RejectInfoModel.RejectInfoItem cityRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_City);
                RejectInfoModel.RejectInfoItem districtRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_District);
                RejectInfoModel.RejectInfoItem subDistrictRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Sub_District_Id);
                RejectInfoModel.RejectInfoItem postalCodeRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Postal_Code);
                RejectInfoModel.RejectInfoItem detailAddrRemark = fieldStateManager.getRejectInfo(AuditFieldId.AuditFieldId_Store_Detail_Addr);
                valid = stateRemark == null && cityRemark == null && districtRemark == null
                        && subDistrictRemark == null && postalCodeRemark == null && detailAddrRemark == null;
            }
        }

        return valid;
    }

    /**
     * Returns null for a null profile or one with no ids, postal code or detail address. Each
     * level is filled only for a non-zero id, with its name taken from AddressCache.
     */
    @Nullable
    public final AddressViewData toAddressViewData(StoreProfile storeProfile) {
        if (storeProfile == null) {
            return null;
        }

        long stateId = storeProfile.getStateId();
        long cityId = storeProfile.getCityId();
        long districtId = storeProfile.getDistrictId();
        String postalCode = storeProfile.getPostalCode();
        String detailedAddr = storeProfile.getDetailAddr();

        if (stateId == 0L && cityId == 0L && districtId == 0L && TextUtils.isEmpty(postalCode) && TextUtils.isEmpty(detailedAddr)) {
            return null;
        }

        AddressViewData addressViewData = new AddressViewData();
        if (stateId != 0L) {
            addressViewData.level1Address = new AddressIdName(stateId, AddressCache.getAddressName(stateId));
        }

        if (cityId != 0L) {
            addressViewData.level2Address = new AddressIdName(cityId, AddressCache.getAddressName(cityId));
        }

        if (districtId != 0L) {
            addressViewData.level3Address = new AddressIdName(districtId, AddressCache.getAddressName(districtId));
        }

        addressViewData.postalCode = postalCode;
        addressViewData.detailedAddress = detailedAddr;
        addressViewData.otherDetailAddress = storeProfile.getOtherDetailAddr();
        // Double.parseDouble throws on null or non-numeric text; the exception is logged and
        // latitude or longitude keeps its default, while the rest of the address still builds.
        try {
            addressViewData.latitude = Double.parseDouble(storeProfile.getLatitude());
        } catch (Throwable t) {
            LogUtil.logException(TAG, t);
        }
        try {
            addressViewData.longitude = Double.parseDouble(storeProfile.getLongitude());
        } catch (Throwable t) {
            LogUtil.logException(TAG, t);
        }
        addressViewData.houseNo = storeProfile.getHouseNo();
        addressViewData.building = storeProfile.getBuilding();
        addressViewData.village = storeProfile.getVillage();
        addressViewData.villageNo = storeProfile.getVillageNo();
        addressViewData.alley = storeProfile.getAlley();
        addressViewData.road = storeProfile.getRoad();

        return addressViewData;
    }

    /**
     * Starts from the stored profile, so properties that have no form field keep their saved
     * values, such as the submitted flag. Each field is copied only when its LiveData has a value.
     */
    public final StoreProfile buildStoreInfo() {
        StoreProfile storeProfile = KycDataStore.INSTANCE.getStoreInfo();
        if (storeProfile == null) {
            storeProfile = new StoreProfile();
        }

        if (phone.getValue() != null) {
            storeProfile.setPhone(PhoneCodeUtils.getPhoneCountryCode() + phone.getValue().getData());
        }

        if (email.getValue() != null) {
            storeProfile.setEmail(email.getValue().getData());
        }

        if (fullName.getValue() != null) {
            storeProfile.setFullName(fullName.getValue().getData());
        }

        if (shortName.getValue() != null) {
            storeProfile.setShortName(shortName.getValue().getData());
        }

        if (showExtraFields && storeRegistrationNo.getValue() != null) {
            storeProfile.setReferralCode(storeRegistrationNo.getValue().getData());
        }

        if (showExtraFields && storeTaxNo.getValue() != null) {
            storeProfile.setBdReferralEmail(storeTaxNo.getValue().getData());
        }

        // Clear the stored address before the current address is applied
        storeProfile.setStateId(0L);
        storeProfile.setCityId(0L);
        storeProfile.setDistrictId(0L);
        storeProfile.setPostalCode("");
        storeProfile.setDetailAddr("");
        storeProfile.setOtherDetailAddr("");

        // applyAddress skips null levels and empty strings, so the reset above is what lets a
        // component removed in the form, for example a cleared postal code, end up empty instead
        // of keeping the old stored value.
        if (addressField.getValue() != null) {
            AddressViewData addressViewData = addressField.getValue().getData();
            if (addressViewData != null) {
                storeProfile = applyAddress(addressViewData, storeProfile);
            }
        }

        // A photo field with a null FileInfo clears the stored URL, while a photo field with no
        // value keeps the stored URL.
        if (storePhoto.getValue() != null) {
            FileInfo fileInfo = storePhoto.getValue().getData();
            if (fileInfo != null) {
                storeProfile.setStorePhoto(fileInfo.getFileUrl());
            } else {
                storeProfile.setStorePhoto(null);
            }
        }

        return storeProfile;

    }

    /**
     * addressViewData must be non-null, and both callers check this. Ids, postal code and detail
     * texts are copied only when present, and coordinates only when hasValidLatLngValue passes.
     * House number through road are copied every time, even when null.
     */
    @NonNull
    public final StoreProfile applyAddress(AddressViewData addressViewData, StoreProfile storeProfile) {
        if (storeProfile == null) {
            storeProfile = new StoreProfile();
        }

        if (addressViewData.level1Address != null) {
            storeProfile.setStateId(addressViewData.level1Address.code);
        }

        if (addressViewData.level2Address != null) {
            storeProfile.setCityId(addressViewData.level2Address.code);
        }

        if (addressViewData.level3Address != null) {
            storeProfile.setDistrictId(addressViewData.level3Address.code);
        }

        if (!TextUtils.isEmpty(addressViewData.postalCode)) {
            storeProfile.setPostalCode(addressViewData.postalCode);
        }

        if (!TextUtils.isEmpty(addressViewData.detailedAddress)) {
            storeProfile.setDetailAddr(addressViewData.detailedAddress);
        }

        if (!TextUtils.isEmpty(addressViewData.otherDetailAddress)) {
            storeProfile.setOtherDetailAddr(addressViewData.otherDetailAddress);
        }

        if (addressViewData.hasValidLatLngValue()) {
            storeProfile.setLatitude(String.valueOf(addressViewData.latitude));
            storeProfile.setLongitude(String.valueOf(addressViewData.longitude));
        }
        storeProfile.setHouseNo(addressViewData.houseNo);
        storeProfile.setBuilding(addressViewData.building);
        storeProfile.setVillage(addressViewData.village);
        storeProfile.setVillageNo(addressViewData.villageNo);
        storeProfile.setAlley(addressViewData.alley);
        storeProfile.setRoad(addressViewData.road);
        return storeProfile;
    }

    /**
     * Order of sources: saved email if non-empty, then flowMerchantInfo's email whenever that
     * object exists (even if its email is empty), then the merchant info email, else "".
     */
    public final String getContactEmail(StoreProfile storeProfile) {
        if (!TextUtils.isEmpty(storeProfile.getEmail())) {
            return storeProfile.getEmail();
        }

        if (flowMerchantInfo != null) {
            return flowMerchantInfo.getEmail();
        }

        final KycDataStore kycDataStore = KycDataStore.INSTANCE;
        return kycDataStore.getMerchantInfo() != null ? kycDataStore.getMerchantInfo().getMerchantEmail() : "";
    }

    /**
     * Tries the saved phone, the flow pre-data, the merchant info and then the user info phone.
     * Each source is skipped if it is empty or only the country code, and "" is returned when none
     * qualifies. A returned value may still carry its country code.
     */
    public final String getContactPhone(StoreProfile storeProfile) {
        if (!isEmptyOrDefault(storeProfile.getPhone())) {
            return storeProfile.getPhone();
        }

        if (flowMerchantInfo != null && !isEmptyOrDefault(flowMerchantInfo.getPhone())) {
            return flowMerchantInfo.getPhone();
        }

        final KycDataStore kycDataStore = KycDataStore.INSTANCE;
        if (kycDataStore.getMerchantInfo() != null && !isEmptyOrDefault(kycDataStore.getMerchantInfo().getPhone())) {
            return kycDataStore.getMerchantInfo() != null ? kycDataStore.getMerchantInfo().getPhone() : "";
        }

        if (kycDataStore.getUserInfoModel() != null && !isEmptyOrDefault(kycDataStore.getUserInfoModel().getTocPhone())) {
            return kycDataStore.getUserInfoModel().getTocPhone();
        }

        return "";
    }

    /**
     * Returns the full name when there is no short name and the full name is valid,
     * otherwise the short name.
     *
     * @param storeProfile stored store info
     * @return the name to show as the store's short name
     */
    public final String getDisplayName(StoreProfile storeProfile) {

        // A null profile yields ""; a blank short name with a full name that fails validateName
        // returns that blank short name.
        if (storeProfile != null) {
            return TextUtils.isEmpty(storeProfile.getShortName()) && TextUtils.isEmpty(
                    FieldValidator.validateName(storeProfile.getFullName()))
                    ? storeProfile.getFullName() : storeProfile.getShortName();
        }

        return "";
    }

}
