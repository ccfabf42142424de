/*
 * Turns one animation entity into a 2D transform. Outside the begin-to-end window the transform
 * comes back untouched. Inside it, params 1 to 4 are blended by progress into translation, scale
 * and Z rotation, built into the given matrix, and copied into the Transform2D.
 */
package com.dalveren.sz.mediasdk.template.transform;

import com.dalveren.sz.math.MathUtils;
import com.dalveren.sz.math.SSZMatrix4;
import com.dalveren.sz.math.SSZVector3;
import com.dalveren.sz.math.Transform2D;
import com.dalveren.sz.mediasdk.template.entity.ActionEntity;
import com.dalveren.sz.mediasdk.template.entity.AnimationEntity;

public class ActionTransform extends BaseTransform {
    public long startTime;
    public ActionEntity action;
    @Override
    public Transform2D applyTransform(Transform2D transform, SSZMatrix4 matrix, AnimationEntity animationEntity, long begin, long end, long pts) {
        if (pts < begin || pts > end) {
            return transform;
        }

        // computeProgress does not clamp, but the window check above keeps the ratio between 0 and
        // 1 here.
        float ratio = computeProgress(begin, end, pts);
        float tx = MathUtils.INSTANCE.lerp(animationEntity.getBeginParamEntity().getParam1(), animationEntity.getEndParamEntity().getParam1(), ratio);
        float ty = MathUtils.INSTANCE.lerp(animationEntity.getBeginParamEntity().getParam2(), animationEntity.getEndParamEntity().getParam2(), ratio);
        // Scale is an offset from 1: param3 lerping from 0 to 1 at ratio 0.5 gives scale 1.5.
        float scale = MathUtils.INSTANCE.lerp(animationEntity.getBeginParamEntity().getParam3(), animationEntity.getEndParamEntity().getParam3(), ratio) + 1.f;
        float angle = MathUtils.INSTANCE.lerp(animationEntity.getBeginParamEntity().getParam4(), animationEntity.getEndParamEntity().getParam4(), ratio);

        // The caller's matrix is reset and overwritten, so it carries no state between calls.
        matrix.idt();
        matrix.translate(tx, ty, 0);
        matrix.scale(scale, scale, 1);
        matrix.rotate(SSZVector3.Z, angle);

        // Only entries 0, 1, 12 and 13 are copied, into m00, m10, tx and ty; other Transform2D
        // fields keep their previous values.
        float[] v = matrix.getValues();
        transform.m00 = v[0];
        transform.m10 = v[1];
        transform.tx = v[12];
        transform.ty = v[13];

        return transform;
    }

    @Override
    public String getTypeName() {
        return "transform";
    }

    public void onTick(long pts) {

    }

    public ActionEntity getAction() {
        return action;
    }

    public void setAction(ActionEntity action) {
        this.action = action;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
