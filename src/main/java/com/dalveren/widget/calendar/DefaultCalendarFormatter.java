/*
 * Formats each date field as its plain decimal number with no padding, so 5 becomes "5".
 */
package com.dalveren.widget.calendar;

public class DefaultCalendarFormatter implements CalendarFormatter {
  @Override
  public String formatMonth(int month) {
    return String.valueOf(month);
  }

  @Override
  public String formatYear(int year) {
    return String.valueOf(year);
  }

  @Override
  public String formatDay(int day) {
    return String.valueOf(day);
  }
}
