/*
 * Maps each event class name to a Vector of UFEventLink objects, all of which have the tracker's
 * owner as source. register adds a link unless an equal one is already listed, and unregister
 * removes the equal links. broadcast looks up the list for the event's runtime class name and
 * calls deliver for each listener in registration order. A lookup creates an empty list on a miss,
 * so every name ever used stays a key.
 */
package com.syrerio.uif.core;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Vector;

/**
* Keeps the listeners of an event source, grouped by event class name.
*/


public class UFEventTracker {
  private static final String COPYRIGHT =
      "Licensed Materials-Property of Example Corp, 5697-B83\n\n"
          + "(C)Copyright Example Corp 1997,1998,1999\n"
          + "(C)Copyright Sample Software, an Example Corp Co 1997,1998,1999\n\n"
          + "All rights reserved\n\n"
          + "US Government Users Restricted Rights:\n"
          + "\tUse, duplication, or disclosure restricted\n"
          + "\tby GSA ADP Schedule Contract with Example Corp";

  public UFEventTracker(UFEventSource owner) {
    ivOwner = owner;
  }

  public void register(EventListener listener, String eventClass) {
    add(new UFEventLink(ivOwner, listener, eventClass));
  }

  public void unregister(EventListener listener, String eventClass) {
    remove(new UFEventLink(ivOwner, listener, eventClass));
  }

  /**
   * Matching is by exact Class.getName(), so a listener registered under a superclass name
   * receives no subclass events.
   */
  public void broadcast(UFEvent event) {
    String eventType = event.getClass().getName();
    Vector sinkList = getListenersForType(eventType);
    if (sinkList != null) {
      Enumeration iter = sinkList.elements();
      UFEventLink link;
      while (iter.hasMoreElements()) {
        link = (UFEventLink) iter.nextElement();
        event.deliver(link.getListener());
      }
    }
  }

  /**
   * Disposes and removes every link but keeps the keys, so getEventTypes still lists them.
   */
  public void dispose() {
    Enumeration hashIter = ivSinkLists.elements();
    UFEventLink link;
    Vector v = null;
    while (hashIter.hasMoreElements()) {
      v = (Vector) hashIter.nextElement();
      Enumeration listeners = v.elements();
      while (listeners.hasMoreElements()) {
        link = (UFEventLink) listeners.nextElement();
        link.dispose();
      }
      v.removeAllElements();
    }
  }

  /**
   * Duplicate registrations are ignored, so a listener receives each event once per type.
   */
  private void add(UFEventLink link) {
    String eventType = getEventType(link);
    Vector v = getListenersForType(eventType);
    Enumeration e = v.elements();
    UFEventLink l;
    while (e.hasMoreElements()) {
      l = (UFEventLink) e.nextElement();
      if (link.equals(l)) {
        return;
      }
    }
    v.addElement(link);
  }

  private void remove(UFEventLink link) {
    String eventType = getEventType(link);
    Vector v = getListenersForType(eventType);
    Enumeration e = v.elements();
    UFEventLink l;
    while (e.hasMoreElements()) {
      l = (UFEventLink) e.nextElement();
      if (link.equals(l)) {
        v.removeElement(l);
      }
    }
  }

  /**
   * Returns the live list, which is stored on first request; a null name fails because Hashtable
   * rejects null keys.
   */
  public Vector getListenersForType(String eventClass) {

    Vector v = (Vector) ivSinkLists.get(eventClass);
    if (v == null) {
      v = new Vector();
      ivSinkLists.put(eventClass, v);
    }

    return (v);
  }

  /**
   * Returns the names of the event classes that have listener lists.
   */
  public Vector getEventTypes() {
    Vector v = new Vector();
    Enumeration keys = ivSinkLists.keys();
    while (keys.hasMoreElements()) {
      v.addElement(keys.nextElement());
    }
    return (v);
  }

  /**
   * When both are present, the runtime name of the link's event class takes precedence over the
   * stored name.
   */
  private String getEventType(UFEventLink link) {
    String eventType = null;
    if (link.getEventClass() != null) {
      eventType = link.getEventClass().getClass().getName();
    } else {
      eventType = link.getEventClassName();
    }
    return eventType;
  }

  private Hashtable ivSinkLists = new Hashtable();

  private UFEventSource ivOwner;

} // UFEventTracker
