/*
 * Resource bundle whose single "holidays" key maps to an array of three ICalendarHoliday objects,
 * each made by holiday() from a name, a 1-based month and a day of the month.
 */
package com.syrerio.uif.Resources;

import com.syrerio.uif.controls.calendar.Day;
import com.syrerio.uif.controls.calendar.ICalendarHoliday;
import com.syrerio.uif.util.IString;
import java.util.GregorianCalendar;
import java.util.ListResourceBundle;
import java.util.Vector;

/**
 * The holidays the calendar marks: fixed-date US holidays that repeat every year.
 */
public class CalendarHolidays extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return new Object[][] {
         { "holidays", new ICalendarHoliday[] {
            holiday("New Year's Day", 1, 1),
            holiday("Independence Day", 7, 4),
            holiday("Christmas Day", 12, 25) } },
      };
   }

   private static ICalendarHoliday holiday(String name, int month, int monthDay)
   {
      // ICalendar matches a CALENDRIC holiday by probing the same month and day in this start
      // year, so the year 2000 doesn't limit it to one year; month is shifted to the 0-based month
      // of GregorianCalendar, so 12 becomes 11 for Christmas.
      Day day = new Day(new GregorianCalendar(2000, month - 1, monthDay));
      Vector locales = new Vector();
      locales.addElement("US");
      // The start and end Day are the same object, so each holiday spans one day.
      return new ICalendarHoliday(new IString(name), name, day, day, locales, 7, false,
                                  ICalendarHoliday.CALENDRIC, false, null);
   }
}
