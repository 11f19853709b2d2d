package com.syrerio.uif.controls;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * An extension of JMenuBar that provides an easy means of determining
 * whether a particular menu is currently in the menu bar.
 *
 * @see javax.swing.JMenuBar
 */
public class UFMenuBar extends JMenuBar {
	private final static String COPYRIGHT =
		"Licensed Materials-Property of Example, 5697-B83\n\n"
			+ "(C)Copyright Example Corp 1997,1998,1999\n"
			+ "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n"
			+ "All rights reserved\n\n"
			+ "US Government Users Restricted Rights:\n"
			+ "\tUse, duplication, or disclosure restricted\n"
			+ "\tby GSA ADP Schedule Contract with Example Corp";

/**
 * Instantiates a new menu bar and sets its name. 
 */
public UFMenuBar() {
	setName("UFMenuBar");
}
/**
 * Returns a particular menu of the menu bar, given that menu's
 * label. If the menu doesn't exist, this method returns null.
 *
 * @param label the label of the menu to be returned
 *
 * @return the menu with the requested label (or null if it doesn't
 * exist)
 *
 */
public JMenu getMenu(String label) {
	JMenu returnMenu = null;
	// Only the first menu whose text equals the label is returned, so when two menus share a label
	// the later one cannot be reached here. A null label never matches, and the result is null.
	for (int i = 0; i < getMenuCount(); i++) {
		if (getMenu(i).getText().equals(label)) {
			returnMenu = getMenu(i);
			break;
		}
	}
	return returnMenu;
}
}
