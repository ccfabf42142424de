/*
 * Drives a step-by-step address picker for KYC screens: province, city and district are chosen
 * from lists, then a postal code is picked or typed, and a free-text detail field appears.
 * onContentReady builds the view model, loads addressViewData from saved state or the launch
 * intent, and re-checks it against AddressCache. Subclasses then call initCascadeGroupView to wire
 * the step header and list. The header reports steps to dispatchStep, which fills the list for
 * that step. Taps return through onAddressSelected, which records the choice and advances the
 * header.
 */
package com.dalveren.kyc.address.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.dalveren.app.ui.base.BetterBaseActivity;
import com.dalveren.kyc.KycStringIds;
import com.dalveren.kyc.address.repo.CascadeAddressDataRepo;
import com.dalveren.kyc.address.viewdata.AddressIdName;
import com.dalveren.kyc.address.viewdata.AddressViewData;
import com.dalveren.kyc.address.viewmodel.AddressViewModel;
import com.dalveren.kyc.address.widget.AddressCascadeGroupView;
import com.dalveren.kyc.databinding.IncludeAddressInfoCommonViewBinding;
import com.dalveren.kyc.databinding.IncludeSupplementAddressViewBinding;
import com.dalveren.kyc.model.config.AddressConfigModel;
import com.dalveren.kyc.util.AddressCache;
import com.dalveren.log.LogUtil;
import com.dalveren.util.ActivityUtils;
import com.dalveren.utils.ClickDebouncer;
import com.dalveren.widget.CustomDecoration;

import java.util.List;

public abstract class KycAddressInfoActivity extends BetterBaseActivity {
    /**
     * The runtime subclass name is appended, so log lines show which concrete screen wrote them.
     */
    public final String TAG = "KycAddressInfoActivity_" + getClass().getSimpleName();

    /**
     * Assigned in setContentView, and the init methods below dereference it, so the content view
     * must be set before onContentReady runs.
     */
    public IncludeAddressInfoCommonViewBinding commonViewBinding;
    public CascadeAddressDataRepo addressRepo;
    //下面各个列表字段在点击列表item时赋值
    @Nullable
    public AddressConfigModel.AddressInfo selectedProvince;
    @Nullable
    public AddressConfigModel.AddressInfo selectedCity;
    @Nullable
    public AddressConfigModel.AddressInfo selectedDistrict;
    @Nullable
    public String selectedPostalCode;

    /**
     * Each list holds the rows the adapter was last filled with for its step; onAddressSelected
     * indexes into it with the tapped position, so it must match what is on screen.
     */
    @Nullable
    public List<AddressConfigModel.AddressInfo> provinceList;
    @Nullable
    public List<AddressConfigModel.AddressInfo> cityList;
    @Nullable
    public List<AddressConfigModel.AddressInfo> districtList;
    @Nullable
    public List<String> postalCodeList;

    public AddressCascadeListAdapter addressAdapter;

