/*
 * Wraps every ContentProvider entry point of RemoteContentProvider so that each incoming insert,
 * call, query, delete, update or getType first records a launch trace event and then runs the
 * parent's unchanged behaviour. Each public override hands this and its arguments to a static
 * dispatch method. That method records to LaunchTrace an event built from the provider and the
 * operation's name, then calls the matching superX bridge, which invokes the parent
 * implementation. No state is kept here; the only required order is record, then delegate, on
 * every call.
 */
package com.dalveren.provider.miniapp;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.dalveren.luban.module.launch2.launchtype.LaunchTrace;
import com.dalveren.luban.module.launch2.launchtype.LaunchTypeHelper;
import com.dalveren.sz.easyrpc.service.RemoteContentProvider;

public class RemoteContentProviderMiniapp extends RemoteContentProvider {

  /**
   * The static dispatchers take the provider as an explicit argument because a static method
   * cannot use super, so they reach the parent implementation through the public superX bridges
   * instead.
   */
  public static Uri dispatchInsert(RemoteContentProviderMiniapp that, Uri uri, ContentValues cv) {
      // Recording happens before the delegated work, so an event is logged even when the parent
      // call then throws; the label string is all that tells the six operations apart.
      LaunchTrace.INSTANCE.record(LaunchTypeHelper.create(that, "insert"));
      return that.superInsert(uri, cv);
  }

  public static Bundle dispatchCall(RemoteContentProviderMiniapp that, String method, String arg, Bundle extras) {
      LaunchTrace.INSTANCE.record(LaunchTypeHelper.create(that, "call"));
      return that.superCall(method, arg, extras);
  }

  public static Cursor dispatchQuery(RemoteContentProviderMiniapp that, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      LaunchTrace.INSTANCE.record(LaunchTypeHelper.create(that, "query"));
      return that.superQuery(uri, projection, selection, selectionArgs, sortOrder);
  }

  public static int dispatchDelete(RemoteContentProviderMiniapp that, Uri uri, String selection, String[] selectionArgs) {
      LaunchTrace.INSTANCE.record(LaunchTypeHelper.create(that, "delete"));
      return that.superDelete(uri, selection, selectionArgs);
  }

  public static int dispatchUpdate(RemoteContentProviderMiniapp that, Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      LaunchTrace.INSTANCE.record(LaunchTypeHelper.create(that, "update"));
      return that.superUpdate(uri, values, selection, selectionArgs);
  }

  public static String dispatchGetType(RemoteContentProviderMiniapp that, Uri uri) {
      LaunchTrace.INSTANCE.record(LaunchTypeHelper.create(that, "getType"));
      return that.superGetType(uri);
  }

  /**
   * Each override adds nothing itself and only forwards to its dispatcher, so changes to the
   * tracing belong in the dispatch methods.
   */
  @Override
  public Uri insert(Uri uri, ContentValues cv) {
      return dispatchInsert(this, uri, cv);
  }

  @Override
  public Bundle call(String method, String arg, Bundle extras) {
      return dispatchCall(this, method, arg, extras);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return dispatchQuery(this, uri, projection, selection, selectionArgs, sortOrder);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
      return dispatchDelete(this, uri, selection, selectionArgs);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return dispatchUpdate(this, uri, values, selection, selectionArgs);
  }

  @Override
  public String getType(Uri uri) {
      return dispatchGetType(this, uri);
  }

  /**
   * These bridges expose the parent's implementations to the static dispatchers; calling insert
   * here instead of super.insert would re-enter dispatchInsert and recurse without end, and
   * calling a bridge directly from elsewhere skips the trace.
   */
  public Uri superInsert(Uri uri, ContentValues cv) {
      return super.insert(uri, cv);
  }

  public Bundle superCall(String method, String arg, Bundle extras) {
      return super.call(method, arg, extras);
  }

  public Cursor superQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      return super.query(uri, projection, selection, selectionArgs, sortOrder);
  }

  public int superDelete(Uri uri, String selection, String[] selectionArgs) {
      return super.delete(uri, selection, selectionArgs);
  }

  public int superUpdate(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return super.update(uri, values, selection, selectionArgs);
  }

  public String superGetType(Uri uri) {
      return super.getType(uri);
  }
}
