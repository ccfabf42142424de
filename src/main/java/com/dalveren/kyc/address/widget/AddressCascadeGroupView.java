/*
 * Drives a step-by-step address entry over four cascade items: province, city, district and postal
 * code. The binding's item names do not follow that order: fourthItem holds the province,
 * firstItem the city, secondItem the district and thirdItem the postal code. Tapping or focusing
 * an item makes it the current step and reports that step through stepDispatcher. setStep stores
 * the value chosen for the current step, then reveals and focuses the next item. fillAddress
 * pre-fills existing data level by level. Items get no click listeners until
 * setOnStepChangeListener is called, and a totalStep of 3 keeps the district item hidden.
 */
package com.dalveren.kyc.address.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.kyc.address.viewdata.AddressIdName;
import com.dalveren.kyc.databinding.ViewAddressCascadeGroupBinding;
import com.dalveren.log.LogUtil;

public class AddressCascadeGroupView extends LinearLayout {

    /**
     * Lets the group report steps before any listener exists: the group always talks to this
     * dispatcher, and calls made while no listener is set are dropped.
     */
    public static class StepDispatcher implements StepChangeListener {

        public StepChangeListener listener;

        @Override
        public void onStepChanged(int toStep) {
            if (listener != null) {
                listener.onStepChanged(toStep);
            }
        }

        public void setListener(StepChangeListener listener) {
            this.listener = listener;
        }
    }

    public interface StepChangeListener {

        /**
         * 子部分滚动到指定item时的回调
         *
         * @param toStep PROVINCE = 1;
         *               CITY = 2;
         *               DISTRICT = 3;
         *               POSTAL_CODE = 4;
         *               Done = 5;
         */
        void onStepChanged(int toStep);
    }

    public ViewAddressCascadeGroupBinding binding;
    /**
     * Uses the numbering from StepChangeListener (1 province through 5 done) and starts on
     * province; setStep acts only when its lastStep equals this value.
     */
    public int currentStep = 1;
    public final StepDispatcher stepDispatcher = new StepDispatcher();
    /**
     * 4 when the district level is used; 3 skips the district item in setStep step 4 and in
     * fillAddress.
     */
    public int totalStep = 4;

    public AddressCascadeGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Each handler records the tapped item's step before reporting it, so a later setStep for that
     * step passes the lastStep check.
     */
    private void onProvinceClick(View view) {
        currentStep = 1;
        stepDispatcher.onStepChanged(1);
    }

    private void onCityClick(View view) {
        currentStep = 2;
        stepDispatcher.onStepChanged(2);
    }

    private void onDistrictClick(View view) {
        currentStep = 3;
        stepDispatcher.onStepChanged(3);
    }

    private void onPostalCodeClick(View view) {
        currentStep = 4;
        stepDispatcher.onStepChanged(4);
    }

    /**
     * These setters only replace the label text and leave item type, focus and visibility alone;
     * fillAddress uses them.
     */
    private void setCity(String text) {
        binding.firstItem.setTextContent(text);
    }

    private void setDistrict(String text) {
        binding.secondItem.setTextContent(text);
    }

    private void setPostalCode(String text) {
        binding.thirdItem.setTextContent(text);
    }

    private void setProvince(String text) {
        binding.fourthItem.setTextContent(text);
    }

