package com.syrerio.uif.controls;

import java.awt.Component;
import java.awt.Container;

/** Finds a component of a test's window by its name. */
public final class Named {
  private Named() {}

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
}
