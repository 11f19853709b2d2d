package com.syrerio.uif.controls;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

 /**
  * The table model used by UFMclb. Each row is an Object array,
  * optionally associated with a key for looking up its index.
  */
public class UFMclbTableModel implements TableModel {
   private static final String COPYRIGHT = 
      "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
      "(C)Copyright Examplesoft Corp 1997,1998,1999\n" +
      "(C)Copyright Northwind Software, an Examplesoft Co 1997,1998,1999\n\n" +
      "All rights reserved\n\n" + 
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
      "\tby GSA ADP Schedule Contract with Examplesoft Corp";
	
   /**Constructs a default UFMclbTableModel with no rows.
	*/
   public UFMclbTableModel() {
   }

   /* Implements TableModel */

   /**
	 * Returns null; column classes are not tracked.
	 *
	 * @param columnIndex  the index of the column.
	 * @return Class  always null.
	 */
   public Class getColumnClass(int columnIndex) {
	   /* nop */
	   return null;
   }

   /**
	* Returns the number of columns in the model, taken from the
	* length of the first row.
    *	
	* @return <code>int</code> the number of columns in the model.
	* @see #getRowCount
	*/
   public int getColumnCount() {
	   // The column count comes from the first row only. All rows are expected to have the same
	   // length, and an empty model has 0 columns.
	   int n = 0;
	   if (data_.size() > 0) {
	        Object[] row = (Object[])data_.elementAt(0);
			n = row.length;
		}
	   return n;
	}

   /**
	* Returns null; column names are not tracked.
	*
	* @param i  the index of the column.
	* @return String  always null.
	*/
   public String getColumnName(int i) {
	   /* nop */
	   return null;
   }

   /**
	* Returns the number of rows in the model. A
	* UFMclb uses this method to determine how many rows it
	* should create and display.
	*
	* @return <code>int</code>  the number of rows in the model
	* @see #getColumnCount
	*/
   public int getRowCount() {
	   return data_.size();
	}


	/** 
	 * Returns cell value at <code>row</code> and <code>col</code>.
	 *
	 * @param row			the row whose value is to be looked up.
	 * @param col			the column whose value is to be looked up.
	 * @return Object the value Object at the specified cell.
	 */
   public Object getValueAt(int row, int col) {
	   Object[] rowdata = (Object[])data_.elementAt(row);
	   // A column beyond this row's array length throws ArrayIndexOutOfBoundsException.
	   return rowdata[col];
	}

	
   /**
	* Returns false; no cell in this model is editable.
	*
	* @param row  the row whose value is to be looked up.
	* @param col   the column whose value is to be looked up.
	* @return boolean always false.
	* @see #setValueAt
	*/
   public boolean isCellEditable(int row, int col) {
	   return false;
	}


	/**
	 * Sets the value in the cell at <code>row</code> and <code>col</code>
	 * to <code>val</code>.
	 *
	 * @param val		the new value
	 * @param row			the row whose value is to be changed
	 * @param col			the column whose value is to be changed
	 * @see #getValueAt
	 * @see #isCellEditable
	 */
   public void setValueAt(Object val, int row, int col) {
	   Object[] rowdata = (Object[])data_.elementAt(row);
	   rowdata[col] = val;
	   notifyAll(new TableModelEvent(this, row, row, col));
	}


   /**
	 * Adds a listener to the list which is notified each time a change
	 * to the data model occurs.
	 *
	 * @param l		 the TableModelListener
	 */
   public void addTableModelListener(TableModelListener l) {
	   // contains uses equals, so a listener already present is not added twice and is notified
	   // once per change.
	   if (!listeners_.contains(l)) {
		   listeners_.addElement(l);
		}
	}

   /**
	 * Removes a listener from the list that is notified each time a 
	 * change to the data model occurs.
	 *
	 * @param l		the TableModelListener
	 */
   public void removeTableModelListener(TableModelListener l) {
	   listeners_.removeElement(l);
	}

	/* Model accessors. */

	/**
	 * Add a row to the end of the model.
	 *
	 * @param rowVals		Object array containing column values in the new row.
	 * @param key			an arbitrary key to be associated with the row.
	 */
   public void addRow(Object[] rowVals, Object key) {
	   data_.addElement(rowVals);
	   keys_.addElement(key);
	   // data_ and keys_ always grow together, so the new row's index equals the last key
	   // position.
	   int rowNum = keys_.size() - 1;
	   // Null keys are not entered into keyTable_. A key already in keyTable_ is remapped to this
	   // row, while the earlier row keeps that key in keys_.
	   if (key != null) { keyTable_.put(key, new Integer(rowNum)); }

	   // fire table changed
	   notifyAll(new TableModelEvent(
		   this,
		   rowNum,
		   rowNum,
		   TableModelEvent.HEADER_ROW,
		   TableModelEvent.INSERT));
	}

	/**
	 * Add a row to the end of the model.
	 *
	 * @param rowVals		Object array containing column values in the new row.
	 */
   public void addRow(Object[] rowVals) {
	   addRow(rowVals, null);
	}

