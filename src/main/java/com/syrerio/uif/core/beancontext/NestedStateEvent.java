package com.syrerio.uif.core.beancontext;

import java.util.EventListener;

/**
 * <p>
 * The NestedStateEvent class allows for a collection of children to be treated
 * like a subtree.  This collection of children is propagated through the beans
 * context as a single child.
 * </p>
 */
public class NestedStateEvent extends ChildStateEvent {
	//	static control
	private static final String COPYRIGHT = 
		  "Licensed Materials-Property of Northwind Group, 5697-B83\n\n"
		+ "(C)Copyright Northwind Group 1997,1998,1999\n"
		+ "(C)Copyright Contoso Labs, a Northwind Group company 1997,1998,1999\n\n"
		+ "All rights reserved\n\n"
		+ "US Government Users Restricted Rights:\n"
		+ "\tUse, duplication, or disclosure restricted\n"
		+ "\tby GSA ADP Schedule Contract with Northwind Group";

	/**
	 * The array is kept as passed, not copied, so later changes by the caller show through
	 * getChildren(); it may be null.
	 */
	private Object[] ivChildren = null;
	private BeanContext ivPropagationID = null;

	/**
	 * <p>
	 * Create a new NestedStateEvent instance.
	 * <p>
	 *
	 * @param source modified source
	 */
	public NestedStateEvent(Object source) {
		super(source);
	}
	/**
	 * <p>
	 * Create an event telling NestedStateListeners that a collection of
	 * children have been added.
	 * </p>
	 *
	 * @param bc modified context
	 * @param children collection of new children
	 * @return NestedStateEvent
	 */
	public static NestedStateEvent childrenAdded(BeanContext bc,
												 Object[] children) {
		// The source here is the context, not a child, so getSource() and getBeanContext() return
		// the same object.
		NestedStateEvent nse = new NestedStateEvent(bc);
		nse.ivChildren = children;
		nse.setBeanContext(bc);
		// Set through the setters because the superclass fields are private.
		nse.setTypeName("Added");
		return nse;
	}
	/**
	 * <p>
	 * Create an event telling NestedStateListeners that a collection of
	 * children have been removed.
	 * </p>
	 *
	 * @param bc modified context
	 * @param children collection of removed children
	 * @return NestedStateEvent
	 */
	public static NestedStateEvent childrenRemoved(BeanContext bc,
												   Object[] children) {
		NestedStateEvent nse = new NestedStateEvent(bc);
		nse.ivChildren = children;
		nse.setBeanContext(bc);
		nse.setTypeName("Removed");
		return nse;
	}
	/**
	 * <p>
	 * Create an event telling NestedStateListeners that a collection of
	 * children have been selected.
	 * </p>
	 *
	 * @param bc modified context
	 * @param children collection of selected children
	 * @return NestedStateEvent
	 */
	public static NestedStateEvent childrenSelected(BeanContext bc,
													Object[] children) {
		NestedStateEvent nse = new NestedStateEvent(bc);
		nse.ivChildren = children;
		nse.setBeanContext(bc);
		nse.setTypeName("Selected");
		return nse;
	}
	/**
	 * <p>
	 * Create an event telling NestedStateListeners that a collection of
	 * children have been deselected.
	 * </p>
	 *
	 * @param bc modified context
	 * @param children collection of deselected children
	 * @return NestedStateEvent
	 */
	public static NestedStateEvent childrenDeselected(BeanContext bc,
													  Object[] children) {
		NestedStateEvent nse = new NestedStateEvent(bc);
		nse.ivChildren = children;
		nse.setBeanContext(bc);
		nse.setTypeName("Deselected");
		return nse;
	}
	/**
	 * <p>
	 * Query the collection of children.
	 * </p>
	 *
	 * @return Collection of modified children
	 */
	public Object[] getChildren() {
		return ivChildren;
	}
	/**
	 * <p>
	 * Query whether an object is one of the event's children.
	 * </p>
	 */
	public boolean isChild(Object child) {
		if (ivChildren != null) {
			for (int i = 0; i < ivChildren.length; i++) {
				if (ivChildren[i] == child)
					return true;
			}
		}
		return false;
	}
	/**
	 * <p>
	 * Set the context that propagates the event.
	 * </p>
	 */
	public void setPropagationID(BeanContext id) {
		ivPropagationID = id;
	}
	/**
	 * <p>
	 * Query the context that propagates the event.
	 * </p>
	 */
	public BeanContext getPropagationID() {
		return ivPropagationID;
	}
	/**
	 * <p>
	 * Query whether the event has been propagated.
	 * </p>
	 */
	public boolean isPropagated() {
		return ivPropagationID != null;
	}
	/**
	 * <p>
	 * Dispatch the nested state event.
	 * </p>
	 *
	 * @param listener EventListener to dispatch the event to.
	 */
	public void deliver(EventListener listener) {
	  ((NestedStateListener)listener).nestedStateChanged(this);
	}
}


/* end of file NestedStateEvent.java */
