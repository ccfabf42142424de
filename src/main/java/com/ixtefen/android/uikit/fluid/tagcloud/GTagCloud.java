/*
 * Reuses the wrapping row layout unchanged, adding only a constructor, an adapter setter and an
 * adapter interface with no members.
 */
package com.ixtefen.android.uikit.fluid.tagcloud;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtefen.android.uikit.fluid.FluidLayout;

public class GTagCloud extends FluidLayout {

    public GTagCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagCloudAdapter adapter) {
    }

    public interface TagCloudAdapter {
    }

}
