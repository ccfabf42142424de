/*
 * Chat message input bar: an edit text with send, plus and emoji buttons. init inflates the
 * binding, injects the presenter, host and event bus from the context's component, then attaches
 * the presenter as text watcher and installs a character-limit filter. The plus and emoji buttons
 * toggle two states, menuExpanded and emojiMode, that are never left true together. Each toggle
 * posts a presenter event and animates its icon. setButtonSendVisible slides the send button in or
 * out by rewriting constraints under a delayed transition rooted at parentView, and when input is
 * disabled every control posts an unblock event instead.
 */
package com.dalveren.chat.sdk.ui.common.send;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.ImageViewCompat;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.dalveren.chat.sdk.ChatColors;
import com.dalveren.chat.sdk.ChatDrawables;
import com.dalveren.chat.sdk.ChatSdk;
import com.dalveren.chat.sdk.ChatSdkViewIds;
import com.dalveren.chat.sdk.ChatStrings;
import com.dalveren.chat.sdk.databinding.ChatSdkSendView2Binding;
import com.dalveren.chat.sdk.di.ChatComponent;
import com.dalveren.chat.sdk.di.ComponentProvider;
import com.dalveren.chat.sdk.di.eventbus.EventBus;
import com.dalveren.chat.sdk.ui.base.PresenterHost;
import com.dalveren.chat.sdk.ui.common.IconImageView;
import com.dalveren.chat.sdk.ui.util.CharCounter;
import com.dalveren.chat.sdk.ui.util.ChatDimens;
import com.dalveren.chat.sdk.ui.util.ResourceUtil;

import javax.inject.Inject;

public class ChatSendView2 extends FrameLayout {

    /**
     * Cached line state: updateLineState only touches the emoji button's layout params when this
     * flips.
     */
    public boolean multiLine;
    public ViewGroup parentView;
    public TagEditText editText;
    public ConstraintLayout rootLayout;
    public LinearLayout contentLayout;
    public ImageButton sendButton;
    public IconImageView emojiButton;

    @Inject
    public ChatSendPresenter presenter;

    @Inject
    public PresenterHost baseHost;

    @Inject
    public EventBus eventBus;

    public IconImageView plusButton;
    /**
     * Each toggle clears the other flag and undoes its icon change, so menuExpanded and emojiMode
     * are never both true.
     */
    public boolean menuExpanded = false;
    public boolean emojiMode = false;

    public final long animationDuration = 200;
    public final Transition transition = new AutoTransition();
    public boolean sendVisible = false;

