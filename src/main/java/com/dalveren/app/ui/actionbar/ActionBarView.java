package com.dalveren.app.ui.actionbar;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.FeatureToggleManager;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.app.util.ViewLifecycleObserver;

/**
 * The search box of the action bar (SearchView_ inflates search_view into it). Typing posts
 * "SEARCH_TEXT_CHANGED", the keyboard's search key "SEARCH_TEXT_DONE" and the clear button
 * "SEARCH_TEXT_CANCELLED" on the UI bus, each with the text.
 */
public class ActionBarView extends FrameLayout {

    public ImageButton searchButton;
    public EditText searchField;
    public ProgressBar progressBar;

    public FeatureToggleManager featureToggleManager;
    public Navigator navigator;
    public ActionBarPresenter presenter;
    public ViewLifecycleObserver lifecycleObserver;
    public UiEventBusHelper uiEventBusHelper;

    public String hint;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof ComponentProvider
                && ((ComponentProvider<?>) context).getComponent() instanceof ActionBarInjector) {
            ((ActionBarInjector) ((ComponentProvider<?>) context).getComponent()).inject(this);
        }
        if (presenter == null) {
            presenter = new ActionBarPresenter(uiEventBusHelper);
        }
    }

    public void afterViews() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (searchField == null) {
            return;
        }
        searchField.setHint(hint);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onTextChanged(s.toString());
            }
        });
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                presenter.onTextDone(searchField.getText().toString());
                return true;
            }
            return false;
        });
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (searchField != null) {
            searchField.setHint(hint);
        }
    }

    public void showProgress(boolean show) {
        if (progressBar != null) {
            progressBar.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /** The button clears the text and cancels the search; with no text it searches. */
    public void onSearchButtonClick() {
        if (searchField == null) {
            return;
        }
        String text = searchField.getText().toString();
        if (TextUtils.isEmpty(text)) {
            presenter.onTextDone(text);
        } else {
            searchField.setText("");
            presenter.onCancel();
        }
    }

    /** Posts what the search box does on the UI bus. */
    public static class ActionBarPresenter {
        public final UiEventBusHelper uiEventBus;

        public ActionBarPresenter(UiEventBusHelper uiEventBus) {
            this.uiEventBus = uiEventBus;
        }

        public void onTextChanged(String text) {
            EventBus.post("SEARCH_TEXT_CHANGED", new EventData(text), EventBus.BusType.UI_BUS);
        }

        public void onTextDone(String text) {
            EventBus.post("SEARCH_TEXT_DONE", new EventData(text), EventBus.BusType.UI_BUS);
        }

        public void onCancel() {
            EventBus.post("SEARCH_TEXT_CANCELLED", new EventData(""), EventBus.BusType.UI_BUS);
        }
    }

    /** Implemented by the components that inject the bar's search view. */
    public interface ActionBarInjector {
        void inject(ActionBarView view);
    }
}
