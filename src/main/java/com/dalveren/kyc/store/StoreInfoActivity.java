/*
 * Collects a store's onboarding details on one form screen: phone, email, full and short name, the
 * two numbers held in inputAddon6 and inputAddon3, an address and one store photo. onContentReady
 * wires click and focus listeners and applies per-field edit rules. It then creates three
 * ViewModels, subscribes to their LiveData and starts the load, so values flow from
 * StoreInfoViewModel into the inputs through the private setters. Edits flow back when a field
 * loses focus, and again in onStop, which copies every text input into the ViewModel. A photo
 * passes through a source sheet, a permission request, the photo proxy picker, onActivityResult
 * and UploadPhotoViewModel, and its file info is then stored on StoreInfoViewModel; request codes
 * 1 and 2 carry camera and gallery results, and 333 carries address results.
 */
package com.dalveren.kyc.store;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalveren.annotation.FieldMarker;
import com.dalveren.app.androidadapt.ScreenAdapter;
import com.dalveren.app.ext.ViewExtKt;
import com.dalveren.app.helper.PermissionHelper;
import com.dalveren.app.tracking.trackingv3.PermissionTracker;
import com.dalveren.app.ui.photo.PhotoProxyActivity_;
import com.dalveren.kyc.BaseKycActionActivity;
import com.dalveren.kyc.DrawableRes2;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.address.ui.StoreAddressInfoActivity;
import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.kyc.data.FileInfo;
import com.dalveren.kyc.data.viewdata.AddressViewDataHolder;
import com.dalveren.kyc.data.viewdata.KycDataViewData;
import com.dalveren.kyc.data.viewdata.StringViewData;
import com.dalveren.kyc.databinding.ActivityStoreInfoBinding;
import com.dalveren.kyc.databinding.ViewTopProgressBarBinding;
import com.dalveren.kyc.store.viewmodel.StoreInfoViewModel;
import com.dalveren.kyc.track.OnboardingTracker;
import com.dalveren.kyc.ui.CommonDisplayDialog;
import com.dalveren.kyc.ui.OptionBottomSheet;
import com.dalveren.kyc.ui.photoview.PhotoPreviewActivity;
import com.dalveren.kyc.ui.utils.TopProgressBarUtils;
import com.dalveren.kyc.util.EditTextFocusHelper;
import com.dalveren.kyc.util.EditableFieldFilter;
import com.dalveren.kyc.util.PhoneCodeUtils;
import com.dalveren.kyc.util.RnNavigationUtils;
import com.dalveren.kyc.viewmodel.EnableStatusViewModel;
import com.dalveren.kyc.viewmodel.UploadPhotoViewModel;
import com.dalveren.log.LogUtil;
import com.dalveren.utils.ClickDebouncer;
import com.dalveren.utils.FilePathUtils;
import com.dalveren.widget.StepProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mis_onboarding.OnboardingCommon;

import mis_partner.SelfOnboarding;

/**
 * 店铺信息采集 Activity
 */
public class StoreInfoActivity extends BaseKycActionActivity {
    /**
     * Log tag used by LogUtil in handlePhotoResult and onPostResult.
     */
    private static final String TAG = "KYC_StoreInfoActivity";

    /**
     * No code in this class assigns this binding, yet onContentReady dereferences it on its first
     * lines, so it must already be set when that callback runs.
     */
    @FieldMarker
    public ActivityStoreInfoBinding binding;
    /**
     * Assigned in initViewModels; every focus callback, onStop and updateFieldVisibility read it,
     * so none of them may run before that method.
     */
    public StoreInfoViewModel storeInfoViewModel;
    public UploadPhotoViewModel uploadPhotoViewModel;
    public EnableStatusViewModel enableStatusViewModel;
    /**
     * Created in setupFocusWatchers, where it links each text input's focus change to one of the
     * on...FocusChanged handlers.
     */
    public EditTextFocusHelper focusWatcher;
    /**
     * Found inside the shared top-bar layout in onContentReady and refreshed from the launching
     * intent both there and on every onStart.
     */
    public StepProgressBar topProgressBar;

    @Override
    public String getTitleText() {
        return getString(KycStringIds.kycStrIdV0);
    }

    @Override
    public void onHelpCenterClicked() {
        // Only logs a tracking event keyed to this page; it opens nothing itself.
        OnboardingTracker.trackFacialHelpCenterPage(mBiTrackerV3, "partner_app_onboard_store_info");
    }

