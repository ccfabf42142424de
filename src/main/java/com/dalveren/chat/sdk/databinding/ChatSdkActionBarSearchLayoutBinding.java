/*
 * Binds the search variant of the action bar, a LinearLayout root with a back button, progress bar
 * and MaterialEditText input, to typed fields. Either inflate overload ends in bind, which
 * resolves the three children in order and fails naming the first one absent.
 */
package com.dalveren.chat.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dalveren.chat.sdk.ChatSdkLayoutIds;
import com.dalveren.chat.sdk.ChatSdkViewIds;

public final class ChatSdkActionBarSearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialEditText searchInput;

  public ChatSdkActionBarSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull ProgressBar progressBar,
      @NonNull MaterialEditText searchInput) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkActionBarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkActionBarSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attachment happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(ChatSdkLayoutIds.chat_sdk_action_bar_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSdkActionBarSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The id of the current lookup is kept outside the block so the exception can name it after a
    // break.
    missingId: {
      id = ChatSdkViewIds.search_back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ChatSdkViewIds.search_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ChatSdkViewIds.search_input;
      MaterialEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root fails here with ClassCastException,
      // after all three children were already found.
      return new ChatSdkActionBarSearchLayoutBinding((LinearLayout) rootView, backButton,
          progressBar, searchInput);
    }
    // Resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
