/*
 * Tests the calendar controls: the month grid, the pop-up button, the date field, the set-date
 * dialog, the date preferences panel, holidays, Japanese eras, Day arithmetic and sky coordinates.
 * Helpers build Days from 1-based months, collect components of a type depth-first, and find a
 * DayButton by its day number. A modal dialog's setVisible blocks until the dialog closes, so
 * those tests start a second thread that waits for the window and then drives it with event-thread
 * steps or with a Robot. Look and feel, locale, frames and dialogs are restored or disposed in
 * finally blocks.
 */
package com.syrerio.uif.controls.calendar;

import static com.syrerio.uif.controls.GuiHelper.find;
import static com.syrerio.uif.controls.GuiHelper.onEdt;
import static org.junit.Assert.*;

import com.syrerio.uif.controls.GuiHelper;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.util.UFResourceLoader;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import org.junit.Test;

public class CalendarTest {

  /**
   * GregorianCalendar counts months from 0, so month - 1 lets callers write December as 12.
   */
  private static Day day(int year, int month, int monthDay) {
    return new Day(new GregorianCalendar(year, month - 1, monthDay));
  }

  /**
   * Walks the tree pre-order in getComponents order, so a matching container comes before its
   * matching children; the tests rely on this order to get day 1's button first.
   */
  private static <T extends Component> List<T> all(Container root, Class<T> type) {
    List<T> out = new ArrayList<>();
    for (Component c : root.getComponents()) {
      if (type.isInstance(c)) out.add(type.cast(c));
      if (c instanceof Container) out.addAll(all((Container) c, type));
    }
    return out;
  }

  /**
   * Returns the first button whose day number matches, or null if none does; since a December grid
   * holds 31 buttons, each number appears once.
   */
  private static DayButton button(Container cal, int monthDay) {
    for (DayButton b : all(cal, DayButton.class)) {
      if (b.getDay().getMonthDay() == monthDay) return b;
    }
    return null;
  }

  @Test
  public void calendarSelectsConstrainsAndMarksHolidays() {
    CalendarPrefs prefs = new CalendarPrefs(Locale.US);
    // The date sets the shown month to December 2026 and the current day to the 10th; the boolean
    // flags are passed as the constructor takes them.
    UFCalendar cal = new UFCalendar(prefs, true, false, true, true, true,
        ICalendar.DayToDate(day(2026, 12, 10)));
    cal.setMultiSelect(true);
    List<DayButton> month = all(cal, DayButton.class);
    // There is exactly one button per day, 31 for December with day 1 first, so the grid holds no
    // days from other months.
    assertEquals(31, month.size());
    assertEquals(day(2026, 12, 1), month.get(0).getDay());
    assertEquals(day(2026, 12, 10), cal.getDay());
    Date given = ICalendar.DayToDate(day(2001, 2, 14));
    UFCalendar feb = new UFCalendar(new CalendarPrefs(), given);
    assertEquals(given, feb.getDate());
    assertEquals(day(2001, 2, 1), all(feb, DayButton.class).get(0).getDay());

    // In multi-select mode, clicking 3 and 5 puts both days in the selected table. A second click
    // on 3 is expected to leave two entries, with 5 as the current day.
    button(cal, 3).doClick();
    button(cal, 5).doClick();
    Hashtable picked = cal.getSelectedDays();
    assertTrue(picked.containsKey(day(2026, 12, 3)) && picked.containsKey(day(2026, 12, 5)));
    button(cal, 3).doClick();
    assertEquals(2, cal.getSelectedDays().size());
    assertEquals(day(2026, 12, 5), cal.getDay());

    // Constraining to the 10th disables earlier days: 9 is off and 10 is on, so the constraint day
    // itself can still be picked.
    cal.setConstrainDay(day(2026, 12, 10));
    assertFalse(button(cal, 9).isEnabled());
    assertTrue(button(cal, 10).isEnabled());
    // Holiday days carry the holiday's name as their tooltip.
    assertEquals("Christmas Day", button(cal, 25).getToolTipText());

    // The first combo box is taken to be the month chooser. Index 1 switches to February 2026,
    // which gets 28 buttons because 2026 is not a leap year.
    all(cal, JComboBox.class).get(0).setSelectedIndex(1);
    assertEquals(day(2026, 2, 1), all(cal, DayButton.class).get(0).getDay());
    assertEquals(28, all(cal, DayButton.class).size());
  }

