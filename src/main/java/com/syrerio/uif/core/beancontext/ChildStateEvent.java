package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFEvent;

import java.util.EventListener;

/**
 * <p>
 * ChildStateEvent encapsulates all BeanContext changes that involve the
 * add/Removal/Selection/Deselection of a child.
 * </p>
 */
public class ChildStateEvent extends UFEvent {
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
	 * Both stay null when the public constructor is used; only the static factories set them.
	 */
	private BeanContext ivContext = null;
	private String ivTypeName = null;

	/**
	 * <p>
	 * Create a new ChildStateEvent instance.
	 * </p>
	 *
	 * @param source modified child
	 */
	public ChildStateEvent(Object source) {
		super(source);
	}
	/**
	 * <p>
	 * Create an event telling ChildStateListeners that a child has been added.
	 * </p>
	 *
	 * @param bc modified context
	 * @param c adopted child
	 * @return ChildStateEvent
	 */
	public static ChildStateEvent childAdded(BeanContext bc, Object c) {
		// The event source is the child itself, whereas NestedStateEvent uses the context as its
		// source.
		ChildStateEvent cse = new ChildStateEvent(c);
		cse.ivContext = bc;
		// The type names are the plain literals "Added", "Removed", "Selected" and "Deselected",
		// the same ones NestedStateEvent uses.
		cse.ivTypeName = "Added";
		return cse;
	}
	/**
	 * <p>
	 * Create an event telling ChildStateListeners that a child has been removed.
	 * </p>
	 *
	 * @param bc modified context
	 * @param c offspring
	 * @return ChildStateEvent
	 */
	public static ChildStateEvent childRemoved(BeanContext bc, Object c) {
		ChildStateEvent cse = new ChildStateEvent(c);
		cse.ivContext = bc;
		cse.ivTypeName = "Removed";
		return cse;
	}
	/**
	 * <p>
	 * Create an event telling ChildStateListeners that a child has been selected.
	 * </p>
	 *
	 * @param bc modified context
	 * @param c selected child
	 * @return ChildStateEvent
	 */
	public static ChildStateEvent childSelected(BeanContext bc, Object c) {
		ChildStateEvent cse = new ChildStateEvent(c);
		cse.ivContext = bc;
		cse.ivTypeName = "Selected";
		return cse;
	}
	/**
	 * <p>
	 * Create an event telling ChildStateListeners that a child has been deselected.
	 * </p>
	 *
	 * @param bc modified context
	 * @param c deselected child
	 * @return ChildStateEvent
	 */
	public static ChildStateEvent childDeselected(BeanContext bc, Object c) {
		ChildStateEvent cse = new ChildStateEvent(c);
		cse.ivContext = bc;
		cse.ivTypeName = "Deselected";
		return cse;
	}
	/**
	 * <p>
	 * Query the modified context.
	 * </p>
	 *
	 * @return BeanContext
	 */
	public BeanContext getBeanContext() {
		return ivContext;
	}
	/**
	 * <p>
	 * Set the modified context.
	 * </p>
	 *
	 * @param bc BeanContext
	 */
	public void setBeanContext(BeanContext bc) {
		ivContext = bc;
	}
	/**
	 * <p>
	 * Set the event type.
	 * </p>
	 *
	 * @param type event type name
	 */
	public void setTypeName(String type) {
		ivTypeName = type;
	}
	/**
	 * <p>
	 * Query the event type.
	 * </p>
	 *
	 * @return Type
	 */
	public String getTypeName() {
		return ivTypeName;
	}
	/**
	 * <p>
	 * Dispatch the child state event; a veto from the listener is ignored.
	 * </p>
	 * @param listener EventListener to dispatch the event to.
	 */
	public void deliver(EventListener listener) {
	  // The cast throws ClassCastException for any other listener type; a veto never reaches the
	  // caller, but any other exception from the listener does.
	  try { ((ChildStateListener)listener).childStateChanged(this); }
	  catch (ChildVetoException cve) {}
	}
}


/* end of file ChildStateEvent.java */
