/*
 * Stand-in for the TextIE text-building library (com.amulyakhare.textie), which no registry
 * serves. One piece of text with its style and formats; add() puts it into its TextBuilder.
 */
package com.amulyakhare.textie.item;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import com.amulyakhare.textie.Format;
import com.amulyakhare.textie.StyleBuilder;
import com.amulyakhare.textie.TextBuilder;
import java.util.ArrayList;
import java.util.List;

public class TextItem {
  private final TextBuilder builder;
  private final CharSequence text;
  private final StyleBuilder<TextItem> style = new StyleBuilder<>(this);
  private final List<Format> formats = new ArrayList<>();

  public TextItem(TextBuilder builder, CharSequence text) {
    this.builder = builder;
    this.text = text;
  }

  public StyleBuilder<TextItem> style() {
    return style;
  }

  public TextItem format(Format format) {
    formats.add(format);
    return this;
  }

  public TextBuilder add() {
    CharSequence result = text;
    for (Format format : formats) {
      result = format.format(result);
    }
    SpannableString spannable = new SpannableString(result);
    Integer color = style.getTextColor();
    if (color != null) {
      spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    builder.addPart(spannable);
    return builder;
  }
}
