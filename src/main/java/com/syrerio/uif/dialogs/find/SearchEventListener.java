package com.syrerio.uif.dialogs.find;

import java.util.EventListener;

/**
* Starts and stops the searches a {@link SearchEventSource} asks for
* @see FindController
*/
public interface SearchEventListener extends EventListener
{
  /**
  * Start a search for the given event
  */
  public void startSearch(SearchEvent se);

  /**
  * Stop the running search, if any
  */
  public void stopSearch();
}