    /**
     * Non-null once restoreAddressSelection has run, and resetAddressData replaces it with a fresh
     * object rather than clearing fields.
     */
    public AddressViewData addressViewData;
    public AddressViewModel viewModel;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        viewModel = createViewModel();
        initAddressRepo(savedInstanceState);
        initDetailAddressView();
        initOptional();
        initSubmitButton();
    }

    @Override
    public void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.debug(TAG, "onSaveInstanceState: mAddressViewData=" + addressViewData);
        // Uses the same key as the launch intent and the result, so loadDataFromBundle reads back
        // exactly what is written here.
        outState.putParcelable("extra_address_data", addressViewData);
    }

    public final void initOptional() {

    }

    public void initAddressRepo(Bundle savedInstanceState) {
        addressRepo = new CascadeAddressDataRepo();
        initViewData(savedInstanceState);
    }

    public void initCascadeGroupView() {
        initRecyclerView();
        commonViewBinding.cascadeGroupView.setOnStepChangeListener(this::dispatchStep);
        // For data that skips level 3, the header is set to three steps before the stored levels
        // are filled in.
        if (addressViewData.isSkipLevel3Address()) {
            commonViewBinding.cascadeGroupView.setTotalStep(3);
        }
        AddressCascadeGroupView groupView = commonViewBinding.cascadeGroupView;
        // Prefills the header with whatever restoreAddressSelection kept; levels it dropped are
        // absent from addressViewData.
        groupView.fillAddress(addressViewData.level1Address,
                addressViewData.level2Address,
                addressViewData.level3Address,
                addressViewData.postalCode);
    }

    public final void initRecyclerView() {
        addressAdapter = new AddressCascadeListAdapter();
        addressAdapter.setItemClickListener(this::onRecyclerItemClick);
        commonViewBinding.recyclerView.setAdapter(addressAdapter);
        commonViewBinding.recyclerView.addItemDecoration(new CustomDecoration(this, DividerItemDecoration.VERTICAL));
        commonViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The manual postal-code field is single-line with a Done action, so
        // onPostalCodeEditorAction receives IME_ACTION_DONE instead of a newline.
        commonViewBinding.inputAddon2.getEditTextView().setSingleLine(true);
        commonViewBinding.inputAddon2.getEditTextView().setImeOptions(EditorInfo.IME_ACTION_DONE);
        commonViewBinding.inputAddon2.getEditTextView().setOnEditorActionListener(this::onPostalCodeEditorAction);
    }

    private boolean onPostalCodeEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            CharSequence text = commonViewBinding.inputAddon2.getText();
            // Done on an empty field is consumed without advancing, so the user stays on the
            // postal-code step.
            if (TextUtils.isEmpty(text)) {
                return true;
            }
            String postalCode = text.toString();
            selectedPostalCode = postalCode;
            if (!TextUtils.equals(addressViewData.postalCode, postalCode)) {
                addressViewData.postalCode = selectedPostalCode;
            }
            // Mirrors the step-4 branch of onAddressSelected, passing step 4 as current and 5 as
            // next with the typed code as label.
            commonViewBinding.cascadeGroupView.setStep(4, 5, selectedPostalCode);
            // The field is emptied and the keyboard hidden once the code has been recorded, so the
            // input does not linger past this step.
            commonViewBinding.inputAddon2.setText("");
            commonViewBinding.inputAddon2.clearFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commonViewBinding.inputAddon2.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    private void onRecyclerItemClick(View view, int dataIndex) {
        // A null list is handled inside onAddressSelected, but an index outside the list throws;
        // the exception is logged and the tap ignored.
        try {
            onAddressSelected(dataIndex);
        } catch (Exception e) {
            LogUtil.errorWithCause(TAG, "initRecycler:", e);
        }
    }

    public void initDetailAddressView() {
        commonViewBinding.inputAddon1.setVisibility(View.VISIBLE);
        // A stored detail line is restored only if restoreAddressSelection kept the whole original
        // record, which happens only when the district was still found.
        if (!TextUtils.isEmpty(addressViewData.detailedAddress)) {
            commonViewBinding.inputAddon1.setText(addressViewData.detailedAddress);
        }
    }

    public final void initViewData(@NonNull Bundle savedInstanceState) {
        LogUtil.debug(TAG, "initViewData: savedInstanceState=" + savedInstanceState);
        //获取地址数据
        Intent intent = getIntent();
        // Saved state takes priority over the intent, so a recreated activity keeps edits made
        // after launch rather than the launch values.
        if (savedInstanceState != null) {
            loadDataFromBundle(savedInstanceState);
        } else if (intent != null || addressViewData == null) {
            loadDataFromIntent(intent);
        }
        // Runs whichever source was loaded, so addressViewData is non-null afterwards even if
        // neither source supplied one.
        restoreAddressSelection();
        LogUtil.info(TAG, "initViewData: mAddressViewData = " + addressViewData);
    }

    /**
     * 当前方法用于恢复已选择的地址
     * mAddressViewData 中的 level1/2/3/postalCode 先从缓存中找到对应的id，如果没有找到，则清除。
     * initCascadeGroupView 会用到 mAddressViewData 中的 level1/2/3/postalCode 以填充已选地址
     */
    public final void restoreAddressSelection() {
        // Rebuilds the record level by level. A level is copied only after its parent was found,
        // so an unknown province drops everything, and a found province with an unknown city keeps
        // only level 1. Detail text, coordinates and postal code survive only when all three
        // levels resolve.
        AddressViewData origin = this.addressViewData;
        if (origin == null) {
            this.addressViewData = new AddressViewData();
            return;
        } else {
            this.addressViewData = new AddressViewData();
        }
        //找出所选择的省份，如果没找到，则重置地址，
        selectedProvince = AddressCache.findAddressConfig(0L, origin.level1Address);
        if (selectedProvince == null) return;
        this.addressViewData.level1Address = origin.level1Address;

        //找出所选择的城市，如果没找到，则重置地址
        selectedCity = AddressCache.findAddressConfig(selectedProvince.getAddressId(), origin.level2Address);
        if (selectedCity == null) return;
        this.addressViewData.level2Address = origin.level2Address;

        // 获取下一层级数据
        addressRepo.getSubNodes(selectedCity);

        //找出所选择的区，如果没找到，则重置地址
        selectedDistrict = AddressCache.findAddressConfig(selectedCity.getAddressId(), origin.level3Address);
        if (selectedDistrict == null) return;
        // From here the original object is reused as is, which brings back its detail text,
        // coordinates and postal code.
        this.addressViewData = origin;

        List<String> postalCodeList = getAvailablePostalCodes();
        // The saved postal code survives if no level has codes (manual entry) or if the most
        // specific level that has codes still offers it. Otherwise it is cleared and
        // selectedPostalCode stays null.
        if (CollectionUtils.isEmpty(postalCodeList) || postalCodeList.contains(origin.postalCode)) {
            this.selectedPostalCode = origin.postalCode;
        } else {
            // Example: the district offers no codes, the city offers [A, B] and the saved code is
            // C. C is not in the list, so postalCode is cleared while the three levels stay.
            this.addressViewData.postalCode = null;
        }
    }

    public final void loadDataFromIntent(@NonNull Intent intent) {
        try {
            addressViewData = intent.getParcelableExtra("extra_address_data");
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }

    public final void loadDataFromBundle(Bundle savedInstanceState) {
        try {
            addressViewData = savedInstanceState.getParcelable("extra_address_data");
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }

    private void dispatchStep(int addressSelectStep) {
        LogUtil.info(TAG, "initCascadeGroupView: step = " + addressSelectStep);
        // The manual postal input is hidden on every step change; showPostalCodeList shows it
        // again only when no codes are available.
        commonViewBinding.inputAddon2.setVisibility(View.GONE);
        // Steps 1 to 4 reopen the list and hide the detail area; step 5 closes the cascade through
        // completeCascadeOperate instead.
        if (addressSelectStep != 5) {
            startAddressCascadeOperate();
        }
        switch (addressSelectStep) {
            case 1:
                showProvinceList();
                break;
            case 2:
                showCityList();
                break;
            case 3:
                showDistrictList();
                break;
            case 4:
                showPostalCodeList();
                break;
            case 5:
                completeCascadeOperate();
                break;
        }

    }

    public final void onAddressSelected(int dataIndex) {
        // The tap is read against the header's current step, so dataIndex refers to the list the
        // matching show method last loaded.
        int addressSelectStep = commonViewBinding.cascadeGroupView.getStep();
        LogUtil.debugFormatted(TAG, "onAddressSelected:dataIndex=%d, addressSelectStep=%d", dataIndex, addressSelectStep);

        switch (addressSelectStep) {
            case 1:
                if (provinceList == null) {
                    LogUtil.error(TAG, "onAddressSelected: mProvinceList == null");
                    return;
                }
                selectedProvince = provinceList.get(dataIndex);
                AddressIdName level1Address = AddressIdName.convertByAddressInfo(selectedProvince);
                // Only a different choice clears the detail fields, so tapping the stored province
                // again keeps the detail text and coordinates.
                if (level1Address != null && !level1Address.equals(addressViewData.level1Address)) {
                    clearAddressDetail();
                    addressViewData.level1Address = level1Address;
                }
                commonViewBinding.cascadeGroupView.setStep(addressSelectStep, 2, selectedProvince.getLocalName());
                break;
            case 2:
                if (cityList == null) {
                    LogUtil.error(TAG, "onAddressSelected: mCityList == null");
                    return;
                }
                selectedCity = cityList.get(dataIndex);
                AddressIdName level2Address = AddressIdName.convertByAddressInfo(selectedCity);
                if (level2Address != null && !level2Address.equals(addressViewData.level2Address)) {
                    clearAddressDetail();
                    addressViewData.level2Address = level2Address;
                }

                // The city's sub-nodes are requested here, before moving to step 3, where
                // showDistrictList asks the repository for the same nodes.
                List<AddressConfigModel.AddressInfo> subNodeList = addressRepo.getSubNodes(selectedCity);
                // Choosing a city always sets four steps, whatever isSkipLevel3Address gave
                // initCascadeGroupView.
                commonViewBinding.cascadeGroupView.setTotalStep(4);
                CollectionUtils.isEmpty(subNodeList);
                commonViewBinding.cascadeGroupView.setStep(addressSelectStep, 3, selectedCity.getLocalName());

                break;
            case 3:
                if (districtList == null) {
                    LogUtil.error(TAG, "onAddressSelected: mDistrictList == null");
                    return;
                }
                selectedDistrict = districtList.get(dataIndex);
                AddressIdName level3Address = AddressIdName.convertByAddressInfo(selectedDistrict);
                if (level3Address != null && !level3Address.equals(addressViewData.level3Address)) {
                    clearAddressDetail();
                    addressViewData.level3Address = level3Address;
                }
                // 第三层级为必选
                commonViewBinding.cascadeGroupView.setStep(addressSelectStep, 4, selectedDistrict.getLocalName());
                break;
            case 4:
                if (postalCodeList == null) {
                    LogUtil.error(TAG, "onAddressSelected: mPostalCodeList == null");
                    return;
                }
                // The postal code is kept as the plain list string, while the three levels are
                // converted to AddressIdName.
                selectedPostalCode = postalCodeList.get(dataIndex);
                if (!TextUtils.equals(addressViewData.postalCode, selectedPostalCode)) {
                    addressViewData.postalCode = selectedPostalCode;
                }
                commonViewBinding.cascadeGroupView.setStep(addressSelectStep, 5, selectedPostalCode);
                break;
        }
    }

    public final void showProvinceList() {
        LogUtil.info(TAG, "changeDataToProvinceList");
        provinceList = addressRepo.getProvinceList();
        // A null list from the repository leaves the previous rows and footer text in place; the
        // same holds for the city and district lists.
        if (provinceList != null) {
            commonViewBinding.footerText.setText(KycStringIds.selectProvince);
            List<String> nameList = CascadeAddressDataRepo.toNames(provinceList);
            addressAdapter.setCascadeItems(new AddressCascadeListAdapter.CascadeItems(nameList));
        }
    }

    public final void showDistrictList() {
        LogUtil.info(TAG, "changeDataToDistrictList");
        districtList = addressRepo.getSubNodes(selectedCity);
        if (districtList != null) {
            commonViewBinding.footerText.setText(KycStringIds.selectDistrict);
            List<String> nameList = CascadeAddressDataRepo.toNames(districtList);
            addressAdapter.setCascadeItems(new AddressCascadeListAdapter.CascadeItems(nameList));
        }
    }

    public final void showPostalCodeList() {
        LogUtil.info(TAG, "changeDataToPostalCodeList");
        postalCodeList = getAvailablePostalCodes();
        commonViewBinding.footerText.setText(KycStringIds.selectPostalCode);
        //无后续数据，请在此手动输入postcode
        if (CollectionUtils.isEmpty(postalCodeList)) {
            // Example: if district and city have no codes but the province offers [X], the list
            // shows X. Only when all three levels yield nothing does the keyboard input appear.
            commonViewBinding.recyclerView.setVisibility(View.GONE);
            commonViewBinding.inputAddon2.setVisibility(View.VISIBLE);
            commonViewBinding.inputAddon2.requestFocus();
        } else {
            commonViewBinding.inputAddon2.setVisibility(View.GONE);
            commonViewBinding.recyclerView.setVisibility(View.VISIBLE);
            addressAdapter.setCascadeItems(new AddressCascadeListAdapter.CascadeItems(postalCodeList));
        }
    }

    public final void showCityList() {
        LogUtil.info(TAG, "changeDataToCityList");
        cityList = addressRepo.getChildren(selectedProvince);
        if (cityList != null) {
            commonViewBinding.footerText.setText(KycStringIds.selectCity);
            List<String> nameList = CascadeAddressDataRepo.toNames(cityList);
            addressAdapter.setCascadeItems(new AddressCascadeListAdapter.CascadeItems(nameList));
        }
    }

    public void initSubmitButton() {
        // The reset action is attached to the title text, with the handler wrapped in
        // ClickDebouncer.
        commonViewBinding.titleText.setOnClickListener(new ClickDebouncer(this::onResetClick));
    }

    public abstract AddressViewModel createViewModel();

    private void onResetClick(View view) {
        resetAddressData();
    }

    public void resetAddressData() {
        // The fresh record is assigned before the detail field is cleared, so a text watcher on
        // that field writes into the new record. The view model then re-validates the empty
        // record.
        addressViewData = new AddressViewData();
        commonViewBinding.inputAddon1.getEditText().setText("");
        commonViewBinding.cascadeGroupView.reset();
        commonViewBinding.contentView.setVisibility(View.GONE);
        commonViewBinding.inputAddon1.setVisibility(View.GONE);
        commonViewBinding.recyclerView.setVisibility(View.VISIBLE);
        commonViewBinding.footerText.setVisibility(View.VISIBLE);
        onAddressReset();
        viewModel.updateAddressValid(addressViewData);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        commonViewBinding = IncludeAddressInfoCommonViewBinding.bind(view);
        IncludeSupplementAddressViewBinding.bind(view);// 对 inputAddon1 补充地址进行 ViewBinding
    }

    /**
     * Called whenever a chosen level differs from the stored one, so the detail text and
     * coordinates entered for the old area are discarded. The coordinates are set to -1000, not
     * zero.
     */
    public final void clearAddressDetail() {
        addressViewData.detailedAddress = "";
        addressViewData.longitude = -1000;
        addressViewData.latitude = -1000;
        commonViewBinding.inputAddon1.setText("");
    }

    public final void onAddressReset() {
    }

    public void completeCascadeOperate() {
        // Swaps the list for the detail area and content, then re-validates, because the record
        // now holds a full selection.
        commonViewBinding.contentView.setVisibility(View.VISIBLE);
        commonViewBinding.inputAddon1.setVisibility(View.VISIBLE);
        commonViewBinding.footerText.setVisibility(View.GONE);
        commonViewBinding.recyclerView.setVisibility(View.GONE);
        onAddressCascadeCompleted();
        LogUtil.info(TAG, "completeAddressCascadeOperate: mAddressViewData = " + addressViewData);
        viewModel.updateAddressValid(addressViewData);
    }

    public void onAddressCascadeCompleted() {
    }

    public void startAddressCascadeOperate() {
        LogUtil.info(TAG, "startAddressCascadeOperate");
        commonViewBinding.contentView.setVisibility(View.GONE);
        commonViewBinding.inputAddon1.setVisibility(View.GONE);
        commonViewBinding.recyclerView.setVisibility(View.VISIBLE);
        commonViewBinding.footerText.setVisibility(View.VISIBLE);
        onCascadeStart();
        // Validity is recomputed each time the list is reopened, so observers see the state of a
        // selection that is in progress.
        viewModel.updateAddressValid(addressViewData);
    }

    public void onCascadeStart() {
    }

    public void onCascadeEnd() {
    }

    /**
     * Searches from the most specific level up, returning the first non-empty list from district,
     * city, then province. Example: district [] and city [A] give [A]. The province list is
     * returned even when null or empty, so callers treat both as no codes.
     */
    public final List<String> getAvailablePostalCodes() {
        List<String> postalCodeList = null;
        if (null != selectedDistrict) {
            postalCodeList = selectedDistrict.getPostalCode();
        }
        if (!CollectionUtils.isEmpty(postalCodeList)) {
            return postalCodeList;
        }
        if (null != selectedCity) {
            postalCodeList = selectedCity.getPostalCode();
        }
        if (!CollectionUtils.isEmpty(postalCodeList)) {
            return postalCodeList;
        }
        if (null != selectedProvince) {
            postalCodeList = selectedProvince.getPostalCode();
        }
        return postalCodeList;
    }

    /**
     * Returns the Parcelable record under the same key that was used to launch the screen.
     */
    public void finishAndSetResult() {
        Intent data = new Intent();
        LogUtil.infoFormatted(TAG, "finishAndSetResult: mAddressViewData = %s", addressViewData);
        data.putExtra("extra_address_data", addressViewData);
        setResult(Activity.RESULT_OK, data);
        ActivityUtils.finishActivity(this);
    }
}
