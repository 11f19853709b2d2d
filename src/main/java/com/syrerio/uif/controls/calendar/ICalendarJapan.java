/*
 * Represents a Japanese era as a named span of Days, and turns a Day into an era-year label.
 * getEra loads the era table and the year-suffix symbols from resource bundles. It then takes the
 * first era whose span contains the day, and labels it with either the first-year suffix or the
 * count of years since the era began. The constructors and setters only store fields, and the
 * Date-based setters convert through ICalendar.DateToDay.
 */
package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.IString;
import com.syrerio.uif.util.UFResourceLoader;

import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ListResourceBundle;

public class ICalendarJapan
{

  private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
    "(C)Copyright Examplesoft Inc 1997,1998,1999\n" +
    "(C)Copyright Sampleworks Ltd, an Examplesoft Company 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Examplesoft Inc";


  protected IString isName;

  // Era start day
  protected Day dayStart;

  // Era end day
  protected Day dayEnd;


/**
 * Indices into the "JapanNen" symbol array. GANEN picks the entry appended after the era name in an
 * era's first year; NEN picks the entry appended after later year counts.
 */
public static final int GANEN = 0, NEN = 1;

private static final String sRbJapanEras = "com.syrerio.uif.Resources.CalendarJapanEras";
private static final String sRbSym = "com.syrerio.uif.Resources.CalendarSymbols";


  public ICalendarJapan()
  {
    isName = new IString();
    dayStart = null;
    dayEnd = null;
  }

  public ICalendarJapan(Day daySt, Day dayEnd, IString isEra)
  {
    this.isName = isEra;
    this.dayStart = daySt;
    this.dayEnd = dayEnd;
  }

  public String toString()
  {
    // With the no-argument constructor both days are null, and string concatenation prints them as
    // "null".
    return isName.toString() + " " + dayStart + " " + dayEnd;
  }


  public IString getEraName()
  {
    return this.isName;
  }

  public Date getStartDate()
  {
    return ICalendar.DayToDate(this.dayStart);
  }

  public Day getStartDay()
  {
    return this.dayStart;
  }

  public void setStartDate(Date date)
  {
    this.dayStart = ICalendar.DateToDay(date);
  }

  public void setStartDay(Day day)
  {
    this.dayStart = day;
  }

  public Date getEndDate()
  {
    return ICalendar.DayToDate(this.dayEnd);
  }

  public Day getEndDay()
  {
    return this.dayEnd;
  }

  public void setEndDate(Date date)
  {
    this.dayEnd = ICalendar.DateToDay(date);
  }

  public void setEndDay(Day day)
  {
    this.dayEnd = day;
  }


  public IString getEra(Day day)
  {
    IString sEra = null;
    int iCurrYear = 0;
    int iReignYear = 0;
    int iReign = 0;

    ListResourceBundle rb = UFResourceLoader.getBundle(sRbJapanEras);
    ICalendarJapan[] eras = (ICalendarJapan[])rb.getObject("eras");

    ListResourceBundle rbSym = UFResourceLoader.getBundle(sRbSym);
    IString[] aNen = UFResourceLoader.getIStringArray(rbSym, "JapanNen");

    for (int i = 0; i < eras.length; i++)
    {
      // An era with no end day is given an end of 1/1/2038, parsed in the US short format, so the
      // span check below always has an upper bound. The end day is set on the era object taken
      // from the bundle.
      if (eras[i].getEndDay() == null)
      {
        // Open-ended era: let it run until 1/1/2038
        GregorianCalendar cal = new GregorianCalendar();
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, java.util.Locale.US);
        try {
        // If parsing fails, cal keeps the current time, so the open era ends today.
        cal.setTime(df.parse("1/1/2038"));
        } catch (Exception e) {}
        eras[i].setEndDay( new Day(cal) );
      }

      if (day.isBetween( eras[i].getStartDay(), eras[i].getEndDay() ))
      {
        iCurrYear = day.getYear();
        iReignYear = eras[i].getStartDay().getYear();
        // The era's first year gets the GANEN suffix instead of a number.
        if (iCurrYear == iReignYear)
          sEra = eras[i].getEraName().concat(" ").concat(aNen[ GANEN ]);
        else
        {
          // For an era starting in 1989 and a day in 1995, 1995 - 1989 + 1 = 7, which gives the
          // name, " 7 ", and then the NEN suffix.
          iReign = iCurrYear - iReignYear + 1;
          sEra = eras[i].getEraName().concat(" ").concat( String.valueOf( iReign ) ).concat(" ").concat( aNen[ NEN ]);
        }
        break;
      }
    }
    // This is null when no era contains the day.
    return sEra;
  }


} // ICalendarJapan class