    @Override
    public void onContentReady(Bundle bundle) {
        super.onContentReady(bundle);
        topProgressBar = ViewTopProgressBarBinding.bind(binding.getRoot()).kycIdLowerT0;
        TopProgressBarUtils.applyPushData(topProgressBar, getIntent());
        // Prefixes the phone input with "+" and the country code, so a code of 62 displays as
        // "+62".
        binding.inputAddon1.setPreText("+" + PhoneCodeUtils.getPhoneCountryCode());

        // The reject bar starts hidden; showPhotoGroup is the only code that shows it, and only
        // for a non-empty audit list.
        ViewExtKt.hide(binding.rejectBar);
        // Listeners are attached before the ViewModels exist; their handlers touch
        // storeInfoViewModel only on user input, by which point initViewModels below has already
        // run.
        bindClickListeners();
        setupFocusWatchers();
        applyDisplayRules();
        initViewModels();
        // Must come after initViewModels because it reads storeInfoViewModel.showExtraFields;
        // moved earlier, storeInfoViewModel would still be null and the call would throw.
        updateFieldVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the progress data from the same intent on each start, so the bar is refreshed
        // when the user returns from the photo, address or preview screens.
        TopProgressBarUtils.applyPushData(topProgressBar, getIntent());
    }

    /**
     * onResume - 页面显示时发送埋点
     */
    @Override
    public void onResume() {
        super.onResume();
        // Passes isInitialTracking() and the negation of a second call to it as the two tracking
        // flags.
        OnboardingTracker.trackStoreInfoView(mBiTrackerV3, 
            isInitialTracking(), !isInitialTracking(), getPageId());
    }

