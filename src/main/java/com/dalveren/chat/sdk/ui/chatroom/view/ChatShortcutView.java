/*
 * Lays out a horizontal row of clickable text tags, one for each text shortcut item.
 * setShortcutList rebuilds every tag from scratch and styles each one with the current background,
 * text color and text size fields. Style setters must therefore be called before it to take
 * effect. A tag click passes that tag's text to the ShortcutListener, if one is set.
 */
package com.dalveren.chat.sdk.ui.chatroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.dalveren.chat.sdk.ChatColors;
import com.dalveren.chat.sdk.ChatDrawables;
import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ui.chatroom.model.ShortcutItem;
import com.dalveren.chat.sdk.ui.util.ChatDimens;
import com.dalveren.chat.sdk.ui.util.DimenConverter;
import com.dalveren.chat.sdk.ui.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatShortcutView extends LinearLayout {

    public List<ShortcutItem> shortcutList;
    @DrawableRes
    public int tagBackground;
    @DrawableRes
    public int editTagBackground;
    @DrawableRes
    public int editTagIcon;
    @ColorInt
    public int tagTextColor;
    public int tagTextSize;
    public ShortcutListener shortcutListener;

    public ChatShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // default value
        shortcutList = new ArrayList<>();
        tagBackground = ChatDrawables.shortcutTagBackground;
        editTagBackground = ChatDrawables.shortcutEditTagBackground;
        editTagIcon = 0;
        tagTextColor = ResourceUtil.getColor(ChatColors.shortcutTagText);
        // This is a size in sp, since the single-argument TextView.setTextSize used below takes
        // scaled pixels.
        tagTextSize = 14;

        // init
        initView(context);
    }

    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
    }

    public void setShortcutListener(ShortcutListener shortcutListener) {
        this.shortcutListener = shortcutListener;
    }

    private void dispatchTagClick(String str, View v) {
        if (shortcutListener != null) {
            shortcutListener.onTagClick(str);
        }
    }

    /**
     * add tag item view
     */
    public final TextView addTagView(int rightMargin) {
        // The view is inflated without a parent so the LayoutParams built below apply when it is
        // added. Height is fixed at 30dp and width is capped at 80% of the screen, e.g. 864px on a
        // 1080px-wide screen.
        TextView tagView = (TextView) View.inflate(getContext(), ChatSdkLayoutIds.shortcutTagItem, null);  //tag item
        tagView.setMaxWidth((int) (ResourceUtil.getScreenWidth() * 0.8f));   //tag width is not allowed bigger than 0.8 screen width

        LayoutParams tagParam = new LayoutParams(LayoutParams.WRAP_CONTENT, DimenConverter.getInstance().dpToPx(30));
        tagParam.rightMargin = rightMargin;
        addView(tagView, tagParam);
        return tagView;
    }

    /**
     * init view
     */
    public void setShortcutList(List<ShortcutItem> stringList) {
        // Old tags are always removed first, so a null list leaves the row empty while
        // shortcutList keeps its previous value.
        removeAllViews();
        if (stringList == null) {
            return;
        }
        this.shortcutList = stringList;
        int rightMargin;
        TextView tagView;

        // Items that are not text items add no view. The last-item check uses the index in the
        // full list, so a text tag followed only by non-text items still gets the spacing margin.
        for (int i = 0, size = stringList.size(); i < size; i++) {
            ShortcutItem item = stringList.get(i);
            if (item instanceof ShortcutItem.ShortcutTextItem) {   //text
                String tag = ((ShortcutItem.ShortcutTextItem) item).getText();
                rightMargin = i != size - 1 ? ChatDimens.shortcutTagSpacing : 0;    //if is not last item ,add right margin

                tagView = addTagView(rightMargin);  //layout
                tagView.setBackground(ResourceUtil.getDrawable(tagBackground));   //background
                tagView.setTextColor(tagTextColor); //tag text color
                tagView.setTextSize(tagTextSize); //tag text sp size
                tagView.setText(tag);   //tag text;
                // The lambda captures this item's text, so each tag reports its own string no
                // matter how the list changes later.
                tagView.setOnClickListener((v) -> dispatchTagClick(tag, v));  //tag click listener
            }
        }
    }

    /**
     * These setters only change fields; existing tags keep their old look until the next
     * setShortcutList call.
     */
    public void setTagBackground(@DrawableRes int tagBackground) {
        this.tagBackground = tagBackground;
    }

    public void setEditTagBackground(@DrawableRes int editTagBackground) {
        this.editTagBackground = editTagBackground;
    }

    public void setEditTagIcon(@DrawableRes int editTagIcon) {
        this.editTagIcon = editTagIcon;
    }

    public void setTagTextColor(@ColorInt int tagTextColor) {
        this.tagTextColor = tagTextColor;
    }

    public void setTagTextSizeInSp(int tagTextSizeInSp) {
        this.tagTextSize = tagTextSizeInSp;
    }

    public interface ShortcutListener {
        void onTagClick(String str);
    }
}
