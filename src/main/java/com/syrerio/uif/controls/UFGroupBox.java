/*
 * A panel whose border shows the given title around its contents. Like the frame classes, it sets
 * a fixed component name.
 */
package com.syrerio.uif.controls;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class UFGroupBox
	extends JPanel
{
	private static final String COPYRIGHT = "Licensed Materials-Property of Example, 5697-B83\n" +
			"\n" +
			"(C)Copyright Example Corp 1997,1998,1999\n" +
			"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n" +
			"\n" +
			"All rights reserved\n" +
			"\n" +
			"US Government Users Restricted Rights:\n" +
			"\tUse, duplication, or disclosure restricted\n" +
			"\tby GSA ADP Schedule Contract with Example Corp" ;

	public UFGroupBox(String title)
	{
		super();
		// Every group box gets this same name, so a lookup by name matches all instances, not just
		// one.
		setName("UFGroupBox");
		setBorder(new TitledBorder(title));
	}
}
