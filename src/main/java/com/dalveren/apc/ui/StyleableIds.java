/*
 * Holds attribute id arrays and int positions into them, in two groups. In the upper group, arrays
 * are written out element by element and paired with literal indices. Each index is valid only for
 * its own array, and reordering an array without renumbering its indices would make lookups read a
 * different attribute. The lower group aliases R.styleable arrays and indices under other names,
 * so those positions follow R and need no upkeep here.
 */
package com.dalveren.apc.ui;

/**
 * Attribute id arrays and the index constants into them; each index is named
 * after its array and the attribute resource id found at that position.
 */
public final class StyleableIds {

    /**
     * Position 8 of styleableSetIds. That array has 30 entries: two int literals at 0 and 1, then
     * R.attr references from 2 on. Position 10, attr7f040251, has no named index.
     */
    public static final int styleableSetIds_7f040242 = 8;

    /**
     * The first entry of pairIds7f040511 is the attribute its name is built on, so that suffix
     * gets 0; attr7f0405f8 gets 1.
     */
    public static final int pairIds7f040511_7f040511 = 0;

    /**
     * Constants for different arrays are interleaved in this class, so look one up by its prefix,
     * not by where it sits in the source.
     */
    public static final int styleableSetIds_7f040243 = 9;

    public static final int pairIds7f040511_7f0405f8 = 1;

    /**
     * attr7f04034b is at 11 in styleableSetIds and at 5 in styleableGroupIds; the two constants
     * can't be swapped.
     */
    public static final int styleableSetIds_7f04034b = 11;

    public static final int styleableSetIds_7f04034c = 12;

    /**
     * Indices 0 to 5 cover all six entries of sixIds7f04055b, which run in order from attr7f04055b
     * to attr7f040560.
     */
    public static final int sixIds7f04055b_7f04055b = 0;

    public static final int styleableSetIds_7f04034d = 13;

    public static final int sixIds7f04055b_7f04055c = 1;

    /**
     * attr7f0405cb is at 14 here but at 6 in styleableGroupIds.
     */
    public static final int styleableSetIds_7f0405cb = 14;

    public static final int sixIds7f04055b_7f04055d = 2;

    public static final int styleableSetIds_7f0405cc = 15;

    public static final int sixIds7f04055b_7f04055e = 3;

    public static final int styleableSetIds_7f0405cd = 16;

    public static final int sixIds7f04055b_7f04055f = 4;

    public static final int styleableSetIds_7f0405ce = 17;

    public static final int sixIds7f04055b_7f040560 = 5;

    public static final int styleableSetIds_7f0406b0 = 18;

    public static final int styleableSetIds_7f0406b1 = 19;

    /**
     * fourIds7f04008b has four entries. The last one, attr7f040319, sits at 3 right after
     * attr7f04008d, so positions can't be worked out from the suffixes.
     */
    public static final int fourIds7f04008b_7f04008b = 0;

    public static final int styleableSetIds_7f0406b2 = 20;

    public static final int fourIds7f04008b_7f04008c = 1;

    public static final int styleableSetIds_7f0406b3 = 21;

    public static final int fourIds7f04008b_7f04008d = 2;

    /**
     * Starts a run from 22 to 27. Nothing lies between attr7f0408f5 at 24 and attr7f0408f7 at 25,
     * so the suffixes skip a step while the indices don't.
     */
    public static final int styleableSetIds_7f0408f3 = 22;

    public static final int fourIds7f04008b_7f040319 = 3;

    public static final int styleableSetIds_7f0408f4 = 23;

    public static final int styleableSetIds_7f0408f5 = 24;

    /**
     * eightIds7f0401d7 holds eight ids. From index 1 the suffixes jump: attr7f0403d9 is at 1 and
     * attr7f0407fa at 2.
     */
    public static final int eightIds7f0401d7_7f0401d7 = 0;

    public static final int styleableSetIds_7f0408f7 = 25;

    public static final int eightIds7f0401d7_7f0403d9 = 1;

