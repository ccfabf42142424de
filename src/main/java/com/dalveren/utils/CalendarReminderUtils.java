/*
 * Adds a reminder to the device's system calendar through the CalendarContract content provider.
 * addReminder reads both time strings as GMT+7 wall-clock times and checks the READ_CALENDAR and
 * WRITE_CALENDAR permissions. It then calls isEventExist to skip any event already stored with the
 * same description, start and end. Only when none is found does insertEvent pick a calendar via
 * getCalendarAccountId, insert the event row, and then insert a reminder row tied to the new event
 * id. Failures it detects are logged and returned as false, or as -1 from the account lookup.
 */
package com.dalveren.utils;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import com.dalveren.xlog.MLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CalendarReminderUtils {
    private static final String TAG = "CalendarReminderUtils";

    /**
     * use CALENDAR_URL to get current calendar account id
     */
    private static final String CALENDAR_URL = "content://com.android.calendar/calendars";

    /**
     * add calendar event url
     */
    private static final String CALENDAR_EVENT_URL = "content://com.android.calendar/events";

    /**
     * add calendar event remind url
     */
    private static final String CALENDAR_REMIND_URL = "content://com.android.calendar/reminders";

    /**
     * Columns requested when checking for a duplicate event; the check only tests whether any row
     * matches, so their values are never read.
     */
    public static final String[] EVENT_PROJECTION = new String[]{
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND
    };

    /**
     * query the app accounts from the system calendar account
     */
    public static final String[] CALENDAR_PROJECTION = new String[]{
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_NAME,
            CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.VISIBLE,
            CalendarContract.Calendars.IS_PRIMARY
    };

    /**
     * Returned by getCalendarAccountId when calendars exist but none passed the primary or name
     * test; because it equals 1, insertEvent then files the event under calendar id 1.
     */
    private static final int SUCCESS = 1;

    /**
     * Sentinel for no usable calendar; insertEvent stops as soon as it sees this value.
     */
    private static final int CHECK_CALENDAR_FAILED = -1;

    /**
     * Returns true when the event already exists or was inserted together with its reminder.
     * Returns false on reversed times, a missing permission, or a failed insert. Both strings are
     * expected in the yyyy-MM-dd HH:mm:ss pattern.
     */
    public static boolean addReminder(Activity activity, String title, String content,
                                      String startTime, String endTime) {
        long startMillis = parseDateToMillis(startTime, "yyyy-MM-dd HH:mm:ss");
        long endMillis = parseDateToMillis(endTime, "yyyy-MM-dd HH:mm:ss");
        // Equal start and end pass this check. A string that fails to parse comes back as the
        // current time, so an unparsable start combined with a future end still gets through.
        if (startMillis > endMillis) {
            MLog.e(TAG, "Add Calendar failed, cause startTime > endTime.");
            return false;
        }
        // check read and write permission.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CALENDAR)
                != PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR)
                != PERMISSION_GRANTED) {
            MLog.e(TAG, "Add Calendar failed cause request permission(READ_CALENDAR or WRITE_CALENDAR) failed.");
            return false;
        }

        // Duplicates are detected by description, start and end only; the title is not compared,
        // so the same content at the same times under a different title is not added again.
        boolean scheduleExist = isEventExist(activity, content, startMillis, endMillis);
        MLog.i(TAG, "isScheduleExist : %b", scheduleExist);
        if (!scheduleExist) {
            return insertEvent(activity, title, content, startMillis, endMillis);
        }
        return true;
    }

    /**
     * Queries the events provider for rows whose description, DTSTART and DTEND equal the given
     * values, bound through the ? placeholders, and returns true when at least one row comes back.
     * A failed or null query is logged and reported as false, which makes addReminder go on to
     * insert.
     */
    public static boolean isEventExist(Context context, String content, long dtStart, long dtEnd) {
        MLog.i(TAG, "Start to query calendar event.");
        Uri eventUri = Uri.parse(CALENDAR_EVENT_URL);
        String whereStr = "((" + CalendarContract.Events.DESCRIPTION + " = ?) AND "
                + "(" + CalendarContract.Events.DTSTART + " = ?) AND "
                + "(" + CalendarContract.Events.DTEND + " = ?))";

        // The millis values are bound as decimal strings, for example 1700000000000 becomes
        // "1700000000000".
        String[] whereArgs = {content, String.valueOf(dtStart), String.valueOf(dtEnd)};

        Cursor result = context.getContentResolver().query(
                eventUri,
                EVENT_PROJECTION,
                whereStr,
                whereArgs,
                null);
        try {
            // The first row is enough to prove a match, so the loop body runs at most once.
            while (result.moveToNext()) {
                MLog.i(TAG, "Return, cause this calendar event is exist.");
                return true;
            }
            MLog.i(TAG, "Calendar event is not exist, create a new event.");
        } catch (Exception e) {
            MLog.e(TAG, "Check calendar account failed.");
            MLog.printErrStackTrace(TAG, e);
        } finally {
            // Closing in finally releases the cursor on the early return as well.
            if (result != null) {
                result.close();
            }
        }
        return false;
    }


    /**
     * add calendar event, can input event time/description/dtStartTime/dtEndTime...
     *
     * @return return true if save event normally.
     */
    public static boolean insertEvent(Context context, String title,
                                      String description,
                                      long dtStartTime,
                                      long dtEndMillis) {
        MLog.i(TAG, "Start to add calendar event.");
        // A null context ends here, before any provider access.
        if (context == null) {
            return false;
        }
        // get app account id
        int calendarId = getCalendarAccountId(context);
        // if current calendar has no app account, stop add calendar event
        if (calendarId == CHECK_CALENDAR_FAILED) {
            MLog.e(TAG, "System calendar account isn't found. Add calendar failed.");
            return false;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.DTSTART, dtStartTime);
        event.put(CalendarContract.Events.DTEND, dtEndMillis);
        // The event time zone is fixed to GMT+7, the same zone parseDateToMillis uses, so the
        // stored millis and the declared zone agree.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getTimeZone("GMT+7:00").getID());

        //insert calendar event into system database
        Uri resultUri = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event);
        if (resultUri == null) {
            MLog.e(TAG, "Error, add schedule event failed.");
            return false;
        }
        // The new event's row id is read from the returned URI; the reminder row refers to it
        // through EVENT_ID.
        long eventID = ContentUris.parseId(resultUri);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, eventID);
        // remind at the start of the event with the default method.
        values.put(CalendarContract.Reminders.MINUTES, 0);
        values.put(CalendarContract.Reminders.METHOD, 0);
        // If this second insert fails, the event row already added stays in the calendar, yet the
        // method returns false.
        Uri uri = context.getContentResolver().insert(Uri.parse(CALENDAR_REMIND_URL), values);
        if (uri == null) {
            MLog.e(TAG, "Error, add schedule remind event failed.");
            return false;
        }
        return true;
    }

    /**
     * Walks the calendars in provider order and returns the first one whose visible and primary
     * flags are both 1, or whose account name equals its display name. Both tests are made on each
     * row in turn, so an earlier row that matches by name wins over a later primary one.
     */
    public static int getCalendarAccountId(Context context) {
        MLog.i(TAG, "Check system calendar account and get the account number.");
        Cursor calendarCursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL),
                CALENDAR_PROJECTION,
                null,
                null,
                null);
        try {
            while (calendarCursor.moveToNext()) {
                // calendar id
                int calId = calendarCursor.getInt(0);
                // Account name
                String accountName = calendarCursor.getString(1);
                // Account display name
                String displayName = calendarCursor.getString(2);
                int visible = calendarCursor.getInt(3);
                int isPrimary = calendarCursor.getInt(4);
                // check account is valid.
                if (visible == 1 && isPrimary == 1) {
                    // primary account.
                    return calId;
                }
                // account whose name matches its display name.
                if (accountName.equals(displayName)) {
                    return calId;
                }
            }
            // Nothing matched, so the result is SUCCESS (1) when the cursor had any rows and -1
            // otherwise; for example, two calendars where neither is primary or name-matched yield
            // 1.
            return calendarCursor.getCount() >= 1 ? SUCCESS : CHECK_CALENDAR_FAILED;
        } catch (Exception e) {
            MLog.e(TAG, "Check calendar account failed.");
            MLog.printErrStackTrace(TAG, e);
        } finally {
            if (calendarCursor != null) {
                calendarCursor.close();
            }
        }
        // Reached only after an exception, for example a null cursor making moveToNext throw.
        return CHECK_CALENDAR_FAILED;
    }

    /**
     * transfer time string to millis
     *
     * @param dateStr time string
     * @param format  "yyyy-MM-dd HH:mm:ss"
     * @return millis of the time, 0 if it can't be parsed
     */
    @SuppressLint("SimpleDateFormat")
    public static long parseDateToMillis(String dateStr, String format) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Strings are read as GMT+7 wall-clock times, so 07:00:00 here means 00:00:00 UTC on the
        // same day.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+7:00"));
        // If parse throws, this current-time value is what gets returned; the null check below
        // only covers a null result from parse.
        Date tempDate = new Date();
        try {
            tempDate = sdf.parse(dateStr);
        } catch (Exception e) {
            MLog.e(TAG, "Exception, transfer string to date failed.");
            MLog.printErrStackTrace(TAG, e);
        }
        return tempDate == null ? 0 : tempDate.getTime();
    }
}
