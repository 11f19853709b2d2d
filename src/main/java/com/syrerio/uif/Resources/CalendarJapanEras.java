/*
 * Resource bundle mapping the "eras" key to five ICalendarJapan entries in date order, each with a
 * first day, a last day and a name. The last entry, Reiwa, has a null end, which leaves it open.
 */
package com.syrerio.uif.Resources;

import com.syrerio.uif.controls.calendar.Day;
import com.syrerio.uif.controls.calendar.ICalendarJapan;
import com.syrerio.uif.util.IString;
import java.util.GregorianCalendar;
import java.util.ListResourceBundle;

/**
 * The Japanese eras from Meiji on, with their first and last days; the last is open-ended.
 */
public class CalendarJapanEras extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      // Each era starts the day after the one before ends, e.g. Meiji ends 1912-07-29 and Taisho
      // starts 1912-07-30, so the ranges neither leave a gap nor overlap.
      return new Object[][] {
         { "eras", new ICalendarJapan[] {
            new ICalendarJapan(day(1868, 10, 23), day(1912, 7, 29), new IString("Meiji")),
            new ICalendarJapan(day(1912, 7, 30), day(1926, 12, 24), new IString("Taisho")),
            new ICalendarJapan(day(1926, 12, 25), day(1989, 1, 7), new IString("Showa")),
            new ICalendarJapan(day(1989, 1, 8), day(2019, 4, 30), new IString("Heisei")),
            new ICalendarJapan(day(2019, 5, 1), null, new IString("Reiwa")) } },
      };
   }

   private static Day day(int year, int month, int monthDay)
   {
      // month is 1-based here and shifted to the 0-based month of GregorianCalendar, so day(1868,
      // 10, 23) builds the calendar with month 9.
      return new Day(new GregorianCalendar(year, month - 1, monthDay));
   }
}