    public static final int styleableSetIds_7f0408f8 = 26;

    public static final int eightIds7f0401d7_7f0407fa = 2;

    public static final int styleableSetIds_7f0408f9 = 27;

    public static final int eightIds7f0401d7_7f0407fb = 3;

    public static final int styleableSetIds_7f040992 = 28;

    public static final int eightIds7f0401d7_7f0407fc = 4;

    public static final int styleableSetIds_7f040993 = 29;

    public static final int eightIds7f0401d7_7f0407fd = 5;

    /**
     * Nothing lies between attr7f0407fd at 5 and attr7f0407ff, so the latter takes 6 and
     * attr7f040800 takes 7.
     */
    public static final int eightIds7f0401d7_7f0407ff = 6;

    /**
     * dimenGroupIds has 25 entries, 0 to 24. Positions 1 (attr7f0402e9) and 13 (attr7f0402f5) have
     * no named index, so the constants go from 0 straight to 2.
     */
    public static final int dimenGroupIds_7f0402e8 = 0;

    public static final int eightIds7f0401d7_7f040800 = 7;

    public static final int dimenGroupIds_7f0402ea = 2;

    public static final int dimenGroupIds_7f0402eb = 3;

    /**
     * eighteenIds7f040832 holds 18 ids, indices 0 to 17, and each has a named index.
     */
    public static final int eighteenIds7f040832_7f040832 = 0;

    public static final int dimenGroupIds_7f0402ec = 4;

    public static final int eighteenIds7f040832_7f040833 = 1;

    public static final int dimenGroupIds_7f0402ed = 5;

    public static final int eighteenIds7f040832_7f040834 = 2;

    /**
     * attrGroupIds holds six ids, 0 to 5. The array goes from attr7f0408c5 at 3 straight to
     * attr7f0408c7, so that one takes index 4.
     */
    public static final int attrGroupIds_7f0408c2 = 0;

    public static final int dimenGroupIds_7f0402ee = 6;

    public static final int eighteenIds7f040832_7f040835 = 3;

    public static final int attrGroupIds_7f0408c3 = 1;

    public static final int dimenGroupIds_7f0402ef = 7;

    public static final int eighteenIds7f040832_7f040836 = 4;

    public static final int attrGroupIds_7f0408c4 = 2;

    public static final int dimenGroupIds_7f0402f0 = 8;

    public static final int eighteenIds7f040832_7f040837 = 5;

    public static final int attrGroupIds_7f0408c5 = 3;

    public static final int dimenGroupIds_7f0402f1 = 9;

    public static final int eighteenIds7f040832_7f040838 = 6;

    public static final int attrGroupIds_7f0408c7 = 4;

    public static final int dimenGroupIds_7f0402f2 = 10;

    public static final int eighteenIds7f040832_7f040839 = 7;

    public static final int attrGroupIds_7f0408c8 = 5;

    public static final int dimenGroupIds_7f0402f3 = 11;

    /**
     * Index 8 is attr7f04083c, placed directly after attr7f040839 at 7.
     */
    public static final int eighteenIds7f040832_7f04083c = 8;

    public static final int dimenGroupIds_7f0402f4 = 12;

    public static final int eighteenIds7f040832_7f04083d = 9;

    /**
     * styleableGroupIds has nine entries. Several also appear in styleableSetIds at other
     * positions: attr7f040218 is 0 here and 3 there, and attr7f040235 is 1 here and 4 there.
     */
    public static final int styleableGroupIds_7f040218 = 0;

    /**
     * This is 14, not 13, because position 13 (attr7f0402f5) has no constant.
     */
    public static final int dimenGroupIds_7f0402f6 = 14;

    public static final int eighteenIds7f040832_7f04083e = 10;

    public static final int styleableGroupIds_7f040235 = 1;

    public static final int dimenGroupIds_7f0402f7 = 15;

    public static final int eighteenIds7f040832_7f04083f = 11;

    public static final int styleableGroupIds_7f040239 = 2;