    /**
     * onStop - 页面即将不可见时保存并校验当前页面数据，并保存表单字段
     */
    @Override
    public void onStop() {
        // saveAndValidate runs on what the ViewModel already holds before saveFormState copies the
        // live input text, so text in a field that still has focus reaches the ViewModel only
        // through the second call.
        super.onStop();
        // 保存并校验当前页面数据
        storeInfoViewModel.saveAndValidate();
        // 无论页面是否返回，都保存表单字段
        saveFormState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Codes 1 and 2 come from the camera and gallery launches and share one handler; 333 is
        // handled as the address screen's result. Both handlers return early on a null intent.
        if (requestCode == 1 || requestCode == 2) {
            handlePhotoResult(data);
        } else if (requestCode == 333) {
            handleAddressResult(data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionTracker.INSTANCE.logPermissionResponses(this, permissions, grantResults);

        // An empty grantResults array does nothing, and a single denied permission returns before
        // any launch, so a picker opens only when every requested permission was granted.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            // The request code selects the picker: 1 opens the camera and 2 the gallery, matching
            // the codes onPhotoSourceChosen passes when it asks for permission.
            if (requestCode == 1) {
                launchPhotoPicker(requestCode);
            } else if (requestCode == 2) {
                launchGalleryPicker(requestCode);
            }
        }
    }

    /**
     * 观察 ViewModel 数据
     */
    public final void observeViewModels() {
        // Each LiveData drives one setter and is bound to this activity's lifecycle, so updates
        // are delivered while it is started and the observers are removed when it is destroyed.
        storeInfoViewModel.getPhone().observe(this, this::setPhoneField);
        storeInfoViewModel.getEmail().observe(this, this::setEmailField);
        storeInfoViewModel.getFullName().observe(this, this::setFullNameField);
        storeInfoViewModel.getShortName().observe(this, this::setShortNameField);
        // StoreRegistrationNo renders into inputAddon6 and StoreTaxNo into inputAddon3; the focus
        // callbacks and saveFormState use the same two pairings.
        storeInfoViewModel.getStoreRegistrationNo().observe(this, this::setReferralCodeField);
        storeInfoViewModel.getStoreTaxNo().observe(this, this::setBdReferralField);
        storeInfoViewModel.getAddressField().observe(this, this::setAddressField);
        storeInfoViewModel.getStorePhoto().observe(this, this::setPhotoField);
        uploadPhotoViewModel.getProgress().observe(this, this::setUploadProgress);
        uploadPhotoViewModel.getResult().observe(this, this::onPhotoUploaded);
        storeInfoViewModel.getAuditFields().observe(this, this::showPhotoGroup);
        enableStatusViewModel.getStatus().observe(this, this::setSubmitEnabled);
        storeInfoViewModel.getLoadingState().observe(this, this::setLoading);
        // The error-message LiveData goes to onPostResult, which treats any non-empty value as a
        // navigation scheme.
        storeInfoViewModel.getErrorMessage().observe(this, this::onPostResult);
    }

    // ========== 表单统一处理 ==========

    /**
     * 保存表单字段
     */
    public final void saveFormState() {
        // Reads the six text inputs untrimmed, unlike the focus callbacks, which trim. Address and
        // photo are not included because they reach the ViewModel through handleAddressResult and
        // onPhotoUploaded.
        String phone = binding.inputAddon1.getText().toString();
        String email = binding.inputAddon4.getText().toString();
        String fullName = binding.inputAddon5.getText().toString();
        String shortName = binding.inputAddon7.getText().toString();
        String registrationNo = binding.inputAddon6.getText().toString();
        String taxNo = binding.inputAddon3.getText().toString();
        // The argument order must match saveStoreInfoFields: the registration number comes from
        // inputAddon6 and the tax number from inputAddon3.
        storeInfoViewModel.saveStoreInfoFields(phone, email, fullName, shortName, registrationNo, taxNo);
    }

    // ========== 地址相关 ==========

    public final void handleAddressResult(@Nullable Intent data) {
        // A null intent, or one without an "extra_address_data" parcelable, leaves the stored
        // address unchanged.
        if (data == null) {
            return;
        }
        AddressViewData addressViewData =
                data.getParcelableExtra("extra_address_data");
        if (addressViewData != null) {
            // setAddress updates the LiveData rendered by setAddressField, and saveAddressToStore
            // then saves it, so the two calls must stay in this order.
            storeInfoViewModel.setAddress(addressViewData);
            storeInfoViewModel.saveAddressToStore();
        }
    }

    public final void handlePhotoResult(@Nullable Intent data) {
        LogUtil.info(TAG, "onPhotoChosen: " + data);
        if (data == null) {
            return;
        }

        // Only the first URI is used. The camera launch caps the count at one and the gallery
        // launch turns multi-select off, so a single entry is expected.
        List<String> photoPaths = data.getStringArrayListExtra("add_product_image_uri_list");
        if (photoPaths == null || photoPaths.size() == 0) {
            return;
        }

        String photoPath = photoPaths.get(0);
        if (TextUtils.isEmpty(photoPath)) {
            return;
        }

        // The URI is resolved to a file path. A null path makes the File constructor throw
        // NullPointerException, which is caught below and logged, and the photo is dropped without
        // an upload.
        try {
            Uri uri = Uri.parse(photoPath);
            String realPath = FilePathUtils.getFilePath(this, uri);
            File photoFile = new File(realPath);
            // A path that points to no existing file is skipped silently. Otherwise the upload
            // result arrives later through the result LiveData handled by onPhotoUploaded.
            if (photoFile.exists()) {
                uploadPhotoViewModel.upload(photoFile);
            }
        } catch (NullPointerException e) {
            LogUtil.logException(TAG, e);
        }
    }

    /**
     * 更新字段可见性
     */
    public final void updateFieldVisibility() {
        // The short-name input is always made visible, whatever the layout set.
        binding.inputAddon7.setVisibility(View.VISIBLE);

        // showExtraFields 为 true 时隐藏 BD 推荐码字段
        if (storeInfoViewModel.showExtraFields) {
            // There is no else branch, so when showExtraFields is false inputAddon3 keeps the
            // visibility from the layout.
            binding.inputAddon3.setVisibility(View.GONE);
        }
    }

    public final void launchGalleryPicker(int requestCode) {
        // Gallery launch with single selection and editing and cropping off. The file-size cap is
        // 10 * 1024 * 1024 = 10485760 and the image-size cap is 2000. The result returns to
        // onActivityResult under requestCode, which is 2 when reached from the photo source sheet.
        com.dalveren.app.ui.photo.PhotoProxyActivity_.intent(this)
                .fromGallery(true)
                .maxFileSize(10 * 1024 * 1024)
                .maxImageSize(2000)
                .multiSelectEnabled(false)
                .editEnabled(false)
                .cropEnabled(false)
                .startForResult(requestCode);
    }

    // ========== 字段点击事件 ==========

    private void onPhoneIconClick(View view) {
        // Each title-icon handler only opens a static text dialog. The pairing is set by these
        // calls: the email icon opens showPhoneHintDialog, inputAddon6 opens showAddressHintDialog
        // and inputAddon3 opens showNameHintDialog.
        showConfirmDialog();
    }

    private void onEmailIconClick(View view) {
        showPhoneHintDialog();
    }

    private void onFullNameIconClick(View view) {
        showRequirementsDialog();
    }

    private void onShortNameIconClick(View view) {
        // The short-name icon is bound, but its click has no effect.
        doNothing();
    }

    private void onAddressClick(View view) {
        // Passes the current address, or null when none has been loaded, so the address screen
        // opens pre-filled or empty.
        AddressViewDataHolder addressViewData = storeInfoViewModel.getAddressField().getValue();
        StoreAddressInfoActivity.start(this, addressViewData != null ? addressViewData.getData() : null);
    }

    private void onReferralIconClick(View view) {
        showAddressHintDialog();
    }

    private void onBdReferralIconClick(View view) {
        showNameHintDialog();
    }

    // ========== 相机操作 ==========

    private void onTakePhotoClick(View view) {
        // 弹出选择图片来源的底部弹窗
        showPhotoSourceDialog();
    }

    /**
     * Retake reuses the same source sheet, so a new choice goes through the same permission,
     * picker and upload path as the first photo.
     */
    private void onRetakePhotoClick(View view) {
        // 重拍也弹出选择底部弹窗
        showPhotoSourceDialog();
    }

    private void onViewPhotoClick(View view) {
        // A preview opens only when both the photo holder and its file info exist; otherwise the
        // tap does nothing.
        if (storeInfoViewModel.getStorePhoto().getValue() != null) {
            FileInfo fileInfo = storeInfoViewModel.getStorePhoto().getValue().getData();
            if (fileInfo != null) {
                PhotoPreviewActivity.startWithUrl(view.getContext(), fileInfo.getFileUrl());
            }
        }
    }

    private void onExampleViewClick(View view) {
        OnboardingTracker.trackStorePhotoExample(mBiTrackerV3);
        showExampleDialog();
    }

    private void onReUploadClick(View view) {
        // Retries with the file UploadPhotoViewModel holds from the last upload. Nothing happens
        // if there is none or if it no longer exists on disk.
        File file = uploadPhotoViewModel.getFile();
        if (file != null && file.exists()) {
            uploadPhotoViewModel.upload(file);
        }
    }

    public final void launchPhotoPicker(int requestCode) {
        // Camera launch for one photo with preview and compression on and crop and edit off, using
        // the same size caps as the gallery. It returns under requestCode, which is 1 from the
        // source sheet.
        com.dalveren.app.ui.photo.PhotoProxyActivity_.intent(this)
                .fromCamera(true)
                .cropEnabled(false)
                .editEnabled(false)
                .previewEnabled(true)
                .maxFileSize(10 * 1024 * 1024)
                .maxImageSize(2000)
                .maxCount(1)
                .compressEnabled(true)
                .startForResult(requestCode);
    }

    // ========== 提交 ==========

    private void onSubmitClick(View view) {
        // Only starts submission here; loading and outcome come back through the loading-state and
        // error-message LiveData.
        OnboardingTracker.trackStoreInfoContinue(mBiTrackerV3);
        storeInfoViewModel.submitStoreInfo();
    }

    // ========== 权限处理 ==========

    public static void startCameraFromPermission(StoreInfoActivity activity, int requestCode) {
        // Static entry point for the permission callback; it takes the activity explicitly and
        // launches the camera under the given code.
        activity.launchPhotoPicker(requestCode);
    }

    public static void openGalleryFromPermission(StoreInfoActivity activity, int requestCode) {
        activity.launchGalleryPicker(requestCode);
    }

    public final void requestCameraPermission(final int requestCode) {
        // Requests the camera permission after ScreenAdapter adapts it, passing three string ids
        // for the prompts. When granted, permissionAction launches the camera under the same
        // request code, which onActivityResult routes to handlePhotoResult.
        PermissionHelper.requestPermission(this,
                ScreenAdapter.adaptPermissions("android.permission.CAMERA"),
                requestCode,
                0,
                KycStringIds.kycStrIdH,
                KycStringIds.kycStrIdLowerE1,
                KycStringIds.kycStrIdLowerD,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void permissionAction() {
                        startCameraFromPermission(StoreInfoActivity.this, requestCode);
                    }

                    // Both popup callbacks are empty, so choosing either popup button starts no
                    // picker.
                    @Override
                    public void onPopupPositive() {

                    }

                    @Override
                    public void onPopupNegative() {

                    }
                });
    }

