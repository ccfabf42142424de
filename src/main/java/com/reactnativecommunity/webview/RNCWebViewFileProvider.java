/*
 * Wraps the androidx FileProvider so that every content-provider entry point first records a
 * launch-trace entry named after the method, then delegates unchanged to the superclass. The
 * overrides share no state and add nothing else, so results, permissions and exceptions all come
 * from FileProvider. Because recording happens before delegation, an entry is logged even when the
 * superclass call throws.
 */
package com.reactnativecommunity.webview;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.dalveren.luban.module.launch2.launchtype.LaunchTrace;
import com.dalveren.luban.module.launch2.launchtype.LaunchTypeHelper;

public class RNCWebViewFileProvider extends FileProvider {
  @Override
  public Bundle call(String str, String str2, Bundle bundle) {
      // Each override passes this instance and its own method name, so trace entries tell which
      // provider operation ran.
      LaunchTrace.trace.record(LaunchTypeHelper.buildInfo(this, "call"));
      return super.call(str, str2, bundle);
  }

  @Override
  public int delete(Uri uri, String str, String[] strArr) {
      LaunchTrace.trace.record(LaunchTypeHelper.buildInfo(this, "delete"));
      return super.delete(uri, str, strArr);
  }

  @Override
  public String getType(Uri uri) {
      LaunchTrace.trace.record(LaunchTypeHelper.buildInfo(this, "getType"));
      return super.getType(uri);
  }

  @Override
  public Uri insert(Uri uri, ContentValues contentValues) {
      LaunchTrace.trace.record(LaunchTypeHelper.buildInfo(this, "insert"));
      return super.insert(uri, contentValues);
  }

  @Override
  public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
      LaunchTrace.trace.record(LaunchTypeHelper.buildInfo(this, "query"));
      return super.query(uri, strArr, str, strArr2, str2);
  }

  @Override
  public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
      LaunchTrace.trace.record(LaunchTypeHelper.buildInfo(this, "update"));
      return super.update(uri, contentValues, str, strArr);
  }
}
