package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.UFExceptionHandler;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 *    ICalendarField represents a date field.  It is made up of a text field and an ICalendarButton.
 *    <P>
On invocation of the UI, the user types in a date or clicks on the calendar button to
open the calendar pop-up window.  After selecting a date from the pop-up window, the
selected date appears in the text field.  The user
may choose not to use the calendar pop-up window, but type in the selected date
directly in the text field.
<P>
*
*
*    @see ICalendar
*    @see ICalendarButton
**/

public class ICalendarField extends javax.swing.JPanel implements java.awt.event.ItemListener
{

  private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
    "(C)Copyright Examplesoft Inc 1997,1998,1999\n" +
    "(C)Copyright Sampleworks Ltd, an Examplesoft Company 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Examplesoft Inc";


  /** calendar button */
  private ICalendarButton calButton;
  /** text field */
  private javax.swing.JTextField dateField;
  /** PropertyChangeSupport listener */
  private java.beans.PropertyChangeSupport listeners = null;
  /** calendar preferences */
  private CalendarPrefs cp;

  /**
  * Creates a default date field
  */
  public ICalendarField()
  {
    cp = new CalendarPrefs();
    init();
  }

  /**
  * Creates a date field from the settings contained in a CalendarPrefs object.
  *  @param            cp        CalendarPrefs preferences
  *  @see CalendarPrefs
  */
  public ICalendarField(CalendarPrefs cp)
  {
    this.cp = cp;
    init();
  }

  /**
  * Creates a date field from the settings contained in a CalendarPrefs object.
  *  @param        cp            CalendarPrefs preferences
  *  @param        pDate         initial date displayed in this field
  *  @see CalendarPrefs
  */
  public ICalendarField(CalendarPrefs cp, java.util.Date pDate)
  {
    this.cp = cp;
    init();
    setDate(pDate);
  }

  /**
  * Creates a date field for a locale.
  *@param loc Locale
  */
  public ICalendarField(java.util.Locale loc)
  {
    cp = new CalendarPrefs(loc);
    init();
  }

  /**
  * Creates a date field for a locale.
  *@param loc Locale
  *@param initField initialize field to date value in button
  */
  public ICalendarField(java.util.Locale loc, boolean initField)
  {
    cp = new CalendarPrefs(loc);
    init();
    // calButton exists only after init, and the button's date is copied into the text.
    if (initField) setDate(calButton.getDate());
  }


  /**
    * Creates ICalendarField with options
    * @param fMenu toggle menu (not applied)
    * @param fLimit toggle date limiting
    * @param loc Locale
    * @param tz timezone
    */
  public ICalendarField(boolean fMenu, boolean fLimit, java.util.Locale loc,
    java.util.TimeZone tz)
  {
    cp = new CalendarPrefs(loc);
    // fMenu is ignored here; only the limit flag and the time zone reach the prefs.
    cp.ivLimitPopup =fLimit;
    cp.ivCalTZ =tz;
        init();
  }

  /**
  * Creates a date field with an initial date
  *@param loc Locale
  *@param dt initial date displayed in this field
  */
  public ICalendarField(java.util.Locale loc, java.util.Date dt)
  {
    cp = new CalendarPrefs(loc);
    init();
    setDate(dt);
  }


  /*
  * init()
  *
  * Creates the ICalendarField
  */
  private void init()
  {

    // Layout the ICalendarField
    setLayout(new java.awt.GridLayout(1,2));

    // Create the calendar button
    calButton = new ICalendarButton(cp);
    // The field listens to its own button, so a selection made in the pop-up is written into the
    // text field.
    calButton.addItemListener(this);

    // Create the field
    dateField = new javax.swing.JTextField(8);

    // Add the field
    add(dateField);
    // Add the button
    add(calButton);

  }
  /**
   * enable/disable field
    *  @param        fVal              true to make field editable
   * @see ICalendarField#isEditable
   */
  public void setEditable(boolean fVal)
  {
    dateField.setEditable(fVal);
  }

  /**
   * Set the enabled state of the buttons and text field
   */
  public void setEnabled(boolean fVal)
  {
    calButton.setEnabled(fVal);
    dateField.setEnabled(fVal);
  }

  /**
    * Update the locale. Sets the current date to the new locale
    * @param loc Locale
    */
  public void setLocale(java.util.Locale loc)
  {
    // The date is read from the text using the old locale before cp changes. It is then rewritten
    // in the new locale's short format, e.g. "10/25/97" in US becomes "25/10/97" in UK.
    Date tmpDate=null;
    tmpDate = getDate();
    cp.ivCalLocale =loc;
    setDate(tmpDate);
    calButton.setLocale(loc);
    dateField.setLocale(loc);
  }

  /**
   * Retrieve the locale on the ICalendarField
   * @return loc Locale
   */
  public java.util.Locale getLocale()
  {
    return cp.ivCalLocale;
  }


  /**
  * Returns true if the field is editable, otherwise false
  * @returns boolean
  * @see ICalendarField#setEditable
  */
  public boolean isEditable()
  {
    return (dateField.isEditable());
  } // isEditable()


  /**
  * For ItemListener.  This is invoked when the calendar button reports
  * the selected days.
  * @param  evt       java.awt.event.ItemEvent
  *
  *
  */
  public void itemStateChanged(java.awt.event.ItemEvent evt)
  {

    Day day = null;
    // The item is the button's Hashtable of selected days. Only the first day its enumeration
    // yields is shown. Hashtable order is not selection order, so with several days selected,
    // which one appears is not fixed.
    Hashtable h = (Hashtable)evt.getItem();
    if (h != null)
    {
      Enumeration en = h.elements();
      if (en.hasMoreElements())
         day = (Day)en.nextElement();
    }

    if (day != null)
    {
      // false keeps the day from being pushed back into the button that just reported it.
      setDay(day, false);
      if (listeners != null)
        listeners.firePropertyChange("Date",null,ICalendar.DayToDate(day));
    }
    else
      dateField.setText("");

  }


