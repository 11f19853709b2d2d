package com.syrerio.uif.dialogs.find;

import java.util.EventObject;

/**
* The request of a {@link SearchEventSource} to start a search: what to search and where
* @see SearchEventListener#startSearch
*/
public class SearchEvent extends EventObject
{
  private String ivWhatSearch;
  private Object ivWhereSearch;

  /**
  * @param source The search UI asking for the search, told when it ends
  * @param what The String to find
  * @param where Where to search (a folder path for {@link FindModel})
  */
  public SearchEvent(SearchEventSource source, String what, Object where)
  {
    super(source);
    ivWhatSearch = what;
    ivWhereSearch = where;
  }

  public String getWhatSearch()
  {
    return ivWhatSearch;
  }

  public Object getWhereSearch()
  {
    return ivWhereSearch;
  }
}
