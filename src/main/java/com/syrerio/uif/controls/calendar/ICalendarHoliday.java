package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.IString;
import com.syrerio.uif.util.UFResourceLoader;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Vector;

/**
 * A named holiday with a start and end day, locales and a repeat rule. Equality, hashing and
 * ordering all come from the name, the start and end days and, for ordering, the locales.
 */
public class ICalendarHoliday implements java.io.Serializable , Cloneable ,
  com.syrerio.uif.util.Comparable
{

  private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
    "(C)Copyright Examplesoft Inc 1997,1998,1999\n" +
    "(C)Copyright Sampleworks Ltd, an Examplesoft Company 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Examplesoft Inc";


/*
  CALENDAR CONSTANTS
*/
  public static final int NONE = 0;
  /**
   * Values for iRepeat. getRepeat turns each one into a resource key of the same name.
   */
  public static final int CALENDRIC = 1;
  public static final int OBSERVED = 2;
  public static final int FORMULA = 3;

/*
  HOLIDAY MEMBERS
*/

  // Holiday name
  protected IString isHolidayName;

  // Holiday description
  protected String sDescription;

  // Locales to which this holiday applies to (eg. US, JP, or "WW" for worldwide)
  protected Vector vLocales;

  // The calendric group to which this holiday belongs...eg. pay day group; default is 7 (ie. 111b)
  protected int iCalGroup;

  // Holiday start day
  protected Day dayStart;

  // Holiday end day...may be same as start day
  protected Day dayEnd;

  // Holiday may be observed on the previous day (eg. Christmas Eve)
  protected boolean fSunset;

  // Holiday day may repeat annually ( CALENDRIC or FORMULA )
  protected int iRepeat;

  // Holiday may only be an observance for some people (eg. Ramadan)
  protected boolean fOptional;

  // Hash code built from the start day, end day and name
  private int iHashCode;

  /*
    HOLIDAY CONSTRAINT FORMULAS
  */
  // Formula on which to base the dynamic holiday...eg. Easter
  protected ICalendarFormula formulaHoliday;

// Static empty list
private static ICalendarHoliday[] noHolidays = new ICalendarHoliday[0];

private static final String sRbHolidays = "com.syrerio.uif.Resources.CalendarHolidays";

private static final String sRbCal = "com.syrerio.uif.Resources.CalendarResources";

/*
  ** INITIALIZATION METHODS **
*/

private void init()
{
  vLocales = null;
  isHolidayName = new IString();
  iCalGroup = 7;
  fSunset = false;
  iRepeat = 0;
  fOptional = false;
  formulaHoliday = null;
}

/*
  COMPARISON METHODS
*/

  public boolean equals(Object holiday)
  {
    boolean equal = false;
    if (!(holiday instanceof ICalendarHoliday)) return equal;
    // Holidays are equal when their hash codes match. Null and other types are not equal.
    if (iHashCode == ((ICalendarHoliday)holiday).hashCode())
       return true;

    return false;
  }

  public int hashCode()
  {
    // Only the full constructor sets this. Holidays made with the no-argument constructor all hash
    // to 0 and so equal one another.
    return iHashCode;
  }

/*
  CONSTRUCTORS
*/

  public ICalendarHoliday()
  {
    init();
  }

  public ICalendarHoliday(IString iStrTitle, String strDescrip, Day dayStart, Day dayEnd,
                          Vector vLocs, int iGroup, boolean fSun,
                          int iRpt, boolean fOpt,
                          ICalendarFormula frm
                         )
  {
    isHolidayName = iStrTitle;
    sDescription = strDescrip;
    this.dayStart = dayStart;
    this.dayEnd = dayEnd;
    vLocales = vLocs;
    iCalGroup = iGroup;
    fSunset = fSun;
    iRepeat = iRpt;
    fOptional = fOpt;
    formulaHoliday = frm;
    // Built from the start day, end day and name strings, so all three must be non-null here.
    // Locales, sunset and optional do not affect it.
    iHashCode = new String( dayStart.toString().concat(dayEnd.toString()).concat(isHolidayName.toString()) ).hashCode();
  }


  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch(Exception e)
    {
      return null;
    }
  }


  public String toDebugString()
  {
    UFResourceLoader.getBundle(sRbCal);
    String sRet = dayStart.toString() + " to " + dayEnd.toString() + " " +
                   isHolidayName.getBaseString() + " in " + getLocales() + " " + getRepeat();
    return sRet;
  }


  public String toString()
  {
    return isHolidayName.getBaseString();
  }


  public IString toIString()
  {
    // This method assumes IString will be created and passed-to in the constructor
    return isHolidayName;
  }


  /**
   * Returns null when the key is absent. hH must not be null.
   */
  public ICalendarHoliday isHoliday(Hashtable hH, Object oKey)
  {
     ICalendarHoliday h = null;

     if (hH.containsKey(oKey))
       h = (ICalendarHoliday)hH.get(oKey);

     return h;
  }

  public int duration()
  {
    return dayStart.getDaysBetween(dayEnd);
  }


  public Hashtable getHolidays(Locale loc)
  {
    ICalendarHoliday[] hols = noHolidays;
    ListResourceBundle rbHolidays = UFResourceLoader.getBundle(sRbHolidays,loc);
    // Reads the "holidays" array from the locale's bundle. Entries are keyed by start day, so of
    // two holidays starting on the same day, the later one in the array replaces the earlier.
    hols = (ICalendarHoliday[])rbHolidays.getObject("holidays");
    Hashtable h = new Hashtable();

    for (int i = 0; i < hols.length; i++)
    {
      if (hols[i].iRepeat == CALENDRIC)
        h.put(hols[i].dayStart, hols[i]);
      else
        h.put(hols[i].dayStart, hols[i]);
    }

    return h;
  }

