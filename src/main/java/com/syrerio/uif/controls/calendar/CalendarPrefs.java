package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.UFResourceLoader;
import java.awt.Dimension;
import java.awt.Point;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The calendar settings shared by ICalendar, ICalendarButton, ICalendarField,
 * DatePanel and SetDateDialog. Every field is set by the constructors.
 */
public class CalendarPrefs
{
  /** Locale of the calendar dates */
  public Locale ivCalLocale;
  /** Time zone of the calendar dates */
  public TimeZone ivCalTZ;
  /** Formal (long) date format */
  public SimpleDateFormat ivFormalDateFormat;
  /** Informal (short) date format, the one the date field types and reads */
  public SimpleDateFormat ivInformalDateFormat;
  /** Calendar popup menu is added */
  public boolean ivPopup = true;
  /** Popup menu can limit the days that may be picked */
  public boolean ivLimitPopup = false;
  /** Holidays are marked */
  public boolean ivHolidays = true;
  /** Month selector is added */
  public boolean ivMonthSel = true;
  /** Year selector is added */
  public boolean ivYearSel = true;
  /** Size of the set-date dialog, kept when it closes */
  public Dimension ivSetDatePanelSize = new Dimension(320, 170);
  /** Location of the set-date dialog, kept when it closes */
  public Point ivSetDatePanelLocation = new Point(100, 100);

  /**
   * Create the settings for the framework's locale.
   * @see UFResourceLoader#getLocale
   */
  public CalendarPrefs()
  {
    this(UFResourceLoader.getLocale());
  }

  /**
   * Create the settings for a locale, in the default time zone.
   * @param loc Locale
   */
  public CalendarPrefs(Locale loc)
  {
    ivCalLocale = loc;
    ivCalTZ = TimeZone.getDefault();
    ivFormalDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG, loc);
    ivInformalDateFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, loc);
  }
}
