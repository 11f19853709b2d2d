/*
 * A status-bar field: a panel with a lowered bevel border that holds one left-aligned label, whose
 * text is replaced through setText and painted right away rather than waiting for the normal
 * repaint cycle.
 */
package com.syrerio.uif.controls;

import java.awt.BorderLayout;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

class StatusLabel extends JPanel  
{
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83\n\n(C)Copyright IBM Corp 1997,1998,1999\n(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with IBM Corp";

	private JLabel statusLabel = null;
	// -------------------Constructors--------------------------------------------
	public StatusLabel() 
	{
		this.setLayout(new BorderLayout());
		this.setBorder(new CompoundBorder(new EmptyBorder(0, 0, 0, 0), new BevelBorder(BevelBorder.LOWERED)));
		// A single space rather than empty text gives the label a line height, so the bar keeps
		// its height before any status is shown.
		this.statusLabel = new JLabel(" ");
		this.statusLabel.setHorizontalAlignment(SwingConstants.LEFT);
		this.statusLabel.setBorder(new EmptyBorder(1, 5, 1, 1));
		this.add(this.statusLabel, BorderLayout.CENTER);
	}
	// -------------------Public Methods (External API)---------------------------
	public void setText(String text) 
	{
		synchronized (this.statusLabel) 
		{
			this.statusLabel.setText(text);
			// getGraphics returns null while the label is not displayable, so painting is skipped
			// then; otherwise update paints the new text at once, and the borrowed Graphics is
			// disposed afterwards.
			Graphics g = this.statusLabel.getGraphics();
			if(g != null)
			{
				this.statusLabel.update(g);
				g.dispose();
			}
		}
	}
}
