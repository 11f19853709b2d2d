package com.syrerio.uif.core.beancontext;

import java.beans.PropertyChangeEvent;
import java.util.EventListener;

/**
 * <p>
 * The BeanContext listener interface provides notification for all updates to
 * the namespace (context).
 * </p>
 */
public interface BeanContextListener extends EventListener {
	//	static control
	static final String	COPYRIGHT =
		  "Licensed Materials-Property of Northwind Group, 5697-B83\n\n"
		+ "(C)Copyright Northwind Group 1997,1998,1999\n"
		+ "(C)Copyright Contoso Labs, a Northwind Group company 1997,1998,1999\n\n"
		+ "All rights reserved\n\n"
		+ "US Government Users Restricted Rights:\n"
		+ "\tUse, duplication, or disclosure restricted\n"
		+ "\tby GSA ADP Schedule Contract with Northwind Group";

	/**
	 * <p>
	 * Called whenever a property of the beanContext changes.
	 * </p>
	 *
	 * @param ev PropertyChangeEvent
	 */
	abstract public void beanContextChanged(PropertyChangeEvent ev);
}


/* end of file BeanContextListener.java */
