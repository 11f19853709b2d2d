/*
 * Resource bundle of the calendar's icon file name, its credit and patent lines, and the labels
 * that ICalendar and the date settings look up by key. getContents hands out the static table, so
 * every lookup sees the same entries.
 */
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

/**
 * The texts of the calendar.
 */
public class CalendarResources extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   /**
    * ICalendar's popup menu reads "Today", "LimitToToday" and "NoLimit" from this table by name,
    * so those keys must stay as they are. Credits and Patents hold String arrays, not single
    * strings.
    */
   static final Object[][] contents = {
      { "CalendarIcon", "calendar-schedule_m.gif" },
      { "Credits", new String[] {
         "UFCalendar: a month calendar for Swing.",
         "It marks holidays and shows Japanese eras." } },
      { "Patents", new String[] {
         "No patent notices." } },
      { "email", "Report problems through the project's issue tracker." },
      { "calDateTimeZone", "Time zone" },
      { "calDateFormal", "Formal date format" },
      { "calDateFormalExample", "Formal date example" },
      { "calDateInformal", "Informal date format" },
      { "calDateInformalExample", "Informal date example" },
      { "DateToSet", "Date to set" },
      { "WorldWide", "Worldwide" },
      { "None", "None" },
      { "Calendric", "Calendric" },
      { "Observed", "Observed" },
      { "Formula", "Formula" },
      { "Today", "Today" },
      { "LimitToToday", "Limit to today and later" },
      { "NoLimit", "No limit" },
   };
}
