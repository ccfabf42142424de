/*
 * Two-level province and city picker in a bottom sheet. A single StringListAdapter is swapped
 * between the province list and the current province's children, and mode records which list is
 * shown. refreshLabels mirrors the current selection into two labels and the seek bar thumb. City
 * mode collapses the seek bar to zero height and saves the old height in collapsedSeekBarHeight,
 * and province mode restores it. show() clears any selection and opens the province list.
 */
package com.dalveren.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalveren.apc.ui.R;
import com.dalveren.apc.ui.databinding.LibUiLayoutProvinceSelectorBinding;
import com.dalveren.xlog.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市列表选择Dialog
 */
public class ProvinceSelectionDialog extends BottomSheetDialog {

  /**
   * Must be set before any mode or label method runs, because each of them reads it.
   */
  public LibUiLayoutProvinceSelectorBinding binding;

  /**
   * Shared by both levels; setData replaces its list on every mode change.
   */
  public StringListAdapter adapter;
  public List<StringListAdapter.SelectableItem> provinces; // 省列表
  public int mode; // 0: P选择，1：C选择
  public RegionNode currentProvince; // 当前选中的省
  public StringListAdapter.SelectableItem currentCity; // 当前选中的市
  private Integer collapsedSeekBarHeight; // seek bar height before the city list collapsed it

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
   * A province entry: id and title come from the wrapped item, and children holds its cities; null
   * children means the province has no city level.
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

  /**
   * 进入到P选择级别
   */
  public void showProvinceMode(boolean force) {
    // force lets a caller reload the province list and selection even when mode is already 0, as
    // selectItems does on a reset.
    if (mode == 0 && !force) {
      return;
    }
    mode = 0;
    // Restores the height saved on entering city mode; resetting it to null lets the next city
    // entry record it again.
    if (collapsedSeekBarHeight != null) {
      ViewGroup.LayoutParams layoutParams = binding.rangeSeekBar.getLayoutParams();
      layoutParams.height = collapsedSeekBarHeight;
      binding.rangeSeekBar.setLayoutParams(layoutParams);
      collapsedSeekBarHeight = null;
    }
    adapter.setData(provinces);
    // The current province is highlighted again in the reloaded list, or the selection is cleared
    // when it is null.
    adapter.selectItem(currentProvince);
    refreshLabels();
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
    // A province without cities does not switch modes: mode stays 0 and the list is unchanged,
    // while only the thumb and the labels change and the province label is marked selected.
    if (currentProvince.children == null) {
      binding.rangeSeekBar.getLeftSeekBar().setThumbDrawableId(currentCity == null ? R.drawable.seek_bar_thumb_normal : R.drawable.seek_bar_thumb_selected);
      binding.rangeSeekBar.invalidate();
      binding.secondaryLabel.setText(currentProvince != null && !TextUtils.isEmpty(currentProvince.getTitle()) ? currentProvince.getTitle() : getContext().getString(R.string.select_province));
      binding.secondaryLabel.setSelected(true);
      binding.primaryLabel.setSelected(false);
    } else {

      ViewGroup.LayoutParams layoutParams = binding.rangeSeekBar.getLayoutParams();

      // Saved only when nothing is stored yet, so a stored height is never replaced by the 0 set
      // below.
      if (collapsedSeekBarHeight == null) {
        collapsedSeekBarHeight = layoutParams.height;
      }
      // Zero height hides the seek bar while the city list is shown.
      layoutParams.height = 0;

      binding.rangeSeekBar.setLayoutParams(layoutParams);

      mode = 1;

      adapter.setData(currentProvince.children == null ? new ArrayList<>() : currentProvince.children);
      adapter.selectItem(currentCity);
      refreshLabels();
    }
  }

  /**
   * Matches on the item's title, despite the parameter name, and returns the first match; it
   * returns null when the province is null, has no children or has no matching title.
   */
  public final StringListAdapter.SelectableItem findCity(RegionNode province, String id) {
    if (province == null || province.children == null) {
      return null;
    }
    for (StringListAdapter.SelectableItem item : province.children) {
      if (TextUtils.equals(item.getTitle(), id)) {
        return item;
      }
    }
    return null;
  }

  /**
   * Returns the first province whose title equals the argument and which is a RegionNode; an entry
   * with that title of another type is skipped and the search goes on.
   */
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
   * The secondary label shows the province or a prompt, and the primary label shows the city or a
   * prompt but stays hidden until a province is chosen. The selected state marks the active mode,
   * and the thumb switches to the selected drawable once a city is set.
   */
  public final void refreshLabels() {
    binding.secondaryLabel.setText(currentProvince != null && !TextUtils.isEmpty(currentProvince.getTitle()) ? currentProvince.getTitle() : getContext().getString(R.string.select_province));
    binding.primaryLabel.setVisibility(currentProvince != null ? View.VISIBLE : View.GONE);
    binding.primaryLabel.setText(currentCity != null && !TextUtils.isEmpty(currentCity.getTitle()) ? currentCity.getTitle() : getContext().getString(R.string.select_city));
    binding.secondaryLabel.setSelected(mode == 0);
    binding.primaryLabel.setSelected(mode == 1);

    binding.rangeSeekBar.getLeftSeekBar().setThumbDrawableId(currentCity == null ? R.drawable.seek_bar_thumb_normal : R.drawable.seek_bar_thumb_selected);
    binding.rangeSeekBar.invalidate();
  }

  // 提供给外部调用的API
  public final void selectByTitles(@Nullable String provinceId, @Nullable String cityId) {
    selectItems(provinceId, cityId, true);
  }

  /**
   * Both current values are replaced, even with null. With forceReset and no matching province,
   * the province list is forced. Otherwise city mode is attempted, which only logs when the
   * province is null. For example, selectItems("A", null, true) with "A" found shows A's cities
   * with none selected.
   */
  public void selectItems(@Nullable String provinceName, @Nullable String cityName, boolean forceReset) {
    RegionNode province = currentProvince = findProvince(provinceName);
    currentCity = findCity(province, cityName);

    if (forceReset && currentProvince == null) {
      showProvinceMode(true);
    } else {
      showCityMode();
    }
  }

  @Override
  public void show() {
    // Clearing both selections forces province mode before the sheet is shown, so each show starts
    // from the top level.
    selectByTitles(null, null);
    super.show();
  }

  protected ProvinceSelectionDialog() {
    super(null);
  }
}
