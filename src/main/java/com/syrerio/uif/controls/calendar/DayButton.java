package com.syrerio.uif.controls.calendar;

import javax.swing.JButton;

/**
 * DayButton is used to encapsulate a Day with a JButton.
 *
 */

public class DayButton extends JButton
{
   private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

   /**
    * Only stored here. setSelected(boolean) replaces AbstractButton's version, so the button
    * model's selected state is never changed through it.
    */
   protected boolean fSelected;
   protected int iDay;
   protected int iDOW;
   protected Day   day;
   protected String sData;

   /**
    * Constructor for DayButton without a Day
    */
   public DayButton()
   {
      super();
      day = null;
      // Every instance gets the same component name, so the name does not identify a particular
      // day.
      setName("DayButton");
   }

   /**
    * Constructor for DayButton
    */

   public DayButton(Day day)
   {
      super();
      this.day = day;
      setName("DayButton");
   }

   /**
    * Method     : setSelected - toggles whether day is highlighted
    * Parameters :
    * Returns    : N/A
    * Throws     : N/A
    */

   public void setSelected(boolean f)
   {
      fSelected = f;
   }

   /**
    * Method     : setSelected - is day selected
    * Parameters :
    * Returns    : true if selected, false otherwise
    * Throws     : N/A
    */

   public boolean setSelected()
   {
      return fSelected;
   }

   /**
    * Method     : setDay - sets the data for this day button
    * Parameters : day - the Day this button represents
    * Returns    : N/A
    * Throws     : N/A
    */

   public void setDay(Day day)
   {
      this.day = day;
   }

   /**
    * Method     : getDay - returns a Day object representing this date
    * Parameters :
    * Returns    : Day object
    * Throws     : N/A
    */

   public Day getDay()
   {
      return day;
   }

   /**
    *  return day as a string
    */

   public String toString()
   {
      // Throws NullPointerException if no Day was set, such as after the no-argument constructor
      // without a later setDay.
      return day.toString();
   }
}
