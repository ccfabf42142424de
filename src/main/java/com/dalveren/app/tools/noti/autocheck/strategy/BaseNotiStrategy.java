/*
 * Builds the clickable tip text for a notification check. The text is a message chosen by the
 * subclass, followed by a link-colored settings label. Clicking the label calls the subclass's
 * openSettings with the same context that built the text. Subclasses supply the message resource,
 * the settings action and the type byte.
 */
package com.dalveren.app.tools.noti.autocheck.strategy;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.amulyakhare.textie.StyleBuilder;
import com.amulyakhare.textie.TextBuilder;
import com.amulyakhare.textie.item.TextItem;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ColorRes;
import com.dalveren.app.util.ClickableSpanFormatter;

public abstract class BaseNotiStrategy implements NotiStrategy {
    @Override
    public TextBuilder createView(Context context) {
        // A null context gives null, which the interface marks as allowed, so callers must handle
        // it.
        if (context == null) {
            return null;
        }

        TextBuilder view = TextBuilder.withText(context, getMessageRes());
        StyleBuilder<TextItem> textBuilder = view.append(AppStrings.goToSettings).style();
        textBuilder.textColor(ContextCompat.getColor(context, ColorRes.linkColor));
        TextItem span = textBuilder.done();
        ClickableSpanFormatter formatter = new ClickableSpanFormatter(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSettings(context);
                    }
                });
        span.format(formatter);
        span.add();
        return view;
    }

    public abstract void openSettings(@NonNull Context context);

    public abstract int getMessageRes();
}
