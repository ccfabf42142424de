/*
 * A text view set up at construction so that clickable spans in its text respond to taps, with a
 * highlight color read from the module's color resources.
 */
package com.dalveren.kyc.ui;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dalveren.kyc.KycColors;

/**
 * Both public constructors end in initSpanStyle, so every inflated or coded instance gets the link
 * setup.
 */
public class ClickableSpanTextView extends AppCompatTextView {
    public ClickableSpanTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickableSpanTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSpanStyle(context);
    }

    public final void initSpanStyle(Context context) {
        ContextCompat.getColor(context, KycColors.linkColor);
        int highlightColor = ContextCompat.getColor(context, KycColors.highlightColor);
        setHighlightColor(highlightColor);

        // LinkMovementMethod routes touch events to ClickableSpans; without it, link spans would
        // draw but ignore taps. The highlight color set above is the background drawn behind a
        // pressed link.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
