package com.syrerio.uif.controls.calendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Day represents a calendar date (day,month,year)
 */

public class Day implements Cloneable
{
   private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

   // fields
   private int ivYear = 0;
   /**
    * Months are stored 1-based (January = 1), unlike Calendar.MONTH.
    */
   private int ivMonth = 0;
   private int ivMonthDay = 0;
   private int ivYearDay = 0;
   /**
    * Holds Calendar.DAY_OF_WEEK, where 1 is Sunday.
    */
   private int ivWeekDay = 0;
   /**
    * Hash of the text "year:month:day", for example "1999:3:7". equals compares only this value.
    */
   private int ivDayHashCode = 0;

   /**
    * All fields are ints, so the shallow copy is fully independent of the original.
    */
   public Object clone()
   {
      try
      {
         return super.clone();
      }
      catch(Exception e)
      {
      }

      return null;
   }

   /**
    * construct a Day object from GregorianCalendar
    */

   public Day(GregorianCalendar cal)
   {
      set(cal);
   }

   /**
    *   set date to specified calendar date.  Stores separate values for
    *   each field excluding time of day fields (hour,minute,second,ms)
    *
    */

   public void set(GregorianCalendar cal)
   {
      ivYear = cal.get(Calendar.YEAR);
      // Converts Calendar's zero-based month to 1-based.
      ivMonth = cal.get(Calendar.MONTH) + 1;
      ivMonthDay = cal.get(Calendar.DAY_OF_MONTH);
      ivYearDay = cal.get(Calendar.DAY_OF_YEAR);
      ivWeekDay = cal.get(Calendar.DAY_OF_WEEK);
      ivDayHashCode = new String(
         new StringBuffer(String.valueOf(ivYear)).append(":").append(ivMonth)
            .append(":").append(ivMonthDay).toString()).hashCode();
   }

   /**
    *  Add the specified number of days to the date.
    */

   public void addDays(int days)
   {
      // clear() keeps the current time of day and other fields out of the result. days may be
      // negative. For example, 12/31/1999 plus 1 gives 1/1/2000.
      GregorianCalendar cal = new GregorianCalendar();

      // initialize the calendar

      cal.clear();
      cal.set(Calendar.YEAR, ivYear);
      cal.set(Calendar.MONTH, ivMonth - 1);
      cal.set(Calendar.DAY_OF_MONTH, ivMonthDay);

      // add

      cal.add(Calendar.DATE, days);

      // set up

      set(cal);
   }

   /**
    *  get number of days between this Day and another Day
    */

   public int getDaysBetween(Day otherDay)
   {
      // The count is inclusive and order-independent. The same day gives 1. From 12/31/1999 to
      // 1/1/2000: 1 + 365 - 365 + 1 = 2.
      GregorianCalendar cal = new GregorianCalendar();

      // make sure day(i+1) comes after day(i)

      Day intervalStart = null;
      Day intervalEnd = null;

      if(this.before(otherDay))
      {
         intervalStart = this;
         intervalEnd = otherDay;
      }
      else
      {
         intervalStart = otherDay;
         intervalEnd = this;
      }

      // initialize the calendar

      cal.clear();
      cal.set(Calendar.YEAR, intervalEnd.ivYear);
      cal.set(Calendar.MONTH, intervalEnd.ivMonth - 1);
      cal.set(Calendar.DAY_OF_MONTH, intervalEnd.ivMonthDay);

      // get number of days between intervalStart and intervalEnd

      int dayCounter = cal.get(Calendar.DAY_OF_YEAR);

      // Adds a full year length for every year from the start year up to the year before the end
      // year.
      for(int i = intervalEnd.ivYear - 1; i >= intervalStart.ivYear; i--)
      {
         if(cal.isLeapYear(i))
         {
            dayCounter += 366;
         }
         else
         {
            dayCounter += 365;
         }
      }

      // subtract intervalStart offset
      cal.clear();
      cal.set(Calendar.YEAR, intervalStart.ivYear);
      cal.set(Calendar.MONTH, intervalStart.ivMonth - 1);
      cal.set(Calendar.DAY_OF_MONTH, intervalStart.ivMonthDay);
      dayCounter = dayCounter - cal.get(Calendar.DAY_OF_YEAR) + 1;

      return dayCounter;
   }

   /**
    * compares two Day objects by their year:month:day hash code
    */

   public boolean equals(Object day)
   {
      boolean equal = false;

      if(day == null)
      {
         return equal;
      }

      // A non-Day argument throws ClassCastException. null returns false.
      if(ivDayHashCode == ((Day) day).hashCode())
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   /**
    * Returns a hash code for the object.
    */

   public int hashCode()
   {
      return ivDayHashCode;
   }

   /**
    *  return boolean:  this Day is before aDay
    */

   public boolean before(Day day)
   {
      // Compares year, then month, then day. The same date returns false.
      boolean before = false;

      before = (ivYear <= day.ivYear);

      if(before && (ivYear == day.ivYear))
      {
         before = (ivMonth <= day.ivMonth);

         if(before && (ivMonth == day.ivMonth))
         {
            before = (ivMonthDay < day.ivMonthDay);
         }
      }

      return before;
   }

   /**
    *  return boolean:  this Day is after aDay
    */

   public boolean after(Day day)
   {
      return day.before(this);
   }

   /**
    *  return boolean:  this Day is before or equal to aDay
    */

   public boolean beforeOrEqual(Day day)
   {
      boolean beforeOrEqual = false;

      beforeOrEqual = (ivYear <= day.ivYear);

      if(beforeOrEqual && (ivYear == day.ivYear))
      {
         beforeOrEqual = (ivMonth <= day.ivMonth);

         if(beforeOrEqual && (ivMonth == day.ivMonth))
         {
            beforeOrEqual = (ivMonthDay <= day.ivMonthDay);
         }
      }

      return beforeOrEqual;
   }

   /**
    *  return boolean:  this Day is after or equal to aDay
    */

   public boolean afterOrEqual(Day day)
   {
      return day.beforeOrEqual(this);
   }

   /**
    * Is this day between day1 and day2, inclusive?
    */

   public boolean isBetween(Day day1, Day day2)
   {
      boolean between = false;
      Day smaller;
      Day larger;

      // Bounds may be given in either order, and both ends are inclusive.
      if(day1.before(day2))
      {
         smaller = day1;
         larger = day2;
      }
      else
      {
         smaller = day2;
         larger = day1;
      }

      if(this.afterOrEqual(smaller) && this.beforeOrEqual(larger))
      {
         between = true;
      }

      return between;
   }

   /**
    *  convert the day to a String
    */

   public String toString()
   {
      // Gives month/day/year with no zero padding, for example "3/7/1999".
      return new String(
         new StringBuffer(String.valueOf(ivMonth)).append("/")
            .append(ivMonthDay).append("/").append(ivYear).toString());
   }

   // getYear - get the year component
   public int getYear()
   {
      return ivYear;
   }

   // getMonth - get the month component
   public int getMonth()
   {
      return ivMonth;
   }

   // getMonthDay - get the day component
   public int getMonthDay()
   {
      return ivMonthDay;
   }

   // getYearDay - get day of year
   public int getYearDay()
   {
      return ivYearDay;
   }

   // getWeekDay - get the day of week
   public int getWeekDay()
   {
      return ivWeekDay;
   }

   public static void main(String[] args)
   {
   }
}
