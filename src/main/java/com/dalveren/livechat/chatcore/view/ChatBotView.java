/*
 * A draggable floating chat-bot badge with an agent avatar, a queue icon and a one-line tip label.
 * It is built in code or inflated from a layout, depending on LiveChatManager's version flag. The
 * show methods bind the avatar through one shared ChatResourceHelper and fill the tip, and clicks
 * are forwarded to a ChatBotCallback that the host registers. The open methods start ProxyActivity
 * with a KEY_JUMP_DES code and extras that ProxyActivity.onCreate reads back, so the key names and
 * codes must match on both sides.
 */
package com.dalveren.livechat.chatcore.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.dalveren.livechat.chatcore.LiveChatManager;
import com.dalveren.livechat.chatcore.util.ChatResourceHelper;
import com.dalveren.livechat.chatcore.util.DisplayUtils;
import com.dalveren.livechat.chatcore.util.ReviewRecordStore;
import com.dalveren.livechat.chatcore.util.TimeFormatter;
import com.dalveren.livechat.chatres.Drawables;
import com.dalveren.livechat.chatres.Layouts;
import com.dalveren.livechat.chatres.Strings;
import com.dalveren.livechat.chatres.ViewIds;

public class ChatBotView extends FloatView {

    /**
     * Stays null until setChatBotCallback is called, and every forwarder null-checks it, so events
     * that arrive before registration are dropped.
     */
    public ChatBotCallback chatBotCallback;
    public final ImageView agentImage;
    public final ImageView queueImage;
    public final TextView tipText;
    /**
     * Created last in the constructor. It receives the URLs from setAgentImg and setQueueImg, and
     * the show methods use it to bind agentImage.
     */
    public final ChatResourceHelper imageLoader;

    public interface ChatBotCallback {
        void onViewClicked();
        void onAgentImageClicked();
        void onTipTextClicked();
    }

    /**
     * Only this one-argument constructor starts the badge hidden, so views created from XML go
     * through the two-argument one and keep their declared visibility.
     */
    public ChatBotView(Context context) {
        this(context, null);
        setVisibility(GONE);
    }

