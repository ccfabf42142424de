package com.dalveren.widget.calendar;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter that shows every integer from startNum to endNum, both ends included, as a string.
 */
public class NumericWheelAdapter implements WheelAdapter {

    public List<String> items = new ArrayList<>();

    public int startNum;
    public int endNum;

    /**
     * Constructor
     *
     * @param startNum the wheel min value
     * @param endNum   the wheel max value
     */
    public NumericWheelAdapter(int startNum, int endNum) {
        // Equal bounds are accepted and give a single item. Only a reversed range is rejected.
        if (endNum < startNum) {
            throw new IllegalArgumentException(
                    "startNum ,endNum can not be less than 0 and endNum can not less than startNum");
        }
        this.startNum = startNum;
        this.endNum = endNum;
        buildItems();
    }

    /**
     * Formats source integer
     *
     * @param item the source integer
     * @return formatted value
     */
    public String formatNumber(int item) {
        return String.valueOf(item);
    }


    /**
     * Number at index
     *
     * @param index item position
     * @return the number at the given index, or -1 if it is past the end value
     */
    public int getNumberAtOffset(int index) {
        // With startNum 1 and endNum 12, index 11 gives 12 and index 12 gives -1.
        if ((startNum + index) > endNum) {
            return -1;
        }
        return startNum + index;
    }

    /**
     * Builds needed items.
     */
    public void buildItems() {
        // Clearing first means a rebuild replaces the list instead of appending to it.
        items.clear();
        for (int i = startNum; i <= endNum; i++) {
            items.add(formatNumber(i));
        }
    }


    /**
     * @return the formatted item at the given index
     */
    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    /**
     * @return the number of items
     */
    @Override
    public int getItemsCount() {
        return items.size();
    }

}
