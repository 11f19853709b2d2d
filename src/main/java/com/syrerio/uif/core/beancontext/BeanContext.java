package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFComponent;
import com.syrerio.uif.util.UFResourceLoader;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;
import java.util.Vector;

/**
 * <p>
 * The BeanContext holds the beans of an application and tells its listeners when
 * children are added and when its locale changes.
 * </p>
 */
public class BeanContext extends UFComponent {

	/**
	 * <p>
	 * Add children to the context. NestedStateListeners hear one event holding all of
	 * them, ChildStateListeners one event for each child.
	 * </p>
	 *
	 * @param children the new children
	 */
	public void addChildren(Object[] children) throws ChildVetoException {
		for (int i = 0; i < children.length; i++)
			ivChildren.addElement(children[i]);
		broadcastEvent(NestedStateEvent.childrenAdded(this, children));
		for (int i = 0; i < children.length; i++)
			broadcastEvent(ChildStateEvent.childAdded(this, children[i]));
	}
	/**
	 * <p>
	 * Register a listener for the property changes of the context.
	 * </p>
	 *
	 * @param listener PropertyChangeListener
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		ivChanges.addPropertyChangeListener(listener);
	}
	/**
	 * <p>
	 * Remove a listener added with addPropertyChangeListener.
	 * </p>
	 *
	 * @param listener PropertyChangeListener
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		ivChanges.removePropertyChangeListener(listener);
	}
	/**
	 * <p>
	 * Set the locale of the application. The resource loader takes it on, then the
	 * listeners hear a "Locale" property change.
	 * </p>
	 *
	 * @param locale the new Locale
	 */
	public void setLocale(Locale locale) {
		Locale old = getLocale();
		UFResourceLoader.setLocale(locale);
		ivChanges.firePropertyChange("Locale", old, locale);
	}
	/**
	 * <p>
	 * Query the locale of the application.
	 * </p>
	 *
	 * @return Locale
	 */
	public Locale getLocale() {
		return UFResourceLoader.getLocale();
	}

	private Vector ivChildren = new Vector();
	private PropertyChangeSupport ivChanges = new PropertyChangeSupport(this);
}


/* end of file BeanContext.java */
