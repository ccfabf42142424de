/*
 * Three-level province, city and district chooser in a bottom sheet. It reuses one
 * StringListAdapter and tracks the level in mode as 0, 1 or 2. Each show*Mode method loads the
 * level's list, reselects its current item, calls refreshLabels and then a show*Level method,
 * which overrides label visibility and sets the seek bar step count. confirmButton carries the
 * province, secondaryLabel the city and primaryLabel the district. selectItems resolves titles
 * top-down and dispatches on the requested level.
 */
package com.dalveren.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalveren.apc.ui.R;
import com.dalveren.apc.ui.databinding.LibUiDialogThreeStepChooserBinding;
import com.dalveren.xlog.MLog;

import java.util.ArrayList;
import java.util.List;

public class ThreeStepChooserDialog extends BottomSheetDialog {

    /**
     * Must be assigned before any mode, level or label method runs.
     */
    public LibUiDialogThreeStepChooserBinding binding;

    public StringListAdapter adapter;
    public List<StringListAdapter.SelectableItem> provinces; // 省列表
    public int mode; // 0: P选择，1：C选择，2：D选择

    public RegionNode currentProvince; // 当前选中的省
    public RegionNode currentCity; // 当前选中的市
    public StringListAdapter.SelectableItem currentDistrict; // 当前选中的区

    @Override
    public void show() {
        // Clears all three selections and forces the province level before showing, so each show
        // starts from the top.
        selectByTitles(null, null, null);
        super.show();
    }

    /**
     * 进入到C选择级别
     */
    public void showCityMode() {
        if (mode == 1) {
            return;
        }
        if (currentProvince == null) {
            MLog.e("ProvinceSelectionDialog", "curProvince is null, can't change to City mode");
            return;
        }

        // A province without cities keeps mode and list as they are; only confirmButton shows the
        // province title and is marked selected.
        if (currentProvince.children == null) {
            binding.confirmButton.setText(currentProvince != null && !TextUtils.isEmpty(currentProvince.getTitle()) ? currentProvince.getTitle() : getContext().getString(R.string.select_province));
            binding.confirmButton.setSelected(true);
            binding.secondaryLabel.setSelected(false);
        } else {
            mode = 1;

            adapter.setData(currentProvince.children == null ? new ArrayList<>() : currentProvince.children);
            adapter.selectItem(currentCity);
            refreshLabels();

            // Runs after refreshLabels so its visibility wins: the city label is shown and the
            // district label hidden, even if a city is already chosen.
            showCityLevel();
        }
    }

    /**
     * 进入到P选择级别
     */
    public void showProvinceMode(boolean force) {
        // force reloads the province list even when mode is already 0; selectItems relies on this
        // to reset before moving down.
        if (mode == 0 && !force) {
            return;
        }
        mode = 0;
        adapter.setData(provinces);
        adapter.selectItem(currentProvince);
        refreshLabels();

        // Hides both lower labels even when a province is chosen, overriding the visibility set by
        // refreshLabels.
        showProvinceLevel();
    }

    /**
     * 进入到D选择级别
     */
    public final void showDistrictMode() {
        if (mode == 2) {
            return;
        }
        if (currentCity == null) {
            MLog.e("ProvinceSelectionDialog", "curCity is null, can't change to subCity mode");
            return;
        }

        // A city without districts keeps mode and list as they are; the city label shows its
        // title, confirmButton and the city label are marked selected, and the district label is
        // not.
        if (currentCity.children == null) {
            binding.secondaryLabel.setText(currentCity != null && !TextUtils.isEmpty(currentCity.getTitle()) ? currentCity.getTitle() : getContext().getString(R.string.select_city));
            binding.confirmButton.setSelected(true);
            binding.secondaryLabel.setSelected(true);
            binding.primaryLabel.setSelected(false);
        } else {
            mode = 2;

            adapter.setData(currentCity.children == null ? new ArrayList<>() : currentCity.children);
            adapter.selectItem(currentDistrict);
            refreshLabels();

            showDistrictLevel();
        }

    }

    /**
     * Matches by title and accepts only a RegionNode, since districts are read from its children;
     * an entry of another type with that title is skipped.
     */
    public final RegionNode findCity(RegionNode province, String id) {
        if (province == null || province.children == null) {
            return null;
        }
        for (StringListAdapter.SelectableItem item : province.children) {
            if (TextUtils.equals(item.getTitle(), id) && item instanceof RegionNode) {
                return (RegionNode) item;
            }
        }
        return null;
    }

    public final RegionNode findProvince(String id) {
        if (provinces == null) {
            return null;
        }

        for (StringListAdapter.SelectableItem province : provinces) {
            if (!TextUtils.equals(province.getTitle(), id)) {
                continue;
            }
            if (province instanceof RegionNode) {
                return ((RegionNode) province);
            }
        }
        return null;
    }

