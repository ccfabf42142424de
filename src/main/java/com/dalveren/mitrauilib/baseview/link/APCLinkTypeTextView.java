package com.dalveren.mitrauilib.baseview.link;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.dalveren.widget.MitraTextView;

/**
 * Text view whose text may hold links: the links take clicks.
 */
public class APCLinkTypeTextView extends MitraTextView {

    public APCLinkTypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
