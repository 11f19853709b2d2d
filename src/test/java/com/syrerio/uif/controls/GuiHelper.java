package com.syrerio.uif.controls;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import javax.swing.SwingUtilities;

/** Finds the parts of a test's windows and runs steps on the event thread. */
public final class GuiHelper {
  private GuiHelper() {}

  @SuppressWarnings("unchecked")
  public static <T extends Component> T find(Container root, String name) {
    for (Component c : root.getComponents()) {
      if (name.equals(c.getName())) {
        return (T) c;
      }
      if (c instanceof Container) {
        Component found = find((Container) c, name);
        if (found != null) {
          return (T) found;
        }
      }
    }
    return null;
  }

  /** Finds a showing component of that name in any window. */
  public static <T extends Component> T findShowing(String name) {
    for (Window w : Window.getWindows()) {
      T c = find(w, name);
      if (c != null && c.isShowing()) {
        return c;
      }
    }
    return null;
  }

  /** Waits until a window of that class is showing. */
  @SuppressWarnings("unchecked")
  public static <T extends Window> T waitForWindow(Class<T> type) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      for (Window w : Window.getWindows()) {
        if (type.isInstance(w) && w.isShowing()) {
          return (T) w;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getName() + " showed");
  }

  public static void onEdt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }

  /** The frame manager is shared by the whole JVM; each test that needs a clean one starts here. */
  public static void forgetFrameManager() throws Exception {
    Field f = UFFrameManager.class.getDeclaredField("theManager");
    f.setAccessible(true);
    f.set(null, null);
  }
}
