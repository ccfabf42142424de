/*
 * Tree node for the multi-step picker: title, parent link, children.
 */
package com.dalveren.widget.multistep.data;

import java.util.List;

public class MultiStepData {
    public MultiStepData parent;
    public String title;
    public List<MultiStepData> children;

}
