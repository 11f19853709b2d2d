package com.syrerio.uif.controls;

import com.syrerio.uif.util.PgUpPgDnListener;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
  * A multi-column list box backed by a <code>UFMclbTableModel</code>.
  * Columns are added with <code>addColumn(String)</code> and drawn
  * with this table's cell renderer.
  * The usual selection model (<code>ListSelectionModel</code>) and
  * event handling is provided by <code>JTable</code>.
  * @see javax.swing.ListSelectionModel
  */ 
public class UFMclb extends JTable {
   private static final String COPYRIGHT = 
      "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
      "(C)Copyright Examplesoft Corp 1997,1998,1999\n" +
      "(C)Copyright Northwind Software, an Examplesoft Co 1997,1998,1999\n\n" +
      "All rights reserved\n\n" + 
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
      "\tby GSA ADP Schedule Contract with Examplesoft Corp";

   /**
     * Sets up a new UFMclb with an empty data model. 
	 */
	public UFMclb() {
		// JTable's constructor calls setModel, so this initial model also receives a
		// ModelListener.
		super(new UFMclbTableModel());
		setShowGrid(false);
		setColumnSelectionAllowed(false);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTableHeader().setReorderingAllowed(false);

		// Columns keep their set widths, and the surrounding scroll pane handles any overflow
		// sideways.
		setAutoResizeMode(AUTO_RESIZE_OFF);
		// Columns appear only through addColumn(String). The model's column count creates none on
		// its own.
		setAutoCreateColumnsFromModel(false);

		// Remove the horizontal gap between cells
		setIntercellSpacing(new Dimension(0, getIntercellSpacing().height));

		// Bind PageUp/PageDown keys
		new PgUpPgDnListener(this);
	}

	/**
	 * Matches the viewport background to this table's background,
	 * then paints the table.
	 * @param g graphics context
	 */
	public void paint(Graphics g) {
		// Matching the viewport colour makes the empty area below the last row look like part of
		// the table.
		if (getParent().getBackground() != getBackground()
			 && (getParent() instanceof JViewport)) {
			getParent().setBackground(getBackground());
		}
		super.paint(g);
	}

	 /**
	  * Sets the data model for this table.
	  *
	  * @param newModel  the new data source for this table.
	  */
	 public void setModel(TableModel newModel) {
		 // The previous model stops reporting to this table.
		 if (modelListener_ != null)
			 getModel().removeTableModelListener(modelListener_);
		 super.setModel(newModel);
		 // Each call adds a new ModelListener to the incoming model. Insert and delete events then
		 // drive scrolling and repainting.
		 modelListener_ = new ModelListener();
		 getModel().addTableModelListener(modelListener_);
	 }

	 /** The listener on the current model; set by JTable's constructor through setModel. */
	 private ModelListener modelListener_;
	 
	
	/**
	  * Adds a new column to the table.
	  *
	  * @param heading  the column heading.
	  * @return TableColumn  the new column.
	  */
	public TableColumn addColumn(String heading) {
		// The model index is the current column count, so the nth added column reads model column
		// n-1. The column keeps the renderer set at this moment, and later setCellRenderer calls
		// do not reach it.
		TableColumn col = 
			new TableColumn(getColumnModel().getColumnCount());
		col.setCellRenderer(cellRenderer_);
		col.setHeaderValue(heading);

		addColumn(col);

		return col;
	}
	 
	 /**
	* Scrolls the view (if necessary) to ensure that the item at
	* index specified is visible.
	*
	* @param index  the index to be made visible.
	*/
	public void ensureIndexIsVisible(int index) {
		// Only the upper bound is checked here. The scroll is deferred to the event queue, after
		// the current event has been handled.
		if (index > getRowCount() - 1) {
			throw new 
				IndexOutOfBoundsException("rows=" + getRowCount() + ", index=" + index);
		}
		SwingUtilities.invokeLater(new ScrollbarAdjuster(index));
	}

	/* Accessing the cell renderer */

	/**
	* Returns the cell renderer that this table uses to draw
	* elements.
	*
	* @return  the <code>TableCellRenderer</code> used to draw data.
	*/
	public TableCellRenderer getCellRenderer() { return cellRenderer_; }

	/**
	* Sets the cell renderer to use with this table. 
	*
	* @param renderer  a renderer used to draw the table item.
	*/
	public void setCellRenderer(TableCellRenderer renderer) { cellRenderer_ = renderer; }
	

	/* The preferred and fixed size of the table viewport */

	/**
	* Returns the number of rows that would be displayed if this
	* table were part of a scrolling viewport.
	*
	* @return int  number of rows in this table's scrolling
	*           viewport.
     */
	public int getVisibleRowCount() { return visibleRowCount_; }
	
	/**
	* Sets the number of rows that should be displayed if this
	* table is shown in a scrolling viewport.
	*
	* @param int n  number of rows to display.
	*/
	public void setVisibleRowCount(int n) { visibleRowCount_ = n; }

