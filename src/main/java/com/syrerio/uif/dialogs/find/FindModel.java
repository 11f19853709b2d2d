package com.syrerio.uif.dialogs.find;

import com.syrerio.uif.util.UFResourceLoader;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
* Model neccessary for the Find Component. This is the default implementation to search for file in the file system
* @see FindController
*/
public class FindModel implements ResultModelInterface
{
  /**
  * The column entrys
  */
  Vector modelColumn;

	/**
  * TableModelListeners
  */
	Vector ivTableModelListener = new Vector();

  /**
  * The entries of the table
  */
	Vector ivData = new Vector();

  /**
  * Wildcard patterns used in the search string
  */
  private final String STAR_CHAR = "*";
  private final String POINT_STAR = ".*";
  /**
  * The Locale's resources 
  */
  private ResourceBundle viewResources =  UFResourceLoader.getBundle("com.syrerio.uif.Resources.FindResources");

  /**
   * Each column entry is a Vector of display title, identifier and class, at indexes 0, 1 and 2.
   * The getters below rely on this layout.
   */
  public FindModel()
  {
 
    modelColumn = new Vector(5);
    Vector modelRow = new Vector(3);
    try
    {
      modelRow.addElement(UFResourceLoader.getString(viewResources,"NameTitle"));
      modelRow.addElement("Name");
      modelRow.addElement(Class.forName("java.lang.String"));
      modelColumn.addElement(modelRow);
      modelRow = new Vector(3);
      modelRow.addElement(UFResourceLoader.getString(viewResources,"PathTitle"));
      modelRow.addElement("Path");
      modelRow.addElement(Class.forName("java.lang.String"));
      modelColumn.addElement(modelRow);
      modelRow = new Vector(3);
      modelRow.addElement(UFResourceLoader.getString(viewResources,"SizeTitle"));
      modelRow.addElement("Size");
      modelRow.addElement(Class.forName("java.lang.String"));
      modelColumn.addElement(modelRow);
      modelRow = new Vector(3);
      modelRow.addElement(UFResourceLoader.getString(viewResources,"TypeTitle"));
      modelRow.addElement("Type");
      modelRow.addElement(Class.forName("java.lang.String"));
      modelColumn.addElement(modelRow);
      modelRow = new Vector(3);
      modelRow.addElement(UFResourceLoader.getString(viewResources,"ModifiedTitle"));
      modelRow.addElement("Modified");
      modelRow.addElement(Class.forName("java.lang.String"));
      modelColumn.addElement(modelRow);
    }
	  catch (java.lang.ClassNotFoundException e)
	  {
      // Class.forName declares a checked exception. If it were thrown, only the columns added
      // before it would exist.
      System.out.println(e.toString());
    }
  }

  public void addTableModelListener(TableModelListener listener)
  {
 	 	ivTableModelListener.addElement(listener);
  }

	public Class getColumnClass(int columnindex)
	{
 	 	// Index 2 of a column entry holds its class.
 	 	return (Class) ((Vector) modelColumn.elementAt(columnindex)).elementAt(2);
  }

	public int getColumnCount()
	{
 	 	return modelColumn.size();
  }

	public Object getColumnIdentifier(int columnindex)
	{
 	 	// Index 1 of a column entry holds its identifier.
 	 	return (String)((Vector) modelColumn.elementAt(columnindex)).elementAt(1);
  }

	public int getColumnIndex(Object columnid)
	{
    for(int i=0; i<modelColumn.size();i++)
    {
      if (((String) ((Vector) modelColumn.elementAt(i)).elementAt(1)).equals(columnid))
        return i;
    }
 	 	// An identifier that matches no column gives -1.
 	 	return -1;
  }

	public String getColumnName(int columnindex)
	{
 	 	// Index 0 of a column entry holds the localized title.
 	 	return (String) ((Vector) modelColumn.elementAt(columnindex)).elementAt(0);
  }

