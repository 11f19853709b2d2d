package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.IString;
import com.syrerio.uif.util.UFResourceLoader;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.TimeZone;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The month panel of the calendar: one month of DayButtons under weekday headings, with
 * month and year selectors, marked holidays and a popup menu when asked. A click selects
 * a day; in multi-select mode it toggles the day. Days before the constraining day can't
 * be picked. UFCalendar is its public name.
 *
 * @see UFCalendar
 * @see CalendarPrefs
 */
public class ICalendar extends JPanel implements ActionListener, ChangeListener,
  PropertyChangeListener
{
  /**
   * Order and orientation of the month selector, the days and the year selector.
   * The even values lay them out in a row, the odd values in a column.
   */
  public static final int calendarMDYHorizontal = 0;
  public static final int calendarMDYVertical = 1;
  public static final int calendarYMDHorizontal = 2;
  public static final int calendarYMDVertical = 3;
  public static final int calendarDMYHorizontal = 4;
  public static final int calendarDMYVertical = 5;

  private static final String sRbCal = "com.syrerio.uif.Resources.CalendarResources";

  /** The settings: locale, time zone and the parts that are shown */
  protected CalendarPrefs cp;
  /** Any day of the month shown */
  private Day dayShown;
  /** The day selected last */
  private Day daySelected;
  /** The selected days, each Day its own key */
  private Hashtable hSelected = new Hashtable();
  /** Days before this one can't be picked; null for no constraint */
  private Day dayConstrain;
  private boolean fMulti = false;
  private boolean fDebug = false;
  /** Set while update() moves the selectors, so they don't move the month again */
  private boolean fUpdating = false;
  private JLabel heading = new JLabel("", SwingConstants.CENTER);
  private JPanel days = new JPanel(new GridLayout(0, 7));
  private JComboBox monthSel;
  private JSpinner yearSel;
  private JPopupMenu menu;
  private MouseListener popupListener = new MouseAdapter()
  {
    public void mousePressed(MouseEvent e) { showMenu(e); }
    public void mouseReleased(MouseEvent e) { showMenu(e); }
  };

  public ICalendar()
  {
    this(new CalendarPrefs());
  }

  /**
   * The calendar follows the context's "Locale" changes.
   */
  public ICalendar(BeanContext context)
  {
    this();
    if (context != null)
      BeanContextHelper.addPropertyChangeListener(context, this);
  }

  /**
   * The menu, limit, holiday and selector flags, the locale and the time zone come
   * from the prefs.
   */
  public ICalendar(CalendarPrefs cp)
  {
    this(cp, (Date) null);
  }

  public ICalendar(CalendarPrefs cp, Date pDate)
  {
    pInit(cp, calendarMDYVertical, pDate);
  }

  public ICalendar(boolean fAddMenu)
  {
    this(prefs(fAddMenu, null, null), (Date) null);
  }

  public ICalendar(CalendarPrefs cp, boolean fMenu, boolean fLimit, boolean fHolidays,
                   boolean fMonth, boolean fYear)
  {
    this(cp, fMenu, fLimit, fHolidays, fMonth, fYear, null);
  }

  /**
   * The flags are written into the prefs.
   */
  public ICalendar(CalendarPrefs cp, boolean fMenu, boolean fLimit, boolean fHolidays,
                   boolean fMonth, boolean fYear, Date dt)
  {
    cp.ivPopup = fMenu;
    cp.ivLimitPopup = fLimit;
    cp.ivHolidays = fHolidays;
    cp.ivMonthSel = fMonth;
    cp.ivYearSel = fYear;
    pInit(cp, calendarMDYVertical, dt);
  }

  /**
   * @param iCalendarType calendarMDYHorizontal ... calendarDMYVertical
   */
  public ICalendar(int iCalendarType, boolean fAddMenu, boolean fHol)
  {
    CalendarPrefs prefs = prefs(fAddMenu, null, null);
    prefs.ivHolidays = fHol;
    pInit(prefs, iCalendarType, null);
  }

  public ICalendar(boolean fAddMenu, boolean fAddMonthSel, boolean fAddYearSel)
  {
    CalendarPrefs prefs = prefs(fAddMenu, null, null);
    prefs.ivMonthSel = fAddMonthSel;
    prefs.ivYearSel = fAddYearSel;
    pInit(prefs, calendarMDYVertical, null);
  }

  public ICalendar(boolean fAddMenu, Locale loc)
  {
    this(prefs(fAddMenu, loc, null), (Date) null);
  }

  public ICalendar(boolean fAddMenu, Date pDate)
  {
    this(prefs(fAddMenu, null, null), pDate);
  }

  public ICalendar(boolean fAddMenu, boolean fLimit, Locale loc, TimeZone tz)
  {
    CalendarPrefs prefs = prefs(fAddMenu, loc, tz);
    prefs.ivLimitPopup = fLimit;
    pInit(prefs, calendarMDYVertical, null);
  }

  public ICalendar(boolean fAddMenu, Locale loc, Date pDate, TimeZone tz)
  {
    this(prefs(fAddMenu, loc, tz), pDate);
  }

  /*
   * Default prefs with the menu flag, and the locale and time zone when given.
   */
  private static CalendarPrefs prefs(boolean fMenu, Locale loc, TimeZone tz)
  {
    CalendarPrefs prefs = (loc == null) ? new CalendarPrefs() : new CalendarPrefs(loc);
    prefs.ivPopup = fMenu;
    if (tz != null)
      prefs.ivCalTZ = tz;
    return prefs;
  }

  /*
   * Builds the panel: the heading on top, and below it the month selector, the days and
   * the year selector in the order and orientation of the type.
   */
  private void pInit(CalendarPrefs cp, int iType, Date pDate)
  {
    this.cp = cp;
    dayShown = (pDate == null) ? today() : DateToDay(pDate);
    if (pDate != null)
      setSelectedDay(dayShown);
    ListResourceBundle res = UFResourceLoader.getBundle(sRbCal);
    setLayout(new BorderLayout());
    add(heading, BorderLayout.NORTH);
    if (cp.ivMonthSel)
    {
      monthSel = new JComboBox();
      monthSel.addActionListener(this);
    }
    if (cp.ivYearSel)
    {
      yearSel = new JSpinner(new SpinnerNumberModel(dayShown.getYear(), 1, 9999, 1));
      yearSel.setEditor(new JSpinner.NumberEditor(yearSel, "#"));
      yearSel.addChangeListener(this);
    }
    Component[] parts = { monthSel, days, yearSel };
    if (iType == calendarYMDHorizontal || iType == calendarYMDVertical)
      parts = new Component[] { yearSel, monthSel, days };
    else if (iType == calendarDMYHorizontal || iType == calendarDMYVertical)
      parts = new Component[] { days, monthSel, yearSel };
    JPanel body = new JPanel();
    body.setLayout(new BoxLayout(body, (iType % 2 == 0) ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
    for (int i = 0; i < parts.length; i++)
      if (parts[i] != null)
        body.add(parts[i]);
    add(body, BorderLayout.CENTER);
    if (cp.ivPopup)
    {
      menu = new JPopupMenu();
      addMenuItem(UFResourceLoader.getString(res, "Today"), "today");
      if (cp.ivLimitPopup)
      {
        addMenuItem(UFResourceLoader.getString(res, "LimitToToday"), "limit");
        addMenuItem(UFResourceLoader.getString(res, "NoLimit"), "nolimit");
      }
      addMouseListener(popupListener);
      days.addMouseListener(popupListener);
    }
    fillMonths();
    update();
  }

  private void addMenuItem(String text, String command)
  {
    JMenuItem item = new JMenuItem(text);
    item.setActionCommand(command);
    item.addActionListener(this);
    menu.add(item);
  }

  private void showMenu(MouseEvent e)
  {
    if (e.isPopupTrigger())
      menu.show(e.getComponent(), e.getX(), e.getY());
  }

  /*
   * Puts the month names of the locale into the month selector.
   */
  private void fillMonths()
  {
    if (monthSel == null)
      return;
    fUpdating = true;
    monthSel.removeAllItems();
    String[] months = new DateFormatSymbols(getLocale()).getMonths();
    for (int i = 0; i < 12; i++)
      monthSel.addItem(months[i]);
    fUpdating = false;
  }

  /**
   * Redraws the month shown, with the selection, the holidays and the constraint.
   */
  public void update()
  {
    Locale loc = getLocale();
    GregorianCalendar cal = new GregorianCalendar(loc);
    cal.clear();
    cal.set(dayShown.getYear(), dayShown.getMonth() - 1, 1);
    int firstDOW = cal.getFirstDayOfWeek();
    int blanks = (cal.get(Calendar.DAY_OF_WEEK) - firstDOW + 7) % 7;
    int length = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    DateFormatSymbols symbols = new DateFormatSymbols(loc);
    String[] weekDays = symbols.getShortWeekdays();
    Hashtable holidays = cp.ivHolidays ? new ICalendarHoliday().getHolidays(loc) : new Hashtable();

    days.removeAll();
    for (int i = 0; i < 7; i++)
      days.add(new JLabel(weekDays[(firstDOW - 1 + i) % 7 + 1], SwingConstants.CENTER));
    for (int i = 0; i < blanks; i++)
      days.add(new JLabel());
    for (int i = 1; i <= length; i++)
    {
      cal.set(Calendar.DAY_OF_MONTH, i);
      Day day = new Day(cal);
      DayButton b = new DayButton(day);
      b.setText(String.valueOf(i));
      b.setMargin(new Insets(1, 1, 1, 1));
      b.setSelected(hSelected.containsKey(day));
      if (b.setSelected())
      {
        // Plain colours: Metal paints its own gradient over a UI resource background.
        b.setBackground(new Color(UIManager.getColor("List.selectionBackground").getRGB()));
        b.setForeground(new Color(UIManager.getColor("List.selectionForeground").getRGB()));
      }
      ICalendarHoliday holiday = findHoliday(holidays, day);
      if (holiday != null)
      {
        b.setForeground(Color.red);
        b.setToolTipText(holiday.getName());
      }
      b.setEnabled((dayConstrain == null) || !day.before(dayConstrain));
      b.addActionListener(this);
      if (menu != null)
        b.addMouseListener(popupListener);
      days.add(b);
    }

    cal.set(Calendar.DAY_OF_MONTH, 1);
    String year = String.valueOf(dayShown.getYear());
    if (loc.getLanguage().equals("ja"))
    {
      IString era = new ICalendarJapan().getEra(new Day(cal));
      if (era != null)
        year = era.toString();
    }
    heading.setText(symbols.getMonths()[dayShown.getMonth() - 1] + " " + year);

    fUpdating = true;
    if (monthSel != null)
      monthSel.setSelectedIndex(dayShown.getMonth() - 1);
    if (yearSel != null)
      yearSel.setValue(Integer.valueOf(dayShown.getYear()));
    fUpdating = false;
    revalidate();
    repaint();
  }

  /*
   * The holiday on a day, or null. A CALENDRIC holiday repeats every year, so the day is
   * looked for in the holiday's own year.
   */
  private ICalendarHoliday findHoliday(Hashtable holidays, Day day)
  {
    Enumeration e = holidays.elements();
    while (e.hasMoreElements())
    {
      ICalendarHoliday h = (ICalendarHoliday) e.nextElement();
      Day probe = day;
      if (h.iRepeat == ICalendarHoliday.CALENDRIC)
        probe = makeDay(h.getStartDay().getYear(), day.getMonth(), day.getMonthDay());
      if (probe.isBetween(h.getStartDay(), h.getEndDay()))
        return h;
    }
    return null;
  }

  private static Day makeDay(int year, int month, int monthDay)
  {
    return new Day(new GregorianCalendar(year, month - 1, monthDay));
  }

  private Day today()
  {
    return new Day(new GregorianCalendar(cp.ivCalTZ, getLocale()));
  }

  /**
   * Handles the day buttons, the month selector and the menu.
   */
  public void actionPerformed(ActionEvent e)
  {
    Object src = e.getSource();
    if (src instanceof DayButton)
    {
      Day day = ((DayButton) src).getDay();
      if (fMulti && hSelected.containsKey(day))
      {
        hSelected.remove(day);
        if (day.equals(daySelected))
          daySelected = null;
      }
      else
      {
        if (!fMulti)
          hSelected.clear();
        hSelected.put(day, day);
        daySelected = day;
      }
      if (fDebug)
        System.out.println("ICalendar selected days: " + hSelected.values());
    }
    else if (src == monthSel)
    {
      if (fUpdating)
        return;
      dayShown = makeDay(dayShown.getYear(), monthSel.getSelectedIndex() + 1, 1);
    }
    else if ("today".equals(e.getActionCommand()))
    {
      setSelectedDay(today());
      setDay(today());
    }
    else if ("limit".equals(e.getActionCommand()))
      setConstrainDay(today());
    else if ("nolimit".equals(e.getActionCommand()))
      setConstrainDay(null);
    update();
  }

  /**
   * Handles the year selector.
   */
  public void stateChanged(ChangeEvent e)
  {
    if (fUpdating)
      return;
    dayShown = makeDay(((Integer) yearSel.getValue()).intValue(), dayShown.getMonth(), 1);
    update();
  }

  /**
   * Follows the context's "Locale" changes.
   */
  public void propertyChange(PropertyChangeEvent evt)
  {
    if ("Locale".equals(evt.getPropertyName()) && (evt.getNewValue() != null))
      setLocale((Locale) evt.getNewValue());
  }

  /**
   * The Day of a Date, in the default time zone; null gives null.
   */
  public static Day DateToDay(Date date)
  {
    if (date == null)
      return null;
    GregorianCalendar cal = new GregorianCalendar();
    cal.setTime(date);
    return new Day(cal);
  }

  /**
   * The Date at the start of a Day, in the default time zone; null gives null.
   */
  public static Date DayToDate(Day day)
  {
    if (day == null)
      return null;
    return new GregorianCalendar(day.getYear(), day.getMonth() - 1, day.getMonthDay()).getTime();
  }

  public void setDebug(boolean f)
  {
    fDebug = f;
  }

  /**
   * Days before the date can't be picked; null lifts the constraint.
   */
  public void setConstrainDate(Date dt)
  {
    setConstrainDay(DateToDay(dt));
  }

  public void setConstrainDay(Day day)
  {
    dayConstrain = day;
    update();
  }

  /**
   * In multi-select mode a click toggles a day; otherwise it selects only that day.
   */
  public void setMultiSelect(boolean f)
  {
    fMulti = f;
  }

  /**
   * @return the selected days, each Day its own key
   */
  public Hashtable getSelectedDays()
  {
    return (Hashtable) hSelected.clone();
  }

  /**
   * @return the day selected last, or null
   */
  public Day getDay()
  {
    return daySelected;
  }

  public Date getDate()
  {
    return DayToDate(daySelected);
  }

  /**
   * Selects only this day; null clears the selection.
   */
  public void setSelectedDay(Day day)
  {
    hSelected.clear();
    daySelected = day;
    if (day != null)
      hSelected.put(day, day);
  }

  public void setSelectedDate(Date date)
  {
    setSelectedDay(DateToDay(date));
  }

  /**
   * Shows the month of the day; null is ignored.
   */
  public void setDay(Day day)
  {
    if (day != null)
      dayShown = day;
  }

  public void setDate(Date date)
  {
    setDay(DateToDay(date));
  }

  /**
   * Sets the prefs' locale; month and weekday names follow it.
   */
  public void setLocale(Locale loc)
  {
    // JComponent's constructor sets a locale before the prefs exist.
    if (cp == null)
    {
      super.setLocale(loc);
      return;
    }
    cp.ivCalLocale = loc;
    fillMonths();
    update();
  }

  public Locale getLocale()
  {
    return (cp == null) ? super.getLocale() : cp.ivCalLocale;
  }
}
