package com.dalveren.dialog.pickdialog;

/**
 * Which list a {@link PickConditionView} shows: the date conditions (whose last entries pick a
 * custom range) or another condition list.
 */
public enum TypeCondition {
    DATE_CONDITION,
    OTHER_CONDITION
}
