package com.dalveren.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Arrays;

/**
 * A plain dialog built by {@link Builder}: title, content text or a custom view or a list of
 * items, and up to two buttons whose clicks reach the {@link ButtonCallback}.
 */
public class MaterialDialog extends Dialog {

  protected final Builder builder;
  private TextView contentView;

  public MaterialDialog(Builder builder) {
    super(builder.context);
    this.builder = builder;
    setCancelable(builder.cancelable);
    setCanceledOnTouchOutside(builder.cancelable);
    if (builder.cancelListener != null) {
      setOnCancelListener(builder.cancelListener);
    }
    if (builder.dismissListener != null) {
      setOnDismissListener(builder.dismissListener);
    }
    setContentView(createView());
  }

  public final Builder getBuilder() {
    return builder;
  }

  /** The content text view, or null when the dialog shows no content text. */
  public final TextView getContentView() {
    return contentView;
  }

  private View createView() {
    Context context = builder.context;
    int pad = dp(context, 24);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(Color.WHITE);
    root.setPadding(0, pad, 0, dp(context, 8));
    root.setMinimumWidth(dp(context, 280));

    if (builder.title != null || builder.iconRes != 0) {
      TextView title = new TextView(context);
      title.setText(builder.title);
      title.setTextColor(Color.BLACK);
      title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
      title.setPadding(pad, 0, pad, dp(context, 16));
      if (builder.iconRes != 0) {
        title.setCompoundDrawablesWithIntrinsicBounds(builder.iconRes, 0, 0, 0);
        title.setCompoundDrawablePadding(dp(context, 12));
      }
      root.addView(title);
    }
    if (builder.content != null) {
      contentView = new TextView(context);
      contentView.setText(builder.content);
      contentView.setTextColor(builder.contentColor);
      contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      contentView.setPadding(pad, 0, pad, dp(context, 16));
      ScrollView scroll = new ScrollView(context);
      scroll.addView(contentView);
      root.addView(scroll, new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }
    if (builder.customView != null) {
      ViewGroup parent = (ViewGroup) builder.customView.getParent();
      if (parent != null) {
        parent.removeView(builder.customView);
      }
      View custom = builder.customView;
      if (builder.wrapInScrollView) {
        ScrollView scroll = new ScrollView(context);
        scroll.addView(custom);
        custom = scroll;
      }
      root.addView(custom, new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    if (builder.items != null) {
      root.addView(createList(context), new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }
    if (builder.positiveText != null || builder.negativeText != null) {
      LinearLayout buttons = new LinearLayout(context);
      buttons.setOrientation(LinearLayout.HORIZONTAL);
      buttons.setGravity(Gravity.END);
      buttons.setPadding(dp(context, 8), 0, dp(context, 8), 0);
      if (builder.negativeText != null) {
        buttons.addView(createButton(context, builder.negativeText, builder.negativeColor, false));
      }
      if (builder.positiveText != null) {
        buttons.addView(createButton(context, builder.positiveText, builder.positiveColor, true));
      }
      root.addView(buttons, new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    return root;
  }

  private ListView createList(Context context) {
    ListView list = new ListView(context);
    boolean single = builder.listCallbackSingleChoice != null;
    list.setAdapter(new ArrayAdapter<>(context, single
        ? android.R.layout.simple_list_item_single_choice
        : android.R.layout.simple_list_item_1, Arrays.asList(builder.items)));
    if (single) {
      list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
      if (builder.selectedIndex >= 0 && builder.selectedIndex < builder.items.length) {
        list.setItemChecked(builder.selectedIndex, true);
      }
    }
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CharSequence text = builder.items[position];
        if (builder.listCallback != null) {
          builder.listCallback.onSelection(MaterialDialog.this, view, position, text);
          if (builder.autoDismiss) {
            dismiss();
          }
        } else if (builder.listCallbackSingleChoice != null) {
          builder.selectedIndex = position;
          if (builder.listCallbackSingleChoice.onSelection(
              MaterialDialog.this, view, position, text) && builder.autoDismiss) {
            dismiss();
          }
        }
      }
    });
    return list;
  }

  private Button createButton(Context context, CharSequence text, int color,
      final boolean positive) {
    Button button = new Button(context);
    button.setText(text);
    button.setTextColor(color);
    button.setBackgroundColor(Color.TRANSPARENT);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ButtonCallback callback = builder.callback;
        if (callback != null) {
          callback.onAny(MaterialDialog.this);
          if (positive) {
            callback.onPositive(MaterialDialog.this);
          } else {
            callback.onNegative(MaterialDialog.this);
          }
        }
        if (builder.autoDismiss) {
          dismiss();
        }
      }
    });
    return button;
  }

