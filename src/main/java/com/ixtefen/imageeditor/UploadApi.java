package com.ixtefen.imageeditor;

import com.ixtefen.imageeditor.filter.FilterController;
import com.ixtefen.imageeditor.filter.FilterType;

/**
 * What the edit tools see of the editor: the controller of each kind of edit.
 */
public interface UploadApi {
    FilterController getFilter(FilterType type);
}
