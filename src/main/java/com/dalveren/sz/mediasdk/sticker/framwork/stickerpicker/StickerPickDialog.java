/*
 * Dialog that shows stickers in a three-column grid and passes the chosen one to a listener.
 * showDialog puts the manager, launcher, listener and cached icons into fields and then calls
 * showNow; onViewCreated builds the adapter and either shows the cached icons or fetches on the
 * manager's executor. Background work reaches views only through mainHandler. Between onResume and
 * onPause a ForegroundTracker callback either redisplays icons or toggles the empty state and
 * retries the load. Scrolling stops GIF animations while dragging and restarts them after it
 * settles.
 */
package com.dalveren.sz.mediasdk.sticker.framwork.stickerpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtefen.android.appkit.thread.ThreadManager;
import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.sz.mediasdk.sticker.StickerIds;
import com.dalveren.sz.mediasdk.sticker.StickerLayouts;
import com.dalveren.sz.mediasdk.sticker.StickerManager;
import com.dalveren.sz.mediasdk.sticker.StickerStrings;
import com.dalveren.sz.mediasdk.sticker.StickerStyles;
import com.dalveren.sz.mediasdk.sticker.StickerType;
import com.dalveren.sz.mediasdk.sticker.framwork.common.ErrorReporter;
import com.dalveren.sz.mediasdk.sticker.framwork.common.ForegroundTracker;
import com.dalveren.sz.mediasdk.sticker.framwork.common.utils.NetworkUtils;
import com.dalveren.sz.mediasdk.widget.loading.SSZMediaLoadingView;

