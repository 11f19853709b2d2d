package com.syrerio.uif.controls;

import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * This class is used to group UFButtons together.  It is also
 * used to set the orientation style for UFButtons as List of Buttons.
 * The default orientation style is horizontal for these buttons. 
 * 
 * @see com.syrerio.uif.controls.UFButton
 */
public class UFButtonGroup extends JPanel 
{
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83\n\n(C)Copyright IBM Corp 1997,1998,1999\n(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with IBM Corp";

	//---------------------Constants-----------------------------------------------
	/**
	 * Constant for alignment of the UFButtons in a column of buttons.
	 *
    * Value is: 1
	 */
	public final static int ORIENTATION_VERTICAL = 1;
	/**
	 * Constant for alignment of the UFButtons in a row of buttons.
	 *
    * Value is: 0
	 */
	public final static int ORIENTATION_HORIZONTAL = 0;
	//---------------------Constructors--------------------------------------------
	/**
	 * This creates a horizontal UFButtonGroup.
	 */
	public UFButtonGroup() 
	{
		this(UFButtonGroup.ORIENTATION_HORIZONTAL);
	}

	/**
	 * This creates a UFButtonGroup with the given orientation.
	 *
	 * @param orientation  The orientation style for the  UFButtons
	 * @see BoxLayout
   * @see #ORIENTATION_HORIZONTAL
   * @see #ORIENTATION_VERTICAL
	 */
	public UFButtonGroup(int orientation) 
	{
		super();
		this.setName("UFButtonGroup");
		// The outer FlowLayout keeps the button panel at its preferred size and aligned right.
		this.setLayout(new FlowLayout(FlowLayout.RIGHT));
		this.panel = new JPanel();
		this.panel.setName("panel");
		// Any other value, including BoxLayout's LINE_AXIS and PAGE_AXIS, falls back to
		// horizontal.
		if(orientation == UFButtonGroup.ORIENTATION_VERTICAL || orientation == UFButtonGroup.ORIENTATION_HORIZONTAL)
			this.panel.setLayout(new BoxLayout(this.panel, orientation));
		else
			this.panel.setLayout(new BoxLayout(this.panel, BoxLayout.X_AXIS));
		this.add(this.panel);
	}
	//---------------------Instance Variables--------------------------------------
	private JPanel panel = null;
	//---------------------Public Methods------------------------------------------
	/**
	 * This method adds the UFButton to the UFButtonGroup.
	 *
	 * @param   button 	the component to be added
	 * @return 	the component argument
	 */
	public UFButton add(UFButton button) 
	{
		// Only this overload puts a button in the box panel. A UFButton passed as a Component goes
		// to the inherited add() and into the outer FlowLayout.
		this.panel.add(button);
		return button;
	}
}