    public ChatBotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both branches must assign the three final view fields, because the listeners below use
        // queueImage right after this block.
        if (LiveChatManager.getInstance().isNewVersion()) {
            ConstraintLayout layout = new ConstraintLayout(context);
            agentImage = new ImageView(context);
            agentImage.setScaleType(ImageView.ScaleType.CENTER);
            agentImage.setImageDrawable(ChatResourceHelper.getDrawable(Drawables.agentAvatar));
            // The 40dp avatar with a 19dp top margin and the 50dp circle with a 14dp margin share
            // a center 39dp from the top (19+20 = 14+25), so the ring surrounds the avatar.
            int width = (int) DisplayUtils.dpToPx(context, 40);
            int height = (int) DisplayUtils.dpToPx(context, 40);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
            layoutParams.topMargin = (int) DisplayUtils.dpToPx(context, 19);
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layout.addView(agentImage, layoutParams);

            ImageView circle = new ImageView(context);
            // The circle needs a generated id because queueImage's circular constraint refers to
            // it by id.
            circle.setId(View.generateViewId());
            circle.setBackground(ChatResourceHelper.getDrawable(Drawables.avatarCircle));
            width = (int) DisplayUtils.dpToPx(context, 50);
            height = (int) DisplayUtils.dpToPx(context, 50);
            layoutParams = new ConstraintLayout.LayoutParams(width, height);
            layoutParams.topMargin = (int) DisplayUtils.dpToPx(context, 14);
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layout.addView(circle, layoutParams);

            queueImage = new ImageView(context);
            queueImage.setScaleType(ImageView.ScaleType.CENTER);
            queueImage.setImageDrawable(ChatResourceHelper.getDrawable(Drawables.queueIcon));
            width = (int) DisplayUtils.dpToPx(context, 39);
            height = (int) DisplayUtils.dpToPx(context, 31);
            layoutParams = new ConstraintLayout.LayoutParams(width, height);
            // The queue icon's center sits 27dp from the circle's center at 38 degrees clockwise
            // from straight up, which places it on the upper right of the ring.
            layoutParams.circleAngle = 38;
            layoutParams.circleRadius = (int) DisplayUtils.dpToPx(context, 27);
            layoutParams.circleConstraint = circle.getId();
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layout.addView(queueImage, layoutParams);

            tipText = new TextView(context);
            tipText.setBackground(ChatResourceHelper.getDrawable(Drawables.tipBackground));
            tipText.setEllipsize(TextUtils.TruncateAt.END);
            tipText.setGravity(Gravity.CENTER);
            tipText.setIncludeFontPadding(false);
            // The 100dp cap matches the container width, so the tip never grows wider than the
            // badge. Longer text first shrinks through autosize and is then ellipsized on its
            // single line.
            tipText.setMaxWidth((int) DisplayUtils.dpToPx(context, 100));
            tipText.setMaxLines(1);
            int padding = (int) DisplayUtils.dpToPx(context, 4);
            int pV = (int) DisplayUtils.dpToPx(context, 1);
            tipText.setPadding(padding, pV, padding, pV);
            tipText.setTextColor(Color.WHITE);
            tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            height = (int) DisplayUtils.dpToPx(context, 18);
            layoutParams = new ConstraintLayout.LayoutParams(width, height);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tipText, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Uniform autosize steps the text from 12sp down to 10sp in 1sp steps so it fits the
            // fixed 18dp height.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tipText, 10, 12, 1, TypedValue.COMPLEX_UNIT_SP);
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            layout.addView(tipText, layoutParams);

            // The container is 100x70dp, with the avatar group anchored to the top and the tip
            // pinned to the bottom edge.
            width = (int) DisplayUtils.dpToPx(context, 100);
            height = (int) DisplayUtils.dpToPx(context, 70);
            layoutParams = new ConstraintLayout.LayoutParams(width, height);
            addView(layout, layoutParams);
        } else {
            // The layout is inflated into this view, so it must provide the agentImage, queueImage
            // and tipText ids, or the listener setup below fails.
            LayoutInflater.from(context).inflate(Layouts.chatBotView, this);
            agentImage = findViewById(ViewIds.agentImage);
            queueImage = findViewById(ViewIds.queueImage);
            tipText = findViewById(ViewIds.tipText);
        }
        // input event
        queueImage.setOnClickListener(new View.OnClickListener() {
            // Taps on the queue icon are reported as onAgentImageClicked, not as a separate event.
            @Override
            public void onClick(View v) {
                if (chatBotCallback != null) {
                    chatBotCallback.onAgentImageClicked();
                }
            }
        });
        // Whole-badge tap. FloatView consumes the touch when the finger moved at least the touch
        // slop, so a drag does not also fire onViewClicked.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatBotCallback != null) {
                    chatBotCallback.onViewClicked();
                }
            }
        });
        imageLoader = new ChatResourceHelper();
    }

    /**
     * Hides only the label; the avatar and the queue icon stay as they are.
     */
    public void hideTipText() {
        tipText.setVisibility(GONE);
    }

    /**
     * Hands the avatar URL to imageLoader; it takes effect the next time a show method binds
     * agentImage.
     */
    public void setAgentImg(String img) {
        imageLoader.setAgentImageUrl(img);
    }

    public void setQueueImg(String img) {
        imageLoader.setQueueImageUrl(img);
    }

    public void setChatBotCallback(ChatBotCallback chatBotCallback) {
        this.chatBotCallback = chatBotCallback;
    }

    /**
     * Formats the timestamp through the queue-time string resource and passes false to bindImage,
     * unlike showEstimatedTime. Nothing happens when the view has no Context.
     */
    public void showQueueTime(long timestamp) {
        if (getContext() != null) {
            imageLoader.bindImage(agentImage, false);
            tipText.setText(ChatResourceHelper.getString(Strings.queueTimeFormat, timestamp));
            tipText.setVisibility(VISIBLE);
        }

    }

    /**
     * TimeFormatter turns the start and end into one range string for the estimated-time format,
     * and this is the only show method that passes true to bindImage.
     */
    public void showEstimatedTime(long startTime, long endTime) {
        if (getContext() != null) {
            imageLoader.bindImage(agentImage, true);
            tipText.setText(ChatResourceHelper.getString(Strings.estimatedTimeFormat, TimeFormatter.formatRange(startTime, endTime)));
            tipText.setVisibility(VISIBLE);
        }
    }

    /**
     * The caller's string is wrapped in the tip format resource rather than shown as is.
     */
    public void showTipText(String tipStr) {
        if (getContext() != null) {
            imageLoader.bindImage(agentImage, false);
            tipText.setText(ChatResourceHelper.getString(Strings.tipFormat, tipStr));
            tipText.setVisibility(VISIBLE);
        }
    }

    /**
     * Starts ProxyActivity for the feedback or CSAT page. Which extras are sent depends only on
     * whether supportCsatUrl is empty.
     */
    public void openChatPage(String chatKey, String sessionId, String endBy, String chatBotSessionId, String entry, String func, boolean withResolved, boolean disableEditReview, String entryPoint, boolean isRateChangeable, String supportCsatUrl) {
        // The review record is written before the launch, keyed by sessionId with endBy.
        if (disableEditReview) {
            ReviewRecordStore.getInstance().record(sessionId, endBy);
        }
        Intent intent = new Intent(getContext(), ProxyActivity.class);
        // A non-empty CSAT URL selects code 5 and sends only that URL, so every other argument is
        // ignored. With null or "" the method falls back to code 3 with the full set of RN extras.
        if (!TextUtils.isEmpty(supportCsatUrl)) {
            intent.putExtra("KEY_JUMP_DES", 5);
            intent.putExtra("KEY_CSAT_URL", supportCsatUrl);
        } else {
            intent.putExtra("KEY_JUMP_DES", 3);
            intent.putExtra("KEY_RN_CHAT_KEY", chatKey);
            intent.putExtra("KEY_RN_SESSION_ID", sessionId);
            intent.putExtra("KEY_RN_END_BY", endBy);
            intent.putExtra("KEY_RN_CHAT_BOT_SESSION_ID", chatBotSessionId);
            intent.putExtra("KEY_RN_ENTRY", entry);
            intent.putExtra("KEY_RN_WITH_RESLOVED", withResolved);
            intent.putExtra("KEY_RN_FUNC", func);
            intent.putExtra("KEY_RN_ENTRY_POINT", entryPoint);
            intent.putExtra("KEY_RATING_CHANGE_ABLE", isRateChangeable);
        }
        // NEW_TASK is required because the view's Context need not be an Activity.
        // EXCLUDE_FROM_RECENTS keeps the proxy out of the recents list.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        getContext().startActivity(intent);
    }

    public void openRatingDialog(String chatKey, String endBy) {
        Intent intent = new Intent(getContext(), ProxyActivity.class);
        intent.putExtra("KEY_JUMP_DES", 2);
        intent.putExtra("KEY_DIALOG_SESSION_ID", chatKey);
        intent.putExtra("KEY_DIALOG_STATUS", endBy);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The dialog-showing flag is set before the launch. ProxyActivity code 2 then shows a
        // confirm dialog whose positive button calls onDialogConfirmed.
        LiveChatManager.getInstance().setDialogShowing(true);
        getContext().startActivity(intent);
    }

    /**
     * Code 3 with a single JSON string. ProxyActivity reads KEY_RN_PARAMS only when isNewVersion
     * is false, and otherwise expects the separate extras from openChatPage.
     */
    public void openRnPage(String jsonParams) {
        Intent intent = new Intent(getContext(), ProxyActivity.class);
        intent.putExtra("KEY_JUMP_DES", 3);
        intent.putExtra("KEY_RN_PARAMS", jsonParams);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        getContext().startActivity(intent);
    }

    /**
     * Forwards to onTipTextClicked, or does nothing when no callback is registered.
     */
    public void onTipClicked() {
        if (chatBotCallback != null) {
            chatBotCallback.onTipTextClicked();
        }
    }
}
