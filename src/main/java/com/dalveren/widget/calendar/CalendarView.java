/*
 * Three-wheel date picker for year, month and day, bounded by a start and an end date. Range,
 * offset, label and formatter setters only store values, so they must be called before initView,
 * which inflates the layout, builds the adapters and wires the listeners. The currentYear,
 * currentMonth and currentDay fields hold the selection, with yearOffset added to the year.
 * Selecting a year or month re-ranges the month and day wheels and clamps the selection to the new
 * range.
 */
package com.dalveren.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;
import com.dalveren.apc.ui.UiIds;
import com.dalveren.apc.ui.UiLayouts;
import com.dalveren.utils.DateUtils;
import com.dalveren.widget.MitraTextView;

import java.util.Calendar;

public class CalendarView extends LinearLayout {

  public Context context;
  public WheelView yearWheel;
  public WheelView monthWheel;
  public WheelView dayWheel;
  public MitraTextView yearLabel;
  public MitraTextView monthLabel;
  public MitraTextView dayLabel;
  public boolean wheelTitleVisible;
  public RangeWheelAdapter monthAdapter;
  public RangeWheelAdapter dayAdapter;
  public NumericWheelAdapter yearAdapter;
  public int startYear = 1970;
  public int endYear = 2050;
  public int startMonth = 1;
  public int endMonth = 12;
  public int startDay = 1;
  /**
   * The default of -1 means no day cap, because getDaysInMonth applies endDay only when it is
   * above 0.
   */
  public int endDay = -1;

  public CalendarFormatter formatter = new DefaultCalendarFormatter();
  public boolean hideFirstLabel;
  public boolean hideSecondLabel;

  /**
   * Added to every year value shown on the wheel; range checks subtract it again before comparing
   * with startYear and endYear.
   */
  public int yearOffset;
  public int currentDay;
  public int currentMonth;
  public int currentYear;

  public CalendarView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  /**
   * Both the month and the day ranges depend on the year, so both are refreshed.
   */
  private void onYearChanged(int index) {
    currentYear = yearAdapter.getNumberAtOffset(index);
    refreshMonths();
    refreshDays();
  }

  private void onMonthChanged(int index) {
    currentMonth = monthAdapter.getNumberAtOffset(index);
    refreshMonths();
    refreshDays();
  }

  private void onDayChanged(int index) {
    currentDay = dayAdapter.getNumberAtOffset(index);
  }

  /**
   * Only the end year is capped below December.
   */
  private int getMaxMonth() {
    if (currentYear - yearOffset == endYear) {
      return endMonth;
    } else {
      return 12;
    }
  }

  /**
   * With a start date of 2020-03-15, March 2020 starts at day 15 and every other month starts at
   * day 1.
   */
  private int getMinDay() {
    if (currentYear - yearOffset == startYear && currentMonth == startMonth) {
      return startDay;
    } else {
      return 1;
    }
  }

  private int getMinMonth() {
    if (currentYear - yearOffset == startYear) {
      return startMonth;
    } else {
      return 1;
    }
  }

  public boolean isHideSecondLabel() {
    return hideSecondLabel;
  }

  /**
   * Reads the live wheel once initView has built it; before that, it returns the stored field.
   */
  public int getCurrentDay() {
    if (dayAdapter != null && dayWheel != null) {
      return dayAdapter.getNumberAtOffset(dayWheel.getCurrentItem());
    }
    return currentDay;
  }

  public int getCurrentMonth() {
    if (monthAdapter != null && monthWheel != null) {
      return monthAdapter.getNumberAtOffset(monthWheel.getCurrentItem());
    }
    return currentMonth;
  }

  public int getCurrentYear() {
    if (yearAdapter != null && yearWheel != null) {
      return yearAdapter.getNumberAtOffset(yearWheel.getCurrentItem());
    }
    return currentYear;
  }

  /**
   * The range runs from the start-date floor to the month length. For example, January 31 moved to
   * February 2021 gives dayCount 28, so the day is clamped to 28.
   */
  public final void refreshDays() {
    int dayCount = getDaysInMonth(currentYear, currentMonth);
    int startDay = getMinDay();
    dayAdapter.setRange(startDay, dayCount);
    dayWheel.setAdapter(dayAdapter);

    // Out-of-range days snap to the last valid day rather than the first.
    if (currentDay < startDay || currentDay > dayCount) {
      int newDay = dayCount;
      currentDay = newDay;
      setCurrentDay(newDay);
    } else {
      scrollToDay();
    }
  }

