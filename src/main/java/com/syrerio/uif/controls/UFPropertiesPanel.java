package com.syrerio.uif.controls;

import java.util.EventObject;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Represents a "properties panel" that displays a set of property sheets.
 *
 * <p>This class is abstract so that we can define the UI with
 * different approaches.
 * The basic structure used to represent a properties panel is the <i>Property Sheet</i>,
 * represented by {@link com.syrerio.uif.controls.UFPropertySheet UFPropertySheet}. Refer
 * to the sheet class for detailed information about its structure and components.
 *
 * <p><b>Usage Notes:</b>
 * <p>An application uses a class that extends this class by first populating it with property sheets
 * that can be displayed by the panel. The manner in which property sheets are displayed depends on the
 * layout that has been implemented by the concrete class. For example, the tabbed implementation displays
 * in a tabbed form, using each property sheet heading as the tab text.
 *
 * <p>Note that the property panel implementation is responsible for displaying the UI for property
 * sheets, so the properties panel decides how the sheet is represented and calls the necessary methods
 * of the sheet to make the representations work.
 */
public abstract class UFPropertiesPanel extends JPanel {
	/** eyecatcher */
	private final static String COPYRIGHT =
		"Licensed Materials-Property of Example, 5697-B83\n\n"
			+ "(C)Copyright Example Corp 1997,1998,1999\n"
			+ "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n"
			+ "All rights reserved\n\n"
			+ "US Government Users Restricted Rights:\n"
			+ "\tUse, duplication, or disclosure restricted\n"
			+ "\tby GSA ADP Schedule Contract with Example Corp";

	/** The list of listeners. */
	private Vector changeListeners_ = new Vector();

	/**
	 * The basic event that is distributed to the selection change listeners.
	 *
	 * <p>The event object includes pointers to the "from" and "to" objects involved
	 * in the event. The objects used to represent these will be the same as those used
	 * by the various methods of the SelectionChangeListener class. 
	 *
	 */
	public static class SelectionEvent extends EventObject {

		/** The origin of the selection event. */
		private Object from_;

		/** The destination of the selection event. */
		private Object to_;

		/**
		 * Creates a new selection event, to pass to all listeners as the
		 * event object. The origin and destination of the requested change are
		 * packed into the event.
		 *
		 * @param panel the object that is the source of the event
		 * @param from the item that is currently selected/previously selected
		 * @param to the destination of the operation
		 */
		public SelectionEvent(UFPropertiesPanel panel, Object from, Object to) {
			// EventObject rejects a null source with an IllegalArgumentException, so every event
			// must name its panel.
			super(panel);
			from_ = from;
			to_ = to;
		}

		/**
		 * Returns the origin of the transfer pointed to by this event.
		 *
		 * @return origin of the transfer pointed to by this event
		 */
		public Object getFrom() {
			return from_;
		}

		/**
		 * Returns the destination of the transfer pointed to by this event.
		 *
		 * @return destination of the transfer pointed to by this event
		 */
		public Object getTo() {
			return to_;
		}
	}

	/**
	 * An interface to capture the different kinds of selection change events that can occur and let the
	 * listener respond appropriately.
	 *
	 * <p>The interface provides for methods to notify listeners at different times during the event. The
	 * <code>selectionChangeRequested</code> method is used to allow the listener to decide whether an event should be
	 * allowed to continue (e.g., validating the input of the current form, prompting the user for disposition
	 * of the "dirty" object).
	 *
	 */
	public interface SelectionChangeListener {

		/**
		 * Notification that a selection change is being requested. This method allows all listeners to
		 * be notified and respond to a potential operation. If the listener doesn't approve of the operation,
		 * it throws the veto exception.
		 *
		 * @param changeEvent the event being fired that needs to be handled
		 *
		 * @exception SelectionVetoException thrown if the listener wishes to block the operation
		 */
		public void selectionChangeRequested(SelectionEvent changeEvent) throws SelectionVetoException;

		/**
		 * Notification that a selection change has been completed. This method allows all listeners to be
		 * notified and respond to the change.
		 *
		 * @param changeEvent the event being fired that needs to be handled
		 */
		public void selectionChanged(SelectionEvent changeEvent);
	}

	/**
	 * Exception thrown by a registered listener to prevent a selection change. It stops
	 * the notification of the remaining listeners immediately.
	 *
	 */
	public static class SelectionVetoException extends Exception {
	}

