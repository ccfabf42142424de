/*
 * Makes the icons of the camera tool area: one icon per tool type (1 magic, 2 beauty, 4 timer,
 * 5 speed, 6 flash, 7 camera facing, 8 pause, 9 orientation, 100 duet layout, 101 record sound)
 * for the camera modes it supports (bit flags 1 photo, 2 video). A click on an icon goes to the
 * tool area through the bound ToolWrapper.
 */
package com.dalveren.sz.mediasdk.ui.view.tool;

import android.content.Context;
import android.view.View;

import com.dalveren.sz.mediasdk.R;
import com.dalveren.sz.mediasdk.ui.view.tool.icon.BaseToolItemView;
import com.dalveren.sz.mediasdk.ui.view.tool.icon.SSZSubToolItemView;

public class ToolFactory {
    private final Context context;
    private ToolWrapper toolWrapper;

    public ToolFactory(Context context) {
        this.context = context;
    }

    public void bindWrapper(ToolWrapper wrapper) {
        toolWrapper = wrapper;
    }

    private static int iconOf(int toolType) {
        switch (toolType) {
            case 1: return R.drawable.mediasdk_magic_icon;
            case 2: return R.drawable.media_sdk_ic_tool_beauty;
            case 4: return R.drawable.mediasdk_timer_off;
            case 5: return R.drawable.media_sdk_ic_tool_speed;
            case 6: return R.drawable.mediasdk_flash_off;
            case 7: return R.drawable.media_sdk_ic_tool_flip;
            case 8: return R.drawable.media_sdk_ic_tool_pause;
            case 9: return R.drawable.media_sdk_ic_tool_orientation;
            case 100: return R.drawable.media_sdk_ic_tool_duet;
            case 101: return R.drawable.media_sdk_ic_tool_record_sound;
            default: return 0;
        }
    }

    private static int titleOf(int toolType) {
        switch (toolType) {
            case 1: return R.string.media_sdk_tool_magic;
            case 2: return R.string.media_sdk_tool_beauty;
            case 4: return R.string.media_sdk_tool_timer;
            case 5: return R.string.media_sdk_tool_speed;
            case 6: return R.string.media_sdk_tool_flash;
            case 7: return R.string.media_sdk_tool_flip;
            case 8: return R.string.media_sdk_tool_pause;
            case 9: return R.string.media_sdk_tool_orientation;
            case 100: return R.string.media_sdk_tool_duet;
            case 101: return R.string.media_sdk_tool_record_sound;
            default: return 0;
        }
    }

    /** A new icon of the tool type for the modes, or null for a type the tool area has no icon for. */
    public BaseToolItemView createTool(int toolType, int supportMode) {
        if (iconOf(toolType) == 0) {
            return null;
        }
        SSZSubToolItemView tool = new SSZSubToolItemView(context, null);
        apply(tool, toolType, supportMode);
        return tool;
    }

    /** Makes the left-hand slot the icon of the tool type; false for a type it cannot show. */
    public boolean applySubTool(SSZSubToolItemView subTool, int toolType, int supportMode) {
        if (subTool == null || iconOf(toolType) == 0) {
            return false;
        }
        apply(subTool, toolType, supportMode);
        subTool.setVisibility(View.VISIBLE);
        return true;
    }

    private void apply(BaseToolItemView tool, int toolType, int supportMode) {
        tool.setToolType(toolType);
        tool.setSupportMode(supportMode);
        tool.iconView.setImageResource(iconOf(toolType));
        tool.titleView.setText(titleOf(toolType));
        tool.setOnClickListener(v -> {
            if (toolWrapper != null) {
                toolWrapper.onToolClick(toolType);
            }
        });
    }
}