    /**
     * Accepts any SelectableItem whose title matches, as districts are the last level.
     */
    public final StringListAdapter.SelectableItem findDistrict(RegionNode city, String id) {
        if (city == null || city.children == null) {
            return null;
        }
        for (StringListAdapter.SelectableItem item : city.children) {
            if (TextUtils.equals(item.getTitle(), id)) {
                return item;
            }
        }
        return null;
    }

    public final void showCityLevel() {
        binding.secondaryLabel.setVisibility(View.VISIBLE);
        binding.primaryLabel.setVisibility(View.GONE);

        setStepProgress(2);
        updateSelectionState();
    }

    public final void showDistrictLevel() {
        binding.secondaryLabel.setVisibility(View.VISIBLE);
        binding.primaryLabel.setVisibility(View.VISIBLE);

        setStepProgress(3);
        updateSelectionState();
    }

    public final void showProvinceLevel() {
        binding.secondaryLabel.setVisibility(View.GONE);
        binding.primaryLabel.setVisibility(View.GONE);

        setStepProgress(1);
        updateSelectionState();
    }

    /**
     * Shows each level's title or a prompt string. The city label is visible only once a province
     * is set, and the district label only once a city is set. The selected state follows mode.
     */
    public final void refreshLabels() {
        binding.confirmButton.setText(currentProvince != null && !TextUtils.isEmpty(currentProvince.getTitle()) ? currentProvince.getTitle() : getContext().getString(R.string.select_province));
        binding.secondaryLabel.setVisibility(currentProvince != null ? View.VISIBLE : View.GONE);
        binding.secondaryLabel.setText(currentCity != null && !TextUtils.isEmpty(currentCity.getTitle()) ? currentCity.getTitle() : getContext().getString(R.string.choose_city));
        binding.primaryLabel.setVisibility(currentCity != null ? View.VISIBLE : View.GONE);
        binding.primaryLabel.setText(currentDistrict != null && !TextUtils.isEmpty(currentDistrict.getTitle()) ? currentDistrict.getTitle() : getContext().getString(R.string.select_district));

        binding.confirmButton.setSelected(mode == 0);
        binding.secondaryLabel.setSelected(mode == 1);
        binding.primaryLabel.setSelected(mode == 2);
    }

    /**
     * The count passed to setSteps is one less than maxStep: 3 gives 2 and 1 gives 0. Progress is
     * then set to 1f, and the thumb and step drawables are reset.
     */
    public final void setStepProgress(int maxStep) {
        binding.rangeSeekBar.setSteps(maxStep - 1);
        binding.rangeSeekBar.setProgress(1f);
        binding.rangeSeekBar.getLeftSeekBar().setThumbDrawableId(R.drawable.seek_bar_thumb_normal);
        binding.rangeSeekBar.setStepsDrawableId(R.drawable.seek_bar_thumb_selected);
        binding.rangeSeekBar.invalidate();
    }

    // 提供给外部调用的API
    public final void selectByTitles(@Nullable String provinceTitle, @Nullable String cityTitle, @Nullable String districtTitle) {
        // Level 0 always forces the province list, whatever titles are given.
        selectItems(provinceTitle, cityTitle, districtTitle, 0);
    }

    /**
     * The lookups chain: a province title that does not match makes the city and district null
     * too, because each search stops on a null parent.
     */
    public void selectItems(@Nullable String provinceTitle, @Nullable String cityTitle, @Nullable String districtTitle, int level) {
        RegionNode province = currentProvince = findProvince(provinceTitle);
        RegionNode city = currentCity = findCity(province, cityTitle);
        currentDistrict = findDistrict(city, districtTitle);

        switch (level) {
            case 2:
                // When already at the target level, showDistrictMode would return early; forcing
                // province mode first sets mode to 0, so the district list is reloaded. If the
                // city is null, the dialog stays at the province level.
                if (mode == 2) {
                    showProvinceMode(true);
                }
                showDistrictMode();
                break;
            case 1:
                if (mode == 1) {
                    showProvinceMode(true);
                }
                showCityMode();
                break;
            // Any level other than 1 or 2 forces the province list.
            default:
                showProvinceMode(true);
        }
    }

    /**
     * Applies the same selected states that close refreshLabels, and runs after each level change.
     */
    public final void updateSelectionState() {
        binding.confirmButton.setSelected(mode == 0);
        binding.secondaryLabel.setSelected(mode == 1);
        binding.primaryLabel.setSelected(mode == 2);
    }

    protected ThreeStepChooserDialog() {
        super(null);
    }

    public static class PlaceholderItem implements StringListAdapter.SelectableItem {

        @Override
        public String getId() {
            throw null;
        }

        @Override
        public String getTitle() {
            throw null;
        }
    }

    /**
     * A province or city entry: id and title come from the wrapped item, and children holds the
     * next level; null children means there is no next level.
     */
    public static class RegionNode implements StringListAdapter.SelectableItem {

        public PlaceholderItem item;
        public List<StringListAdapter.SelectableItem> children;

        @Override
        public String getId() {
            return item.getId();
        }

        @Override
        public String getTitle() {
            return item.getTitle();
        }
    }

}
