package com.dormelio.xco.widget.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalveren.app.R;
import com.dormelio.xco.transfer.widget.StringRes2;

/** Shared helpers of the transfer widget screens: checks, keyboard, look of the fields. */
public class UtilXCO {

    public boolean isEmpty(EditText field) {
        return field.getText() == null || field.getText().toString().trim().isEmpty();
    }

    /** True unless the text is a plain run of digits. */
    public boolean isInvalidNumber(String number) {
        return number == null || !number.matches("\\d+");
    }

    public void hideKeyboard(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The currency symbol drawn as a bitmap of the given height, to sit as a compound drawable in
     * the amount field; greyed when disabled.
     */
    public Bitmap createCurrencyBitmap(Context context, int height, boolean disabled) {
        String symbol = context.getString(StringRes2.currencySymbol);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(height * 0.6f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(context.getResources().getColor(disabled ? R.color.xco_text_disabled : R.color.xco_text_enabled));
        int width = Math.max(1, (int) Math.ceil(paint.measureText(symbol)) + height / 4);
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = (height - metrics.ascent - metrics.descent) / 2f;
        canvas.drawText(symbol, 0, baseline, paint);
        return bitmap;
    }

    public void styleTextView(TextView view) {
        view.setTypeface(Typeface.SANS_SERIF);
    }

    public void styleEditText(EditText field) {
        field.setTypeface(Typeface.SANS_SERIF);
        field.setSingleLine(true);
    }

    public void styleButton(Button button) {
        button.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        button.setAllCaps(false);
    }

    /** No copy or paste menu on the field: card data is typed, not pasted. */
    public void configureEditText(EditText field) {
        field.setLongClickable(false);
        field.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public void applyTextSize(TextView view, int sizePx) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
