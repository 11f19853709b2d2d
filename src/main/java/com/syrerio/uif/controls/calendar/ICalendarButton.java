package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Date;
import java.util.Hashtable;

/**
 * Calendar Button
 * */
public class ICalendarButton extends javax.swing.JToggleButton implements
  java.awt.event.WindowListener, java.awt.event.ActionListener,
  java.awt.ItemSelectable
{

  private static final String COPYRIGHT = "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
    "(C)Copyright Examplesoft Inc 1997,1998,1999\n" +
    "(C)Copyright Sampleworks Ltd, an Examplesoft Company 1997,1998,1999\n\n" +
    "All rights reserved\n\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with Examplesoft Inc";


  /** Path to the button icon */
  private static final String CAL_IMAGE = "/com/syrerio/uif/" +
    "controls/images/calendar-schedule_m.gif";

  /** The calendar panel to display */
  protected ICalendar cal = null;
  /** The window to display the calendar in */
  private java.awt.Window win = null;
  /** The main window that we are on */
  private java.awt.Window cWin = null;
  /** Flag to automatically dismiss the calendar when the window goes away*/
  private boolean fAutoDismiss = false;
  /** Flag for entered */
  private boolean entered;
  /** Flag for multiple selection mode */
  private boolean fMulti = false;
  /** The list of listerners */
  private java.util.Vector listeners = null;
  /** The dates selected */
  protected Hashtable hDays = null;
  /**
    * CalendarPrefs object.
    */
  private CalendarPrefs cp;

  /**
   * Create a default ICalendarButton.
   * Uses UFResourceLoader.getLocale() as the default locale.
   * @see UFResourceLoader
   * @see ICalendar
   */
  public ICalendarButton()
  {
    // Use UIF default locale
    cp = new CalendarPrefs(UFResourceLoader.getLocale());
    init();
  } // ICalendarButton()

  /**
   * Create an ICalendarButton
   * @param cp Object with preferred settings for Calendar.
   * @see ICalendar
   */
  public ICalendarButton(CalendarPrefs cp)
  {
    // The caller's prefs object is kept, not copied.
    this.cp =cp;
    init();
  }

  /**
   * Create an ICalendarButton with a menu attached,
   * specifying the locale for the calendar and timezone
   * @param fMenu turn on or off the menu on the calendar
   * @param fLimit turn on or off the menu's limited date capabilities
   * @param cal_loc locale for the calendar dates
   * @param cal_tz timezone for the calendar dates
   * @see ICalendar
   */
  public ICalendarButton(boolean fMenu, boolean fLimit,
                        java.util.Locale cal_loc, java.util.TimeZone cal_tz)
  {
    cp = new CalendarPrefs(cal_loc);
    cp.ivPopup =fMenu;
    cp.ivLimitPopup =fLimit;
    cp.ivCalTZ =cal_tz;
    init();
  } // ICalendarButton()


  /**
   * Create an ICalendarButton with calendar preferences & date
   * @param cp CalendarPrefs Object with preferred settings for Calendar.
   * @param fHolidays is the Holidays button drawn
   * @param fMonth is the Month Toggle drawn
   * @param fYear is the Year Toggle drawn
   * @param dt selected date
   * @see ICalendar
   * @see CalendarPrefs
   */
  public ICalendarButton(CalendarPrefs cp,boolean fHolidays,boolean fMonth, boolean fYear,Date dt)
  {
    this.cp =cp;
    // These flags are written into the caller's prefs object, so the caller sees them changed.
    cp.ivHolidays =fHolidays;
    cp.ivMonthSel =fMonth;
    cp.ivYearSel =fYear;
    init();
    // Must follow init, because cal is created there.
    setDay(ICalendar.DateToDay(dt));
  } // ICalendarButton()

  /*
    * Creates the button using an image
    */
  private void init()
  {
    this.setIcon( new javax.swing.ImageIcon( UFImageLoader.getImage(CAL_IMAGE) ) );
    this.setBorderPainted( true );

    this.addActionListener(this);
    cal = new ICalendar(cp);
  }

  /**
    * Handler for button push. Displays/removes the ICalendar pop-up window.
    * @returns void
    * @param evt java.awt.event.ActionEvent.
    */
  public void actionPerformed(java.awt.event.ActionEvent evt)
  {
    // Only presses of this button are handled. init registers the button as its own action
    // listener.
    if (evt.getSource() != this)
      return;
    // A second press while the pop-up is showing closes it and reports the selection. This is the
    // only path that fires an item event; dismiss() fires none.
    if ((win != null) && (win.isShowing()))
    {
      // Remove calendar pop-up, call FireSelectedDay(s) event
      // and send selected days
      win.dispose();
      // hDays must be refreshed before firing, because the event carries hDays as its item.
      hDays = cal.getSelectedDays();
      fireSelectedDayEvent();
      return;
    }
    javax.swing.JFrame f = new javax.swing.JFrame();
    // A modal dialog of the application must not block the pop-up shown from it.
    f.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
    // The containing window is looked up and listened to only on the first press, so later presses
    // do not add this listener to it again.
    if (cWin == null)
    {
      cWin = getContainingWindow(this);
      cWin.addWindowListener(this);
    }
    // A new pop-up window is built on every opening, and the same cal panel is placed into it each
    // time, so the selection and state in cal carry over between openings.
    win = new UFPopupWindow(f, cWin );

    win.setLayout(new java.awt.BorderLayout());
    win.add(cal);
    win.pack();
    Point p = this.getLocationOnScreen();
    Dimension buttonSize = this.getSize();
    Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    Dimension winSize = win.getSize();

    entered=false;
    win.pack();
    winSize = win.getSize();

    //
    // Move the location of the pop up window to stay with in
    // the confines of the screen.
    //
    if ((p.x + winSize.width) > screenSize.width)
      p.x -= winSize.width;

    // The pop-up opens below the button when it fits, otherwise above it. Example: y=700, button
    // 20 high, pop-up 150, screen 768 gives 870, which is not < 768, so y becomes 550.
    if (((p.y + buttonSize.height) + winSize.height) < screenSize.height)
      p.y += buttonSize.height;
    else
      p.y -= winSize.height;
    win.setLocation(p.x, p.y);
    win.setVisible(true);
  }
  /**
   * empty implementation
   * @param we WindowEvent
   */
  public void windowOpened(java.awt.event.WindowEvent we){}
  /**
   * empty implementation
   * @param we WindowEvent
   */
  public void windowClosed(java.awt.event.WindowEvent we){}
  /**
   * Window must be set to auto dismiss
   * @param we WindowEvent
   */
  public void windowActivated(java.awt.event.WindowEvent we)
  {
    // Activating the containing window closes the pop-up only after autoDismiss(true). Otherwise
    // the pop-up stays open.
    if (fAutoDismiss) dismiss();
  }
  /**
   * empty implementation
   * @param we WindowEvent
   */
  public void windowDeactivated(java.awt.event.WindowEvent we){}
  /**
   * empty implementation
   * @param we WindowEvent
   */
  public void windowClosing(java.awt.event.WindowEvent we){}
  /**
   * empty implementation
   * @param we WindowEvent
   */
  public void windowIconified(java.awt.event.WindowEvent we){}
  /**
   * empty implementation
   * @param we WindowEvent
   */
  public void windowDeiconified(java.awt.event.WindowEvent we){}


  /**
  * add an ItemListener
  * @param l ItemListener
  */
  public void addItemListener(java.awt.event.ItemListener l)
  {
    // The list is created on first use. Duplicates are kept, so a listener added twice is notified
    // twice, and each removeItemListener call removes one copy.
    if (listeners == null)
      listeners = new java.util.Vector(10, 10);
    listeners.addElement(l);

  }

  /**
  * remove an ItemListener
  * @param l ItemListener
  */
  public void removeItemListener(java.awt.event.ItemListener l)
  {
    if (listeners == null)
      return;
    listeners.removeElement(l);

  }

  /**
    * Notify the listeners that the day selection has changed
    */
  protected void fireSelectedDayEvent()
  {
    if (listeners == null)
      return;
    if (listeners.size() == 0)
      return;

    // The item is the whole Hashtable of selected days, not a single day. The state is always
    // SELECTED.
    java.awt.event.ItemEvent evt = new java.awt.event.ItemEvent(this,
        java.awt.event.ItemEvent.ITEM_STATE_CHANGED,
        hDays,
        java.awt.event.ItemEvent.SELECTED);

    java.awt.event.ItemListener[] list;
    // Listeners are copied under the vector's lock and called outside it, so a listener that adds
    // or removes listeners does not disturb this loop.
    synchronized (listeners)
    {
      list = new java.awt.event.ItemListener[listeners.size()];
      listeners.copyInto(list);
    }
    int i = 0;
    while (i < list.length)
    {
      list[i].itemStateChanged(evt);
      i++;
    }
  }

  /**
   * Automatically dismiss this calendar panel when the containing window
   * is activated
   * @param f turns auto dismissal on or off
   */
  public void autoDismiss(boolean f)
  {
    fAutoDismiss = f;
  }

  /**
   * Dismiss the calendar
   */
  public void dismiss()
  {
    // The toggle is deselected even when no pop-up is showing.
    if (this.isSelected())
      this.setSelected(false);
    if ((win != null) && (win.isShowing()))
    {
        win.setVisible(false);
        win.dispose();
    }
  }

  /**
   * Get the selected Date
   * @returns Date
   */
  public java.util.Date getDate()
  {
    return cal.getDate();
  }

  /**
   * Sets the selected Date on the Calendar
   * @params d the selected Date
   */
  public void setDate(java.util.Date d)
  {
    // The selected date and the shown date are both set before update redraws the calendar.
    cal.setSelectedDate(d);
    cal.setDate(d);
    cal.update();
  }

  /**
   * Get the selected Day
   * @returns Day
   */
  public Day getDay()
  {
    return cal.getDay();
  }

  /**
   * Sets the selected Day on the Calendar
   * @params day the selected Day
   */
  public void setDay(Day day)
  {
    cal.setSelectedDay(day);
    cal.setDay(day);
    cal.update();
  }

  /**
   * Get the window than contains this button
   * @returns java.awt.Window
   * @param c the component to get the window for
   */
  private java.awt.Window getContainingWindow(java.awt.Component c)
  {
    java.awt.Component parent = c;

    // Walks up the parent chain and returns null when no Window is found.
    while ((parent != null) && (!(parent instanceof java.awt.Window)))
    {
      parent = parent.getParent();
    }
    return (java.awt.Window)parent;
  }

  /**
   * Set the constraining date of the calendar
   * @params dt the constraining Date
   */
  public void setConstrainDate(java.util.Date dt)
  {
    cal.setConstrainDate(dt);
  }

  /**
   * Set the constraining day of the calendar
   * @params day the constraining Day
   */
  public void setConstrainDay(Day day)
  {
    cal.setConstrainDay(day);
  }

  /**
   * Sets the locale on the ICalendar
   * @param loc Locale
   */
  public void setLocale(java.util.Locale loc)
  {
    cal.setLocale(loc);
  }

  /**
   * Retrieve the locale on the ICalendar
   * @return loc Locale
   */
  public java.util.Locale getLocale()
  {
    // Swing asks for the locale while the button is being built, before cal exists.
    if (cal == null)
      return super.getLocale();
    return cal.getLocale();
  }

  /**
   * The calendar keeps its own copy of the mode; both are set here.
   */
  public void setMultiSelect(boolean fMulti)
  {
    this.fMulti = fMulti;
    cal.setMultiSelect(fMulti);
  } // setMultiSelect
} // ICalendarButton
