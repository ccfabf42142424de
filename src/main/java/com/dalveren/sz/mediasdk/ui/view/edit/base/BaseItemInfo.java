package com.dalveren.sz.mediasdk.ui.view.edit.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm;

/**
 * A sticker whose state is edited in its own flow: it knows the view that shows it there.
 */
public abstract class BaseItemInfo extends StickerVm {

    public BaseItemInfo() {
    }

    /** Copies the sticker's place, size and turn; the view is not copied. */
    public BaseItemInfo(BaseItemInfo other) {
        id = other.id;
        objectId = other.objectId;
        type = other.type;
        pivotXPos = other.pivotXPos;
        pivotYPos = other.pivotYPos;
        scale = other.scale;
        fix_scale = other.fix_scale;
        angle = other.angle;
        tranZ = other.tranZ;
        uiWidth = other.uiWidth;
        uiHeight = other.uiHeight;
        halfUiWidth = other.halfUiWidth;
        halfUiHeight = other.halfUiHeight;
        containerWidth = other.containerWidth;
        containerHeight = other.containerHeight;
        moveTime = other.moveTime;
        resizeTime = other.resizeTime;
        rotateTime = other.rotateTime;
        accumulate = other.accumulate;
        needAccumulate = other.needAccumulate;
        addFromDraft = other.addFromDraft;
        coverCachePath = other.coverCachePath;
        hasInit = other.hasInit;
        controlVisibile = other.controlVisibile;
        defaultVisibile = other.defaultVisibile;
        componentV2 = other.componentV2;
    }

    @NonNull
    public abstract BaseItemView createCreateFlowView(Context context);
}