  public final void refreshMonths() {
    int endMonth = getMaxMonth();
    int startMonth = getMinMonth();
    monthAdapter.setRange(startMonth, endMonth);
    monthWheel.setAdapter(monthAdapter);
    // For example, with an end date in June 2050, August selected and the year switched to 2050,
    // the range becomes 1 to 6 and the month snaps to 6.
    if (currentMonth < startMonth || currentMonth > endMonth) {
      int newMonth = endMonth;
      currentMonth = newMonth;
      setCurrentMonth(newMonth);
    } else {
      scrollToMonth();
    }
  }

  /**
   * Month lengths use the year with yearOffset removed. A month outside 1 to 12 yields 0. In the
   * end month of the end year, a positive endDay caps the count; an end date of 2050-02-10 gives
   * February 2050 ten days.
   */
  public final int getDaysInMonth(int year, int month) {
    int normalizedYear = year - yearOffset;
    boolean isLeapYear = isLeapYear(normalizedYear);
    int daysCount;
    switch (month) {
      case 1: // 1, 3, 5, 7, 8, 10, 12 have 31 days.
      case 3:
      case 5:
      case 7:
      case 8:
      case 10:
      case 12:
        daysCount = 31;
        break;
      case 4: // 4, 6, 9, 11 have 30 days.
      case 6:
      case 9:
      case 11:
        daysCount = 30;
        break;
      case 2: // If leap year, february have 29 days, or 28 days.
        if (isLeapYear) {
          daysCount = 29;
        } else {
          daysCount = 28;
        }
        break;
      default:
        daysCount = 0;
    }
    if (endYear == normalizedYear && endMonth == month && endDay > 0) {
      if (endDay < daysCount) {
        daysCount = endDay;
      }
    }
    return daysCount;
  }

  public final boolean isLeapYear(int year) {
    // Gregorian rule: 2024 and 2000 are leap years, while 1900 is not.
    return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
  }

  public void initView() {
    LayoutInflater.from(context).inflate(UiLayouts.calendarView, this);
    yearWheel = (WheelView) findViewById(UiIds.yearWheel);
    yearWheel.setItemsVisibleCount(5);
    yearWheel.setCyclic(false);

    monthWheel = (WheelView) findViewById(UiIds.monthWheel);
    monthWheel.setCyclic(false);
    monthWheel.setItemsVisibleCount(5);

    dayWheel = (WheelView) findViewById(UiIds.dayWheel);
    dayWheel.setItemsVisibleCount(5);
    dayWheel.setCyclic(false);

    // hideFirstLabel hides only the first label; hideSecondLabel, checked only when the first flag
    // is false, hides both labels.
    if (hideFirstLabel) {
      findViewById(UiIds.firstLabel).setVisibility(GONE);
    } else if (hideSecondLabel) {
      findViewById(UiIds.firstLabel).setVisibility(GONE);
      findViewById(UiIds.secondLabel).setVisibility(GONE);
    }

    // Spans startYear to endYear shifted by yearOffset; with an offset of 0, that is 1970 to 2050.
    yearAdapter =
        new NumericWheelAdapter(startYear + yearOffset, this.endYear + yearOffset) {
          @Override
          public String formatNumber(int number) {
            if (getFormatter() != null) {
              return getFormatter().formatYear(number);
            }
            return super.formatNumber(number);
          }
        };
    yearWheel.setAdapter(yearAdapter);

    // The month and day adapters start at full ranges, and refreshMonths and refreshDays then
    // narrow them to the current year and month.
    monthAdapter =
        new RangeWheelAdapter(1, 12) {
          @Override
          public String formatNumber(int number) {
            if (getFormatter() != null) {
              return getFormatter().formatMonth(number);
            }
            return super.formatNumber(number);
          }
        };

    monthWheel.setAdapter(monthAdapter);

    dayAdapter =
        new RangeWheelAdapter(1, 31) {
          @Override
          public String formatNumber(int number) {
            if (getFormatter() != null) {
              return getFormatter().formatDay(number);
            }
            return super.formatNumber(number);
          }
        };

    yearWheel.setOnItemSelectedListener(CalendarView.this::onYearChanged);
    monthWheel.setOnItemSelectedListener(CalendarView.this::onMonthChanged);
    dayWheel.setOnItemSelectedListener(CalendarView.this::onDayChanged);

    yearLabel = (MitraTextView) findViewById(UiIds.yearTitle);
    monthLabel = (MitraTextView) findViewById(UiIds.monthTitle);
    dayLabel = (MitraTextView) findViewById(UiIds.dayTitle);

    int visibility = wheelTitleVisible ? VISIBLE : GONE;
    yearLabel.setVisibility(visibility);
    monthLabel.setVisibility(visibility);
    dayLabel.setVisibility(visibility);

    // A non-positive year means none was preset, so it is taken from the wheel's position;
    // otherwise the wheel scrolls to the preset year.
    if (currentYear <= 0) {
      int index = yearWheel.getCurrentItem();
      currentYear = yearAdapter.getNumberAtOffset(index);
    } else {
      scrollToYear();
    }

    if (currentMonth <= 0) {
      int index = monthWheel.getCurrentItem();
      currentMonth = monthAdapter.getNumberAtOffset(index);
    } else {
      scrollToMonth();
    }

    // Runs only after year and month are known, so the month range reflects the selected year.
    refreshMonths();
    if (currentDay <= 0) {
      // Derives an unset day from the start floor plus the wheel's position before refreshDays
      // clamps it.
      currentDay = getMinDay() + dayWheel.getCurrentItem();
    }
    refreshDays();

    if (currentDay <= 0) {
      int index = dayWheel.getCurrentItem();
      currentDay = dayAdapter.getNumberAtOffset(index);
    } else {
      scrollToDay();
    }
  }

