/*
 * Builds a Gaussian blur renderer for a template action. It picks an animated variant when the
 * action carries animations and a fixed one otherwise. Two interpolators share one window test:
 * each animation's begin and end are offset by the start time and multiplied by 1000 to match pts,
 * then param1 is lerped and scaled by scaleX or scaleY.
 */
package com.dalveren.sz.mediasdk.template.render;

import android.text.TextUtils;

import com.dalveren.sz.math.MathUtils;
import com.dalveren.sz.mediasdk.template.entity.ActionEntity;
import com.dalveren.sz.mediasdk.template.entity.AnimationEntity;
import com.dalveren.sz.mediasdk.template.handler.TemplateUtils;
import com.dalveren.videorecorder.videoengine.ValueInterpolator;
import com.dalveren.videorecorder.videoengine.render.VideoRenderer;

public class GaussRender extends BaseRender{
    /**
     * Scale factors applied to the lerped param1 and also handed to the animated renderer.
     */
    public float scaleX = 0.0037037036F;
    public float scaleY = 0.0020833334F;
    @Override
    public VideoRenderer createRender() {
        ActionEntity action = getAction();
        int fillMode;
        // Fill mode falls back to 1 when there is no action or its fill rule is empty; only mode 0
        // makes the renderers clamp time.
        if(action!=null && !TextUtils.isEmpty(action.getFillRule())) {
            fillMode = TemplateUtils.getFillMode(action.getFillRule());//具体rule设置
        } else {
            fillMode = 1;
        }
        ValueInterpolator<Float> scaleYInterpolator = new ValueInterpolator<Float>(getStartTime(), getEndTime()) {
            @Override
            public Float interpolate(Float r, long pts) {
                // Returns the incoming value outside every window; with overlapping windows the
                // last matching animation wins.
                Float v = r;
                if (action != null) {
                    for (AnimationEntity animation : action.getAnimationList()) {
                        long begin = (animation.getBegin() + GaussRender.this.getStartTime()) * 1000L;
                        long end = (animation.getEnd() + GaussRender.this.getStartTime()) * 1000L;
                        if (pts >= begin && pts <= end) {
                            // A zero-length window yields ratio 1, the end value; for example,
                            // param1 going from 0 to 2 at ratio 0.5 gives 1 times scaleY.
                            float ratio = end == begin ? 1.f : (pts - begin) * 1.f / (end - begin);
                            v = MathUtils.INSTANCE.lerp(animation.getBeginParamEntity().getParam1(), animation.getEndParamEntity().getParam1(), ratio)*scaleY;
                        }
                    }
                }
                return v;
            }
        };
        // Identical to the Y interpolator apart from the scaleX factor; both read param1, so the
        // two axes change together.
        ValueInterpolator<Float> scaleXInterpolator = new ValueInterpolator<Float>(getStartTime(), getEndTime()) {
            @Override
            public Float interpolate(Float r, long pts) {
                Float v = r;
                if (action != null) {
                    for (AnimationEntity animation : action.getAnimationList()) {
                        long begin = (animation.getBegin() + GaussRender.this.getStartTime()) * 1000L;
                        long end = (animation.getEnd() + GaussRender.this.getStartTime()) * 1000L;
                        if (pts >= begin && pts <= end) {
                            float ratio = end == begin ? 1.f : (pts - begin) * 1.f / (end - begin);
                            v = MathUtils.INSTANCE.lerp(animation.getBeginParamEntity().getParam1(), animation.getEndParamEntity().getParam1(), ratio)*scaleX;
                        }
                    }
                }
                return v;
            }
        };

        // The interpolators are only used in this branch, which is reached only when the list is
        // non-null and non-empty.
        if (action != null  && action.getAnimationList()!=null && action.getAnimationList().size()>0) {
            return new ScaledClampedRender(getStartTime(),
                getEndTime(),
                isLooping(),
                scaleX,
                scaleY,
                fillMode,
                scaleXInterpolator,
                scaleYInterpolator);
        } else {
            // Without animations the interpolators are dropped and only the fill mode and timing
            // reach the renderer.
            return new ClampedTimeRender(getStartTime(), getEndTime(), isLooping(), fillMode);
        }
    }

    @Override
    public boolean usesOffscreenBuffer() {
        return true;
    }

    @Override
    public String getRenderName() {
        return "guass";
    }
}
