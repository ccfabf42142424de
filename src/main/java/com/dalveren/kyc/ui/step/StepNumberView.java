/*
 * Text view for a step number. It is centered, uses 16sp text and the step-number text color, and
 * maps step numbers 1 to 4 to values from DrawableRes2.
 */
package com.dalveren.kyc.ui.step;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.devspark.robototextview.widget.RobotoTextView;
import com.dalveren.kyc.DrawableRes2;
import com.dalveren.kyc.KycColors;

import java.util.HashMap;
import java.util.Map;

public class StepNumberView extends RobotoTextView {

	public Map<Integer, Integer> stepColors;

    public StepNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

	public StepNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Only keys 1 to 4 are filled, so looking up any other step number gives null. Each call
	 * builds a fresh map.
	 */
	public final void initColors() {
		stepColors = new HashMap<>();
		stepColors.put(1, DrawableRes2.step1);
		stepColors.put(2, DrawableRes2.step2);
		stepColors.put(3, DrawableRes2.step3);
		stepColors.put(4, DrawableRes2.step4);

	}

    public final void init() {
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		setGravity(Gravity.CENTER);
		setTextColor(ContextCompat.getColor(getContext(), KycColors.stepNumberText));
		initColors();
    }

}