  /**
   * Sizes the button to its preferred size and paints it into an RGB image, so two renderings can
   * be compared pixel by pixel without a window.
   */
  private static BufferedImage paint(DayButton b) {
    b.setSize(b.getPreferredSize());
    BufferedImage img = new BufferedImage(b.getWidth(), b.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics g = img.getGraphics();
    b.paint(g);
    g.dispose();
    return img;
  }

  /**
   * Reads b within a's bounds, so both images must be the same size.
   */
  private static boolean same(BufferedImage a, BufferedImage b) {
    for (int x = 0; x < a.getWidth(); x++) {
      for (int y = 0; y < a.getHeight(); y++) {
        if (a.getRGB(x, y) != b.getRGB(x, y)) return false;
      }
    }
    return true;
  }

  @Test
  public void selectedDaysShowUnderMetal() throws Exception {
    LookAndFeel before = UIManager.getLookAndFeel();
    // Metal is set before the calendar is built so its buttons use Metal's UI; the previous look
    // and feel is put back in finally so later tests are unaffected.
    UIManager.setLookAndFeel(new MetalLookAndFeel());
    try {
      UFCalendar cal = new UFCalendar(new CalendarPrefs(), true, false, true, true, true);
      cal.setMultiSelect(true);
      // The images are captured before clicking, so each selected day must paint differently from
      // its unselected self.
      BufferedImage[] unselected = { paint(button(cal, 3)), paint(button(cal, 5)) };
      button(cal, 3).doClick();
      button(cal, 5).doClick();
      assertFalse(same(unselected[0], paint(button(cal, 3))));
      assertFalse(same(unselected[1], paint(button(cal, 5))));
    } finally {
      UIManager.setLookAndFeel(before);
    }
  }

  @Test
  public void buttonPopsUpTheCalendarAndReportsThePick() throws Exception {
    JFrame frame = new JFrame();
    try {
      ICalendarButton button = new ICalendarButton(new CalendarPrefs(Locale.US));
      List<ItemEvent> events = new ArrayList<>();
      button.addItemListener(events::add);
      frame.getContentPane().add(button);
      frame.setLocation(100, 100);
      frame.pack();
      frame.setVisible(true);
      // The click runs on the event thread through invokeAndWait; the popup opens as a separate
      // window, which is found by polling.
      onEdt(button::doClick);
      UFPopupWindow popup = GuiHelper.waitForWindow(UFPopupWindow.class);
      // The popup must open below the button, with its top at or under the button's bottom edge on
      // screen.
      assertTrue(popup.getY() >= button.getLocationOnScreen().y + button.getHeight());
      // Picking the 14th and then clicking the button again must close the popup and fire an
      // ItemEvent whose item is a Hashtable of selected days holding the pick.
      onEdt(() -> button(popup, 14).doClick());
      Day picked = button(popup, 14).getDay();
      onEdt(button::doClick);
      assertFalse(popup.isShowing());
      assertTrue(((Hashtable) events.get(0).getItem()).containsKey(picked));
    } finally {
      frame.dispose();
    }
  }

  @Test
  public void fieldShowsPicksAndParsesTypedDates() throws Exception {
    JFrame frame = new JFrame();
    try {
      UFCalendarField field = new UFCalendarField(Locale.US);
      List<PropertyChangeEvent> events = new ArrayList<>();
      field.addPropertyChangeListener(events::add);
      frame.getContentPane().add(field);
      frame.pack();
      frame.setVisible(true);
      ICalendarButton button = all(field, ICalendarButton.class).get(0);
      // A single event-thread task opens the popup, sets the day and clicks again to close the
      // popup, which is expected to write the pick into the text field.
      onEdt(() -> {
        button.doClick();
        button.setDay(day(2001, 2, 14));
        button.doClick();
      });
      JTextField text = all(field, JTextField.class).get(0);
      // In US short form, 14 February 2001 reads "2/14/01", and the first property change is
      // "Date", carrying that day as a Date.
      assertEquals("2/14/01", text.getText());
      assertEquals("Date", events.get(0).getPropertyName());
      assertEquals(ICalendar.DayToDate(day(2001, 2, 14)), events.get(0).getNewValue());
      // Typed text is parsed straight away: "7/4/21" reads as 4 July 2021, and unparseable text
      // makes getDate return null.
      text.setText("7/4/21");
      assertEquals(day(2021, 7, 4), ICalendar.DateToDay(field.getDate()));
      text.setText("not a date");
      assertNull(field.getDate());
      // setDay followed by getDate must give back the same calendar day even in a zone fourteen
      // hours ahead of GMT.
      UFCalendarField east = new UFCalendarField(false, false, Locale.US, TimeZone.getTimeZone("GMT+14:00"));
      east.setDay(day(2021, 7, 4));
      assertEquals(day(2021, 7, 4), ICalendar.DateToDay(east.getDate()));
    } finally {
      frame.dispose();
    }
  }

  /** Shows a set-date dialog and lets a second thread work it. */
  private static void drive(SetDateDialog dlg, Runnable steps) throws Exception {
    // The driver thread waits for the dialog to appear and then queues the steps on the event
    // thread, where the modal dialog's own event loop runs them while setVisible is still blocked.
    Thread driver = new Thread(() -> {
      try {
        GuiHelper.waitForWindow(SetDateDialog.class);
        Thread.sleep(300); // lets the X server report the shown bounds first
        onEdt(steps);
      } catch (Exception e) {
        // A failure is rethrown unchecked and ends only the driver thread; the test then fails at
        // its own assertions on the missing events.
        throw new RuntimeException(e);
      }
    });
    driver.start();
    onEdt(() -> dlg.setVisible(true));
    // join holds the test until the steps have run and the driver has ended.
    driver.join();
  }

  @Test
  public void setDateDialogReportsAndKeepsItsGeometry() throws Exception {
    Locale before = UFResourceLoader.getLocale();
    Frame owner = new Frame();
    try {
      CalendarPrefs prefs = new CalendarPrefs(Locale.US);
      BeanContext ctx = new BeanContext();
      List<PropertyChangeEvent> events = new ArrayList<>();
      SetDateDialog dlg = new SetDateDialog(prefs, "Set date", owner, ctx);
      dlg.addPropertyChangeListener(events::add);
      drive(dlg, () -> {
        // The steps type 3/15/22, move and resize the dialog, and press OK. The dialog must then
        // report that date and store its size and location in the prefs.
        all(dlg, JTextField.class).get(0).setText("3/15/22");
        dlg.setBounds(150, 120, 400, 220);
        ((JButton) find(dlg, "okButton")).doClick();
      });
      assertEquals(day(2022, 3, 15), ICalendar.DateToDay((Date) events.get(0).getNewValue()));
      assertEquals(new Dimension(400, 220), prefs.ivSetDatePanelSize);
      assertEquals(new Point(150, 120), prefs.ivSetDatePanelLocation);

      // A second dialog built from the same prefs must open at the saved 400 by 220 size; this one
      // gets a null context.
      SetDateDialog again = new SetDateDialog(prefs, "Set date", owner, null);
      assertEquals(new Dimension(400, 220), again.getSize());
      drive(again, () -> {
        again.setSize(410, 230);
        // Closing through a window-closing event instead of OK must still save the new size and
        // dispose the dialog.
        again.dispatchEvent(new WindowEvent(again, WindowEvent.WINDOW_CLOSING));
      });
      assertEquals(new Dimension(410, 230), prefs.ivSetDatePanelSize);
      assertFalse(again.isDisplayable());

      JButton ok = find(dlg, "okButton");
      // Changing the context's locale must rebuild the dialog's widgets, so a lookup by the same
      // name finds a new okButton. The resource loader's locale, saved at the start, is put back
      // in finally.
      ctx.setLocale(Locale.FRANCE);
      assertNotSame(ok, find(dlg, "okButton"));
    } finally {
      UFResourceLoader.setLocale(before);
      owner.dispose();
    }
  }

  /**
   * Clicks the component's centre with real mouse input, waits for the event queue to drain, and
   * then pauses 200 ms so the UI has settled before the next step.
   */
  private static void click(Robot robot, Component c) throws Exception {
    Point p = c.getLocationOnScreen();
    robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
    robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
    robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
    robot.waitForIdle();
    Thread.sleep(200);
  }

  @Test
  public void modalSetDateDialogTakesTheDropDownsPick() throws Exception {
    Frame owner = new Frame();
    try {
      SetDateDialog dlg = new SetDateDialog(new CalendarPrefs(Locale.US), "Set date", owner, null);
      List<PropertyChangeEvent> events = new ArrayList<>();
      dlg.addPropertyChangeListener(events::add);
      Day[] picked = new Day[1];
      // Here a Robot drives the dialog through real mouse input rather than doClick. The
      // one-element array lets the driver's lambda hand the picked Day back to the test thread.
      Thread driver = new Thread(() -> {
        try {
          Robot robot = new Robot();
          ICalendarButton button = all(GuiHelper.waitForWindow(SetDateDialog.class),
              ICalendarButton.class).get(0);
          Thread.sleep(300);
          click(robot, button);
          UFPopupWindow popup = GuiHelper.waitForWindow(UFPopupWindow.class);
          Thread.sleep(300);
          // The 14th's Day is read before the clicks that close the popup, and the event below is
          // compared against it.
          picked[0] = button(popup, 14).getDay();
          click(robot, button(popup, 14));
          // Clicking the button again closes the popup; OK then makes the dialog report the picked
          // date.
          click(robot, button);
          click(robot, find(dlg, "okButton"));
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      });
      driver.start();
      onEdt(() -> dlg.setVisible(true));
      driver.join();
      assertEquals(ICalendar.DayToDate(picked[0]), events.get(0).getNewValue());
    } finally {
      owner.dispose();
    }
  }

  @Test
  public void datePanelWritesChoicesIntoThePrefs() {
    CalendarPrefs prefs = new CalendarPrefs(Locale.US);
    DatePanel panel = new DatePanel(prefs);
    List<JComboBox> boxes = all(panel, JComboBox.class);
    // The combo boxes are taken in order as zones, formal formats and informal formats. Zone items
    // start with the zone ID in parentheses, and choosing one must set the prefs time zone.
    JComboBox zones = boxes.get(0);
    for (int i = 0; i < zones.getItemCount(); i++) {
      if (((String) zones.getItemAt(i)).startsWith("(Asia/Tokyo)")) zones.setSelectedIndex(i);
    }
    assertEquals("Asia/Tokyo", prefs.ivCalTZ.getID());
    boxes.get(1).setSelectedIndex(0);
    boxes.get(2).setSelectedIndex(2);
    // The format combo items are the pattern strings themselves. Choosing one must store it as the
    // prefs pattern, and the example labels must show today formatted with each pattern.
    String formal = (String) boxes.get(1).getItemAt(0);
    String informal = (String) boxes.get(2).getItemAt(2);
    assertEquals(formal, prefs.ivFormalDateFormat.toPattern());
    assertEquals(informal, prefs.ivInformalDateFormat.toPattern());
    List<JLabel> examples = all(panel, JLabel.class);
    assertEquals(new SimpleDateFormat(formal).format(new Date()), examples.get(0).getText());
    assertEquals(new SimpleDateFormat(informal).format(new Date()), examples.get(1).getText());
  }

  @Test
  public void holidaysAreFoundAndCloned() {
    // Holidays are keyed by start Day. Christmas is found by name, and looking up its start day
    // must return that same object.
    Hashtable holidays = new ICalendarHoliday().getHolidays(Locale.US);
    ICalendarHoliday christmas = null;
    for (Object h : holidays.values()) {
      if (((ICalendarHoliday) h).getName().equals("Christmas Day")) christmas = (ICalendarHoliday) h;
    }
    assertSame(christmas, holidays.get(christmas.getStartDay()));
    assertEquals(12, christmas.getStartDay().getMonth());
    assertEquals(25, christmas.getStartDay().getMonthDay());
    assertEquals("Calendric", christmas.getRepeat());
    assertEquals("US", christmas.getLocaleString());
    // A clone must compare equal to its original.
    assertEquals(christmas, christmas.clone());
  }

  @Test
  public void japaneseErasNameTheYear() {
    ICalendarJapan japan = new ICalendarJapan();
    // 1991 is Heisei year 3, and 8 January 1989, the era's first year, is named Gannen; 1800 has
    // no known era and gives null.
    assertEquals("Heisei 3 Nen", japan.getEra(day(1991, 6, 1)).toString());
    assertEquals("Heisei Gannen", japan.getEra(day(1989, 1, 8)).toString());
    assertNull(japan.getEra(day(1800, 1, 1)));
  }

  @Test
  public void dayArithmeticAndSphericalCoords() {
    Day leap = day(2000, 2, 28);
    // Adding one day to 28 February 2000 lands on the 29th, because 2000 is a leap year (divisible
    // by 400).
    leap.addDays(1);
    assertEquals(day(2000, 2, 29), leap);
    // getDaysBetween counts both end days, so 31 December 1999 to 1 January 2000 gives 2.
    assertEquals(2, day(1999, 12, 31).getDaysBetween(day(2000, 1, 1)));
    assertTrue(day(1999, 12, 31).before(day(2000, 1, 1)));
    // isBetween accepts its bounds in either order; here the later bound comes first.
    assertTrue(day(2000, 1, 1).isBetween(day(2000, 2, 1), day(1999, 12, 1)));
    // SphericalCoord takes radians: toString prints degrees, giving 180 and 45, while toHmsString
    // prints the first angle in hours at 15 degrees per hour, so 180 degrees becomes 12h.
    SphericalCoord c = new SphericalCoord(Math.PI, Math.PI / 4);
    assertEquals("180.0,45.0", c.toString());
    assertEquals("12h0m0s,45\u00B00'0\"", c.toHmsString());
  }
}
