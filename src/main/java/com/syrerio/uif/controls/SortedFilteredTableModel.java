package com.syrerio.uif.controls;

import com.syrerio.uif.util.Comparable;
import com.syrerio.uif.util.SortedVector;

import java.util.Vector;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * This class implements a TableModel backed by a UFMclbTableModel.
 * Additionally, it exposes a view filter allowing an object to be
 * maintained in this table model while constraining its visibilty
 * based on the provided FilterSpec.
 *
 * An application specific filter criteria/routine can be established
 * with a call to setFilterSpec with an object derived from FilterSpec.
 * Then all objects in the model that match the spec will be visible
 * within the table.  This feature can be removed with a call to
 * setFilterSpec(null).  In this state, all objects within this model
 * will be visible.
 */
public class SortedFilteredTableModel implements TableModel
{
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83\n\n(C)Copyright IBM Corp 1997,1998,1999\n(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with IBM Corp";

	public static abstract class FilterSpec
	{
		public abstract boolean isVisible(Object obj);
	}
    private UFMclbTableModel tableModel_ = new UFMclbTableModel();
    private RowFormatter rowFormatter_ = null;
    private Vector allData_ = new Vector();
    private SortedVector sortedFilteredData_ = new SortedVector();
    private FilterSpec filterSpec_ = null;

	public interface RowFormatter
    {
        public Object[] toRowData(Object anObject);
	}
    public SortedFilteredTableModel(RowFormatter rf)
    {
        this.rowFormatter_ = rf;
    }
    /**
     * Every object is kept in allData_ even when the filter hides it, so a later filter change can
     * show it. A visible object's position in sortedFilteredData_ becomes its row index, which
     * keeps the table rows in the same order.
     */
    public void add(Comparable newObj)
    {
        this.allData_.addElement(newObj);
        if(this.filterSpec_ == null || this.filterSpec_.isVisible(newObj))
        {
            this.sortedFilteredData_.addElement(newObj);
            int index = this.sortedFilteredData_.indexOf(newObj);
            this.tableModel_.insertRow(this.rowFormatter_.toRowData(newObj), index, newObj);
        }
    }

    /**
     * Each store is checked on its own, and a missing entry (index -1) is skipped. Removing an
     * object that was never added, or that is currently filtered out, only affects the stores that
     * hold it.
     */
    public void remove(Comparable deleteObj)
    {
        this.allData_.removeElement(deleteObj);
        int index = this.sortedFilteredData_.indexOf(deleteObj);
        if(index >= 0)
            this.sortedFilteredData_.removeElementAt(index);
        index = this.tableModel_.getRowIndex(deleteObj);
        if(index >= 0)
            this.tableModel_.removeRow(index);
    }
    /**
     * The row index is turned into the key stored by add(), which is always a Comparable. A null
     * key removes nothing.
     */
    public void remove(int rowIndex)
    {
        Object obj = this.getRowKey(rowIndex);
        if(obj != null)
            this.remove((Comparable)obj);
    }
    /**
     * Removing and adding again re-sorts and re-filters the new object. If oldObj is absent, this
     * is just an add.
     */
    public void update(Comparable oldObj, Comparable newObj)
    {
        this.remove(oldObj);
        this.add(newObj);
    }
    public void removeAll()
    {
        this.allData_.removeAllElements();
        this.sortedFilteredData_.removeAllElements();
        this.tableModel_.removeAllRows();
    }
    /**
     * A copy is needed because removeAll() clears allData_ and add() appends to it again.
     * Iterating allData_ itself would lose the objects.
     */
    public void rebuild()
    {
        Vector src = (Vector)this.allData_.clone();
        this.removeAll();
        for(int i = 0; i < src.size(); ++i)
            this.add((Comparable)src.elementAt(i));
    }
    /**
     * The specs are compared by reference. Changing the criteria inside the current spec object
     * does not rebuild, so call rebuild() directly in that case.
     */
    public void setFilterSpec(FilterSpec spec)
    {
        if(this.filterSpec_ != spec)
        {
            this.filterSpec_ = spec;
            this.rebuild();
        }
    }
    public FilterSpec getFilterSpec()
    {
        return this.filterSpec_;
    }
    public Object getRowKey(int index)
    {
        return this.tableModel_.getRowKey(index);
    }
    public int getRowIndex(Object key)
    {
        return this.tableModel_.getRowIndex(key);
    }
	public void addTableModelListener(TableModelListener l)
	{
		this.tableModel_.addTableModelListener(l);
	}
	public void removeTableModelListener(TableModelListener l)
	{
		this.tableModel_.removeTableModelListener(l);
	}
	public int getRowCount()
	{
		return this.tableModel_.getRowCount();
	}
	public Object getValueAt(int row, int col)
	{
		return this.tableModel_.getValueAt(row, col);
	}
	public int getColumnCount()
	{
		return this.tableModel_.getColumnCount();
	}
	public String getColumnName(int i)
	{
		return this.tableModel_.getColumnName(i);
	}
	public Class getColumnClass(int columnIndex)
	{
		return this.tableModel_.getColumnClass(columnIndex);
	}
	public boolean isCellEditable(int row, int col)
	{
		return this.tableModel_.isCellEditable(row, col);
	}
	/**
	 * This edits the row store only. The object's sorted position is not recomputed.
	 */
	public void setValueAt(Object val, int row, int col)
	{
        this.tableModel_.setValueAt(val, row, col);
	}
}
