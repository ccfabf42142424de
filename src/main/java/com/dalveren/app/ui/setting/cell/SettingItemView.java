/*
 * A setting row that sets its background and exposes setters for a check mark icon, icon
 * visibility and label text. The icon and label fields must be assigned, as the subclass does
 * after inflation, before these setters run.
 */
package com.dalveren.app.ui.setting.cell;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.app.ResourceIds;

public class SettingItemView extends FrameLayout
{

    public ImageView icon;
    public TextView label;

    public SettingItemView(Context context)
    {
        super(context);
        initView(context);
    }

    public final void initView(Context context)
    {
        setBackgroundResource(ResourceIds.settingItemBackground);
    }

    public void setChecked(boolean flag)
    {
        if(flag)
            icon.setImageResource(ResourceIds.checkMark);
        else
            icon.setImageBitmap(null);
    }

    public void setIconVisible(boolean flag)
    {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden icon also gives up its space.
        if(flag)
            icon.setVisibility(0);
        else
            icon.setVisibility(8);
    }

    public void setText(String s)
    {
        label.setText(s);
    }
}