	public int getRowCount()
	{
 	 	return ivData.size();
  }

	public Object getValueAt(int rowindex, int columnindex)
	{
 	 	// Each row Vector holds name, path, size, type and modified date in column order.
 	 	return ((Vector) ivData.elementAt(rowindex)).elementAt(columnindex);
  }

	public boolean isCellEditable(int rowindex, int columnindex)
	{
 	 	return false;
  }

	public void removeTableModelListener(TableModelListener listener)
	{
 	 	ivTableModelListener.removeElement(listener);
  }

	public void setValueAt(Object value, int rowindex, int columnindex)
	{
 		((Vector) ivData.elementAt(rowindex)).setElementAt(value, columnindex);
	}

  /**
  * Remove all entries from the table
  */
	public void clearTable()
	{
    AbstractFindModel.onEventThread(new Runnable() { public void run() {
 	 	ivData.removeAllElements();
    // The whole table is reported as changed, so views drop all old rows.
    notifyListener(new TableModelEvent(FindModel.this, TableModelEvent.HEADER_ROW));
    }});
  }

/**
* @param search 	The String(filename might contain * character) to find
* @param whereFind	The path where finds the resource
* search for matching String among the items(files or folder) in the dir and its subdirectories
* a '*' in the String separates parts that must appear in this order in the filename
* each match is added to the model
*/ 

 	public void search(String search, Object whereFind)
  {
    // To do a new search, the previous result list must be empty 
    clearTable();
    
    // create a File object for working in the Class with the Path of type String
    File dirWhereToLookIn = new File((String) whereFind);
    
    // if the Path is not a directory there is nothing to search
    if (!dirWhereToLookIn.isDirectory()) 
    {
      // A missing path or a plain file leaves the table empty, and no row events follow the clear.
      return;
    }
    // first call matchingSearch
    matchingSearch(search, dirWhereToLookIn);
  }

/**
* display to the table view the vector toShow(File Information)
* added to the model
*/
private void display(Vector toShow)
{
  Vector rowToShow = toShow;
  addRow (rowToShow);
}

