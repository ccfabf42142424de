/*
 * Connects layout resource ids and view tags to the binding classes of four layouts. getDataBinder
 * turns a layout id into a code from 1 to 4 through layoutIdByCode, then checks the root view's
 * tag against the expected string before it constructs the binding. getLayoutId goes the other
 * way, from a tag string to a layout id through LayoutIdMap. convertBrIdToString names binding
 * variable ids, and collectDependencies returns two further mappers.
 */
package com.dalveren.apc.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalveren.apc.ui.databinding.LibUiDialogThreeStepChooserBindingImpl;
import com.dalveren.apc.ui.databinding.LibUiItemCitySelectionBindingImpl;
import com.dalveren.apc.ui.databinding.LibUiLayoutPhotoViewBindingImpl;
import com.dalveren.apc.ui.databinding.LibUiLayoutProvinceSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    public static class LayoutIdMap {
        /**
         * Maps a tag string to a layout id. Each key is the layout name with a layout/ prefix and
         * a _0 suffix, the same strings that getDataBinder compares.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap(4);

        static {
            layoutIdsByTag.put("layout/lib_ui_dialog_three_step_chooser_0", Integer.valueOf(UiLayouts.lib_ui_dialog_three_step_chooser));
            layoutIdsByTag.put("layout/lib_ui_item_city_selection_0", Integer.valueOf(UiLayouts.lib_ui_item_city_selection));
            layoutIdsByTag.put("layout/lib_ui_layout_photo_view_0", Integer.valueOf(UiLayouts.lib_ui_layout_photo_view));
            layoutIdsByTag.put("layout/lib_ui_layout_province_selector_0", Integer.valueOf(UiLayouts.lib_ui_layout_province_selector));

        }
    }

    /**
     * Maps a layout id to its switch code. SparseIntArray.get returns 0 for an id not present, and
     * both getDataBinder overloads read 0 as an unknown layout.
     */
    public static final SparseIntArray layoutIdByCode = new SparseIntArray(4);

    static {
        layoutIdByCode.put(UiLayouts.lib_ui_dialog_three_step_chooser, 1);
        layoutIdByCode.put(UiLayouts.lib_ui_item_city_selection, 2);
        layoutIdByCode.put(UiLayouts.lib_ui_layout_photo_view, 3);
        layoutIdByCode.put(UiLayouts.lib_ui_layout_province_selector, 4);

    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: lib_ui_item_city_selection maps to 2, so the tag must equal
        // layout/lib_ui_item_city_selection_0. Any layout id not in the table yields 0, and the
        // method returns null.
        int layoutCode = layoutIdByCode.get(layoutId);
        if (layoutCode > 0) {
            final Object tag = view.getTag();
            // A known layout without a tag throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (layoutCode) {
                case 1: {
                    // Calling equals on the literal also handles a tag that is not a String: it
                    // fails the match and the case throws.
                    if ("layout/lib_ui_dialog_three_step_chooser_0".equals(tag)) {
                        return new LibUiDialogThreeStepChooserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_ui_dialog_three_step_chooser is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/lib_ui_item_city_selection_0".equals(tag)) {
                        return new LibUiItemCitySelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_ui_item_city_selection is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/lib_ui_layout_photo_view_0".equals(tag)) {
                        return new LibUiLayoutPhotoViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_ui_layout_photo_view is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/lib_ui_layout_province_selector_0".equals(tag)) {
                        return new LibUiLayoutProvinceSelectorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lib_ui_layout_province_selector is invalid. Received: " + tag);
                }

            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View [] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int layoutCode = layoutIdByCode.get(layoutId);
        if (layoutCode > 0) {
            // Only the first view's tag is checked. No layout here has a multi-view case, so a
            // tagged array always gives null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0 and 1.
        return BrIdNames.brIdNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The androidx base-adapters mapper comes first, then the mapper from the other
        // databinding package.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dalveren.sz.databinding.DataBinderMapperImpl());
        return result;
    }

    public static class BrIdNames {
        /**
         * The only two binding variable ids known here; convertBrIdToString reads this table.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(2);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "photoData");

        }
    }
}