    public static final int dimenGroupIds_7f0402f8 = 16;

    public static final int eighteenIds7f040832_7f040840 = 12;

    public static final int styleableGroupIds_7f04023a = 3;

    public static final int dimenGroupIds_7f0402f9 = 17;

    /**
     * Index 13 goes from attr7f040840 at 12 to attr7f040846, since the array has nothing in
     * between.
     */
    public static final int eighteenIds7f040832_7f040846 = 13;

    public static final int styleableGroupIds_7f040343 = 4;

    public static final int dimenGroupIds_7f0402fa = 18;

    public static final int eighteenIds7f040832_7f040847 = 14;

    public static final int styleableGroupIds_7f04034b = 5;

    public static final int dimenGroupIds_7f0402fb = 19;

    public static final int eighteenIds7f040832_7f040848 = 15;

    public static final int styleableGroupIds_7f0405cb = 6;

    public static final int dimenGroupIds_7f0402fc = 20;

    public static final int eighteenIds7f040832_7f040849 = 16;

    public static final int styleableGroupIds_7f0408a7 = 7;

    public static final int dimenGroupIds_7f0402fd = 21;

    public static final int eighteenIds7f040832_7f04084a = 17;

    /**
     * attr7f0408f5 is at 8 here and at 24 in styleableSetIds.
     */
    public static final int styleableGroupIds_7f0408f5 = 8;

    public static final int dimenGroupIds_7f0402fe = 22;

    public static final int dimenGroupIds_7f0402ff = 23;

    /**
     * Positions 0 and 1 of styleableSetIds are written as int literals, not R.attr references, yet
     * they follow the same naming pattern as the others.
     */
    public static final int styleableSetIds_01010220 = 0;

    public static final int dimenGroupIds_7f040300 = 24;

    public static final int styleableSetIds_01010264 = 1;

    public static final int styleableSetIds_7f0401e3 = 2;

    /**
     * attr7f040511 is at 1 in pairIds7f040234 but at 0 in pairIds7f040511, so the same attribute
     * needs a different constant for each array.
     */
    public static final int pairIds7f040234_7f040234 = 0;

    public static final int styleableSetIds_7f040218 = 3;

    public static final int pairIds7f040234_7f040511 = 1;

    public static final int styleableSetIds_7f040235 = 4;

    public static final int styleableSetIds_7f040236 = 5;

    /**
     * A two-entry array: attr7f04024b at 0, attr7f0405ca at 1.
     */
    public static final int pairIds7f04024b_7f04024b = 0;

    public static final int styleableSetIds_7f04023b = 6;

    public static final int pairIds7f04024b_7f0405ca = 1;

    public static final int styleableSetIds_7f04023c = 7;

    /**
     * The order in this initializer fixes every fourIds7f04008b_ constant; an insertion means
     * renumbering them.
     */
    public static final int[] fourIds7f04008b = {R.attr.attr7f04008b, R.attr.attr7f04008c, R.attr.attr7f04008d, R.attr.attr7f040319};

    public static final int[] attrGroupIds = {R.attr.attr7f0408c2, R.attr.attr7f0408c3, R.attr.attr7f0408c4, R.attr.attr7f0408c5, R.attr.attr7f0408c7, R.attr.attr7f0408c8};

    /**
     * Nine entries whose positions 0 to 8 match the styleableGroupIds_ constants.
     */
    public static final int[] styleableGroupIds = {R.attr.attr7f040218, R.attr.attr7f040235, R.attr.attr7f040239, R.attr.attr7f04023a, R.attr.attr7f040343, R.attr.attr7f04034b, R.attr.attr7f0405cb, R.attr.attr7f0408a7, R.attr.attr7f0408f5};

