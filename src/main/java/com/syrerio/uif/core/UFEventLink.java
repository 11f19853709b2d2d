/*
 * UFEventTracker builds one of these for each register and unregister call, and compares them with
 * equals to detect duplicates and to find the link to remove.
 */
package com.syrerio.uif.core;

import java.util.EventListener;

/**
* Links an event source to a listener for one event class.
*/


class UFEventLink {
  private static final String COPYRIGHT =
      "Licensed Materials-Property of Example Corp, 5697-B83\n\n"
          + "(C)Copyright Example Corp 1997,1998,1999\n"
          + "(C)Copyright Sample Software, an Example Corp Co 1997,1998,1999\n\n"
          + "All rights reserved\n\n"
          + "US Government Users Restricted Rights:\n"
          + "\tUse, duplication, or disclosure restricted\n"
          + "\tby GSA ADP Schedule Contract with Example Corp";

  public UFEventLink(UFEventSource source, EventListener listener, String eventClass) {
    ivSource = source;
    ivListener = listener;
    ivEventClassName = eventClass;
  }

  /**
   * Called for each link by UFEventTracker.dispose; the link holds nothing to release.
   */
  public void dispose() {
    //Nothing to do...
  }

  /**
   * Two links match when their source and listener are the same objects and their event type names
   * are equal. Each side's type is its event class name or, when that is null, the class name of
   * getEventClass(). The parameter is a UFEventLink, so this overload is called directly by
   * UFEventTracker rather than through Object.equals.
   */
  public boolean equals(UFEventLink otherLink) {
    boolean ret = false;
    String ourEventType = null;
    String theirEventType = null;
    if (otherLink.getEventClassName() != null) {
      theirEventType = otherLink.getEventClassName();
    } else {
      theirEventType = otherLink.getEventClass().getClass().getName();
    }
    if (ivEventClassName != null) {
      ourEventType = ivEventClassName;
    } else {
      ourEventType = getEventClass().getClass().getName();
    }
    if ((otherLink.getSource() == getSource()) && (otherLink.getListener() == getListener())
        && (ourEventType.equals(theirEventType))) {
      ret = true;
    } else {
      ret = false;
    }
    return (ret);
  }

  public UFEventSource getSource() {
    return ivSource;
  }

  public EventListener getListener() {
    return ivListener;
  }

  public UFEvent getEventClass() {
    return ivEventClass;
  }

  public String getEventClassName() {
    return ivEventClassName;
  }

  private UFEventSource ivSource;
  private EventListener ivListener;
  private String ivEventClassName;
  private UFEvent ivEventClass;
} // UFEventLink