  private static int dp(Context context, int value) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        context.getResources().getDisplayMetrics());
  }

  /** Receives the clicks of the dialog's buttons. */
  public abstract static class ButtonCallback {

    public void onAny(MaterialDialog dialog) {
    }

    public void onPositive(MaterialDialog dialog) {
    }

    public void onNegative(MaterialDialog dialog) {
    }
  }

  /** Receives the click on one item of a plain list. */
  public interface ListCallback {
    void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
  }

  /** Receives the choice of a single-choice list; returns true to accept it. */
  public interface ListCallbackSingleChoice {
    boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
  }

  /** Collects the parts of a {@link MaterialDialog}. */
  public static class Builder {

    protected final Context context;
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence positiveText;
    protected CharSequence negativeText;
    protected int positiveColor = Color.rgb(0x1e, 0x5a, 0xc8);
    protected int negativeColor = Color.DKGRAY;
    protected int contentColor = Color.DKGRAY;
    protected int iconRes;
    protected View customView;
    protected boolean wrapInScrollView;
    protected CharSequence[] items;
    protected int selectedIndex = -1;
    protected ListCallback listCallback;
    protected ListCallbackSingleChoice listCallbackSingleChoice;
    protected ButtonCallback callback;
    protected DialogInterface.OnCancelListener cancelListener;
    protected DialogInterface.OnDismissListener dismissListener;
    protected boolean cancelable = true;
    protected boolean autoDismiss = true;

    public Builder(Context context) {
      this.context = context;
    }

    public final Context getContext() {
      return context;
    }

    public Builder title(CharSequence title) {
      this.title = title;
      return this;
    }

    public Builder title(int titleRes) {
      return title(context.getText(titleRes));
    }

    public Builder content(CharSequence content) {
      this.content = content;
      return this;
    }

    public Builder content(int contentRes) {
      return content(context.getText(contentRes));
    }

    public Builder contentColor(int color) {
      this.contentColor = color;
      return this;
    }

    public Builder positiveText(CharSequence text) {
      this.positiveText = text;
      return this;
    }

    public Builder positiveText(int textRes) {
      return positiveText(context.getText(textRes));
    }

    public Builder positiveColor(int color) {
      this.positiveColor = color;
      return this;
    }

    public Builder negativeText(CharSequence text) {
      this.negativeText = text;
      return this;
    }

    public Builder negativeText(int textRes) {
      return negativeText(context.getText(textRes));
    }

    public Builder negativeColor(int color) {
      this.negativeColor = color;
      return this;
    }

    public Builder iconRes(int iconRes) {
      this.iconRes = iconRes;
      return this;
    }

    public Builder customView(View view, boolean wrapInScrollView) {
      this.customView = view;
      this.wrapInScrollView = wrapInScrollView;
      return this;
    }

    public Builder items(CharSequence... items) {
      this.items = items;
      return this;
    }

    public Builder itemsCallback(ListCallback callback) {
      this.listCallback = callback;
      this.listCallbackSingleChoice = null;
      return this;
    }

    public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
      this.selectedIndex = selectedIndex;
      this.listCallbackSingleChoice = callback;
      this.listCallback = null;
      return this;
    }

    public Builder callback(ButtonCallback callback) {
      this.callback = callback;
      return this;
    }

    public Builder cancelListener(DialogInterface.OnCancelListener listener) {
      this.cancelListener = listener;
      return this;
    }

    public Builder dismissListener(DialogInterface.OnDismissListener listener) {
      this.dismissListener = listener;
      return this;
    }

    public Builder cancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder autoDismiss(boolean autoDismiss) {
      this.autoDismiss = autoDismiss;
      return this;
    }

    public MaterialDialog build() {
      return new MaterialDialog(this);
    }

    public MaterialDialog show() {
      MaterialDialog dialog = build();
      dialog.show();
      return dialog;
    }
  }
}
