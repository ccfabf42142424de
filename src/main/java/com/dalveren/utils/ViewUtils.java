/*
 * Small view helpers: folding and combining hash codes, resolving color resources, moving saved
 * view state between ids in a SparseArray, mapping integer codes to EditText input types, and
 * setting text while hiding empty views.
 */
package com.dalveren.utils;

import android.content.Context;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ViewUtils {

    /**
     * Adds the high 16 bits, shifted down with sign extension, to the low 16 bits. For example,
     * 0x00030002 gives 3 + 2 = 5, while 0xFFFF0001 shifts its upper half to -1 and gives -1 + 1 =
     * 0.
     */
    public static int foldHigh16(int hash) {
        int upper = hash & 0xFFFF0000;
        int lower = hash & 0x0000FFFF;
        int and = upper >> 16;
        return and + lower;
    }

    public static int combineHash(int hashCode1, int hashCode2) {
        // Keeps only the low 24 bits of the sum, so the result always lies between 0 and 16777215,
        // even when the addition overflows.
        return (0x00FFFFFF & (hashCode1 + foldHigh16(hashCode2)));
    }

    @ColorInt
    public static int getColorCompat(Context context, @ColorRes int color) {
        return ContextCompat.getColor(context, color);
    }

    @ColorInt
    public static int getViewColor(View view, @ColorRes int color) {
        return getColorCompat(view.getContext(), color);
    }

    public static void moveSparseArrayEntry(int oldKey, int newKey, SparseArray<Parcelable> sparseArray) {
        // When the new key is NO_ID, or nothing is stored under oldKey, the array is left
        // untouched; when both keys are equal, the entry is removed and then put back.
        if (newKey != View.NO_ID) {
            Parcelable state = sparseArray.get(oldKey);
            if (state != null) {
                sparseArray.remove(oldKey);
                sparseArray.put(newKey, state);
            }
        }
    }


    public static void setInputTypeByCode(EditText editText, int inputTypeCode) {

        // Codes 1 to 8 select text, number, phone, text password, numeric password, email, date
        // and multi-line text; any other code sets TYPE_NULL.
        switch (inputTypeCode) {
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 4:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 5:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case 6:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 7:
                editText.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                break;
            case 8:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            default:
                editText.setInputType(InputType.TYPE_NULL);
                break;
        }
    }

    public static void setTextOrHide(@NonNull TextView textView, CharSequence text) {
        if (textView == null)
            return;
        // Null and empty text both hide the view with GONE, and the text is still set in either
        // case.
        if (TextUtils.isEmpty(text))
            textView.setVisibility(View.GONE);
        else
            textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }
}
