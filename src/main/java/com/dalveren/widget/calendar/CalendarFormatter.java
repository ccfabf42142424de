/*
 * Turns year, month and day numbers into wheel labels.
 */
package com.dalveren.widget.calendar;

public interface CalendarFormatter {
  String formatMonth(int month);

  String formatYear(int year);

  String formatDay(int day);
}