    /**
     * 30 entries. Every styleableSetIds_ constant points into this order, so inserting anywhere
     * before an entry shifts its index.
     */
    public static final int[] styleableSetIds = {16843296, 16843364, R.attr.attr7f0401e3, R.attr.attr7f040218, R.attr.attr7f040235, R.attr.attr7f040236, R.attr.attr7f04023b, R.attr.attr7f04023c, R.attr.attr7f040242, R.attr.attr7f040243, R.attr.attr7f040251, R.attr.attr7f04034b, R.attr.attr7f04034c, R.attr.attr7f04034d, R.attr.attr7f0405cb, R.attr.attr7f0405cc, R.attr.attr7f0405cd, R.attr.attr7f0405ce, R.attr.attr7f0406b0, R.attr.attr7f0406b1, R.attr.attr7f0406b2, R.attr.attr7f0406b3, R.attr.attr7f0408f3, R.attr.attr7f0408f4, R.attr.attr7f0408f5, R.attr.attr7f0408f7, R.attr.attr7f0408f8, R.attr.attr7f0408f9, R.attr.attr7f040992, R.attr.attr7f040993};

    /**
     * 25 entries; the entries at 1 and 13 have no index constant.
     */
    public static final int[] dimenGroupIds = {R.attr.attr7f0402e8, R.attr.attr7f0402e9, R.attr.attr7f0402ea, R.attr.attr7f0402eb, R.attr.attr7f0402ec, R.attr.attr7f0402ed, R.attr.attr7f0402ee, R.attr.attr7f0402ef, R.attr.attr7f0402f0, R.attr.attr7f0402f1, R.attr.attr7f0402f2, R.attr.attr7f0402f3, R.attr.attr7f0402f4, R.attr.attr7f0402f5, R.attr.attr7f0402f6, R.attr.attr7f0402f7, R.attr.attr7f0402f8, R.attr.attr7f0402f9, R.attr.attr7f0402fa, R.attr.attr7f0402fb, R.attr.attr7f0402fc, R.attr.attr7f0402fd, R.attr.attr7f0402fe, R.attr.attr7f0402ff, R.attr.attr7f040300};

    public static final int[] pairIds7f040234 = {R.attr.attr7f040234, R.attr.attr7f040511};

    public static final int[] pairIds7f04024b = {R.attr.attr7f04024b, R.attr.attr7f0405ca};

    /**
     * Shares attr7f040511 with pairIds7f040234, at a different position.
     */
    public static final int[] pairIds7f040511 = {R.attr.attr7f040511, R.attr.attr7f0405f8};

    public static final int[] sixIds7f04055b = {R.attr.attr7f04055b, R.attr.attr7f04055c, R.attr.attr7f04055d, R.attr.attr7f04055e, R.attr.attr7f04055f, R.attr.attr7f040560};

    public static final int[] eightIds7f0401d7 = {R.attr.attr7f0401d7, R.attr.attr7f0403d9, R.attr.attr7f0407fa, R.attr.attr7f0407fb, R.attr.attr7f0407fc, R.attr.attr7f0407fd, R.attr.attr7f0407ff, R.attr.attr7f040800};

    /**
     * Eighteen entries in rising suffix order, with gaps after attr7f040839 and after
     * attr7f040840.
     */
    public static final int[] eighteenIds7f040832 = {R.attr.attr7f040832, R.attr.attr7f040833, R.attr.attr7f040834, R.attr.attr7f040835, R.attr.attr7f040836, R.attr.attr7f040837, R.attr.attr7f040838, R.attr.attr7f040839, R.attr.attr7f04083c, R.attr.attr7f04083d, R.attr.attr7f04083e, R.attr.attr7f04083f, R.attr.attr7f040840, R.attr.attr7f040846, R.attr.attr7f040847, R.attr.attr7f040848, R.attr.attr7f040849, R.attr.attr7f04084a};

