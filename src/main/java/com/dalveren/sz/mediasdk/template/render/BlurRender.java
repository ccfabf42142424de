/*
 * Builds a blur renderer whose strength, and optionally a translate-scale-rotate matrix, follow
 * the action's animation keyframes. Both interpolators test each animation window the same way:
 * begin and end are offset by the render start time and multiplied by 1000 to compare with pts,
 * then a linear ratio blends the begin and end params. Strength reads param1 times 2.5, and the
 * matrix reads param2 to param5.
 */
package com.dalveren.sz.mediasdk.template.render;

import com.dalveren.sz.math.MathUtils;
import com.dalveren.sz.math.SSZMatrix4;
import com.dalveren.sz.math.SSZVector3;
import com.dalveren.sz.mediasdk.template.entity.ActionEntity;
import com.dalveren.sz.mediasdk.template.entity.AnimationEntity;
import com.dalveren.videorecorder.videoengine.ValueInterpolator;
import com.dalveren.videorecorder.videoengine.render.BlurRenderer;
import com.dalveren.videorecorder.videoengine.render.VideoRenderer;

public class BlurRender extends BaseRender{
    @Override
    public VideoRenderer createRender() {
        ActionEntity action = getAction();
        ValueInterpolator<Float> blurInterpolator = new ValueInterpolator<Float>(getStartTime(), getEndTime()) {
            @Override
            public Float interpolate(Float r, long pts) {
                // Outside every window the incoming value passes through unchanged; with
                // overlapping windows the last matching animation in the list wins.
                Float v = r;
                for (AnimationEntity animation : action.getAnimationList()) {
                    // Example: begin 200, end 700 and start 1000 give 1,200,000 and 1,700,000, so
                    // pts 1,450,000 yields ratio 0.5.
                    long begin = (animation.getBegin() + BlurRender.this.getStartTime()) * 1000L;
                    long end = (animation.getEnd() + BlurRender.this.getStartTime()) * 1000L;
                    if (pts >= begin && pts <= end) {
                        // A zero-length window takes the end param instead of dividing by zero.
                        float ratio = end == begin ? 1.f : (pts - begin) * 1.f / (end - begin);
                        v = MathUtils.INSTANCE.lerp(animation.getBeginParamEntity().getParam1(), animation.getEndParamEntity().getParam1(), ratio)*2.5f;
                    }
                }
                return v;
            }
        };
        // Stays null, meaning no transform, unless the action's transform type is exactly
        // "transform".
        ValueInterpolator<SSZMatrix4> transformInterpolator = null;
        if ("transform".equals(action.getTransformType())) {
            transformInterpolator = createTransform(getStartTime(), getEndTime(), action);
        }
        return new BlurRenderer(getStartTime(), getEndTime(), isLooping(), 0.0037037036F, 0.0020833334F, 0f, blurInterpolator, transformInterpolator, 0);
    }

    @Override
    public String getRenderName() {
        return "blur";
    }

    public final ValueInterpolator<SSZMatrix4> createTransform(final long startTime, final long endTime, final ActionEntity action) {
        return new ValueInterpolator<SSZMatrix4>(startTime, endTime) {
            // Viewport size captured in setViewport; both stay 0 until it runs, which zeroes any
            // translation.
            public int width;
            public int height;

            @Override
            public void setViewport(int x, int y, int w, int h, int o) {
                width = w;
                height = h;
                super.setViewport(x, y, w, h, o);
            }

            @Override
            public SSZMatrix4 interpolate(SSZMatrix4 matrix, long pts) {
                applyMatrix(matrix, pts);
                return matrix;
            }

            public SSZMatrix4 applyMatrix(SSZMatrix4 m, long pts) {
                for (AnimationEntity animation : action.getAnimationList()) {
                    long begin = (animation.getBegin() + startTime) * 1000L;
                    long end = (animation.getEnd() + startTime) * 1000L;
                    if (pts >= begin && pts <= end) {
                        // The reset happens only inside a matching window, so with no match the
                        // caller's matrix comes back unchanged.
                        m.idt();
                        float ratio = end == begin ? 1.f : (pts - begin) * 1.f / (end - begin);
                        // Translation params are fractions of the viewport: param2 0.5 on a
                        // 1080-wide viewport gives tx 540.
                        float tx = MathUtils.INSTANCE.lerp(animation.getBeginParamEntity().getParam2(), animation.getEndParamEntity().getParam2(), ratio) * width;
                        float ty = MathUtils.INSTANCE.lerp(animation.getBeginParamEntity().getParam3(), animation.getEndParamEntity().getParam3(), ratio) * height;
                        // Scale is stored as an offset from 1, so param4 0 keeps the size.
                        float sx = MathUtils.INSTANCE.lerp(animation.getBeginParamEntity().getParam4(), animation.getEndParamEntity().getParam4(), ratio) + 1.f;
                        float angle = MathUtils.INSTANCE.lerp(animation.getBeginParamEntity().getParam5(), animation.getEndParamEntity().getParam5(), ratio);

                        // Composed as translate, then scale, then rotate, so points are rotated
                        // and scaled about the origin and then shifted by (tx, ty).
                        m.translate(tx, ty, 0);
                        m.scale(sx, sx, 1.0f);
                        m.rotate(SSZVector3.Z, angle);
                    }
                }

                return m;
            }
        };
    }
}
