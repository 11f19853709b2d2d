package com.syrerio.uif.dialogs.find;

import javax.swing.JTable;

/**
* This class is introduced for providing search functionality  
* a search can be started and stopped
* The search is performed in a separated Thread to prevent the controller from being locked
*/
public class FindController implements SearchEventListener, Runnable
{
  /**
  * The table showing the results
  */ 
	protected JTable ivTable = new JTable();

	// the Object we use for the search loop
	// the controller perform this loop in a separate thread to be free to stop the search

  /**
  * Thread for running the search
  */
  private Thread ivSearchThread;

  /**
  * The source that sent the search event
  */
  private SearchEventSource ivEventSource;

  /**
  * The search string
  */
  private String ivWhatSearch;

  /**
  * The path where to find
  */
  protected Object ivWhereSearch;

  /**
  * The searchable
  */
  private ResultModelInterface ivTableModel;

  private static final String COPYRIGHT =
    "Licensed Materials-Property of Example Vendor, 5697-B83\n\n(C)Copyright Example Vendor 1997,1998,1999\n(C)Copyright Sample Software, a division of Example Vendor 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Vendor";

  /**
  * The constructor. Set some properties of the JTable and initialize the Search Thread
  */
	public FindController()
	{
  	// Init some properties on the display table
    ivTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    ivTable.setRowSelectionAllowed(true);
    
    // no search is defined at this point
    ivSearchThread = null;

    // no table model is set yet
    ivTableModel = null;
  }

  /**
  * Start to search for matching objects
  * The search will be performed in a different thread and may be stopped
  * @param se The {@link SearchEvent} being the cause of this search
  * @see FindController#stopSearch
  */
  public void startSearch(SearchEvent se)
  {
    // save these two variables to execute the search
    // and remember the source, to address the responce to the right source
    ivEventSource = (SearchEventSource) se.getSource();
  	// Both values are stored in fields because run reads them later from the search thread.
  	ivWhatSearch  = se.getWhatSearch();
  	ivWhereSearch = se.getWhereSearch();

    // stop a previous search run so that the search thread can be started again
    stopSearch();

    // and finally start the search		
		if (ivSearchThread == null)
		{
		  // for performance issues run the search in a separate thread with low priority
      ivSearchThread = new Thread(this);
      // Minimum priority lets the user interface thread win over a long search.
      ivSearchThread.setPriority(Thread.MIN_PRIORITY);
      // run calls ivTableModel.search, so setDisplayResulTableModel must have been called first.
      ivSearchThread.start();
    }
  }
  
  /**
  * Stop the search if it is running
  * Afterwards the search can be run with other parameters
  */
  public void stopSearch()
  {
    // This does nothing when no search has been started.
    if (ivSearchThread != null)
    { 
      // stop the previous search
      if (ivSearchThread.isAlive())
        ivSearchThread.stop(); 
  		// Clearing the field makes the null check in startSearch create a fresh thread.
  		ivSearchThread = null;
  	}
  }

	/** 
  * Get the result table for displaying
  * @return JTable representing the result
  */
	public JTable getDisplayResultTable()
	{
      // The same table instance is returned for the controller's lifetime; setting a new model
      // changes its content.
      return ivTable;
  }

  /**
  * Call the search method of the object where search this object 
  */
  public void run()
  {
    // The requester is read first, so a later startSearch does not redirect this search's result.
    SearchEventSource source = ivEventSource;
    // calls the search method of the object that will be searched
    ivTableModel.search(ivWhatSearch,ivWhereSearch);

    // when the searc is finished fire a ResultEvent
    ResultEvent re = new ResultEvent(this, 1L);
    // The result goes to the source that started this search, from the search thread. It is sent
    // only if search returns, so a stopped search delivers nothing.
    re.deliver(source);
  }

  /**
  * Define the search object that will be searched for the result
  * @param tableModel The {@link ResultModelInterface} being searched for results
  */
  public void setDisplayResulTableModel(ResultModelInterface tableModel)
  {
    // set the searchable object given.
  	ivTableModel = tableModel;
		// The model is set before the columns are rebuilt, so the new columns come from this
		// model's count and names.
		ivTable.setModel(tableModel);
    ivTableModel.addTableModelListener(ivTable);
    ivTable.createDefaultColumnsFromModel();
  }
}