  /**
  * Add a new row to the result table
  */
private void addRow(final Vector row)
{
  // Added on the event thread, where the table reads the rows.
  AbstractFindModel.onEventThread(new Runnable() { public void run() {
  ivData.addElement(row);
  // One insert event is sent per match, so rows show up while the search is still running.
  notifyListener(new TableModelEvent(FindModel.this, ivData.size() - 1, ivData.size() - 1,
                                     TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
  }});
}

  /**
  * Inform all listeners about the changes
  */
private void notifyListener(TableModelEvent evt)
{
 	for (int i = 0; i < ivTableModelListener.size(); i++)
	{
   	((TableModelListener) ivTableModelListener.elementAt(i)).tableChanged(evt);
  }
}

/**
 * @param what		The String (filename) to find
 * @param dirWhereToLookIn	The path where find the resource
 * search for matching String among the items in the dir,
 * consider also the subdirectory
 * for every match create a vector toShow that contains the File Information required
 * display each match(vector toShow) to the table view and add it to the model
*/
private void matchingSearch(String what, File dirWhereToLookIn)
{  

  String[] dir = dirWhereToLookIn.list(); // null if the directory cannot be read
  // a trailing ".*" matches any extension, so it is dropped
  if ( what.endsWith(POINT_STAR) )
    what = what.substring( 0,what.lastIndexOf(POINT_STAR) ); 

  try      
  {
    // When list returned null, dir.length throws a NullPointerException that is caught below, so
    // an unreadable directory adds no rows.
    for(int i=0; i<dir.length;i++)
    {
      String completeName = dirWhereToLookIn.getPath();
      // A path that already ends with a separator, such as a root, would otherwise get a doubled
      // separator.
      if (!completeName.endsWith(File.separator))
        completeName = completeName + File.separator;
		  completeName+= dir[i];

	    File file = new File(completeName);
	 	  // Every subdirectory is searched recursively, whether or not its own name matches.
	 	  if (file.isDirectory())
      {
        if(fileNameContainsSubstring(file.getName(), what))
        {
          Vector matchToShow = new Vector();
          matchToShow.addElement( file.getName() );   // name   
          matchToShow.addElement( file.getPath() );   // path
          // Directories show a blank size.
          matchToShow.addElement( new String(" ") ); // For direcotory size = " "          
          matchToShow.addElement(UFResourceLoader.getString(viewResources,"DirectoryType")); // type
          // computes the last modified
     
          Date date = new Date(file.lastModified());
          // Short date and short time in the default locale.
          String dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT).format(date);
          matchToShow.addElement (dateFormat);    
          // add a row to the table view with matchToShow
          display(matchToShow);
        }
        // reiterate the search inside the subdirectory
        matchingSearch(what,file);
      }
      else 
      {
        if(fileNameContainsSubstring(file.getName(), what))
        {
          // if the match is found, add a line with filename and path to the table view
          // Vector to display: transform from File to Vector
          Vector matchToShow = new Vector();
          matchToShow.addElement( file.getName() );       // name
          matchToShow.addElement( file.getPath() );       // path
          // Sizes are rounded to whole KB: 1536 bytes gives 1.5 and shows "2KB", and files under
          // 512 bytes show "0KB".
          float result =(float) (file.length() / 1024.0); // divides the lenght by 1024 to give the result in KB
          matchToShow.addElement(String.valueOf(Math.round(result)) + new String("KB") ); // file size         
          matchToShow.addElement(UFResourceLoader.getString(viewResources,"FileType"));
          // computes the last modified
          Date date = new Date(file.lastModified());
          String dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT).format(date);
          matchToShow.addElement (dateFormat);    
          // add a row to the table view with matchToShow
          display(matchToShow);
        }
      }
    }
  }  
  catch (java.lang.NullPointerException e) 
  {
    return; // If the dir is null, this method will simply return to the caller. 
  }  

}

/**
* The method requires two parameters: 
 * @param fileName 		New File's name
 * @param what 	String value to compare
 * The method checks if the parts of 'what' separated by '*' are contained in the given 'fileName'
 * in the same order, comparing character by character
 * @return true if String can be contained in the fileName false otherwise  
*/

private boolean fileNameContainsSubstring(String fileName, String what)
{
	// the part of 'what' matched so far, emptied at every '*'
	int posCursor =0;
	String file = fileName;
	String subString  = new String("");
	 
	// compare the fileName until there are character to search
	while ((posCursor < what.length() ) && ( file.indexOf(subString) != -1) )
	{
		// The pattern is read one character at a time. Matching uses String.indexOf, so it is
		// case-sensitive.
		if ( (what.substring(posCursor, posCursor+1)).equals(STAR_CHAR))
		{ // a '*' consumes the part matched so far and starts a new part
			file = file.substring(subString.length());
			subString = new String("");
		}
		else
		{
			// updates the comparison String
			subString = subString + what.substring(posCursor, posCursor+1);
			if ( file.indexOf(subString) == -1 )
				// the comparison String is not found
      {
				// Leaving the loop early keeps posCursor below the pattern length, so the method
				// returns false.
				break;
      }
			else
			{
				// continue the comparison from where the current part was found
				file = file.substring( file.indexOf(subString) );
			}	
 		}
		// next comparison character
		posCursor++;
	}
	// all characters compared and the last part found
	if ( (posCursor == what.length() ) &&
		 ( file.indexOf(subString) != -1 ))
		return true;
	else
		return false;
}

private static final String COPYRIGHT =
	"Licensed Materials-Property of Example Vendor, 5697-B83\n\n(C)Copyright Example Vendor 1997,1998,1999\n(C)Copyright Sample Software, a division of Example Vendor 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Vendor";
}
