/*
 * Collects a store's address. The inherited cascade picks the region levels, after which the map,
 * detail field, manual-address field and save button appear. Tapping the detail field, or the map
 * when coordinates exist, runs a location-permission check and then opens a web map page with
 * request code 222. That page's URL carries the chosen regions, the stored coordinates and the
 * device's last known location. The returned PlaceInfo goes to StoreAddressViewModel, whose
 * LiveData feeds onPlaceInfoChanged to copy the coordinates into addressViewData and refresh the
 * map. Saving sends the region IDs to checkFoodArea, whose result code either shows an
 * outside-area dialog or finishes with a result.
 */
package com.dalveren.kyc.address.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixtefen.location.LocationService;
import com.dalveren.annotation.FieldMarker;
import com.dalveren.app.services.web.IWebPageActivity_;
import com.dalveren.core.kyc.MapHost;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.services.IAccount;
import com.dalveren.dialog.BaseDialogFragment;
import com.dalveren.dialog.TwoButtonVerticalDialog;
import com.dalveren.dialog.DialogParams;
import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.address.map.MapFactory;
import com.dalveren.kyc.address.map.MapUtils;
import com.dalveren.kyc.address.viewdata.AddressIdName;
import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.kyc.address.viewdata.PlaceInfo;
import com.dalveren.kyc.address.viewmodel.AddressViewModel;
import com.dalveren.kyc.address.viewmodel.StoreAddressViewModel;
import com.dalveren.kyc.address.widget.LocationOutsideDialog;
import com.dalveren.kyc.databinding.ActivityStoreAddressInfoBinding;
import com.dalveren.kyc.track.OnboardingTracker;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.util.ActivityUtils;
import com.dalveren.utils.ClickDebouncer;

/**
 * 门店地址信息（地图+地址）
 */
public class StoreAddressInfoActivity extends KycAddressInfoActivity implements MapHost.MapListener {
    private static final String TAG = "KYC_StoreAddressInfoActivity";

    /**
     * Base address of the web map page; buildMapPageUrl adds query parameters to it and falls back
     * to it unchanged on failure.
     */
    public static final String mapPageUrl = ApiUrls.OnboardingUrls.selectAddressUrl;
    /**
     * Request code under which start launches this screen, so the caller can match the returned
     * result.
     */
    public static final int REQUEST_CODE = 333;

    /**
     * Stays null until initMap creates it, which happens only when the map is available and
     * addressViewData has valid coordinates.
     */
    public MapHost mapFragment;
    public StoreAddressViewModel storeAddressViewModel;
    /**
     * Assigned in initDetailAddressView; used only when permission is neither granted nor in need
     * of a rationale.
     */
    public ActivityResultLauncher<String> permissionLauncher;

    @FieldMarker
    public ActivityStoreAddressInfoBinding binding;

    public static void start(@NonNull Activity activity, @Nullable AddressViewData addressViewData) {
        Intent intent = new Intent(activity, StoreAddressInfoActivity.class);
        // The address may be null; it travels under the extra_address_data key.
        intent.putExtra("extra_address_data", addressViewData);
        ActivityUtils.safeStartForResult(activity, intent, REQUEST_CODE);
    }

