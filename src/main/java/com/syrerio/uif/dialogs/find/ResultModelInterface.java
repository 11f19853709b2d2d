package com.syrerio.uif.dialogs.find;

import javax.swing.table.TableModel;

/**
* The model of a {@link FindController}: a table of results that it fills by searching
* @see FindModel
* @see AbstractFindModel
*/
public interface ResultModelInterface extends TableModel
{
  /**
  * Search for a String and add each result to the table
  * @param what The String to find
  * @param where Where to search
  */
  public void search(String what, Object where);
}
