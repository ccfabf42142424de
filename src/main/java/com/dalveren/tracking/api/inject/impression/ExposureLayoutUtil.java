/*
 * Maps a layout tag name to an exposure-aware scroll view built with the same context and
 * attributes, so that inflation can substitute it for the plain widget.
 */
package com.dalveren.tracking.api.inject.impression;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.dalveren.tracking.util.exposure.layout.ExposureNestedScrollView;
import com.dalveren.tracking.util.exposure.layout.HorizontalExposureScrollView;
import com.dalveren.tracking.util.exposure.layout.ExposureScrollView;

/**
 * 插桩工具使用，把原有的scrollView 替换成曝光工具所需的view
 */
@Keep
public class ExposureLayoutUtil {

    @Keep
    public static View replaceScrollLayout(Context context,String name,AttributeSet attrs){
        View view = null;
        if(TextUtils.equals("ScrollView",name)){
            view = new ExposureScrollView(context, attrs);
        }else if(TextUtils.equals("HorizontalScrollView",name)){
            view = new HorizontalExposureScrollView(context, attrs);
        }else if(TextUtils.equals("androidx.core.widget.NestedScrollView",name)){
            view = new ExposureNestedScrollView(context,attrs);
        }
        // Returns null for any other name, including fully qualified framework names, because
        // matching is exact string equality.
        return view;
    }
}