    /**
     * Inflates the layout directly into this view and stacks the items vertically.
     */
    public final void initView(Context context) {
        binding = ViewAddressCascadeGroupBinding.inflate(
            LayoutInflater.from(context),
            this
        );
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Each item gets the handler for the level it shows, so fourthItem gets the province handler.
     */
    public final void bindClickListeners() {
        binding.fourthItem.setOnClickListener(this::onProvinceClick);
        binding.firstItem.setOnClickListener(this::onCityClick);
        binding.secondItem.setOnClickListener(this::onDistrictClick);
        binding.thirdItem.setOnClickListener(this::onPostalCodeClick);
    }

    public int getStep() {
        return currentStep;
    }

    public ViewAddressCascadeGroupBinding getViewBinding() {
        return binding;
    }

    /**
     * 选中某个地址后，通知数据更新到各个item中
     *
     * @param step  更新完成后的子部分滚动到指定item
     */
    public void setStep(int lastStep, int step, String currentStepContent) {
        LogUtil.infoFormatted(
            "KYC_AddressCascadeGroupView",
            "setStep: mStep = %d, lastStep = %d, nextStep = %d, currentStepContent = %s",
            currentStep, lastStep, step, currentStepContent
        );

        // Drops stale results: if the user moved to another item after the selection began,
        // currentStep no longer matches. For example, with currentStep 3, setStep(2, 3, "X")
        // returns without changing anything.
        if (lastStep != currentStep) {
            return;
        }

        // True only when the finished item's text actually changed. The next item's resetContent
        // gets this flag, so that item's old value is cleared only when its parent level changed.
        boolean isStepContentChanged = false;
        switch (lastStep) {
            case 1: {
                isStepContentChanged = binding.fourthItem.setTextIfChanged(currentStepContent);
                binding.fourthItem.setItemType(AddressCascadeItemView.ITEM_TYPE_FIRST);
            }
            break;
            case 2: {
                isStepContentChanged = binding.firstItem.setTextIfChanged(currentStepContent);
                binding.firstItem.setItemType(AddressCascadeItemView.ITEM_TYPE_MIDDLE);
            }
            break;
            case 3: {
                isStepContentChanged = binding.secondItem.setTextIfChanged(currentStepContent);
                binding.secondItem.setItemType(AddressCascadeItemView.ITEM_TYPE_MIDDLE);
            }
            break;
            // The postal code item keeps its item type; only its text is updated.
            case 4: {
                isStepContentChanged = binding.thirdItem.setTextIfChanged(currentStepContent);
            }
            break;
            default:
                LogUtil.error("KYC_AddressCascadeGroupView", "nextStep: error last step");
                break;
        }

        // Set before the switch, so an unknown step value is still stored even though the default
        // branch only logs it.
        currentStep = step;
        switch (step) {
            case 2: {
                setFieldVisibility(true, false, false);
                // requestFocus makes the item's onFocusChanged call performClick when it gains
                // focus. Once listeners are bound, that runs the click handler, which reports the
                // new step.
                binding.firstItem.requestFocus();
                binding.firstItem.resetContent(isStepContentChanged);
            }
            break;
            case 3: {
                setFieldVisibility(true, true, false);
                binding.secondItem.requestFocus();
                binding.secondItem.resetContent(isStepContentChanged);
            }
            break;
            case 4: {
                // With totalStep 3, reaching the postal code leaves the district item gone.
                setFieldVisibility(true, totalStep != 3, true);
                binding.thirdItem.requestFocus();
                binding.thirdItem.resetContent(isStepContentChanged);
            }
            break;
            // Done has no item to focus, so it clears focus and reports step 5 directly.
            case 5: {
                binding.getRoot().clearFocus();
                stepDispatcher.onStepChanged(5);
            }
            break;
            default:
                LogUtil.error("KYC_AddressCascadeGroupView", "nextStep: error next step");
                break;
        }
    }

    /**
     * 清空所有地址项，并隐藏省份以外的地址项
     */
    public void reset() {
        // Passing true forces every label back to its XML text and turns MIDDLE items into LAST.
        binding.fourthItem.resetContent(true);
        binding.firstItem.resetContent(true);
        binding.secondItem.resetContent(true);
        binding.thirdItem.resetContent(true);
        // Only the province item stays visible.
        setFieldVisibility(false, false, false);
        binding.fourthItem.requestFocus();
    }

    public void fillAddress(
        AddressIdName province,
        AddressIdName city,
        AddressIdName district,
        String postalCode
    ) {
        // Each level is shown and then checked. The first invalid level is focused and the method
        // returns, leaving later items' text and visibility as they were. For example, a valid
        // province with a null city sets the province text, then shows and focuses the city item
        // as LAST.
        binding.fourthItem.setVisibility(View.VISIBLE);
        if (!AddressIdName.isValid(province)) {
            binding.fourthItem.requestFocus();
            binding.fourthItem.setItemType(AddressCascadeItemView.ITEM_TYPE_NONE);
            return;
        }
        setProvince(province.value);

        binding.firstItem.setVisibility(View.VISIBLE);
        if (!AddressIdName.isValid(city)) {
            binding.firstItem.requestFocus();
            binding.firstItem.setItemType(AddressCascadeItemView.ITEM_TYPE_LAST);
            return;
        }
        setCity(city.value);

        // With totalStep 3 the district argument is ignored and the district item's visibility is
        // not touched.
        if (totalStep != 3) {
            binding.secondItem.setVisibility(View.VISIBLE);
            if (!AddressIdName.isValid(district)) {
                binding.secondItem.requestFocus();
                binding.secondItem.setItemType(AddressCascadeItemView.ITEM_TYPE_LAST);
                return;
            }
            setDistrict(district.value);
        }

        binding.thirdItem.setVisibility(View.VISIBLE);
        // Null or empty postal code leaves the item visible and focused for entry.
        if (TextUtils.isEmpty(postalCode)) {
            binding.thirdItem.requestFocus();
            return;
        }
        setPostalCode(postalCode);
    }

    /**
     * 控制控件现实/隐藏
     */
    public final void setFieldVisibility(
        boolean cityTextView,
        boolean districtTextView,
        boolean postalCodeTextView
    ) {
        binding.firstItem.setVisibility(toVisibility(cityTextView));
        binding.secondItem.setVisibility(toVisibility(districtTextView));
        binding.thirdItem.setVisibility(toVisibility(postalCodeTextView));
    }

    /**
     * Also binds the click handlers, so items ignore taps until this is called; calling again
     * replaces the listener and rebinds.
     */
    public void setOnStepChangeListener(@NonNull StepChangeListener listener) {
        this.stepDispatcher.setListener(listener);
        bindClickListeners();
    }

    /**
     * 设置最大显示Step
     */
    public void setTotalStep(int totalStep) {
        this.totalStep = totalStep;
    }

    /**
     * Convert boolean to visibility
     */
    public final int toVisibility(boolean visibility) {
        // false maps to GONE rather than INVISIBLE, so hidden items take no layout space.
        return visibility ? VISIBLE : GONE;
    }
}
