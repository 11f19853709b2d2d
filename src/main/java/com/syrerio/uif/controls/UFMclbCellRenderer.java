package com.syrerio.uif.controls;

import java.awt.Component;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The cell renderer of a <code>UFMclb</code>. A row is drawn as one
 * list item, so no single cell shows a focus border.
 * @see UFMclb
 */
public class UFMclbCellRenderer extends DefaultTableCellRenderer {
	/**
	 * Returns the label that draws the value of one cell.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		return super.getTableCellRendererComponent(table, value, isSelected,
				false, row, col);
	}
}