  /**
   * Automatically dismiss this calendar popup when the containing window
   * is activated
    *  @param        f              set dismiss
    * @see ICalendarField#dismiss
   */
  public void autoDismiss(boolean f)
  {
    calButton.autoDismiss(f);
  }

  /**
   * Dismiss the calendar popup
   * @see ICalendarField#autoDismiss
   */
  public void dismiss()
  {
    calButton.dismiss();
  }


  /**
  * Set the Day - updates the text field and calendar button
  * @params day the selected Day
  */
  public void setDay(Day day)
  {
    setDay(day, true);
  }


  /**
  * Set the Day - updates the text field and calendar button
  * @params day the selected Day
  * @params setButton set the button day (for avoiding unnecessary
  * invocation from itemStateChanged)
  */
  private void setDay(Day day, boolean setButton)
  {
    // A null day leaves both the text and the button unchanged.
    if (day == null)
      return;

    // Short style in the prefs locale. parseInputDate reads the same style and locale, so text
    // written here parses back.
    java.text.DateFormat dateFmt = java.text.DateFormat.getDateInstance(
        java.text.DateFormat.SHORT, cp.ivCalLocale);
    dateField.setText(dateFmt.format(ICalendar.DayToDate(day)));
    if (setButton)
      calButton.setDay(day);
  }

  /**
  * Set the Date - updates the text field and calendar button
  * @params date the selected Date
  */
  public void setDate(java.util.Date date)
  {
    setDay(ICalendar.DateToDay(date));
  }


  /**
  * Set the Date - updates the text field and calendar button
  * @params dstring a String containing the date to set.<P>
  * This method constructs a Date using java.text.DateFormat.parse<P>
  */
  public void setDate(String dstring)
  {
    // A null or unparsable string leaves the field unchanged.
    if (dstring == null)
      return;
    Date temp;
    if ((temp = parseInputDate(dstring)) != null)
      setDay(ICalendar.DateToDay(temp));
  } // setDate()



  /**
  * Returns a java.util.Date from the input field.<P>
  * If the input field is null, an empty string...."", or contains
  * invalid data, null is returned.<br>
  *
  * @returns Date                java.util.Date
  * @see ICalendarField#setDate
  *
  */
  public java.util.Date getDate()
  {
    Date temp = null;
    // Blank text returns null without parsing, so no exception is reported for an empty field.
    if ( (dateField.getText() != null) && (!dateField.getText().equals("")) )
    {
      temp = parseInputDate(dateField.getText());
    }
    return temp;
  } // getDate()


  /**
  * Returns the text in the input field.
  * @returns String           date (ie. "10/25/97")
  */
  public String toString()
  {
    return dateField.getText();
  } // toString()

  /**
  * addPropertyChangeListener<P>
  * @param    l       - PropertyChangeListener
  * if more than one then all receive event
  */
  public void addPropertyChangeListener( java.beans.PropertyChangeListener l )
  {
    if( listeners == null )
      listeners = new java.beans.PropertyChangeSupport( this );

    listeners.addPropertyChangeListener( l );
  }

  /**
  * removePropertyChangeListener<p>
  * removes PropertyChangeListener
  * @param         l       - PropertyChangeListener
  */
  public void removePropertyChangeListener( java.beans.PropertyChangeListener l )
  {
    if( listeners == null )
      return;
    listeners.removePropertyChangeListener( l );
  }

 /**
  * Parses a String and constructs a Date using java.text.DateFormat.parse<p>
  * On exception, null is returned.<p>
  * @params dateString          java.text.DateFormat.format String
  * @returns Date
  */
  private Date parseInputDate(String dateString)
  {
    Date dt = null;
    java.text.DateFormat dateFmt = java.text.DateFormat.getDateInstance(
      java.text.DateFormat.SHORT, cp.ivCalLocale);
    // Parsed in the default time zone, which setDay formats in and DateToDay reads, so a day
    // written here reads back as the same day.
    dateFmt.setTimeZone(java.util.TimeZone.getDefault());
    // The outer catch also swallows anything thrown by the handler itself, so this method never
    // throws and returns null on any failure.
    try {
    try
    {
      dt = dateFmt.parse(dateString);
    }
    catch (Exception ex)
    {
      // Every parse failure is reported, including each getDate call made while the text is
      // invalid.
      UFExceptionHandler.GeneralExceptionHandler(ex, true,
        new StringBuffer("ICalendarField( ) caught: ").append(ex).toString());
      dt = null;
    }
    } catch (Throwable e) {}
    return dt;
  } // parseInputDate()


  /**
  * Return the minimum size
    * @return      the minimum dimensions needed to use this field
  */
  public java.awt.Dimension getMinimumSize()
  {
    // Fixed size, independent of font and locale; getPreferredSize returns the same value.
    return new java.awt.Dimension(120, 32);
  }


  /**
   * Return the preferred size
   * @return the preferred size (minimum size)
   */
  public java.awt.Dimension getPreferredSize()
 	{
		return new java.awt.Dimension(120, 32);
  }


  public void setConstrainDate(Date dt)
  {
    calButton.setConstrainDate(dt);
  }// setConstrainDate

} // ICalendarField
