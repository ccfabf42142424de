/*
 * Subclass that inflates the developer settings layout into the view, finds its widgets and
 * connects their click events to the parent's actions. The constructor registers this instance
 * with its own AndroidAnnotations view-change notifier. onFinishInflate inflates the layout once
 * and fires that notifier, which calls onViewChanged. onViewChanged assigns the widget fields,
 * attaches a listener to each view it finds, and ends with bindSettings so the widgets show
 * current store values. build creates an instance in code and runs onFinishInflate itself.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.content.Context;
import android.view.View;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ViewIds;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ForbiddenZoneViewInflated extends ForbiddenZoneView4 implements HasViews, OnViewChangedListener {
  /**
   * Guards onFinishInflate so the layout is inflated and bound at most once per instance.
   */
  public boolean alreadyInflated_ = false;
  /**
   * Per-instance notifier that setupViewNotifier registers this view with; firing it leads to
   * onViewChanged.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ForbiddenZoneViewInflated(Context context) {
    super(context);
    this.setupViewNotifier();
  }

  /**
   * A view created with new is not finished by a layout inflater. build therefore calls
   * onFinishInflate to inflate and bind the view before returning it, typed as the parent class.
   */
  public static ForbiddenZoneView4 build(Context context) {
    ForbiddenZoneViewInflated instance = new ForbiddenZoneViewInflated(context);
    instance.onFinishInflate();
    return instance;
  }

  public final void setupViewNotifier() {
    // Temporarily makes this instance's notifier the current one, so the static register call adds
    // this view to it. The previous notifier is then restored so other views being set up are
    // unaffected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return this.findViewById(id);
  }

  @Override
  public void onFinishInflate() {
    // The first call inflates and triggers onViewChanged. Later calls skip straight to the parent
    // method, which runs every time.
    if(!this.alreadyInflated_) {
      this.alreadyInflated_ = true;
      // Adds the layout's content to this ScrollView, which accepts a single direct child.
      inflate(this.getContext(), LayoutIds.forbiddenZoneContent, this);
      this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    super.onFinishInflate();
  }

  /**
   * Each lookup returns null when the layout lacks that id, and a listener is attached only to
   * views that were found.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    this.navPathInput = hasViews.internalFindViewById(ViewIds.navPathInput);
    this.webUrlInput = hasViews.internalFindViewById(ViewIds.webUrlInput);
    this.userIdInput = hasViews.internalFindViewById(ViewIds.userIdInput);
    this.environmentLabel = hasViews.internalFindViewById(ViewIds.environmentLabel);
    this.reactNativeLabel = hasViews.internalFindViewById(ViewIds.reactNativeLabel);
    this.summaryLabel = hasViews.internalFindViewById(ViewIds.summaryLabel);
    this.lockedCell = hasViews.internalFindViewById(ViewIds.lockedCell);
    this.reactCell = hasViews.internalFindViewById(ViewIds.reactCell);
    this.debugLabel = hasViews.internalFindViewById(ViewIds.debugLabel);
    this.apmDebugLabel = hasViews.internalFindViewById(ViewIds.apmDebugLabel);
    this.logoutLabel = hasViews.internalFindViewById(ViewIds.logoutLabel);
    View switchServer = hasViews.internalFindViewById(ViewIds.switchServer);
    View reactDebug = hasViews.internalFindViewById(ViewIds.reactDebug);
    View openPerf = hasViews.internalFindViewById(ViewIds.performance);
    View chooseEnv = hasViews.internalFindViewById(ViewIds.chooseEnvironment);
    View openNav = hasViews.internalFindViewById(ViewIds.openNavigationPath);
    View openWeb = hasViews.internalFindViewById(ViewIds.openWebPage);
    View applyUserId = hasViews.internalFindViewById(ViewIds.applyUserId);
    View openFZ = hasViews.internalFindViewById(ViewIds.openForbiddenZone);
    View openDeviceInfo = hasViews.internalFindViewById(ViewIds.deviceInfo);
    View showCacheDialog = hasViews.internalFindViewById(ViewIds.aggressiveCache);
    View openFZHome = hasViews.internalFindViewById(ViewIds.forbiddenZoneHome);
    View openBundleList = hasViews.internalFindViewById(ViewIds.bundleList);
    View createPost = hasViews.internalFindViewById(ViewIds.createPost);
    View openRouterList = hasViews.internalFindViewById(ViewIds.routerList);
    View openReactSettings = hasViews.internalFindViewById(ViewIds.moreReactSettings);
    View openDebugActivity = hasViews.internalFindViewById(ViewIds.reactDebugActivity);
    View reloadReactApp = hasViews.internalFindViewById(ViewIds.reloadReact);
    View resetReactApp = hasViews.internalFindViewById(ViewIds.resetReact);
    if(switchServer != null) {
      switchServer.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          // super. binds directly to ForbiddenZoneView4's implementation, so an override in this
          // class would not be reached from these listeners.
          ForbiddenZoneViewInflated.super.openSwitchServer();
        }
      });
    }

    if(reactDebug != null) {
      reactDebug.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.openReactDebug();
        }
      });
    }

    if(openPerf != null) {
      openPerf.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.openPerformance();
        }
      });
    }

    if(chooseEnv != null) {
      chooseEnv.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.chooseEnvironment();
        }
      });
    }

    if(openNav != null) {
      openNav.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.openNavigationPath();
        }
      });
    }

    if(openWeb != null) {
      openWeb.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.openWebPage();
        }
      });
    }

    if(applyUserId != null) {
      applyUserId.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.applyUserId();
        }
      });
    }

    if(openFZ != null) {
      openFZ.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.openForbiddenZone();
        }
      });
    }

    // These three targets are the fields just assigned, so they receive click listeners in
    // addition to being filled by bindSettings.
    if(this.apmDebugLabel != null) {
      this.apmDebugLabel.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.toggleApmDebugView();
        }
      });
    }

    if(this.debugLabel != null) {
      this.debugLabel.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.showMockLoginDialog();
        }
      });
    }

    if(this.logoutLabel != null) {
      this.logoutLabel.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.logout3();
        }
      });
    }

    if(openDeviceInfo != null) {
      openDeviceInfo.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          // Unlike the other listeners, this one goes through this., so the background-thread
          // override below runs instead of the parent method.
          ForbiddenZoneViewInflated.this.openDeviceInfo();
        }
      });
    }

    if(showCacheDialog != null) {
      showCacheDialog.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.showCacheDialog();
        }
      });
    }

    if(openFZHome != null) {
      openFZHome.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.openForbiddenZoneHome();
        }
      });
    }

    if(openBundleList != null) {
      openBundleList.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.openBundleList();
        }
      });
    }

    if(createPost != null) {
      createPost.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.createPost();
        }
      });
    }

    if(openRouterList != null) {
      openRouterList.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.openRouterList();
        }
      });
    }

    if(openReactSettings != null) {
      openReactSettings.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.openReactSettings();
        }
      });
    }

    if(openDebugActivity != null) {
      openDebugActivity.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.openDebugActivity();
        }
      });
    }

    if(reloadReactApp != null) {
      reloadReactApp.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.reloadReactApp();
        }
      });
    }

    if(resetReactApp != null) {
      resetReactApp.setOnClickListener(new OnClickListener() {
        public void onClick(View view) {
          ForbiddenZoneViewInflated.super.resetReactApp();
        }
      });
    }

    // Runs last, so every widget field is assigned before bindSettings fills them from the stores.
    this.bindSettings();
  }

  // Runs the device info screen launch on a background thread
  @Override
  public void openDeviceInfo() {
    // The task is queued with no delay. The parent method already catches Exception, so only
    // throwables that are not Exceptions, such as Errors, reach the catch below.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          ForbiddenZoneViewInflated.super.openDeviceInfo();
        } catch (Throwable e) {
          // Forwards the failure to the default uncaught exception handler instead of letting the
          // executor absorb it.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }

      }
    });
  }
}