  public void setCurrentDay(int day) {
    int maxDay = getDaysInMonth(currentYear, currentMonth);
    // Rejects days outside 1 to the month length; the start-date floor is not checked here.
    if (day >= 1 && day <= maxDay) {
      currentDay = day;
      scrollToDay();
    }
  }

  public final void scrollToDay() {
    if (dayWheel != null) {
      // The wheel index is measured from the floor; with start day 15, day 20 maps to index 5.
      int index = currentDay - getMinDay();
      dayWheel.setCurrentItem(index);
    }
  }

  public void setCurrentMonth(int month) {
    // Only checks 1 to 12, not the start or end month.
    if (month >= 1 && month <= 12) {
      currentMonth = month;
      scrollToMonth();
    }
  }

  public final void scrollToMonth() {
    if (monthWheel != null) {
      int index = currentMonth - getMinMonth();
      monthWheel.setCurrentItem(index);
    }
  }

  public void setCurrentYear(int year) {
    // Callers pass a year without the offset, and it is added here before the range check.
    year = year + yearOffset;
    if (year >= startYear + yearOffset && year <= endYear + yearOffset) {
      currentYear = year;
      scrollToYear();
    }
  }

  public final void scrollToYear() {
    if (yearWheel != null) {
      // For example, 2024 with startYear 1970 and yearOffset 0 maps to index 54.
      int index = currentYear - startYear - yearOffset;
      yearWheel.setCurrentItem(index);
    }
  }

  public void setEndDay(int endDay) {
    this.endDay = endDay;
  }

  public void setEndMonth(int endMonth) {
    this.endMonth = endMonth;
  }

  public void setEndYear(int endYear) {
    this.endYear = endYear;
  }

  public void setMaxDate(long maxDate) {
    Calendar calendar = DateUtils.getCalendar(context);
    calendar.setTimeInMillis(maxDate);
    this.endYear = calendar.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, hence the +1 to get 1-based months.
    this.endMonth = calendar.get(Calendar.MONTH) + 1;
    this.endDay = calendar.get(Calendar.DAY_OF_MONTH);
  }

  public void setMiniDate(long miniDate) {
    Calendar calendar = DateUtils.getCalendar(context);
    calendar.setTimeInMillis(miniDate);
    this.startYear = calendar.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, so adding 1 matches the 1-based months used by the wheels.
    this.startMonth = calendar.get(Calendar.MONTH) + 1;
    this.startDay = calendar.get(Calendar.DAY_OF_MONTH);
  }

  public void setStartYear(int startYear) {
    this.startYear = startYear;
  }

  public void setWheelViewTitleVisible(boolean visible) {
    wheelTitleVisible = visible;
  }

  public void setYearOffset(int yearOffset) {
    this.yearOffset = yearOffset;
  }

  public void setmCalendarFormat(CalendarFormatter formatter) {
    // A null formatter makes each adapter fall back to its own formatNumber.
    this.formatter = formatter;
  }

  private CalendarFormatter getFormatter() {
    return formatter;
  }
}