    /**
     * Used as the edit text's click listener while input is enabled; it posts a send-click event
     * on the injected bus.
     */
    public OnClickListener sendClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            eventBus.post("CHAT_SDK_SEND_CLICK", new com.ixtefen.android.appkit.eventbus.EventData());
        }
    };
    public OnClickListener unblockClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            eventBus.post("CHAT_SDK_ON_UNBLOCK_USER", new com.ixtefen.android.appkit.eventbus.EventData());
        }
    };
    /**
     * Reused scratch set: each show or hide first clones the current layout, so no earlier edits
     * carry over.
     */
    public ConstraintSet constraintSet = new ConstraintSet();

    public ChatSendView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditText getEditText() {
        return editText;
    }

    public void clearText() {
        editText.setText("");
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Inserts a single space between the old and new text unless the field is empty or already
     * ends with a space, e.g. "hi" plus "there" gives "hi there", then moves the cursor to the
     * end.
     */
    public void appendText(String text) {
        if (editText.getText() == null) {
            setText(text);
            return;
        }

        String current = editText.getText().toString();
        String newText = current;
        if (!current.endsWith(" ") && current.length() != 0) {
            newText += " ";
        }
        newText += text;
        setText(newText);
        editText.setSelection(editText.getText().length());
    }

    /**
     * When disabled, the edit text, plus and emoji clicks all go to the unblock event and the hint
     * is blanked. Enabling restores the panel toggles, clears the icon tints and makes an edit
     * text click post the send-click event.
     */
    public void setInputEnabled(boolean enabled) {
        if (enabled) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setOnClickListener(sendClickListener);
            editText.setHint(ResourceUtil.getString(ChatStrings.inputHint));
            ImageViewCompat.setImageTintList(emojiButton, null);
            ImageViewCompat.setImageTintList(plusButton, null);
            plusButton.setOnClickListener(this::onPlusClick);
            emojiButton.setOnClickListener(this::onStickerClick);
        } else {
            editText.setFocusable(false);
            editText.setOnClickListener(unblockClickListener);
            plusButton.setOnClickListener(unblockClickListener);
            editText.setHint("");
            plusButton.setColor(ResourceUtil.getColor(ChatColors.disabledColor));
            emojiButton.setColor(ResourceUtil.getColor(ChatColors.disabledColor));
            emojiButton.setOnClickListener(unblockClickListener);
        }
    }

    public final void init(Context context) {
        ChatSdkSendView2Binding binding = ChatSdkSendView2Binding.inflate(LayoutInflater.from(context), this, true);
        rootLayout = binding.contentLayout;
        contentLayout = binding.linearLayout;
        editText = binding.editText;
        sendButton = binding.sendButton;
        plusButton = binding.iconView;
        emojiButton = binding.iconView2;
        // The layout editor only needs the inflated views; everything below depends on injection
        // from the host context.
        if (isInEditMode()) {
            return;
        }
        ((ChatComponent) ((ComponentProvider) context).getComponent()).inject(this);
        transition.setDuration(animationDuration);
        bindPresenter();
        bindClickListeners();
        if (emojiButton.getVisibility() == GONE) {
            contentLayout.setPadding(0, ChatDimens.verticalPadding, ChatDimens.horizontalPadding, ChatDimens.verticalPadding);
        }
    }

    public final void bindPresenter() {
        baseHost.attachPresenter(presenter);
        presenter.attachModel(this);
        // The presenter receives every text change as a TextWatcher, and the filter caps input at
        // the SDK's configured maximum.
        editText.addTextChangedListener(presenter);
        editText.setFilters(new InputFilter[]{new CharacterLimitFilter(ChatSdk.getInstance().getMaxCharacters(), eventBus)});
    }

    public final void bindClickListeners() {
        sendButton.setOnClickListener(this::onSendClick);
        plusButton.setOnClickListener(this::onMenuClick);
        emojiButton.setOnClickListener(this::onEmojiClick);
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public void onTextChanged() {
        updateLineState();
    }

    public void reset() {
        menuExpanded = false;
        emojiMode = false;
        emojiButton.setImageResource(ChatDrawables.keyboardIcon);
        // Drops the plus button's held rotation, which fillAfter would otherwise keep.
        plusButton.clearAnimation();
    }

    public final void updateLineState() {
        int lineCount = editText.getLineCount();
        boolean multiLineNew = lineCount > 1;
        if (multiLine != multiLineNew) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emojiButton.getLayoutParams();
            if (multiLineNew) {
                params.gravity = Gravity.BOTTOM;
            } else {
                params.gravity = Gravity.CENTER_VERTICAL;
            }
            emojiButton.setLayoutParams(params);
            multiLine = multiLineNew;
        }
    }

    private void onSendClick(View v) {
        sendMessage();
    }

    private void onPlusClick(View v) {
        toggleMenu();
    }

    private void onStickerClick(View v) {
        toggleEmojiPanel();
    }

    private void onMenuClick(View v) {
        toggleMenuState();
    }

    private void onEmojiClick(View v) {
        toggleEmojiPanel();
    }

    /**
     * Posts the event for the current state before flipping it. rotatePlusButton also reads the
     * pre-flip flag, so the flip must come after both.
     */
    public final void toggleMenu() {
        if (menuExpanded) {
            presenter.postPanelCloseEvent();
        } else {
            presenter.postMoreButtonEvent();
        }
        rotatePlusButton();
        menuExpanded = !menuExpanded;

        // updateEmojiIcon runs while emojiMode is still true, so it sets the keyboard icon, the
        // same one reset uses for normal mode.
        if (emojiMode && menuExpanded) {
            updateEmojiIcon();
            emojiMode = false;
        }
    }

    public void toggleMenuState() {
        toggleMenu();
    }

    public void toggleEmojiPanel() {
        if (emojiMode) {
            presenter.postShowKeyboardEvent();
        } else {
            presenter.postStickerButtonEvent();
        }
        // The icon is picked from the old flag: entering emoji mode shows emojiIcon, and leaving
        // it shows keyboardIcon.
        updateEmojiIcon();
        emojiMode = !emojiMode;

        // Opening the emoji panel collapses the menu, rotating the plus button back while
        // menuExpanded is still true.
        if (emojiMode && menuExpanded) {
            rotatePlusButton();
            menuExpanded = false;
        }
    }

    public final void updateEmojiIcon() {
        if (emojiMode) {
            emojiButton.setImageResource(ChatDrawables.keyboardIcon);
        } else {
            emojiButton.setImageResource(ChatDrawables.emojiIcon);
        }
    }

    /**
     * When expanded, the button sits at 45 degrees and turns back to 0; when collapsed, it turns
     * from 0 to 45. Both turns pivot on the button's centre over 500 ms.
     */
    public final void rotatePlusButton() {
        // Toggle rotate button
        int start = (menuExpanded) ? 45 : 0;
        int end = (menuExpanded) ? 0 : 45;
        Animation rotate = new RotateAnimation(
                start, end, plusButton.getWidth() / 2f,
                plusButton.getHeight() / 2f
        );
        rotate.setDuration(500);
        rotate.setFillAfter(true);
        plusButton.startAnimation(rotate);
    }

    public void setButtonSendVisible(boolean visible) {
        if (visible != sendVisible) {
            sendVisible = visible;
            if (sendVisible) {
                showSendButton();
            } else {
                hideSendButton();
            }
        }
    }

    public final void showSendButton() {
        // Detaches the two buttons from each other, pins send to the parent's end with the a(6)
        // offset, and chains plus to send's start.
        constraintSet.clone(rootLayout);
        constraintSet.clear(ChatSdkViewIds.plusButtonId, ConstraintSet.END);
        constraintSet.clear(ChatSdkViewIds.sendButtonId, ConstraintSet.START);
        constraintSet.connect(ChatSdkViewIds.sendButtonId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, com.ixtefen.android.appkit.tools.DisplayHelper.getInstance().dpToPx(6));
        constraintSet.connect(ChatSdkViewIds.plusButtonId, ConstraintSet.END, ChatSdkViewIds.sendButtonId, ConstraintSet.START);
        fadeView(sendButton, true);
        // beginDelayedTransition must come before applyTo for the constraint change to animate;
        // parentView, set through setParentView, is the scene root.
        TransitionManager.beginDelayedTransition(parentView, transition);
        constraintSet.applyTo(rootLayout);
    }

    public final void hideSendButton() {
        constraintSet.clone(rootLayout);
        constraintSet.clear(ChatSdkViewIds.sendButtonId, ConstraintSet.END);
        constraintSet.clear(ChatSdkViewIds.plusButtonId, ConstraintSet.END);
        // Anchoring send's start to the parent's end pushes it past the right edge, and plus takes
        // its place with the a(12) offset.
        constraintSet.connect(ChatSdkViewIds.sendButtonId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(ChatSdkViewIds.plusButtonId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, com.ixtefen.android.appkit.tools.DisplayHelper.getInstance().dpToPx(12));
        fadeView(sendButton, false);
        TransitionManager.beginDelayedTransition(parentView, transition);
        constraintSet.applyTo(rootLayout);
    }

    public final void fadeView(View button, Boolean isVisible) {
        // No fill-after is set, so this alpha applies only while the 200 ms animation runs.
        Animation myAnim = new AlphaAnimation((isVisible) ? 0.0f : 1.0f, (isVisible) ? 1.0f : 0.0f);
        myAnim.setDuration(200);
        button.startAnimation(myAnim);
    }

    public void sendMessage() {
        // The presenter gets the whole current text plus the user tags held by TagEditText; the
        // field is not cleared here.
        UserTag[] userTags = editText.getUserTags();
        presenter.sendText(editText.getText().toString(), userTags);
    }

    /**
     * Measures text with CharCounter rather than String.length and posts
     * CHAT_SDK_CHARACTERS_REACHED whenever it trims or rejects an edit.
     */
    public static class CharacterLimitFilter implements InputFilter {
        public final int maxLength;
        public final EventBus eventBus;

        public CharacterLimitFilter(int max, EventBus eventBus) {
            maxLength = max;
            this.eventBus = eventBus;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null accepts the edit unchanged, the same result used for missing input
            // and for any thrown exception.
            if (dest == null || source == null) {
                return null;
            }

            try {
                // Starts as the raw char span and is replaced by CharCounter's count when
                // start..end lies inside source.
                int sourceLen = end - start;
                if (start >= 0 && source.length() >= end) {
                    CharSequence cs = source.subSequence(start, end);
                    sourceLen = CharCounter.count(cs.toString());
                }

                int destLen = CharCounter.count(dest.toString());
                // room left once the replaced range of dest is discounted
                int charCount = maxLength - (destLen - (dend - dstart));

                // Example: max 10, a dest count of 8 and 2 chars replaced leave 10 - 6 = 4. With
                // no room at all, the filter posts the limit event and returns "", rejecting the
                // whole insertion.
                if (charCount <= 0) {
                    eventBus.post("CHAT_SDK_CHARACTERS_REACHED", new com.ixtefen.android.appkit.eventbus.EventData());
                    return "";
                }

                // An insertion that fits is accepted as-is, with no event.
                if (charCount >= sourceLen) {
                    return null;
                }

                if (charCount < sourceLen) {
                    eventBus.post("CHAT_SDK_CHARACTERS_REACHED", new com.ixtefen.android.appkit.eventbus.EventData());
                }
                // Otherwise the insertion is cut: keep sums Character.charCount per code point until
                // n reaches the room left, so room 3 with source "abcde" keeps "abc".
                int keep = 0;
                String sources = source.toString();
                for (int i = start, n = 0; i < end && i < sources.length() && n < charCount; n++) {
                    int step = Character.charCount(sources.codePointAt(i));
                    keep += step;
                    i += step;
                }

                return source.subSequence(start, keep + start);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