import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class StickerPickDialog extends DialogFragment {

    public interface OnStickerPickListener {

        void onStickerPicked(StickerIcon stickerIcon, int width, int height, int index);

    }

    /**
     * Set by showDialog; onAttach replaces it when the host context implements the interface.
     */
    public OnStickerPickListener listener;

    public View closeButton;
    public RecyclerView iconList;
    public RecyclerViewAdapter adapter;
    public SSZMediaLoadingView loadingView;
    /**
     * Fetches write their result into launcher.icons, so reopening the dialog can skip the fetch.
     */
    public StickerDialogLauncher launcher;
    /**
     * Read from the arguments in onViewCreated; when true, fetched icons are not pushed into the
     * adapter.
     */
    public boolean listMode;
    public LinearLayout emptyStateView;
    public RobotoTextView refreshButton;

    public StickerManager stickerManager;

    /**
     * Written from the executor thread by the fetch methods and read on the main thread.
     */
    public List<StickerIcon> icons;
    public List<StickerIcon> defaultIcons;
    public ForegroundTracker foregroundTracker;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Tapping a GifEntrance icon keeps the dialog open and swaps the grid to defaultIcons; a null
     * list empties it. Any other icon dismisses the dialog first and then reports the pick. With
     * no listener, taps do nothing.
     */
    private void onStickerSelected(int index, StickerIcon stickerIcon, int width, int height) {
        if (listener != null) {
            if (stickerIcon.stickerType == StickerType.GifEntrance) {
                onGifEntrance();
                adapter.setIcons(defaultIcons);
            } else {
                dismissAllowingStateLoss();
                listener.onStickerPicked(stickerIcon, width, height, index);
            }
        }
    }

    public final void onGifEntrance() {

    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Fetches only when no icons are held, so repeated refresh taps after a successful load do
     * nothing.
     */
    public final void loadIconsIfEmpty() {
        if (icons == null || icons.size() <= 0) {
            stickerManager.getExecutor().execute(this::fetchIconsWithLoading);
        }
    }

    /**
     * Assumes each grid item is a ViewGroup whose first child is the drawee view, as in the
     * adapter's item layout.
     */
    private void startAnimations() {
        for (int i = 0; i < iconList.getChildCount(); i++) {
            View innerView = iconList.getChildAt(i);
            if (innerView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) innerView;
                View view = viewGroup.getChildAt(0);
                if (view instanceof SimpleDraweeView) {
                    SimpleDraweeView draweeView = (SimpleDraweeView) view;
                    Animatable animatable = draweeView.getController().getAnimatable();
                    if (animatable != null) {
                        animatable.start();
                    }
                }
            }
        }
    }

    public final void startAnimationsDelayed() {
        // Waits 300 ms after scrolling becomes idle before restarting visible animations.
        ThreadManager.getInstance().postDelayed(this::startAnimations, 300);
    }

    public final void stopAnimationsNow() {
        for (int i = 0; i < iconList.getChildCount(); i++) {
            View innerView = iconList.getChildAt(i);
            if (innerView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) innerView;
                View view = viewGroup.getChildAt(0);
                if (view instanceof SimpleDraweeView) {
                    SimpleDraweeView draweeView = (SimpleDraweeView) view;
                    if (draweeView.getController() != null) {
                        Animatable animatable = draweeView.getController().getAnimatable();
                        if (animatable != null) {
                            animatable.stop();
                        }
                    }
                }
            }
        }
    }

    /**
     * The manager, launcher and listener are stored in fields, not in the argument Bundle. A
     * dialog recreated by the system therefore has no manager, and onCreate dismisses it.
     */
    public static StickerPickDialog showDialog(@NonNull FragmentManager manager, StickerManager stickerManager, StickerDialogLauncher launcher, boolean listMode, OnStickerPickListener listener) {
        StickerPickDialog dialog = new StickerPickDialog();
        Bundle args = new Bundle();
        args.putBoolean("list_mode", listMode);
        dialog.setArguments(args);
        dialog.listener = listener;
        dialog.stickerManager = stickerManager;
        dialog.launcher = launcher;
        dialog.icons = launcher.getIcons();
        dialog.defaultIcons = launcher.getDefaultIcons();
        // showNow commits at once, so the dialog is attached before this method returns.
        dialog.showNow(manager, "StickerEditorDialogFragment");
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            // Sets the enter/exit animation here; onPause sets it back to 0.
            attributes.windowAnimations = StickerStyles.dialogAnimation;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnStickerPickListener) {
            listener = (OnStickerPickListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 23 a Holo no-action-bar dialog theme is applied.
        if (Build.VERSION.SDK_INT < 23) {
            setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
        }
        // Without a manager the dialog cannot load, so it closes itself.
        if (stickerManager == null) {
            dismissAllowingStateLoss();
        }

        foregroundTracker = new ForegroundTracker();
        foregroundTracker.setListener(new ForegroundTracker.Listener() {

            @Override
            public void onChanged(boolean hasForeground) {
                // When icons are held, the grid is shown and refreshed. Otherwise the empty state
                // is shown when hasForeground is false; when it is true, the empty state is hidden
                // and a load is retried.
                if (icons != null && icons.size() > 0) {
                    setEmptyStateVisible(false);
                    mainHandler.post(setAdapterIcons);
                } else {
                    setEmptyStateVisible(!hasForeground);
                    if (hasForeground) {
                        loadIconsIfEmpty();
                        syncManagerState();
                    }
                }
            }

            // An instance field of the listener, so it exists before onChanged can run.
            final Runnable setAdapterIcons = new Runnable() {
                @Override
                public void run() {
                    adapter.setIcons(icons);
                }
            };
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(StickerLayouts.pickDialog, container, false);
        closeButton = root.findViewById(StickerIds.closeButton);
        iconList = root.findViewById(StickerIds.iconList);
        emptyStateView = root.findViewById(StickerIds.emptyView);
        refreshButton = root.findViewById(StickerIds.refreshButton);
        loadingView = root.findViewById(StickerIds.loadingView);
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called for every dismissal, both a pick and the close button.
        stickerManager.onDialogDismissed();
    }

    @Override
    public void onPause() {
        // Clears the window animation before pausing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.windowAnimations = 0;
        }
        super.onPause();
        // Matches the register call in onResume, so callbacks arrive only while the dialog is
        // resumed.
        foregroundTracker.unregister(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        foregroundTracker.register(getContext());
    }

    @Override
    public void onStart() {
        try {
            // A failure in the superclass start is reported, and window sizing still runs
            // afterwards.
            super.onStart();
        } catch (Throwable t) {
            ErrorReporter.report(t, "Start fragment StickerEditorDialogFragment failed.");
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams param = window.getAttributes();
            // Full screen width, full height, transparent background and no dimming behind the
            // dialog.
            window.setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            param.dimAmount = 0f;
            window.setAttributes(param);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Three columns, matching the adapter's cell height of one third of the screen width.
        iconList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        iconList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        iconList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle restarts animations after a delay, dragging stops them at once, and
                // settling leaves them as they are.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startAnimationsDelayed();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    stopAnimationsNow();
                }
            }
        });
        adapter = new RecyclerViewAdapter(getActivity());
        adapter.setStickerLoader(stickerManager);
        adapter.setOnItemClickListener(this::onStickerSelected);
        iconList.setAdapter(adapter);

        if (getArguments() != null) {
            listMode = getArguments().getBoolean("list_mode");
        }

        closeButton.setOnClickListener(this::onCloseClicked);
        OverScrollDecoratorHelper.setUpOverScroll(iconList, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // Must run after the adapter is created, because it may call adapter.setIcons directly.
        loadInitialIcons();

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIconsIfEmpty();
                // The manager is notified on every refresh tap, even when no fetch is started.
                stickerManager.onRefreshClicked();
            }
        });
    }

    public final void setEmptyStateVisible(boolean visible) {
        // Posted to the main thread so the executor-side fetch methods can call it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                iconList.setVisibility(visible ? View.GONE : View.VISIBLE);
                emptyStateView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    public final void syncManagerState() {
        // Tells the manager whether the user currently sees icons or an empty grid.
        if (icons != null && icons.size() > 0) {
            stickerManager.onIconsShown();
        } else {
            stickerManager.onIconsEmpty();
        }
    }

    public final void showEmptyToast() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked because the fragment may be detached by the time the post runs.
                Context context = getContext();
                if (context != null) {
                    Toast.makeText(context, ResourceUtils.getString(StickerStrings.loadFailed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void loadInitialIcons() {
        // Cached icons are shown at once; otherwise the loading view is shown and the fetch runs
        // on the manager's executor.
        if (icons != null && icons.size() > 0) {
            adapter.setIcons(icons);
            syncManagerState();
        } else {
            loadingView.setVisibility(View.VISIBLE);
            stickerManager.getExecutor().execute(this::fetchIcons);
        }
    }

    private void refreshAdapter() {
        adapter.setIcons(icons);
    }


    private void populateAdapter() {
        adapter.setIcons(icons);
    }

    // Runs on the manager's executor; UI updates are posted to the main thread
    private void fetchIcons() {
        // A blocking call on the executor thread; the result replaces both the launcher's cache
        // and this dialog's list.
        List<StickerIcon> newIcons = stickerManager.getStickerIcons();
        launcher.icons = newIcons;
        this.icons = newIcons;
        // A non-null result reaches the adapter even when empty, except in list mode.
        if (icons != null && !listMode) {
            mainHandler.post(this::refreshAdapter);
        }
        // The empty state and toast appear only when the result is empty and there is no network;
        // an empty result with a network only hides the loading view.
        if ((icons == null || icons.size() <= 0) && !NetworkUtils.isNetworkAvailable(getContext())) {
            setEmptyStateVisible(true);
            showEmptyToast();
        }
        mainHandler.post(this::dismissLoading);
        // Runs on the executor thread, not through mainHandler.
        syncManagerState();
    }

    /**
     * Unlike fetchIcons, shows the loading view itself, hides the empty state only for a non-empty
     * result, and does not notify the manager afterwards.
     */
    private void fetchIconsWithLoading() {
        mainHandler.post(this::showLoading);
        List<StickerIcon> newIcons = stickerManager.getStickerIcons();
        launcher.icons = newIcons;
        this.icons = newIcons;
        // In list mode, and when the result is empty, the adapter is not updated, and a toast
        // appears only when there is no network.
        if (icons != null && icons.size() > 0 && !listMode) {
            setEmptyStateVisible(false);
            mainHandler.post(this::populateAdapter);
        } else if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showEmptyToast();
        }
        mainHandler.post(this::hideLoading);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void dismissLoading() {
        loadingView.setVisibility(View.GONE);
    }
}