/*
  GETTING & SETTING MEMBERS
*/
  public String getLocaleString()
  {
    ListResourceBundle rb = UFResourceLoader.getBundle(sRbCal);
    String strLocales = "";

    if (vLocales != null)
    {
      Enumeration en = vLocales.elements();

      while (en.hasMoreElements())
      {
        String strTmp = (String)en.nextElement();
        // "WW" is shown as the localized WorldWide text. For example, {"US","WW"} becomes "US, "
        // followed by that text.
        if (strTmp.compareTo("WW") == 0)
          strTmp = UFResourceLoader.getString(rb, "WorldWide");
        strLocales = strLocales + strTmp + ", ";
      }

      // Drops the trailing separator. A null or empty locale list gives "".
      if (strLocales.endsWith(", "))
        strLocales = strLocales.substring(0, strLocales.lastIndexOf(", "));

      return strLocales;
    }
    else
      return strLocales;
  }


  public Vector getLocales()
  {
    return this.vLocales;
  }

  public void setLocales(Vector vLocs)
  {
    this.vLocales = vLocs;
  }

  public String getName()
  {
    return isHolidayName.getBaseString();
  }

  public String getDescription()
  {
    return this.sDescription;
  }

  public String getRepeat()
  {
    ListResourceBundle rb = UFResourceLoader.getBundle(sRbCal);
    String sRepeat = null;

    switch (iRepeat)
    {
      case NONE:
        sRepeat = "None";
        break;
      case CALENDRIC:
        sRepeat = "Calendric";
        break;
      case OBSERVED:
        sRepeat = "Observed";
        break;
      case FORMULA:
        sRepeat = "Formula";
        break;
    }

    return UFResourceLoader.getString(rb, sRepeat);
  }

  public Day getStartDay()
  {
    return dayStart;
  }

  public Day getEndDay()
  {
    return dayEnd;
  }

  public boolean getSunset()
  {
    return fSunset;
  }

  public void setSunset(boolean val)
  {
    fSunset = val;
  }

  public boolean getOptional()
  {
    return fOptional;
  }

  public void setOptional(boolean val)
  {
    fOptional = val;
  }

  /**
   *    Implementation of Comparable
   * @param c The Comparable to compare to.
   * @return negative if less, 0 if equal, or positive if greater.
   */
  public int compareTo(com.syrerio.uif.util.Comparable c)
  {
    ICalendarHoliday	them = (ICalendarHoliday)c;

    int	result;

    // Holidays are ordered by name, then locale text, then start day, then end day, all compared
    // as text with the default-locale Collator. Days are therefore ordered by their string form,
    // not by date.
    result = java.text.Collator.getInstance().compare(this.getName(), them.getName());
    if (0 == result)
    {
    	result = java.text.Collator.getInstance().compare(this.getLocaleString(), them.getLocaleString());
    	if (0 == result)
        {
      		result = java.text.Collator.getInstance().compare(this.dayStart.toString(),
           		 																them.dayStart.toString());
      		if (0 == result)
      		{
        		result = java.text.Collator.getInstance().compare(this.dayEnd.toString(),
         				             													them.dayEnd.toString());
      	}
    	}
    }

    return result;
  } 	// compareTo
}
