/*
 * Declares operations over a set of selection boxes: inserting at an index, removing by position,
 * reading the boxes, the selected box and the count, clearing or moving the selection, setting
 * bounds, and attaching a box listener and a touch handler.
 */
package com.dalveren.selectionview;

import com.dalveren.selectionview.listener.BoxChangeType;
import com.dalveren.selectionview.listener.BoxListener;

import java.util.List;

public interface SelectionDelegate {
    void clearSelection();

    void onBoxChanged(SelectionBox selectionBox, BoxChangeType changeType);

    void insertBoxes(List<SelectionBox> selectionBox, int index);

    List<SelectionBox> getBoxes();

    SelectionBox getSelectedBox();

    void removeBox(int position);

    void moveSelection(int selectionBoxId, int direction);

    void setBounds(int topX, int topY, int bottomX, int bottomY);

    void setBoxListener(BoxListener boxListener);

    void setTouchHandler(TouchHandler touchHandler);

    int getBoxCount();
}
