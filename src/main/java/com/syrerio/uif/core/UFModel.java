package com.syrerio.uif.core;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>
 * UFModel represents the model in the MVC paradigm.
 * </p>
 */
public class UFModel extends UFPlugInComponent {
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
	 * <p>
	 * Create a new UFModel instance.
	 * </p>
	 */
	public UFModel() {
		super();
	}
	/**
	 * <p>
	 * Create a new UFModel instance with an initial controller.
	 * </p>
	 *
	 * @param controller Controller this model gets data from.
	 */
	public UFModel(UFController controller) {
		// Chains to the no-argument constructor first, so the plug-in state is set up before the
		// controller is registered.
		this();
		addController(controller);
	}
	/**
	 * <p>
	 * Add a Controller to the model.
	 * </p>
	 */
	protected void addController(UFController controller) {
		// The list is created on the first add, so every query below must treat a null list as "no
		// controllers".
		if (ivControllers == null)
			ivControllers = new Vector();
		// A controller already present (by equals) is not added again, so each controller is held
		// once.
		if (!ivControllers.contains(controller))
			ivControllers.addElement(controller);
	}
	/**
	 * <p>
	 * Remove a Controller from the model.
	 * </p>
	 */
	protected void removeController(UFController controller) {
		if (ivControllers != null)
			ivControllers.removeElement(controller);
	}
	/**
	 * <p>
	 * Remove all Controllers from the model.
	 * </p>
	 *
	 * @return Enumeration of removed Controllers or null.
	 * @see ivControllers
	 */
	protected Enumeration removeAllControllers() {
		java.util.Enumeration e = null;
		if (ivControllers != null) {
			e = ((Vector) ivControllers.clone()).elements();
			ivControllers.removeAllElements();
		}
		return e;
	}
	/**
	 * <p>
	 * Query the number of controllers in the model.
	 * </p>
	 *
	 * @return Number of controllers in the model.
	 */
	public int getNumControllers() {
		// Returns 0 both before the first add and after every controller has been removed.
		if (ivControllers != null)
			return ivControllers.size();
		return 0;
	}
	/**
	 * <p>
	 * Retrieve a controller from the model.
	 * </p>
	 *
	 * @param i Index of the controller to retrieve.
	 *
	 * @return Controller from the model or null.
	 */
	public UFController getController(int i) {
		// elementAt throws ArrayIndexOutOfBoundsException outside 0..size-1; null comes back only
		// while no controller has ever been added.
		if (ivControllers != null)
			return (UFController) ivControllers.elementAt(i);
		return null;
	}
	/**
	 * <p>
	 * Query all controllers in the model.
	 * </p>
	 *
	 * @return Enumeration of Controllers or null.
	 */
	public Enumeration getAllControllers() {
		if (ivControllers != null)
			return ivControllers.elements();
		return null;
	}
	/**
	 * <p>Query the top controller in the model.
	 * </p>
	 *
	 * @return First Controller from the model or null.
	 */
	public UFController getController() {
		// Null while the model holds no controller, also after all were removed.
		if (getNumControllers() == 0)
			return null;
		return getController(0);
	}
	/**
	 * <p>
	 * Add a view to the model.
	 * </p>
	 */
	protected void addView(UFView view) {
		// Views follow the same rules as controllers: the list is created lazily and duplicates
		// are ignored.
		if (ivViews == null)
			ivViews = new Vector();
		if (!ivViews.contains(view))
			ivViews.addElement(view);
	}
	/**
	 * <p>
	 * Remove a view from the model.
	 * </p>
	 */
	protected void removeView(UFView view) {
		if (ivViews != null)
			ivViews.removeElement(view);
	}
	/**
	 * <p>
	 * Remove all views from the model.
	 * </p>
	 *
	 * @return Enumeration of removed Views or null.
	 * @see ivViews
	 */
	protected Enumeration removeAllViews() {
		java.util.Enumeration e = null;
		if (ivViews != null) {
			e = ((Vector) ivViews.clone()).elements();
			ivViews.removeAllElements();
		}
		return e;
	}
	/**
	 * <p>
	 * Query the number of views in the model.
	 * </p>
	 *
	 * @return Number of views in the model.
	 */
	public int getNumViews() {
		if (ivViews != null)
			return ivViews.size();
		return 0;
	}
	/**
	 * <p>
	 * Retrieve a view from the model.
	 * </p>
	 *
	 * @param i Index of the view to retrieve.
	 *
	 * @return View from the model or null.
	 */
	public UFView getView(int i) {
		// Null only before the first addView; an out-of-range index on an existing list throws.
		if (ivViews != null)
			return (UFView) ivViews.elementAt(i);
		return null;
	}
	/**
	 * <p>
	 * Query all views in the model.
	 * </p>
	 *
	 * @return Enumeration of Views or null.
	 */
	public Enumeration getAllViews() {
		if (ivViews != null)
			return ivViews.elements();
		return null;
	}
	/**
	 * <p>
	 * Query the top view in the model.
	 * </p>
	 *
	 * @return First View from the model or null.
	 */
	public UFView getView() {
		if (getNumViews() == 0)
			return null;
		return getView(0);
	}

	/**
	 * <p>
	 * Controllers for this Model.
	 * </p>
	 */
	private Vector ivControllers = null;
	/**
	 * <p>
	 * Views for this Model.
	 * </p>
	 */
	private Vector ivViews = null;
}