	/**
	 * Adds a new selection into this properties panel that is at the absolute highest level.
	 *
	 * <p>The object that identifies the new sheet will be the sheet itself.
	 *
	 * @param sel the new property sheet to add
	 */
	public void addSelection(UFPropertySheet sel) {
		// The cast selects the (sheet, key) overload. Without it, the (parent, sheet) overload is
		// more specific and would be chosen, making the sheet its own parent.
		addSelection(sel, (Object) sel);
	}

	/**
	 * Adds a new selection into this properties panel as a subsheet of another property sheet.
	 *
	 * <p>The object that identifies the new sheet will be the sheet itself.
	 *
	 * @param parent the parent of the new sheet
	 * @param sel    the new property sheet to add
	 */
	public void addSelection(UFPropertySheet parent, UFPropertySheet sel) {
		// The sheet also serves as its own key, so later lookups must pass the same sheet object.
		addSelection(parent, sel, (Object) sel);
	}

	/**
	 * Adds a new selection into this properties panel as a subsheet of another property sheet.
	 * A null parent adds the sheet at the highest level.
	 *
	 * @param parent the parent of the new sheet
	 * @param sel    the new property sheet to add
	 * @param key    the identifying key for the new sheet
	 */
	public abstract void addSelection(UFPropertySheet parent, UFPropertySheet sel, Object key);

	/**
	 * Adds a new selection into this properties panel that is at the absolute highest level,
	 * identified by the provided key.
	 *
	 * @param sel the new property sheet to add
	 * @param key the identifying key for the new sheet
	 */
	public void addSelection(UFPropertySheet sel, Object key) {
		// A null parent is the only way the abstract method learns a sheet belongs at the top
		// level.
		addSelection(null, sel, key);
	}

	/**
	 * Adds a listener for selection changes.
	 *
	 * @param l the listener to add
	 */
	public void addSelectionChangeListener(SelectionChangeListener l) {
		// A listener that is already registered is not added again, so each fire calls it only
		// once. Equality here is decided by equals, not identity.
		if (!changeListeners_.contains(l))
			changeListeners_.addElement(l);
	}

	/**
	 * Fires off a selection change event to all registered listeners.
	 *
	 * @param from the origin of the transfer
	 * @param to the destination of the transfer
	 */
	protected void fireSelectionChanged(Object from, Object to) {
		SelectionEvent ev = new SelectionEvent(this, from, to);
		// Listeners are called in registration order and all receive the same event instance.
		for (int i = 0; i < changeListeners_.size(); i++)
			((SelectionChangeListener) changeListeners_.elementAt(i)).selectionChanged(ev);
	}

	/**
	 * Fires off a request to all registered selection change listeners that a selection change
	 * is currently desired. If any of the listeners object to the move, the remaining
	 * listeners are skipped and the transfer is refused.
	 *
	 * @param from the origin of the transfer
	 * @param to the destination of the transfer
	 *
	 * @return true if the transfer should proceed, false if the transfer is prevented
	 */
	protected boolean fireSelectionChangeRequested(Object from, Object to) {
		SelectionEvent ev = new SelectionEvent(this, from, to);
		boolean changeOK = true;
		try {
			// The first veto ends the loop. Listeners after the vetoing one are never asked. Those
			// before it have already approved and get no notice that the change was refused.
			for (int i = 0; i < changeListeners_.size(); i++)
				((SelectionChangeListener) changeListeners_.elementAt(i)).selectionChangeRequested(ev);
		} catch (SelectionVetoException ex) {
			// A veto is turned into a false result and never propagates to the caller.
			changeOK = false;
		}

		return changeOK;
	}

	/**
	 * Returns the property sheet associated with the identifying key. If there is no property
	 * associated with the key, this method returns null.
	 *
	 * @param key the key associated with the property sheet
	 *
	 * @return the property sheet (or null if a sheet for the requested key isn't available)
	 */
	public abstract UFPropertySheet getPropertySheet(Object key);

	/**
	 * Removes a selection entirely from the set of properties panels.
	 *
	 * @param key the key associated with the property sheet that needs to be removed
	 */
	public abstract void removeSelection(Object key);

	/**
	 * Removes a listener for selection changes.
	 *
	 * @param l the listener to remove
	 */
	public void removeSelectionChangeListener(SelectionChangeListener l) {
		// Removing a listener that was never registered has no effect.
		changeListeners_.removeElement(l);
	}

	/**
	 * Sets the current selection for the property sheet using its
	 * associated key. If the key provided is not found, this should
	 * be considered an error.
	 *
	 * @param key the key associated with the property sheet
	 */
	public abstract void setSelection(Object key);
}
