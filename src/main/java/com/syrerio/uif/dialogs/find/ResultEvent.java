package com.syrerio.uif.dialogs.find;

import com.syrerio.uif.core.UFEvent;
import java.util.EventListener;

/**
* Tells a {@link SearchEventSource} that its search has ended; type 1 means it completed
*/
public class ResultEvent extends UFEvent
{
  /**
  * @param source The controller that ran the search
  * @param type The event type
  */
  public ResultEvent(Object source, long type)
  {
    super(source);
    setInfo(type, "Search completed", null);
  }

  public void deliver(EventListener listener)
  {
    ((SearchEventSource) listener).resultEvent(this);
  }
}
