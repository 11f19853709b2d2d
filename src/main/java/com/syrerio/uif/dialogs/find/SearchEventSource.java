package com.syrerio.uif.dialogs.find;

import java.util.EventListener;

/**
* The search UI that starts searches with a {@link SearchEvent}; it is told through a
* {@link ResultEvent} when one ends
*/
public interface SearchEventSource extends EventListener
{
  /**
  * Called when a search has ended
  * @param re The event; type 1 means the search completed
  */
  public void resultEvent(ResultEvent re);
}
