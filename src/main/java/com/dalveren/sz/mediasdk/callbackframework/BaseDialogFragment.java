package com.dalveren.sz.mediasdk.callbackframework;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A dialog that finds its callback in its host rather than holding it, so the callback is found
 * again after the dialog is recreated.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * The parent fragment or the activity when it is of the type, else the callback its
     * CallbackProvider keeps under the type's name; null when there is none.
     */
    public <T> T getCallback(Class<T> type) {
        Fragment parent = getParentFragment();
        if (type.isInstance(parent)) {
            return type.cast(parent);
        }
        FragmentActivity activity = getActivity();
        if (type.isInstance(activity)) {
            return type.cast(activity);
        }
        if (activity instanceof CallbackProvider) {
            Object callback = ((CallbackProvider) activity).getCallback(type.getName());
            if (type.isInstance(callback)) {
                return type.cast(callback);
            }
        }
        return null;
    }
}
