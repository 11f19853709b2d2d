package com.syrerio.uif.core.beancontext;

import java.beans.PropertyChangeListener;

/**
 * <p>
 * Helps the parts of the framework register with a BeanContext.
 * </p>
 */
public class BeanContextHelper {

	/**
	 * <p>
	 * Register a listener for the property changes of a context.
	 * </p>
	 *
	 * @param context BeanContext
	 * @param listener PropertyChangeListener
	 */
	public static void addPropertyChangeListener(BeanContext context,
												 PropertyChangeListener listener) {
		context.addPropertyChangeListener(listener);
	}
}


/* end of file BeanContextHelper.java */
