package com.syrerio.uif.dialogs.find;

import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
* A simple {@link ResultModelInterface} implementation that must just be extended to be used with the
* {@link FindController} as result model implementation
*/
public abstract class AbstractFindModel implements ResultModelInterface
{
	// Store all TableModelListener...
 	protected Vector ivTableModelListener = new Vector();

  /**
  * The Vector that stores the result data
  */
  protected Vector ivData = new Vector();

	public void addTableModelListener(TableModelListener listener)
	{
 	 	// Duplicates are kept, so a listener added twice receives every event twice.
 	 	ivTableModelListener.addElement(listener);
  }

  /**
  * Return an array string of the used column
  * @return an array string of the used column
  */
  protected abstract String[] getColumns();

  /**
  * Get the class of the objects in a column
  * This is always java.lang.String
  * @param columnindex The number of the column
  * @return the class
  */
	public Class getColumnClass(int columnindex)
	{
 	 	// The String class is looked up once and cached in the shared static field, so every
 	 	// column of every subclass reports String, whatever columnindex is.
 	 	return stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"));
	}

  /**
  * Get the number of rows of the result table
  * @return the number of rows
  */
	public int getRowCount()
	{
 	 	return ivData.size();
  }

  /**
  * Get the number of columns of the result table
  * @return the number of columns
  */
	public int getColumnCount()
	{
 	 	// getColumns is called again on every request, so the count always follows the array the
 	 	// subclass currently returns.
 	 	return getColumns().length;
  }

  /**
  * Get the column identifier for a given number
  * @param colIndex The number of the column
  * @return The identifier
  */
	public Object getColumnIdentifier(int colIndex)
	{
 	 	// Column identifiers are just boxed indexes; getColumnIndex unboxes them again.
 	 	return new Integer(colIndex);
  }

  /**
  * Get the column index for a given identifier
  * @param columnid The identifier
  * @return the index (number) of the column
  */
	public int getColumnIndex(Object columnid)
	{
 	 	// Only identifiers produced by getColumnIdentifier work here; any non-Integer identifier
 	 	// throws ClassCastException.
 	 	return ((Integer) columnid).intValue();
  }

  /**
  * Get the name of a given column
  * @param colIndex The number of the column
  * @return The name of the column
  */
	public String getColumnName(int colIndex)
	{
 	 	// An index outside the array returned by getColumns throws ArrayIndexOutOfBoundsException.
 	 	return getColumns()[colIndex];
  }

	public boolean isCellEditable(int rowindex, int columnindex)
	{
 	 	return false;
  }

	public void removeTableModelListener(TableModelListener listener)
	{
 	 	// removeElement drops only the first occurrence of a listener added more than once.
 	 	ivTableModelListener.removeElement(listener);
  }

	public abstract void setValueAt(Object value, int rowindex, int columnindex);

  /**
  * Remove all entries from the result table
  */
	public void clearTable()
	{
    onEventThread(new Runnable() { public void run() {
 	 	ivData.removeAllElements();
    // A HEADER_ROW event tells listeners that the whole table changed, so a JTable refreshes
    // everything instead of one row.
    notifyListener(new TableModelEvent(AbstractFindModel.this, TableModelEvent.HEADER_ROW));
    }});
  }

  /**
  * Add a new row to the result table
  * @param row The row data to add
  */
  protected void addRow(final Object row)
  {
    onEventThread(new Runnable() { public void run() {
 	 	ivData.addElement(row);
    // The event announces the new last row as inserted; after the third add it carries row index 2.
    notifyListener(new TableModelEvent(AbstractFindModel.this, ivData.size() - 1, ivData.size() - 1,
                                       TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
    }});
  }

  /**
  * Add new rows to the result table
  * @param rows The rows data to add
  */
  protected void addRows(final Object rows[])
  {
    onEventThread(new Runnable() { public void run() {
    for (int i = 0; i < rows.length; i++)
    {
      ivData.addElement(rows[i]);
    }
    // One event covers the whole batch, and it is sent even when the array is empty.
    notifyListener(new TableModelEvent(AbstractFindModel.this, TableModelEvent.HEADER_ROW));
    }});
  }

  /**
  * Add new rows to the result table
  * @param rows The rows data to add
  */
  protected void addRows(final Vector rows)
  {
    onEventThread(new Runnable() { public void run() {
    for (int i = 0; i < rows.size(); i++)
    {
      ivData.addElement(rows.elementAt(i));
    }
    notifyListener(new TableModelEvent(AbstractFindModel.this, TableModelEvent.HEADER_ROW));
    }});
  }

  /**
  * Run a change of the rows on the event thread, where a table reads them, and wait for it.
  * A search runs in its own thread, so its changes are handed over from there.
  */
  static void onEventThread(Runnable change)
  {
    if (SwingUtilities.isEventDispatchThread())
      change.run();
    else
      try
      {
        SwingUtilities.invokeAndWait(change);
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
  }

  /**
  * Inform all listeners about the changes
  * This is only a convenience method to prevent code duplication
  */
	private void notifyListener(TableModelEvent evt)
	{
 	 	// Listeners are called synchronously, on the event thread, in the order they were added.
 	 	for (int i = 0; i < ivTableModelListener.size(); i++)
 	 	{
 	 	  ((TableModelListener) ivTableModelListener.elementAt(i)).tableChanged(evt);
    }
  }


/**
* @param search 	The String to find
* @param whereFind	The path where find the resource
* This method must be overridden to perform the search and add each result row with the addRow method
*/
public abstract void search(String search, Object whereFind);

/**
* This method must be overridden too
* This method is used to get result at the specified index
*/
public abstract Object getResultAt(int n);

/**
* This method must obviously be overridden
* This method is used to get the Value required 
 */

public abstract Object getValueAt(int row, int column);

  /**
   * Load a class by name, turning a missing class into a NoClassDefFoundError
   */
  private static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnfe)
    {
      // The checked exception is turned into an Error so that callers need no catch clause.
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

	static Class stringClass = null;
	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Vendor, 5697-B83\n\n(C)Copyright Example Vendor 1997,1998,1999\n(C)Copyright Sample Software, a division of Example Vendor 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Vendor";
}