    // Attribute sets read by the shared widgets by name; they alias the R.styleable entries of
    // src/main/res/values/libs_ui_attrs.xml.
    public static final int[] AmountEditText = R.styleable.LibUiAmountEditText;
    /**
     * These index AmountEditText only. The CompositeEditText block below has its own maxLength,
     * textSize, inputType and preText taken from another styleable, so the values may differ.
     */
    public static final int AmountEditText_maxLength = R.styleable.LibUiAmountEditText_libUiMaxLength;
    public static final int AmountEditText_preText = R.styleable.LibUiAmountEditText_libUiPreText;
    public static final int AmountEditText_title = R.styleable.LibUiAmountEditText_libUiTitle;
    public static final int AmountEditText_editText = R.styleable.LibUiAmountEditText_libUiEditText;
    public static final int AmountEditText_editHint = R.styleable.LibUiAmountEditText_libUiEditHint;
    public static final int AmountEditText_textSize = R.styleable.LibUiAmountEditText_libUiTextSize;
    public static final int AmountEditText_textStyle = R.styleable.LibUiAmountEditText_libUiTextStyle;
    public static final int AmountEditText_containerVisible = R.styleable.LibUiAmountEditText_libUiContainerVisible;
    public static final int AmountEditText_inputType = R.styleable.LibUiAmountEditText_libUiInputType;

    /**
     * Same alias pattern. The array field refers to the same array object as
     * R.styleable.LibUiStepProgressBar, not a copy, and each index is read from R.
     */
    public static final int[] StepProgressBar = R.styleable.LibUiStepProgressBar;
    public static final int StepProgressBar_itemWidth = R.styleable.LibUiStepProgressBar_libUiItemWidth;
    public static final int StepProgressBar_cornerRadius = R.styleable.LibUiStepProgressBar_libUiCornerRadius;
    public static final int StepProgressBar_itemSpacing = R.styleable.LibUiStepProgressBar_libUiItemSpacing;
    public static final int StepProgressBar_backgroundDrawable = R.styleable.LibUiStepProgressBar_libUiBackgroundDrawable;
    public static final int StepProgressBar_foregroundDrawable = R.styleable.LibUiStepProgressBar_libUiForegroundDrawable;
    public static final int StepProgressBar_stepCount = R.styleable.LibUiStepProgressBar_libUiStepCount;
    public static final int StepProgressBar_activeIndex = R.styleable.LibUiStepProgressBar_libUiActiveIndex;
    public static final int StepProgressBar_chainStyle = R.styleable.LibUiStepProgressBar_libUiChainStyle;

    /**
     * pairIdsZ is the LibUiMitraTextView array; mediumBoldAttr and autoRelayoutAttr index it.
     */
    public static final int[] pairIdsZ = R.styleable.LibUiMitraTextView;
    public static final int mediumBoldAttr = R.styleable.LibUiMitraTextView_libUiMediumBold;
    public static final int autoRelayoutAttr = R.styleable.LibUiMitraTextView_libUiAutoRelayout;

    /**
     * pairIdsT is the LibUiMitraEditText array, indexed by needShowClearIconAttr and boldAttr.
     */
    public static final int[] pairIdsT = R.styleable.LibUiMitraEditText;
    public static final int needShowClearIconAttr = R.styleable.LibUiMitraEditText_libUiNeedShowClearIcon;
    public static final int boldAttr = R.styleable.LibUiMitraEditText_libUiBold;

    /**
     * fourIdsJ is the LibUiHoverImageView array; three index constants for it follow.
     */
    public static final int[] fourIdsJ = R.styleable.LibUiHoverImageView;
    public static final int borderColorAttr = R.styleable.LibUiHoverImageView_libUiBorderColor;
    public static final int pressedColorAttr = R.styleable.LibUiHoverImageView_libUiPressedColor;
    public static final int borderWidthAttr = R.styleable.LibUiHoverImageView_libUiBorderWidth;

    public static final int[] roundImageView = R.styleable.LibUiRoundImageView;
    /**
     * Indexes roundImageView only; it is not interchangeable with StepProgressBar_cornerRadius.
     */
    public static final int roundImageViewCornerRadius = R.styleable.LibUiRoundImageView_libUiCornerRadius;

