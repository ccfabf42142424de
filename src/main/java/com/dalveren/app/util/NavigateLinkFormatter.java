/*
 * Link formatter whose click navigates to the given id through the context's activity component.
 */
package com.dalveren.app.util;

import android.content.Context;
import android.view.View;

import com.dalveren.app.activity.ActivityComponent;

public class NavigateLinkFormatter extends ClickableSpanFormatter
{
    public NavigateLinkFormatter(final Context context, final long id) {
        // The context must be a ComponentProvider with an ActivityComponent; these casts run only
        // when clicked.
        super(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ((ActivityComponent)((ComponentProvider)context).getComponent()).navigator().navigateTo(id);
            }
        });
    }
}
