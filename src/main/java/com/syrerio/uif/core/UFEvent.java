/*
 * Base event that carries a numeric type, a description and a topic; subclasses set them through
 * setInfo, and they default to 0, null and null. Each subclass implements deliver to call the
 * matching method on a listener, and UFEventTracker.broadcast invokes it once for each registered
 * listener.
 */
package com.syrerio.uif.core;

import java.util.EventListener;
import java.util.EventObject;

public abstract class UFEvent extends EventObject {
  private static final String COPYRIGHT =
      "Licensed Materials-Property of Example Corp, 5697-B83\n\n"
          + "(C)Copyright Example Corp 1997,1998,1999\n"
          + "(C)Copyright Sample Software, an Example Corp Co 1997,1998,1999\n\n"
          + "All rights reserved\n\n"
          + "US Government Users Restricted Rights:\n"
          + "\tUse, duplication, or disclosure restricted\n"
          + "\tby GSA ADP Schedule Contract with Example Corp";

  public UFEvent(Object source) {
    super(source);
  }

  public abstract void deliver(EventListener reciever);

  public long getType() {
    return ivType;
  }

  public Object getTopic() {
    return ivTopic;
  }

  public String getDescription() {
    return ivDescription;
  }

  /**
   * For example, type 5 with description "Opened" and no topic gives "(5: Opened)"; a topic adds "
   * Topic:" and its toString before the closing parenthesis.
   */
  public String toString() {
    String strTemp = null;
    strTemp = new String();
    strTemp = new StringBuffer("(").append(ivType).append(": ").toString();
    if (ivDescription != null) {
      strTemp = new StringBuffer(String.valueOf(strTemp)).append(ivDescription).toString();
    }
    if (ivTopic != null) {
      strTemp = new StringBuffer(String.valueOf(strTemp)).append(" Topic:").append(ivTopic.toString()).toString();
    }
    strTemp = new StringBuffer(String.valueOf(strTemp)).append(")").toString();
    return (strTemp);
  }

  protected void setInfo(long EvType, String Desc, Object Topic) {
    ivType = EvType;
    ivDescription = Desc;
    ivTopic = Topic;
  }

  private Object ivTopic;
  private String ivDescription;
  private long ivType;
} // UFEvent
