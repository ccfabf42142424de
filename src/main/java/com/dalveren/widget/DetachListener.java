package com.dalveren.widget;

/**
 * Told when a {@link MultiLineCompositeEditText} is detached from its window.
 */
public interface DetachListener {

    void onDetach();
}
