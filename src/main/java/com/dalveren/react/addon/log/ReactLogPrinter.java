/*
 * Filters React Native debug overlay messages and writes the ones that pass to LogUtil, under the
 * tag "ReactLog_" plus the overlay tag's name. Three tags are admitted. Network messages are
 * written whenever they carry arguments. Bridge messages are written only when their first
 * argument is a module name in allSensitiveNames. For detailed bridge calls, that name must also
 * be absent from bridgeSensitiveNames, which gets a shortened line instead. Both name sets start
 * null and are filled on first use by initAllNames and initBridgeNames.
 */
package com.dalveren.react.addon.log;

import android.graphics.Color;

import com.facebook.debug.debugoverlay.model.DebugOverlayTag;
import com.facebook.debug.holder.Printer;
import com.facebook.debug.tags.ReactDebugOverlayTags;
import com.dalveren.log.LogUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * Debug overlay printer that writes bridge and network messages to LogUtil, filtered by module
 * name lists.
 */
public class ReactLogPrinter implements Printer {

  /**
   * Detailed bridge calls and React Native network messages. Stock React Native's
   * ReactDebugOverlayTags has no such tags, so they are declared here for the hosts that print
   * under them.
   */
  public static final DebugOverlayTag BRIDGE_CALLS_DETAIL =
      new DebugOverlayTag("Bridge Calls Detail", "JS to Java calls with their arguments", Color.MAGENTA);
  /**
   * Messages under this tag skip the module-name filters in logMessage.
   */
  public static final DebugOverlayTag RN_NETWORK =
      new DebugOverlayTag("RN Network", "Network requests made by React Native", Color.CYAN);

  // Modules whose calls may be logged
  public Set<String> allSensitiveNames;
  // Modules whose detailed bridge calls are only logged in desensitized form
  public Set<String> bridgeSensitiveNames;

  @Override
  public boolean shouldDisplayLogMessage(DebugOverlayTag tag) {
    // Tags are compared by reference, so only these exact instances pass; a separately constructed
    // tag with the same name is rejected.
    return ReactDebugOverlayTags.BRIDGE_CALLS == tag
        || BRIDGE_CALLS_DETAIL == tag
        || RN_NETWORK == tag;
  }

  @Override
  public void logMessage(DebugOverlayTag tag,
                         String format,
                         Object... objects) {
    // Calls without arguments are dropped even for network messages, because the filters below
    // read objects[0] as the module name.
    if (objects == null || objects.length == 0) {
      return;
    }
    if (!shouldDisplayLogMessage(tag)) {
      return;
    }

    // Network messages are written with all their arguments and no module check.
    if (RN_NETWORK == tag) {
      LogUtil.infoFormatted("ReactLog_" + tag.name, "logMessage: " + format, objects);
      return;
    }

    // Example: a detailed call on "GAToast" is not in the bridge set but is in the full set, so it
    // is written. A detailed call on "GACookies" is in the bridge set, so only the shortened line
    // from isDesensitized is written. A plain BRIDGE_CALLS message on "GACookies" is written in
    // full, since isDesensitized returns false for that tag.
    if (!isDesensitized(tag, format, objects)
        && isSensitive(objects[0])) {
      LogUtil.infoFormatted("ReactLog_" + tag.name, "logMessage: " + format, objects);
    }

  }

  /**
   * The single-string form is checked only against the tag, with no module-name filtering.
   */
  @Override
  public void logMessage(DebugOverlayTag tag, String message) {
    if (shouldDisplayLogMessage(tag)) {
      LogUtil.infoFormatted("ReactLog_" + tag.name, "logMessage2: %s", message);
    }
  }

  /**
   * Returns true only for detailed bridge calls whose first argument is a name in the bridge set.
   * In that case it logs just the format, the module name and the second argument, so the
   * remaining arguments never reach the log.
   */
  public final boolean isDesensitized(DebugOverlayTag tag, String format, Object... objects) {
    if (BRIDGE_CALLS_DETAIL != tag) {
      return false;
    }
    if (objects.length < 1) {
      return false;
    }
    if (objects[0] == null) {
      return false;
    }
    // The set is built on the first detailed call that has a non-null first argument.
    if (bridgeSensitiveNames == null) {
      initBridgeNames();
    }
    boolean sensitive = bridgeSensitiveNames.contains(objects[0]);
    if (sensitive) {
      LogUtil.infoFormatted("ReactLog_" + tag.name, "desensitization: %s", format + " " + objects[0] + "." + objects[1]);
    }
    return sensitive;
  }

  /**
   * Null names never match, and matching uses equals on the set, so a name that is not a String
   * never matches.
   */
  public final boolean isSensitive(Object name) {
    if (name == null) {
      return false;
    }
    if (allSensitiveNames == null) {
      initAllNames();
    }
    return allSensitiveNames.contains(name);
  }

  /**
   * Each call replaces the set with a new one rather than adding to the old one.
   */
  public final void initBridgeNames() {
    bridgeSensitiveNames = new HashSet<>();
    bridgeSensitiveNames.add("RNCAsyncStorage");
    bridgeSensitiveNames.add("GACookies");
    bridgeSensitiveNames.add("GADataStore");
    bridgeSensitiveNames.add("GAUserInfo");
    bridgeSensitiveNames.add("AsyncLocalStorage");
    bridgeSensitiveNames.add("RNC_AsyncSQLiteDBStorage");
    bridgeSensitiveNames.add("GADataStorage");
    bridgeSensitiveNames.add("GADataBridge");
    bridgeSensitiveNames.add("GAFileLoader");
  }

  /**
   * Contains every name from initBridgeNames plus many more. A detailed call on a bridge-set name
   * therefore passes isSensitive but is already stopped by isDesensitized.
   */
  public final void initAllNames() {
    allSensitiveNames = new HashSet<>();

    allSensitiveNames.add("RNCAsyncStorage");
    allSensitiveNames.add("GACookies");
    allSensitiveNames.add("GADataStore");
    allSensitiveNames.add("GAUserInfo");
    allSensitiveNames.add("AsyncLocalStorage");
    allSensitiveNames.add("RNC_AsyncSQLiteDBStorage");
    allSensitiveNames.add("GADataStorage");

    allSensitiveNames.add("GABundleManager");
    allSensitiveNames.add("GADataBridge");

    allSensitiveNames.add("GAActionSheet");
    allSensitiveNames.add("GADialog");
    allSensitiveNames.add("GAMobileNumber");
    allSensitiveNames.add("GAViewEventEmitter");
    allSensitiveNames.add("GAContactManager");
    allSensitiveNames.add("GANavigator");
    allSensitiveNames.add("GANotiRegister");
    allSensitiveNames.add("GAShare");
    allSensitiveNames.add("SnapshotView");

    allSensitiveNames.add("GAPluginEnv");

    allSensitiveNames.add("MaterialDialogModule");

    allSensitiveNames.add("GAApplication");
    allSensitiveNames.add("GAFileLoader");
    allSensitiveNames.add("GANotifications");

    allSensitiveNames.add("GAEDCPrinter");
    allSensitiveNames.add("GAAppPermission");
    allSensitiveNames.add("GAGooglePay");
    allSensitiveNames.add("UpgradeAppModule");

    allSensitiveNames.add("GALogin");
    allSensitiveNames.add("GANotify");
    allSensitiveNames.add("GAToast");

    allSensitiveNames.add("RenderPrinterImage");
    allSensitiveNames.add("Networking");

  }
}
