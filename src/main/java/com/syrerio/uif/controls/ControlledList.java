package com.syrerio.uif.controls;

import java.awt.Dimension;

import javax.swing.JList;

/**
 * A helper class that overrides getPreferredScrollableViewportSize() 
 * method to set minimum size.
 *
 * @see ListWithControls
 */

final class ControlledList extends JList 
{
    private final ListWithControls owner;

    ControlledList(ListWithControls owner) 
    {
	super();
	this.owner = owner;
    }

    /**
     * The fixed width is set only for the superclass calculation and then restored, so cell layout
     * keeps its own setting. A value of -1 makes the width follow cell contents.
     */
    public Dimension getPreferredScrollableViewportSize() 
    {
	// set the width to our minimal, if available
	final int oldFixedWidth = getFixedCellWidth();
	setFixedCellWidth(owner.minListWidth_);

	// find out what the preferred size is with that width
	final Dimension d = super.getPreferredScrollableViewportSize();

	// revert the fixed width setting
	setFixedCellWidth(oldFixedWidth);
	return d;
    }
}
