/*
 * Tests frames and the frame manager, the status panel, the menu bar, the button group and window
 * centring on real windows. Helpers send a synthetic click on the event thread, read the item
 * texts of the showing popup named "popup", and wait for window moves to land before locations are
 * compared. Tests that change the global locale restore it in finally.
 */
package com.syrerio.uif.controls;

import static com.syrerio.uif.controls.GuiHelper.find;
import static com.syrerio.uif.controls.GuiHelper.findShowing;
import static com.syrerio.uif.controls.GuiHelper.onEdt;
import static org.junit.Assert.*;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.util.UFResourceLoader;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.UnaryOperator;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JWindow;
import org.junit.Test;

public class FramesTest {

  /**
   * Sends a single MOUSE_CLICKED at (2, 2) with click count 1, with no press or release before it.
   */
  private static void click(Component c) throws Exception {
    onEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED,
        System.currentTimeMillis(), 0, 2, 2, 1, false)));
  }

  /**
   * Gives an empty list when no popup is showing; every child is cast to JMenuItem.
   */
  private static List<String> popupItems() {
    JPopupMenu popup = findShowing("popup");
    List<String> out = new ArrayList<>();
    for (Component c : popup == null ? new Component[0] : popup.getComponents()) {
      out.add(((JMenuItem) c).getText());
    }
    return out;
  }

  private static void closePopup() throws Exception {
    onEdt(() -> {
      JPopupMenu popup = findShowing("popup");
      if (popup != null) popup.setVisible(false);
    });
  }

  /** Waits until the X server has reported the windows' moves back. */
  private static void settle() throws Exception {
    // Flushes the toolkit, sleeps to let the window system answer, then runs an empty task so the
    // events already queued are handled first.
    Toolkit.getDefaultToolkit().sync();
    Thread.sleep(300);
    onEdt(() -> { });
  }

  /** Runs a layout and checks where frames 1 and 2 went, relative to frame 0. */
  private static void assertLayout(Runnable layout, UnaryOperator<Point> second, UnaryOperator<Point> third)
      throws Exception {
    settle();
    // The array is filled in the manager's list order. Frame 0's location is read, and the layout
    // is run, in one event-thread task, so nothing can reorder the frames in between.
    UFFrame[] order = new UFFrame[3];
    Point[] p = new Point[1];
    onEdt(() -> {
      UFFrameManager.getWindowList().toArray(order);
      p[0] = order[0].getLocation();
      layout.run();
    });
    settle();
    // The expected positions come from frame 0's location before the layout, so the checks do not
    // depend on where that frame ended up.
    assertEquals(second.apply(p[0]), order[1].getLocation());
    assertEquals(third.apply(p[0]), order[2].getLocation());
  }

  @Test
  public void frameManagerTracksFocusClosingAndLayout() throws Exception {
    GuiHelper.forgetFrameManager();
    UFFrameManager.startFrameManager();
    List<UFFrameManagerEvent> events = new ArrayList<>();
    List<Boolean> focusedFirst = new ArrayList<>();
    UFFrameManager.getManager().addUFFrameManagerListener(e -> {
      events.add(e);
      // Records whether a frame is already at the front of the window list when its focus event
      // arrives.
      if (e.getType() == UFFrameManagerEvent.FRAME_RECEIVED_FOCUS) {
        focusedFirst.add(UFFrameManager.getWindowList().get(0) == e.getTopic());
      }
    });
    UFFrame[] f = new UFFrame[3];
    try {
      for (int i = 0; i < 3; i++) {
        f[i] = new UFFrame("F" + i, true);
        f[i].setBounds(100, 50, 200, 100);
      }
      assertEquals(3, events.stream().filter(e -> e.getType() == UFFrameManagerEvent.FRAME_ADDED).count());
      // Activating f[2] must move it to the front of the list, and every focus event must have
      // seen its frame first.
      onEdt(() -> f[2].dispatchEvent(new WindowEvent(f[2], WindowEvent.WINDOW_ACTIVATED)));
      assertSame(f[2], UFFrameManager.getWindowList().get(0));
      assertFalse(focusedFirst.isEmpty());
      assertFalse(focusedFirst.contains(false));

      // Horizontal tiling puts frames 1 and 2 at x+20 and x+40 of frame 0, vertical tiling at y+20
      // and y+40. Cascading puts them at (20, 20) and (40, 40) wherever frame 0 stands.
      assertLayout(UFFrameManager::tileWindowsHorizontal, p -> new Point(p.x + 20, p.y), p -> new Point(p.x + 40, p.y));
      assertLayout(UFFrameManager::tileWindowsVertical, p -> new Point(p.x, p.y + 20), p -> new Point(p.x, p.y + 40));
      assertLayout(UFFrameManager::cascadeWindows, p -> new Point(20, 20), p -> new Point(40, 40));

      events.clear();
      // Focus events aside, closing f[0] must report FRAME_CLOSING and then FRAME_DELETED, and
      // take it off the list.
      onEdt(() -> f[0].dispatchEvent(new WindowEvent(f[0], WindowEvent.WINDOW_CLOSING)));
      List<Long> aboutF0 = new ArrayList<>();
      events.stream().filter(e -> e.getTopic() == f[0] && e.getType() != UFFrameManagerEvent.FRAME_RECEIVED_FOCUS)
          .forEach(e -> aboutF0.add(e.getType()));
      assertEquals(List.of((long) UFFrameManagerEvent.FRAME_CLOSING, (long) UFFrameManagerEvent.FRAME_DELETED),
          aboutF0);
      assertFalse(UFFrameManager.getWindowList().contains(f[0]));
      // A frame built with false must not appear in any manager event, even when it is closed.
      UFFrame loose = new UFFrame("Loose", false);
      onEdt(() -> loose.dispatchEvent(new WindowEvent(loose, WindowEvent.WINDOW_CLOSING)));
      loose.dispose();
      assertFalse(events.stream().anyMatch(e -> e.getTopic() == loose));

      Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
      // The frame is expected to take the given size and be centred on the screen: on a 1920x1080
      // screen it lands at (810, 440).
      onEdt(() -> f[1].center(300, 200));
      settle();
      assertEquals(new Point(screen.width / 2 - 150, screen.height / 2 - 100), f[1].getLocation());
    } finally {
      for (UFFrame frame : f) {
        if (frame != null) frame.dispose();
      }
    }
  }

  @Test
  public void statusPanelShowsStatusHistoryAndWindows() throws Exception {
    GuiHelper.forgetFrameManager();
    // Saved because ctx.setLocale sets the global locale of UFResourceLoader.
    Locale before = UFResourceLoader.getLocale();
    BeanContext ctx = new BeanContext();
    UFFrame main = new UFFrame("Main");
    UFFrame other = null;
    try {
      UFStatusPanel panel = new UFStatusPanel(true, true, true, true, ctx);
      main.getContentPane().add(panel);
      main.setBounds(100, 100, 500, 80);
      main.setVisible(true);
      // The status text lives in a JLabel that is the first child of the StatusLabel.
      JLabel status = (JLabel) ((StatusLabel) find(panel, "statusField")).getComponent(0);
      assertEquals("Ready", status.getText());
      UFTimeField time = find(panel, "ivDateTime");
      assertNotNull(DateFormat.getTimeInstance(DateFormat.SHORT).parse(time.getText()));

      JButton windows = find(find(panel, "ViewList"), "UFButton");
      click(windows);
      // Before any frame is managed, the window-list popup is empty.
      assertTrue(popupItems().isEmpty());
      closePopup();

      // Managing main and creating other, in that order, yields the popup items "Main", "Other".
      // Clicking item 1 must make Other visible.
      main.makeManaged();
      other = new UFFrame("Other", true);
      click(windows);
      assertEquals(List.of("Main", "Other"), popupItems());
      JPopupMenu popup = findShowing("popup");
      onEdt(() -> ((JMenuItem) popup.getComponent(1)).doClick());
      assertTrue(other.isVisible());

      // With 16 messages added, the history popup holds 15, with the newest, "Saving 16", last at
      // index 14.
      for (int i = 1; i <= 16; i++) {
        panel.addStatus("Saving " + i);
      }
      assertEquals("Saving 16", status.getText());
      click(find(find(panel, "StatusList"), "UFButton"));
      List<String> history = popupItems();
      assertEquals(15, history.size());
      assertEquals("Saving 16", history.get(14));
      closePopup();
      // A blank status brings back "Ready".
      panel.addStatus(" ");
      assertEquals("Ready", status.getText());

      panel.addStatus("Saving");
      // Changing the context's locale is expected to reset a custom status back to "Ready".
      ctx.setLocale(Locale.FRANCE);
      assertEquals("Ready", status.getText());
    } finally {
      UFResourceLoader.setLocale(before);
      main.dispose();
      if (other != null) other.dispose();
    }
  }

  @Test
  public void menuBarButtonGroupAndWindowHelpers() throws Exception {
    UFMenuBar bar = new UFMenuBar();
    JMenu file = bar.add(new JMenu("File"));
    // getMenu finds a menu by its text and gives null when no menu has that text.
    assertSame(file, bar.getMenu("File"));
    assertNull(bar.getMenu("Edit"));

    UFButtonGroup group = new UFButtonGroup(UFButtonGroup.ORIENTATION_VERTICAL);
    UFButton one = group.add(new UFButton("One"));
    UFButton two = group.add(new UFButton("Two"));
    group.setSize(group.getPreferredSize());
    group.validate();
    // The group's first child is validated too, so the buttons have their own positions before
    // those are compared.
    group.getComponent(0).validate();
    assertEquals(one.getX(), two.getX());
    assertTrue(two.getY() >= one.getY() + one.getHeight());

    UFFrame owner = new UFFrame("Owner");
    try {
      UFWindow w = new UFWindow(owner);
      w.getContentPane().add(new JLabel("centred"));
      // Centring uses the window's current size, so the expected point subtracts half the width
      // and half the height from the screen centre.
      UFWindow.center(w);
      Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
      assertEquals(new Point(screen.width / 2 - w.getWidth() / 2, screen.height / 2 - w.getHeight() / 2),
          w.getLocation());
      w.dispose();
    } finally {
      owner.dispose();
    }
  }
}