    public static final int[] textAffix = R.styleable.LibUiTextAffix;
    /**
     * prefixId and suffixId index textAffix and no other array.
     */
    public static final int prefixId = R.styleable.LibUiTextAffix_libUiPrefix;
    public static final int suffixId = R.styleable.LibUiTextAffix_libUiSuffix;

    public static final int[] compositeEditTextAttrs = R.styleable.LibUiCompositeEditText;
    /**
     * Names without a prefix, such as title, text and hint, index compositeEditTextAttrs only.
     * title differs from titleText in the TipView block and from AmountEditText_title.
     */
    public static final int title = R.styleable.LibUiCompositeEditText_libUiTitle;
    public static final int titleColor = R.styleable.LibUiCompositeEditText_libUiTitleColor;
    public static final int titleSize = R.styleable.LibUiCompositeEditText_libUiTitleSize;
    public static final int titleVisible = R.styleable.LibUiCompositeEditText_libUiTitleVisible;
    public static final int titleIcon = R.styleable.LibUiCompositeEditText_libUiTitleIcon;
    public static final int titleIconVisible = R.styleable.LibUiCompositeEditText_libUiTitleIconVisible;
    public static final int rightTitle = R.styleable.LibUiCompositeEditText_libUiRightTitle;
    public static final int rightTitleColor = R.styleable.LibUiCompositeEditText_libUiRightTitleColor;
    public static final int rightTitleSize = R.styleable.LibUiCompositeEditText_libUiRightTitleSize;
    public static final int rightTitleVisible = R.styleable.LibUiCompositeEditText_libUiRightTitleVisible;
    public static final int editable = R.styleable.LibUiCompositeEditText_libUiEditable;
    public static final int text = R.styleable.LibUiCompositeEditText_libUiText;
    public static final int dividerVisible = R.styleable.LibUiCompositeEditText_libUiDividerVisible;
    public static final int arrowVisible = R.styleable.LibUiCompositeEditText_libUiArrowVisible;
    public static final int preText = R.styleable.LibUiCompositeEditText_libUiPreText;
    public static final int preTextSize = R.styleable.LibUiCompositeEditText_libUiPreTextSize;
    public static final int preTextVisible = R.styleable.LibUiCompositeEditText_libUiPreTextVisible;
    public static final int textSize = R.styleable.LibUiCompositeEditText_libUiTextSize;
    public static final int maxLength = R.styleable.LibUiCompositeEditText_libUiMaxLength;
    public static final int maxLines = R.styleable.LibUiCompositeEditText_libUiMaxLines;
    public static final int stateId = R.styleable.LibUiCompositeEditText_libUiStateId;
    public static final int saveEnabled = R.styleable.LibUiCompositeEditText_libUiSaveEnabled;
    public static final int hint = R.styleable.LibUiCompositeEditText_libUiHint;
    public static final int showClearIcon = R.styleable.LibUiCompositeEditText_libUiShowClearIcon;
    public static final int inputType = R.styleable.LibUiCompositeEditText_libUiInputType;
    public static final int imeOptions = R.styleable.LibUiCompositeEditText_libUiImeOptions;
    public static final int preTextColor = R.styleable.LibUiCompositeEditText_libUiPreTextColor;
    public static final int textColor = R.styleable.LibUiCompositeEditText_libUiTextColor;
    public static final int gravity = R.styleable.LibUiCompositeEditText_libUiGravity;

    /**
     * tipType through hideArrow index tipViewAttrs.
     */
    public static final int[] tipViewAttrs = R.styleable.LibUiTipView;
    public static final int tipType = R.styleable.LibUiTipView_libUiTipType;
    public static final int titleText = R.styleable.LibUiTipView_libUiTitleText;
    public static final int contentText = R.styleable.LibUiTipView_libUiContentText;
    public static final int icon = R.styleable.LibUiTipView_libUiIcon;
    public static final int hideIcon = R.styleable.LibUiTipView_libUiHideIcon;
    public static final int hideArrow = R.styleable.LibUiTipView_libUiHideArrow;
}
