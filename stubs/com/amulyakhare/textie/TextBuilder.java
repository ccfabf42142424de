/*
 * Stand-in for the TextIE text-building library (com.amulyakhare.textie), which no registry
 * serves. Collects text items (each with its own style and formats) and shows them, one after
 * the other separated by a space, in a TextView.
 */
package com.amulyakhare.textie;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.amulyakhare.textie.item.TextItem;
import java.util.ArrayList;
import java.util.List;

public class TextBuilder {
  private final Context context;
  private final List<CharSequence> parts = new ArrayList<>();

  private TextBuilder(Context context) {
    this.context = context;
  }

  /** An empty text. */
  public static TextBuilder with(Context context) {
    return new TextBuilder(context);
  }

  /** A text that starts with the given string resource. */
  public static TextBuilder withText(Context context, int stringRes) {
    TextBuilder builder = new TextBuilder(context);
    builder.append(stringRes).add();
    return builder;
  }

  /** A new item holding the given string resource; it joins the text once added. */
  public TextItem append(int stringRes) {
    return new TextItem(this, context.getString(stringRes));
  }

  /** Called by TextItem.add(). */
  public void addPart(CharSequence part) {
    parts.add(part);
  }

  public CharSequence build() {
    SpannableStringBuilder text = new SpannableStringBuilder();
    for (CharSequence part : parts) {
      if (text.length() > 0) {
        text.append(' ');
      }
      text.append(part);
    }
    return text;
  }

  /** Shows the text in the view; links in it become clickable. */
  public void into(TextView textView) {
    CharSequence text = build();
    textView.setText(text);
    if (text instanceof SpannableStringBuilder
        && ((SpannableStringBuilder) text).getSpans(0, text.length(), ClickableSpan.class).length > 0) {
      textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }
}
