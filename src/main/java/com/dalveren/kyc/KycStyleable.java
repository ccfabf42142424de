/*
 * Collects attribute arrays together with the fixed position of each attribute inside them. They
 * are used to read styled attributes of KYC views such as the bottom button, photo display view
 * and address cascade item.
 */
package com.dalveren.kyc;

import com.dalveren.app.R;

public final class KycStyleable {
    /**
     * Each IndexN constant is the position of an attribute in the array declared just after it.
     * Here 0 and 1 address the two entries of attrs7f040114.
     */
    public static final int attrs7f040114Index0       = 0;
    public static final int attrs7f040114Index1       = 1;
    public static final int[] attrs7f040114 =
            {R.attr.attr7f040114,R.attr.attr7f040115};

    /**
     * Indexes 0 to 2 address the three entries of attrs0101000e in the order they are listed.
     */
    public static final int attrs0101000eIndex0       = 0;
    public static final int attrs0101000eIndex1       = 1;
    public static final int attrs0101000eIndex2       = 2;
    public static final int[] attrs0101000e =
            {16842766,16843087,R.attr.attr7f04077e};

    /**
     * Indexes 0 to 5 follow the six entries of attrs7f040148 in order, so reordering the array
     * changes what each index reads.
     */
    public static final int attrs7f040148Index0       = 0;
    public static final int attrs7f040148Index1       = 1;
    public static final int attrs7f040148Index2       = 2;
    public static final int attrs7f040148Index3       = 3;
    public static final int attrs7f040148Index4       = 4;
    public static final int attrs7f040148Index5       = 5;
    public static final int[] attrs7f040148 =
            {R.attr.attr7f040148,R.attr.attr7f04033e,R.attr.attr7f040340,R.attr.attr7f040582,R.attr.attr7f0408c1,R.attr.attr7f0408f2};

    /**
     * From here on, the arrays and indexes come straight from R.styleable, so their positions
     * follow the generated resources rather than numbers written here.
     */
    public static final int[] bottomButton = R.styleable.KycBottomButton;
    public static final int bottomButtonText = R.styleable.KycBottomButton_kycBottomButtonText;
    public static final int bottomButtonShowShadow = R.styleable.KycBottomButton_kycBottomButtonShowShadow;
    public static final int bottomButtonEnabled = R.styleable.KycBottomButton_kycBottomButtonEnabled;

    public static final int[] photoDisplayView = R.styleable.KycPhotoDisplayView;
    public static final int photoDisplayViewTitle = R.styleable.KycPhotoDisplayView_kycPhotoDisplayTitle;
    public static final int photoDisplayViewTipContent = R.styleable.KycPhotoDisplayView_kycPhotoDisplayTipContent;
    public static final int photoDisplayViewTipInfoTitle = R.styleable.KycPhotoDisplayView_kycPhotoDisplayTipInfoTitle;
    public static final int photoDisplayViewTipInfoContent = R.styleable.KycPhotoDisplayView_kycPhotoDisplayTipInfoContent;
    public static final int photoDisplayViewClearIconVisible = R.styleable.KycPhotoDisplayView_kycPhotoDisplayClearIconVisible;
    public static final int photoDisplayViewOptionalVisible = R.styleable.KycPhotoDisplayView_kycPhotoDisplayOptionalVisible;

    public static final int[] addressCascadeItem = R.styleable.KycAddressCascadeItemView;
    public static final int addressCascadeItemType = R.styleable.KycAddressCascadeItemView_kycCascadeItemType;
    public static final int addressCascadeItemText = R.styleable.KycAddressCascadeItemView_kycCascadeItemText;
}