    public final void requestStoragePermission(final int requestCode) {
        // Same flow for the storage permissions set from ScreenAdapter; when granted, the gallery
        // opens under the code passed in, which is 2 from onPhotoSourceChosen.
        PermissionHelper.requestPermission(this,
                ScreenAdapter.storagePermissions,
                requestCode,
                0,
                KycStringIds.kycStrIdLowerG,
                KycStringIds.kycStrIdLowerF1,
                KycStringIds.kycStrIdLowerH1,
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void permissionAction() {
                        openGalleryFromPermission(StoreInfoActivity.this, requestCode);
                    }

                    @Override
                    public void onPopupPositive() {

                    }

                    @Override
                    public void onPopupNegative() {

                    }
                });
    }

    // ========== 对话框 ==========

    public final void showNameHintDialog() {
        // Single-item text dialog with no top image and no action button, opened from the
        // inputAddon3 title icon.
        CommonDisplayDialog.DialogItem item = new CommonDisplayDialog.DialogItem();
        item.description = getString(KycStringIds.kycStrIdLowerV);

        CommonDisplayDialog.Builder builder = CommonDisplayDialog.createBuilder(this);
        builder.setAdapterType(0);
        builder.setItems(Collections.singletonList(item));
        builder.setTopContainerVisible(false);
        builder.setActionVisible(false);
        builder.setTitle(getString(KycStringIds.kycStrIdLowerW));
        builder.build().show();
    }

    /**
     * 底部弹出图片来源选择：Gallery / Camera
     */
    public final void showPhotoSourceDialog() {
        // Label order fixes the indexes read in onPhotoSourceChosen: index 0 is gallery and index
        // 1 is camera. Reordering these lines would swap the actions.
        List<String> labels = new ArrayList<>();
        labels.add(getString(KycStringIds.kycStrIdY0));   // Gallery
        labels.add(getString(KycStringIds.kycStrIdX0));   // Camera

        OptionBottomSheet.OptionSheetBuilder builder = OptionBottomSheet.newBuilder(this);
        builder.setItems(labels);
        builder.setCancelOnTouchOutside(true);
        builder.setHasFooter(true);
        builder.setCancelListener(DialogInterface::cancel);
        OptionBottomSheet sheet = builder.build();
        sheet.setItemClickListener(this::onPhotoSourceChosen);
        sheet.show();
    }

    private void onPhotoSourceChosen(int index, String label, View view) {
        // Index 0 requests storage permission with code 2, and index 1 requests camera permission
        // with code 1; any other index does nothing. Choosing Camera runs
        // requestCameraPermission(1), then launchPhotoPicker(1), then onActivityResult with code 1
        // into handlePhotoResult.
        if (index == 0) {
            requestStoragePermission(2);
        } else if (index == 1) {
            requestCameraPermission(1);
        }
    }

    /**
     * 显示示例照片对话框，点击图片进入单张放大预览
     */
    public final void showExampleDialog() {
        // Two strings joined by a single newline form the one item's description.
        String descStr = getString(KycStringIds.kycStrIdLowerJ1) + "\n" + getString(KycStringIds.kycStrIdLowerK1);
        CommonDisplayDialog.DialogItem exampleItem = new CommonDisplayDialog.DialogItem();
        exampleItem.description = descStr;
        List<CommonDisplayDialog.DialogItem> items = Collections.singletonList(exampleItem);

        CommonDisplayDialog.Builder builder = CommonDisplayDialog.createBuilder(this);
        builder.setItems(items);
        builder.setTopContainerVisible(true);
        builder.setTitle(getString(KycStringIds.kycStrIdW0));
        // The top image shows the example drawable. Tapping the item opens a full preview by
        // position, and the action button reopens the photo source sheet.
        builder.setTopDrawableRes(DrawableRes2.storePhotoExampleIcon);
        builder.setSubtitle(getString(KycStringIds.kycStrIdX0));
        builder.setAdapterType(0);
        builder.setItemClickListener(position -> openPhotoPreview(position));
        builder.setActionClickListener(this::onExampleRetryClick);
        builder.build().show();
    }

    private void onExampleRetryClick(View view) {
        showPhotoSourceDialog();
    }

    private void openPhotoPreview(int position) {
        // Starts the preview from the action bar's context, passing the tapped item position.
        PhotoPreviewActivity.startWithResId(actionBar().getContext(), position);
    }

    public final void showAddressHintDialog() {
        // Opened from the inputAddon6 title icon; the layout is the same as showNameHintDialog.
        CommonDisplayDialog.DialogItem item = new CommonDisplayDialog.DialogItem();
        item.description = getString(KycStringIds.kycStrIdLowerW0);

        CommonDisplayDialog.Builder builder = CommonDisplayDialog.createBuilder(this);
        builder.setAdapterType(0);
        builder.setItems(Collections.singletonList(item));
        builder.setTopContainerVisible(false);
        builder.setActionVisible(false);
        builder.setTitle(getString(KycStringIds.kycStrIdLowerX0));
        builder.build().show();
    }

    public final void showPhoneHintDialog() {
        CommonDisplayDialog.DialogItem item = new CommonDisplayDialog.DialogItem();
        item.description = getString(KycStringIds.kycStrIdLowerH);

        // Arrays.asList of one item gives a fixed-size list holding that single item.
        List<CommonDisplayDialog.DialogItem> items = Arrays.asList(
            item
        );

        CommonDisplayDialog.Builder builder = CommonDisplayDialog.createBuilder(this);
        builder.setItems(items);
        builder.setTopContainerVisible(false);
        builder.setActionVisible(false);
        // Unlike the name and address hint dialogs, this one also sets setShowBottomContent(true).
        builder.setShowBottomContent(true);
        builder.setTitle(getString(KycStringIds.kycStrIdU0));
        builder.build().show();
    }

    /**
     * 构建要求项列表
     */
    @NonNull
    public final List<CommonDisplayDialog.DialogItem> buildRequirementItems() {
        // Two titled items. "\n\n" separates paragraphs and "\n" separates single lines, and the
        // kycStrIdLowerM string appears in both descriptions.
        CommonDisplayDialog.DialogItem item1 = new CommonDisplayDialog.DialogItem();
        item1.title = getString(KycStringIds.kycStrIdLowerI);
        item1.description = getString(KycStringIds.kycStrIdLowerL) + "\n\n" + 
                            getString(KycStringIds.kycStrIdLowerM) + "\n" + 
                            getString(KycStringIds.kycStrIdLowerN) + "\n" + 
                            getString(KycStringIds.kycStrIdLowerO) + "\n\n" + 
                            getString(KycStringIds.kycStrIdLowerP);

        CommonDisplayDialog.DialogItem item2 = new CommonDisplayDialog.DialogItem();
        item2.title = getString(KycStringIds.kycStrIdLowerQ);
        item2.description = getString(KycStringIds.kycStrIdLowerR) + "\n\n" +
            getString(KycStringIds.kycStrIdLowerS) + "\n\n" +
            getString(KycStringIds.kycStrIdLowerM) + "\n" +
            getString(KycStringIds.kycStrIdLowerJ) + "\n" +
            getString(KycStringIds.kycStrIdLowerK);
        // Returns a fixed-size list in this order; showRequirementsDialog shows it with adapter
        // type 1, while the other dialogs here use type 0 or leave it unset.
        return Arrays.asList(item1, item2);
    }

    public final void showRequirementsDialog() {
        List<CommonDisplayDialog.DialogItem> items = buildRequirementItems();

        CommonDisplayDialog.Builder builder = CommonDisplayDialog.createBuilder(this);
        builder.setAdapterType(1);
        builder.setItems(items);
        builder.setTopContainerVisible(false);
        builder.setActionVisible(false);
        builder.setTitle(getString(KycStringIds.kycStrIdLowerI1));
        builder.build().show();
    }

    public final void showConfirmDialog() {
        // Same layout as showPhoneHintDialog, with setShowBottomContent on; opened from the phone
        // title icon.
        String title = getString(KycStringIds.kycStrIdLowerU);
        String desc = getString(KycStringIds.kycStrIdLowerT);
        CommonDisplayDialog.DialogItem item = new CommonDisplayDialog.DialogItem();
        item.description = desc;
        List<CommonDisplayDialog.DialogItem> items = Collections.singletonList(item);
        CommonDisplayDialog.Builder builder = CommonDisplayDialog.createBuilder(this);
        builder.setItems(items);
        builder.setTopContainerVisible(false);
        builder.setActionVisible(false);
        builder.setShowBottomContent(true);
        builder.setTitle(title);
        builder.build().show();
    }

    // ========== 初始化方法 ==========

    public final void bindClickListeners() {
        // Inputs 1, 4, 5, 7, 6 and 3 get title-icon handlers. inputAddon2, the address, takes a
        // whole-view click that opens the address screen.
        binding.inputAddon1.setTitleIconClickListener(this::onPhoneIconClick);
        binding.inputAddon4.setTitleIconClickListener(this::onEmailIconClick);
        binding.inputAddon5.setTitleIconClickListener(this::onFullNameIconClick);
        binding.inputAddon7.setTitleIconClickListener(this::onShortNameIconClick);
        binding.inputAddon2.setOnClickListener(this::onAddressClick);
        binding.inputAddon6.setTitleIconClickListener(this::onReferralIconClick);
        binding.inputAddon3.setTitleIconClickListener(this::onBdReferralIconClick);
        
        binding.photoView.setTakePhotoListener(this::onTakePhotoClick);
        binding.photoView.setRetakeListener(this::onRetakePhotoClick);
        binding.photoView.setViewListener(this::onViewPhotoClick);
        binding.photoView.setExampleViewListener(this::onExampleViewClick);
        binding.photoView.setReUploadClickListener(this::onReUploadClick);
        
        // Submit is bound through a ClickDebouncer wrapper rather than directly.
        binding.bottomButton.setOnClickListener(new ClickDebouncer(this::onSubmitClick));
    }

    public final void setupFocusWatchers() {
        // 失焦时将输入内容写回 ViewModel
        focusWatcher = new EditTextFocusHelper(this);
        
        // Each handler writes the trimmed text back only when focus is lost. For example, "  shop
        // " leaving the full-name input becomes setFullName("shop").
        focusWatcher.bindListener(binding.inputAddon1, this::onPhoneFocusChanged);
        focusWatcher.bindListener(binding.inputAddon4, this::onEmailFocusChanged);
        focusWatcher.bindListener(binding.inputAddon5, this::onFullNameFocusChanged);
        focusWatcher.bindListener(binding.inputAddon7, this::onShortNameFocusChanged);
        focusWatcher.bindListener(binding.inputAddon6, this::onReferralFocusChanged);
        focusWatcher.bindListener(binding.inputAddon3, this::onBdReferralFocusChanged);
    }

    private void onPhoneFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            storeInfoViewModel.setPhone(binding.inputAddon1.getText().toString().trim());
        }
    }

    private void onEmailFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            storeInfoViewModel.setEmail(binding.inputAddon4.getText().toString().trim());
        }
    }

    private void onFullNameFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            storeInfoViewModel.setFullName(binding.inputAddon5.getText().toString().trim());
        }
    }

    private void onShortNameFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            storeInfoViewModel.setShortName(binding.inputAddon7.getText().toString().trim());
        }
    }

    private void onReferralFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            storeInfoViewModel.setStoreRegistrationNo(binding.inputAddon6.getText().toString().trim());
        }
    }

    private void onBdReferralFocusChanged(boolean hasFocus) {
        if (!hasFocus) {
            storeInfoViewModel.setStoreTaxNo(binding.inputAddon3.getText().toString().trim());
        }
    }

    public final void applyDisplayRules() {
        // 根据 AuditFields 设置字段的可编辑状态
        EditableFieldFilter filter = new EditableFieldFilter(SelfOnboarding.RequestDataTypeV2.RequestDataType_StoreInfo);
        
        // An input becomes display-only when the filter reports its audit field id as not editable
        // for the store-info request type. The address uses the detail-address id, and inputAddon6
        // and inputAddon3 use the referral-code and BD-referral-email ids.
        binding.inputAddon5.setDisplayOnly(!filter.isFieldEditable(OnboardingCommon.AuditFieldId.AuditFieldId_Store_Full_Name));
        binding.inputAddon7.setDisplayOnly(!filter.isFieldEditable(OnboardingCommon.AuditFieldId.AuditFieldId_Store_Short_Name));
        binding.inputAddon1.setDisplayOnly(!filter.isFieldEditable(OnboardingCommon.AuditFieldId.AuditFieldId_Store_Phone));
        binding.inputAddon4.setDisplayOnly(!filter.isFieldEditable(OnboardingCommon.AuditFieldId.AuditFieldId_Store_Email));
        binding.inputAddon2.setDisplayOnly(!filter.isFieldEditable(OnboardingCommon.AuditFieldId.AuditFieldId_Store_Detail_Addr));
        binding.inputAddon6.setDisplayOnly(!filter.isFieldEditable(OnboardingCommon.AuditFieldId.AuditFieldId_Store_Referral_Code));
        binding.inputAddon3.setDisplayOnly(!filter.isFieldEditable(OnboardingCommon.AuditFieldId.AuditFieldId_Store_Bd_Referral_Email));
    }

    public final void initViewModels() {
        // ViewModelProvider(this) returns the same instances across configuration changes, so a
        // rotation keeps loaded values and upload state.
        storeInfoViewModel = new ViewModelProvider(this).get(StoreInfoViewModel.class);
        uploadPhotoViewModel = new ViewModelProvider(this).get(UploadPhotoViewModel.class);
        enableStatusViewModel = new ViewModelProvider(this).get(EnableStatusViewModel.class);
        // bind links the status and upload ViewModels to the store one. The observers are then
        // registered, and only after that is loadStoreInfo started.
        storeInfoViewModel.bind(enableStatusViewModel, uploadPhotoViewModel);
        observeViewModels();
        storeInfoViewModel.loadStoreInfo();
    }

    // ========== Setter 方法 ==========

    private void setPhoneField(StringViewData viewData) {
        // Each field setter dereferences viewData with no null check, so its LiveData must hold a
        // non-null holder. The setter writes the text first, then the error message and code.
        binding.inputAddon1.setText(viewData.getData());
        binding.inputAddon1.setErrorWithType(viewData.getErrorMessage(), viewData.getErrorCode());
    }

    private void setEmailField(StringViewData viewData) {
        binding.inputAddon4.setText(viewData.getData());
        binding.inputAddon4.setErrorWithType(viewData.getErrorMessage(), viewData.getErrorCode());
    }

    private void setFullNameField(StringViewData viewData) {
        binding.inputAddon5.setText(viewData.getData());
        binding.inputAddon5.setErrorWithType(viewData.getErrorMessage(), viewData.getErrorCode());
    }

    private void setShortNameField(StringViewData viewData) {
        binding.inputAddon7.setText(viewData.getData());
        binding.inputAddon7.setErrorWithType(viewData.getErrorMessage(), viewData.getErrorCode());
    }

    private void setReferralCodeField(StringViewData viewData) {
        binding.inputAddon6.setText(viewData.getData());
        binding.inputAddon6.setErrorWithType(viewData.getErrorMessage(), viewData.getErrorCode());
    }

    private void setBdReferralField(StringViewData viewData) {
        binding.inputAddon3.setText(viewData.getData());
        binding.inputAddon3.setErrorWithType(viewData.getErrorMessage(), viewData.getErrorCode());
    }

    private void setAddressField(AddressViewDataHolder viewData) {
        // A null address clears the text rather than leaving the previous address on screen.
        AddressViewData address = viewData.getData();
        if (address != null) {
            binding.inputAddon2.setText(address.getAddressString());
        } else {
            binding.inputAddon2.setText("");
        }
        binding.inputAddon2.setErrorWithType(viewData.getErrorMessage(), viewData.getErrorCode());
    }

    private void setPhotoField(KycDataViewData viewData) {
        // 根据 viewData 状态更新 UI
        if (viewData.getData() != null) {
            // Data that is present replaces the photo view's contents; null data switches it to
            // the empty state.
            binding.photoView.setPhoto(viewData.getData());
        } else {
            binding.photoView.showEmptyState();
        }
        binding.photoView.setErrorMessage(viewData.getErrorMessage(), viewData.getErrorCode());
    }

    private void setUploadProgress(Float progress) {
        binding.photoView.setUploadProgress(progress);
    }

    private void onPhotoUploaded(FileInfo fileInfo) {
        // A null result or an empty file URL counts as a failed upload. Only a non-empty URL is
        // stored on StoreInfoViewModel, and that value is what onViewPhotoClick later previews.
        if (fileInfo != null && !TextUtils.isEmpty(fileInfo.getFileUrl())) {
            storeInfoViewModel.setStorePhoto(fileInfo);
            binding.photoView.setUploadSuccess(fileInfo);
        } else {
            binding.photoView.showUploadFailed();
        }
    }

    private void showPhotoGroup(List audits) {
        // A non-empty audit list shows the reject bar. A null or empty list leaves it as it is,
        // and nothing here hides it again.
        if(audits !=null && !audits.isEmpty()){
            binding.rejectBar.setVisibility(View.VISIBLE);
        }
    }

    private void setSubmitEnabled(Boolean enabled) {
        // Expects a non-null value, since the Boolean is unboxed for setEnabled.
        binding.bottomButton.setEnabled(enabled);
    }

    private void setLoading(Boolean loading) {
        // Also unboxes, so a loading value must be posted as true or false, never null.
        if(loading){
            getLoadingProgress().show();
        } else {
            getLoadingProgress().hide();
        }
    }

    private void onPostResult(String data){
        LogUtil.infoFormatted(TAG, "StoreInfo post result: code %s", data);
        // A non-empty value is opened as a navigation scheme; a null or empty value is only
        // logged.
        if (!TextUtils.isEmpty(data)) {
            RnNavigationUtils.navigateToScheme(this, data);
        }
    }

    /**
     * Target of the short-name icon click; its body is empty.
     */
    public final void doNothing() {
    }

}
