package com.syrerio.uif.core.beancontext;

import java.util.EventListener;

/**
 * <p>
 * The ChildStateListener interface provides methods that receive notification
 * anytime a child is added/removed/selected/deselected from a BeanContext.
 * </p>
 */
public interface ChildStateListener extends EventListener {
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
	 * Notification of new state.
	 * </p>
	 */
	public abstract void childStateChanged(ChildStateEvent event) 
		throws ChildVetoException;
}


/* end of file ChildStateListener.java */
