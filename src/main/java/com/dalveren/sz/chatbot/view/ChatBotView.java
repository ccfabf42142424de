package com.dalveren.sz.chatbot.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalveren.sz.chatbot.ChatBotDimens;
import com.dalveren.sz.chatbot.entity.ChatLocalCacheEntity;
import com.dalveren.sz.chatbot.util.CountryImageLoader;

/**
 * The floating chat bubble: the agent's avatar (the queue avatar while no agent has one) with a
 * badge for the queue position. It tells its callback when it is clicked, shown, hidden or
 * resized.
 */
public class ChatBotView extends FloatView {

    public interface ChatBotCallback {
        void onFloatClick();

        void onChatBotViewShown();

        void onChatBotViewHidden();

        void onChatBotViewResized(int width, int height);
    }

    public ChatBotCallback chatBotCallback;
    public final ImageView avatar;
    public final TextView badge;
    public final CountryImageLoader imageLoader = new CountryImageLoader();

    public ChatBotView(Context context) {
        super(context);
        int size = context.getResources().getDimensionPixelSize(ChatBotDimens.avatarSize);
        avatar = new ImageView(context);
        addView(avatar, new FrameLayout.LayoutParams(size, size));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(10);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setShape(GradientDrawable.OVAL);
        badgeBg.setColor(Color.RED);
        badge.setBackground(badgeBg);
        badge.setVisibility(View.GONE);
        addView(badge, new FrameLayout.LayoutParams(size / 2, size / 2, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> {
            if (chatBotCallback != null) {
                chatBotCallback.onFloatClick();
            }
        });
    }

    public void setChatBotCallback(ChatBotCallback callback) {
        this.chatBotCallback = callback;
    }

    /** Shows the entity's avatar and, while it waits in a queue, its position. */
    public void bind(ChatLocalCacheEntity entity) {
        imageLoader.setImageUrl(entity.getAgentAvatar());
        imageLoader.setFallbackUrl(entity.getQueuingAvatar());
        imageLoader.showImage(avatar, TextUtils.isEmpty(entity.getAgentAvatar()));
        if (entity.getStatusNum() > 0) {
            badge.setText(String.valueOf(entity.getStatusNum()));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        boolean changed = getVisibility() != visibility;
        super.setVisibility(visibility);
        if (changed && chatBotCallback != null) {
            if (visibility == View.VISIBLE) {
                chatBotCallback.onChatBotViewShown();
            } else {
                chatBotCallback.onChatBotViewHidden();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (chatBotCallback != null) {
            chatBotCallback.onChatBotViewResized(w, h);
        }
    }
}
