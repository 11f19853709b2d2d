package com.syrerio.uif.core.beancontext;

import java.util.EventListener;

/**
 * <p>
 * The NestedStateListener interface provides notification for all changes that
 * effect the state of a sub-tree.
 * </p>
 */
public interface NestedStateListener extends EventListener {
	//	static control
	public static final String COPYRIGHT = 
		  "Licensed Materials-Property of Northwind Group, 5697-B83\n\n"
		+ "(C)Copyright Northwind Group 1997,1998,1999\n"
		+ "(C)Copyright Contoso Labs, a Northwind Group company 1997,1998,1999\n\n"
		+ "All rights reserved\n\n"
		+ "US Government Users Restricted Rights:\n"
		+ "\tUse, duplication, or disclosure restricted\n"
		+ "\tby GSA ADP Schedule Contract with Northwind Group";

	/**
	 * <p>
	 * Notification of nested modifications.
	 * </p>
	 */
	void nestedStateChanged(NestedStateEvent event);
}


/* end of file NestedStateListener.java */