	/**
	 * Insert a row at the given index.
	 *
	 * @param rowVals		Object array containing column values in the new row.
	 */
   public void insertRow(Object[] rowVals, int index, Object key) {
	   // index may equal the row count, which appends. Negative indices are left to Vector to
	   // reject.
	   if (index > getRowCount()) {
		   throw new 
				IndexOutOfBoundsException("nrows=" + getRowCount() + ", index=" + index);
		}

	   // adjust keytable
	   for (int i = index; i < keys_.size(); i++) {
		   if (keys_.elementAt(i) != null) {
			   keyTable_.put(keys_.elementAt(i), new Integer(i + 1));
			}
		}

	   if (key != null) { keyTable_.put(key, new Integer(index)); }

	   data_.insertElementAt(rowVals, index);
	   keys_.insertElementAt(key, index);

	   // fire table changed
	   notifyAll(new TableModelEvent(
		   this,
		   index,
		   index,
		   TableModelEvent.HEADER_ROW,
		   TableModelEvent.INSERT));
	}

	/**
	 * Insert a row at the given index.
	 *
	 * @param rowVals		Object array containing column values in the new row.
	 */
   public void insertRow(Object[] rowVals, int index) {
	   insertRow(rowVals, index, null);
	}

	/**
	 * Replace a row in the model.
	 *
	 * @param rowVals		Object array containing column values in the new row.
	 * @param rowIndex		Index of the row to be replaced.
	 */
   public void replaceRow(Object[] rowVals, int rowIndex) {
	   if (rowIndex > getRowCount() - 1) {
		   throw new 
				IndexOutOfBoundsException("nrows=" + getRowCount() + ", index=" + rowIndex);
	   }
	   // Only the data changes. The row's key and its keyTable_ entry stay as they were.
	   data_.setElementAt(rowVals, rowIndex);
	   notifyAll(new TableModelEvent(
		   this,
		   rowIndex,
		   rowIndex,
		   TableModelEvent.HEADER_ROW,
		   TableModelEvent.UPDATE));
	}

	/**
	 * Remove a row from the model.
	 *
	 * @param rowIndex		Index of the row to be removed.
	 */
   public void removeRow(int rowIndex) {
	   if (rowIndex > getRowCount() - 1) {
		   throw new 
				IndexOutOfBoundsException("nrows=" + getRowCount() + ", index=" + rowIndex);
		}

	   // The key is read before any shifting, while rowIndex still refers to the row being
	   // removed.
	   Object key = keys_.elementAt(rowIndex);
	   if (key != null) { keyTable_.remove(key); };

	   // adjust keytable
	   for (int i = rowIndex + 1; i < keys_.size(); i++) {
		   if (keys_.elementAt(i) != null) {
			   keyTable_.put(keys_.elementAt(i), new Integer(i - 1));
		   }
		}

	   data_.removeElementAt(rowIndex);
	   keys_.removeElementAt(rowIndex);

	   // fire table changed
	   notifyAll(new TableModelEvent(
		   this,
		   rowIndex,
		   rowIndex,
		   TableModelEvent.HEADER_ROW,
		   TableModelEvent.DELETE));
	}

	/**
	 * Remove all rows from the model.
	 */
   public void removeAllRows() {
	   int nrows = data_.size();
	   // No event is sent when the model is already empty. Otherwise one DELETE covers rows 0
	   // through nrows-1.
	   if (nrows > 0) {
		   data_.removeAllElements();
		   keys_.removeAllElements();
		   keyTable_.clear();
		   notifyAll(new TableModelEvent(
			   this,
			   0,
			   nrows - 1,
			   TableModelEvent.HEADER_ROW,
			   TableModelEvent.DELETE));
		}
	}

	/**
	 * Returns the key associated with the row.
	 * @param rowIndex		the index of the row to be looked up.
	 * @return Object  the key associated with the row.
	 */
   public Object getRowKey(int rowIndex) {
	   if (rowIndex > getRowCount() - 1) {
		   throw new 
				IndexOutOfBoundsException("nrows=" + getRowCount() + ", index=" + rowIndex);
		}
	   return keys_.elementAt(rowIndex);
	}

	/**
	 * Returns the index associated with the key
	 * @param key   	the key to find the row from.
	 * @return int	the index associated with the Object key, or -1.
	 */
   public int getRowIndex(Object key) {
	   // Hashtable.get throws NullPointerException for a null key, so null cannot be looked up.
	   Integer index = (Integer)keyTable_.get(key);
	   if (index == null) { return -1; }
	   else { return (int)index; }
	}

   
   /* Internals */

   /**
	* Notify all listeners that have registered to the model that
	* the model has changed.
	*
	* @see javax.swing.event.TableModelEvent
	* @see javax.swing.event.TableModelListener
	*/ 
   protected void notifyAll(TableModelEvent ev) {
	   // This overloads Object.notifyAll() by its parameter; it does not touch the object's
	   // monitor. Listeners run in registration order.
	   for (int i = 0; i < listeners_.size(); i++) {
		   TableModelListener l = (TableModelListener)listeners_.elementAt(i);
		   l.tableChanged(ev);
		}
	}

	/**
	 * Row data, one Object array per row.
	 */
   protected Vector data_ = new Vector();
	/**
	 * Array of keys, one for each row of data.
	 */
   protected Vector keys_ = new Vector();

	/**
	 * Table for looking up keys -> indices.
	 */
   protected Hashtable keyTable_ = new Hashtable();

	/**
	 * Registered table model listeners.
	 */
   protected Vector listeners_ = new Vector();
}