	/**
     * Returns the "preferred" width and height  needed to properly 
	 * display the elements in this table.  That is the number of 
	 * elements times the height of each, which takes in the 
	 * inter-element gaps.
	 *
	 * @return Dimension  the <code>Dimension</code> needed to display 
	 * the table using the current model, renderer, border, 
	 * padding, and insets.
	 */
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// Example: 10 rows of row height 16 give 160 pixels.
		size.height = 
			getRowCount() * getRowHeight();
		return size;
	}

	/**
	* Returns a minimum size for this component that's big enough to 
	* display a few lines of elements. 
	*
	* @return Dimension	minimum size for this table.
	*/
	public Dimension getMinimumSize() {
		// The table never asks for less than visibleRowCount rows of height.
		return getPreferredScrollableViewportSize();
	}

	/**
	* Returns the preferred width with a height of
	* <code>visibleRowCount</code> rows.
	*
	* @return Dimension  preferred size.
	*/
	public Dimension getPreferredScrollableViewportSize() {
		Dimension size = super.getPreferredSize();
		// With the default 6 rows, row height 16 and spacing 1, this is 6 x 17 = 102 pixels.
		size.height = visibleRowCount_ * 
			(getRowHeight() + getIntercellSpacing().height);
		return size;
	}

	/**
	*  Returns the value to use to scroll in a given direction.
	*
	* @param visibleRect  visible rectangle.
	* @param orientation  scrolling orientation; is one of the 
	*        constants SwingConstants.HORIZONTAL or 
	*        SwingConstants.VERTICAL.  Unused by this
	*        implementation.
 	* @param direction -1 or 1 for up or down respectively. Unused by 
	*        this implementation.
     * @return int	the number of pixels a user would normally 
	*					scroll in the given direction.
	*/
	public int getScrollableUnitIncrement(Rectangle visibleRect, 
										int orientation, 
										int direction) {
		// One unit is always one row plus its spacing, whatever the orientation or direction.
		return getRowHeight() + getIntercellSpacing().height;
	}

	/** 
	 *  Notification from the <code>UIManager</code> that the L&F has changed. 
	 *  Updates the UI of the cell renderer as well.
	 */
	public void updateUI() {
		super.updateUI();
		// JTable's constructor calls updateUI before this class's field initializers run, so
		// cellRenderer_ may still be null here. The deferred UIUpdater reads it later, and its
		// instanceof test skips null.
		SwingUtilities.invokeLater(new UIUpdater());
	}

	/** The drawer for the rows.*/
	protected TableCellRenderer cellRenderer_ = new UFMclbCellRenderer();

	/** The number of rows that should be display within the scroll window.*/
	private int visibleRowCount_ = 6;

	protected class UIUpdater implements Runnable {
		public void run() {
			if (cellRenderer_ instanceof JComponent)
				((JComponent) cellRenderer_).updateUI();
		}
	}
	/** This class is the implementation of the TableModelListener */
	protected class ModelListener implements TableModelListener {
		/**
		 * This method gets called when something in the table's model has changed
		 * We'll get called with a TableModelEvent ev.
		 */
		public void tableChanged(TableModelEvent ev) {
			// HEADER_ROW and DELETE share the value -1, so this branch fires for delete events
			// from removeRow and removeAllRows. UPDATE events match neither branch.
			if (ev.getType() == TableModelEvent.HEADER_ROW) {
				SwingUtilities.invokeLater(new Repainter());
			} else if (ev.getType() == TableModelEvent.INSERT && isShowing()) {
				// For the model's insert events, the last row is the inserted index. The scroll is
				// skipped while the table is not on screen.
				ensureIndexIsVisible(ev.getLastRow());
			}
		}
	}
	/**
	 * Causes the list to be revalidated and repainted, 
	 * run from the event queue.
	 */
	protected class Repainter implements Runnable {
		public void run() {
			revalidate(); repaint();
		}
	}
	/** 
	  * Implementation of Runnable interface.  This code 
	  * scrolls the list so that the list item specified by index 
	  * is visible.  This code actually runs in the event queue. 
	  */
	protected class ScrollbarAdjuster implements Runnable {
		private int index_;

		public ScrollbarAdjuster(int index) {
			index_ = index;
		}

		public void run() {
			// This expects the table to sit in a viewport inside a JScrollPane. In any other setup
			// it does nothing.
			if (getParent() == null 
				 || getParent().getParent() == null
				 || !(getParent().getParent() instanceof JScrollPane)) { return; }
			JScrollPane sp = (JScrollPane)getParent().getParent();

			// scroll so the row at index_ is at the top of the viewport; rows are getRowHeight()
			// apart, the spacing drawn inside each row
			sp.getVerticalScrollBar().getModel().setValue(index_ * getRowHeight());
			SwingUtilities.invokeLater(new Repainter());
		}
	}
}
