package com.dalveren.sz.mediasdk.beauty.mmccamera;

import com.dalveren.sz.mediasdk.R;
import com.ixtefen.android.appkit.tools.ResourceUtils;

/**
 * Label and icon of each MMC beauty type (1 smooth, 2 whiten, 3 clear, 4 face, 5 eye, 6 head,
 * 7 nose, 8 mouth, 9 eyebrow tilt, 10 eyebrow thickness, 11 dark circles, 12 nasolabial folds,
 * 13 bright eyes, 14 white teeth).
 */
public final class SSZMmcBeautyResources {

    private static final int[] NAMES = {
            R.string.media_sdk_mmc_beauty_smooth,
            R.string.media_sdk_mmc_beauty_whiten,
            R.string.media_sdk_mmc_beauty_clear,
            R.string.media_sdk_mmc_beauty_face,
            R.string.media_sdk_mmc_beauty_eye,
            R.string.media_sdk_mmc_beauty_head,
            R.string.media_sdk_mmc_beauty_nose,
            R.string.media_sdk_mmc_beauty_mouth,
            R.string.media_sdk_mmc_beauty_eyebrow_tilt,
            R.string.media_sdk_mmc_beauty_eyebrow_thickness,
            R.string.media_sdk_mmc_beauty_dark_circles,
            R.string.media_sdk_mmc_beauty_nasolabial_folds,
            R.string.media_sdk_mmc_beauty_bright_eyes,
            R.string.media_sdk_mmc_beauty_white_teeth,
    };

    private static final int[] ICONS = {
            R.drawable.media_sdk_ic_mmc_beauty_smooth,
            R.drawable.media_sdk_ic_mmc_beauty_whiten,
            R.drawable.media_sdk_ic_mmc_beauty_clear,
            R.drawable.media_sdk_ic_mmc_beauty_face,
            R.drawable.media_sdk_ic_mmc_beauty_eye,
            R.drawable.media_sdk_ic_mmc_beauty_head,
            R.drawable.media_sdk_ic_mmc_beauty_nose,
            R.drawable.media_sdk_ic_mmc_beauty_mouth,
            R.drawable.media_sdk_ic_mmc_beauty_eyebrow_tilt,
            R.drawable.media_sdk_ic_mmc_beauty_eyebrow_thickness,
            R.drawable.media_sdk_ic_mmc_beauty_dark_circles,
            R.drawable.media_sdk_ic_mmc_beauty_nasolabial_folds,
            R.drawable.media_sdk_ic_mmc_beauty_bright_eyes,
            R.drawable.media_sdk_ic_mmc_beauty_white_teeth,
    };

    private SSZMmcBeautyResources() {
    }

    private static int index(int beautyType) {
        return beautyType >= 1 && beautyType <= NAMES.length ? beautyType - 1 : 0;
    }

    public static int getIconRes(int beautyType) {
        return ICONS[index(beautyType)];
    }

    public static String getName(int beautyType) {
        return ResourceUtils.getString(NAMES[index(beautyType)]);
    }
}
