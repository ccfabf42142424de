package com.dalveren.sz.mediasdk.ui.view.edit.text;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo;
import com.dalveren.sz.mediasdk.ui.view.edit.base.BaseItemView;

/**
 * Shows a text sticker's text in its colours and size, inside the sticker container it is given.
 * With useFixWidthAndHeight it takes the size measured by the text editor (textWidth x
 * textHeight); otherwise it is at most as wide as its container.
 */
public class TextItemView extends BaseItemView {

    public boolean useFixWidthAndHeight;
    private int textWidth;
    private int textHeight;

    private final TextView textView;
    private TextEditInfo info;
    private ViewGroup itemContainer;

    public TextItemView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextEditInfo getInfo() {
        return info;
    }

    public void setInfo(TextEditInfo info) {
        this.info = info;
        textView.setText(info.getText());
        textView.setTextColor(info.getFontColorId());
        textView.setBackgroundColor(info.getBackgroundColorId());
        if (info.getTextSize() > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, info.getTextSize());
        }
        requestLayout();
    }

    public int getTextWidth() {
        return textWidth;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public int getTextHeight() {
        return textHeight;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    public void setLayerTypeSoftware(boolean software) {
        setLayerType(software ? LAYER_TYPE_SOFTWARE : LAYER_TYPE_NONE, null);
    }

    public void setItemContainer(ViewGroup container) {
        this.itemContainer = container;
    }

    public void setTextViewVisibility(int visibility) {
        textView.setVisibility(visibility);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (useFixWidthAndHeight) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(textHeight, MeasureSpec.EXACTLY);
        } else if (itemContainer != null && itemContainer.getWidth() > 0
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(itemContainer.getWidth(), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