    @Override
    public void onContentReady(@Nullable Bundle savedInstanceState) {
        // storeAddressViewModel must already be set by createViewModel, since observeLiveData and
        // setupListeners dereference it; initMap then reflects any coordinates already in
        // addressViewData.
        super.onContentReady(savedInstanceState);
        observeLiveData();
        onSetupEmpty();
        initMap();
        setupListeners();
        initCascadeGroupView();
        // Tapping this view closes the screen without setting a result here.
        binding.vAutoMapDesc.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onAddressCascadeCompleted() {
        super.onAddressCascadeCompleted();
        // Views are shown first; then the map is moved to the stored coordinates, or created if no
        // fragment exists yet.
        showMapViews();
        refreshMap();
    }

    public final void refreshMap() {
        // With no fragment yet, initMap decides whether to create one, so coordinates that become
        // valid later, as after a place pick, still produce a map.
        if (mapFragment != null) {
            if (addressViewData.hasValidLatLngValue()) {
                // Type 0 goes with valid coordinates and type 1 without, the same choice initMap
                // makes.
                binding.mapView.setType(0);
                mapFragment.setLocation(addressViewData.latitude, addressViewData.longitude, 15);
            } else {
                LogUtil.info(TAG, "initLiveDataObserver: has invalidLatLngValue");
                binding.mapView.setType(1);
            }
        } else {
            initMap();
        }
    }

    public void saveAddress() {
        OnboardingTracker.trackAddressSave(mBiTrackerV3, "store address");
        addressViewData.otherDetailAddress = binding.etManualAddress.getEditText().getText().toString();
        // A missing district is sent as 0; province and city must already be selected, because
        // their IDs are read without a null check.
        long districtId = selectedDistrict != null ? selectedDistrict.getAddressId() : 0;
        // The result arrives through getFoodAreaLiveData and is handled by
        // showLocationOutsideDialog.
        storeAddressViewModel.checkFoodArea(selectedProvince.getAddressId(), selectedCity.getAddressId(), districtId);
    }

    public final void showLocationOutsideDialog(int code) {
        int message;
        // Code 1 or 2 picks the dialog message; any other code, for example 0, ends the screen
        // through finishAndSetResult with no dialog.
        if (code == 1) {
            message = KycStringIds.locationOutsideFirstMessage;
        } else if (code == 2) {
            message = KycStringIds.locationOutsideSecondMessage;
        } else {
            finishAndSetResult();
            return;
        }
        LocationOutsideDialog.showDialog(this, getString(KycStringIds.locationOutsideTitle), getString(message));
    }

    public final void showMapViews() {
        commonViewBinding.inputAddon1.setVisibility(View.VISIBLE);
        binding.bottomButton.setVisibility(View.VISIBLE);
        binding.etManualAddress.setVisibility(View.VISIBLE);
        if (MapUtils.isMapAvailable()) {
            binding.mapView.setVisibility(View.VISIBLE);
        }
        onCascadeEnd();
    }

    @Override
    public void initDetailAddressView() {
        super.initDetailAddressView();
        // Typing is turned off because the field's text comes from onPlaceInfoChanged, while a
        // debounced tap starts the location flow.
        commonViewBinding.inputAddon1.setEditable(false);
        commonViewBinding.inputAddon1.setSelectable(true);
        // AndroidX requires registerForActivityResult before the activity reaches STARTED, so this
        // method has to run during creation.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);
        commonViewBinding.inputAddon1.setOnClickListener(new ClickDebouncer(this::onLocationClick));
    }

    public void trackPageView() {
        OnboardingTracker.trackAddressView(
                mBiTrackerV3,
                "store address",
                isInitialTracking(),
                !isInitialTracking(),
                getPageId()
        );
    }

    @Override
    public void onReady() {
        LogUtil.infoFormatted(TAG, "onMapReady: addressViewData = %s", addressViewData);
        // Moves the map only when both valid coordinates and a fragment exist.
        if (addressViewData.hasValidLatLngValue()) {
            if (mapFragment != null) {
                mapFragment.setLocation(addressViewData.latitude, addressViewData.longitude, 15);
            }
        }
        // Taps on the lite container are debounced and go through onMapContainerClick.
        binding.mapView.getLiteContainer().setOnClickListener(new ClickDebouncer(this::onMapContainerClick));
    }

    @Override
    public AddressViewModel createViewModel() {
        // Also kept in the typed field for store-specific calls such as checkFoodArea and
        // updatePlaceInfo.
        storeAddressViewModel = new ViewModelProvider(this).get(StoreAddressViewModel.class);
        return storeAddressViewModel;
    }

    @Override
    public void resetAddressData() {
        super.resetAddressData();
        OnboardingTracker.trackAddressReset(mBiTrackerV3, "store address");
        // Resetting hides the map views and signals a new cascade start through hideMapViews.
        hideMapViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.infoFormatted(TAG, "onActivityResult: requestCode = %d, resultCode = %d", requestCode, resultCode);
        // 222 is the request code set in gotoLocationPage; a null intent leaves the address as it
        // was.
        if (requestCode == 222) {
            if (data == null) {
                return;
            }
            String returnPlaceInfo = data.getStringExtra("PUSH_DATA_KEY");
            // The map page returns PlaceInfo as a JSON string under PUSH_DATA_KEY.
            PlaceInfo placeInfo = GsonUtil.fromJson(returnPlaceInfo, PlaceInfo.class);
            LogUtil.info(TAG, "onActivityResult: returnPlaceInfo=" + placeInfo);
            // Only a parsed PlaceInfo with valid coordinates reaches the view model; anything else
            // is logged and ignored.
            if (placeInfo != null && placeInfo.hasValidLatLngValue()) {
                storeAddressViewModel.updatePlaceInfo(placeInfo);
            } else {
                LogUtil.warn(TAG, "onActivityResult: returnPlaceInfo invalid");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPageView();
    }

    @Override
    public void startAddressCascadeOperate() {
        super.startAddressCascadeOperate();
        // Map views stay hidden while the cascade is being edited and reappear in
        // onAddressCascadeCompleted.
        hideMapViews();
    }

    public final void checkPermissionAndGotoLocation() {
        boolean isPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LogUtil.info(TAG, "checkPermissionAndGotoLocationPage: isPermissionGranted=" + isPermissionGranted);
        // There are three paths: if permission is granted the map page opens at once; if a
        // rationale is needed a dialog offers the app settings; otherwise the system request runs
        // through permissionLauncher.
        if (isPermissionGranted) {
            gotoLocationPage();
        } else {
            boolean shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
            LogUtil.info(TAG, "checkPermissionAndGotoLocationPage: shouldShowRequestPermissionRationale=" + shouldShow);
            if (shouldShow) {
                BaseDialogFragment dialog = new TwoButtonVerticalDialog();
                DialogParams params = DialogParams.create();
                params.setTitle(getString(KycStringIds.locationPermissionTitle));
                params.setMessage(getString(KycStringIds.locationPermissionMessage));
                params.setGravity(Gravity.CENTER);
                params.setCancelable(true);
                params.setFirstAutoDismiss(true);
                params.setSecondAutoDismiss(true);
                params.setSecondButtonText(getString(KycStringIds.cancel));
                params.setFirstButtonText(getString(KycStringIds.goToSettings));
                // Cancel does nothing beyond the dialog's own auto-dismiss.
                params.setSecondListener(v -> {
                });
                params.setFirstListener(this::gotoAppSettings);
                dialog.showInActivity(this, params);
            } else {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
    }

    private void gotoAppSettings(View v) {
        LogUtil.info(TAG, "checkPermissionAndGotoLocationPage: goto setting page");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's details page.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        ActivityUtils.safeStart(this, intent);
    }

    private void onSaveClick(View v) {
        LogUtil.info(TAG, "initView: addressBtnSave click");
        saveAddress();
    }

    private void onPermissionResult(Boolean isGranted) {
        LogUtil.info(TAG, "requestPermission: isGranted=" + isGranted);
        // The map page opens whatever isGranted is; when no last location can be read,
        // buildMapPageUrl leaves out the user coordinates.
        gotoLocationPage();
    }

    private void onLocationClick(View v) {
        checkPermissionAndGotoLocation();
    }

    private void onPlaceInfoChanged(PlaceInfo placeInfo) {
        LogUtil.infoFormatted(TAG, "initLiveDataObserver: placeInfo = %s", placeInfo);
        // Coordinates are copied before refreshMap, because refreshMap and initMap read them from
        // addressViewData.
        addressViewData.latitude = placeInfo.latitude;
        addressViewData.longitude = placeInfo.longitude;
        // resultAddress becomes the detailed address shown in the detail field and sent as
        // storeAddress on the next map-page visit.
        addressViewData.detailedAddress = placeInfo.resultAddress;
        commonViewBinding.inputAddon1.setText(addressViewData.detailedAddress);
        refreshMap();
        // Rechecks validity; the outcome reaches the save button through getAddressValid and
        // setSaveEnabled.
        storeAddressViewModel.updateAddressValid(addressViewData);
    }

    private void setSaveEnabled(Boolean isValid) {
        // Bound to the validity LiveData, so the button follows each updateAddressValid result.
        binding.bottomButton.setEnabled(isValid);
    }

    private void setLoading(Boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onMapContainerClick(View v) {
        OnboardingTracker.trackAddressMapToggle(mBiTrackerV3, "store address");
        LogUtil.info(TAG, "onMapReady: click mapContainer");
        // The map container only leads to the location flow when coordinates are valid.
        if (addressViewData.hasValidLatLngValue()) {
            checkPermissionAndGotoLocation();
        }
    }

    public final String buildMapPageUrl(double currentLat, double currentLng) {
        String lat = String.valueOf(currentLat);
        String lng = String.valueOf(currentLng);
        LogUtil.infoFormatted(TAG, "gotoLocationPage: currentLat=%s, currentLng=%s", lat, lng);
        LogUtil.info(TAG, "appendDataToMapPageLink: addressViewData=" + addressViewData);
        // Any exception while building, for instance from a null level address or a missing
        // account service, falls back to the bare base URL.
        try {
            Uri uri = Uri.parse(mapPageUrl);
            Uri.Builder builder = uri.buildUpon();
            String accountId = ARouter.getInstance().navigation(IAccount.class).getAccountId();
            // tocNonce carries the account ID.
            builder.appendQueryParameter("tocNonce", accountId);
            // Levels 1 and 2 are always sent; level 3 only when AddressIdName.isValid accepts it.
            builder.appendQueryParameter("addrLevel1", addressViewData.level1Address.value);
            builder.appendQueryParameter("addrLevel2", addressViewData.level2Address.value);
            if (AddressIdName.isValid(addressViewData.level3Address)) {
                builder.appendQueryParameter("addrLevel3", addressViewData.level3Address.value);
            }
            if (addressViewData.detailedAddress != null) {
                builder.appendQueryParameter("storeAddress", addressViewData.detailedAddress);
            }
            // Each coordinate equal to -1000 is left out. For example, with no last location
            // currentLat is -1000, so userLat and userLng are omitted, while storeLat and storeLng
            // still appear if set.
            if (addressViewData.latitude != -1000) {
                builder.appendQueryParameter("storeLat", String.valueOf(addressViewData.latitude));
            }
            if (addressViewData.longitude != -1000) {
                builder.appendQueryParameter("storeLng", String.valueOf(addressViewData.longitude));
            }
            if (currentLat != -1000) {
                builder.appendQueryParameter("userLat", lat);
            }
            if (currentLng != -1000) {
                builder.appendQueryParameter("userLng", lng);
            }
            return builder.build().toString();
        } catch (Throwable e) {
            LogUtil.logException(TAG, e);
            return mapPageUrl;
        }
    }

    /**
     * Reads the device's last location, builds the map-page URL and opens it in the web page
     * activity for a result.
     */
    public void gotoLocationPage() {
        // -1000 marks a coordinate that is not known
        double currentLat = -1000;
        double currentLng = -1000;
        try {
            // Any failure to read the last location keeps both values at -1000.
            Location location = LocationService.Companion.getInstance().getLastLocation();
            if (location != null) {
                currentLat = location.getLatitude();
                currentLng = location.getLongitude();
            }
        } catch (Throwable e) {
            LogUtil.logException(TAG, e);
        }

        String mapPageUrl = buildMapPageUrl(currentLat, currentLng);
        IWebPageActivity_.WebPageActivityBuilder builder = ARouter.getInstance().navigation(IWebPageActivity_.class).builder(this);
        builder.url(mapPageUrl);
        // Request code 222 is matched in onActivityResult.
        builder.setRequestCode(222);
        builder.startForResult(222);
    }

    /**
     * Hides the detail field, save button, manual-address field and map, then signals the cascade
     * start; showMapViews reverses this, except that the map returns only if maps are available.
     */
    public final void hideMapViews() {
        commonViewBinding.inputAddon1.setVisibility(View.GONE);
        binding.bottomButton.setVisibility(View.GONE);
        binding.etManualAddress.setVisibility(View.GONE);
        binding.mapView.setVisibility(View.GONE);
        onCascadeStart();
    }

    public final void onSetupEmpty() {
    }

    public void setupListeners() {
        binding.bottomButton.setOnClickListener(this::onSaveClick);
        // Pushes an initial validity check so the save button's enabled state is set before any
        // edit.
        storeAddressViewModel.updateAddressValid(addressViewData);
    }

    public void observeLiveData() {
        // Each LiveData is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        storeAddressViewModel.getPlaceInfo().observe(this, this::onPlaceInfoChanged);
        storeAddressViewModel.getAddressValid().observe(this, this::setSaveEnabled);
        // The observed code is cast to int before choosing between the dialog and finishing.
        storeAddressViewModel.getFoodAreaLiveData().observe(this, (code) -> showLocationOutsideDialog((int) code));
        storeAddressViewModel.getLoading().observe(this, this::setLoading);
    }

    public final void initMap() {
        // Without map support the map view stays hidden and no fragment is created.
        if (!MapUtils.isMapAvailable()) {
            binding.mapView.setVisibility(View.GONE);
            return;
        }
        binding.mapView.setVisibility(View.VISIBLE);
        if (addressViewData.hasValidLatLngValue()) {
            LogUtil.info(TAG, "initMap");
            binding.mapView.setType(0);
            // If creation returns null, mapFragment stays null, so a later refreshMap tries
            // initMap again.
            mapFragment = MapFactory.create(true);
            if (mapFragment == null) {
                LogUtil.error(TAG, "initMap: map = null");
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment goes into the mapContainer view; setListener follows so onReady reaches
            // this activity.
            transaction.add(KycIds.mapContainer, mapFragment.getFragment());
            transaction.commit();
            LogUtil.info(TAG, "show map");
            mapFragment.setListener(this);
        } else {
            LogUtil.info(TAG, "initMap: not validLatLngValue");
            // Without valid coordinates no fragment is made; refreshMap calls initMap again once
            // coordinates exist.
            binding.mapView.setType(1);
        }
    }
}
