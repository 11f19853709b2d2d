package com.syrerio.uif.core;

import javax.swing.JPanel;

/**
 * <p>
 * UFView is the root class for all Views in the MVC class series.
 * </p>
 */
public class UFView extends JPanel  {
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
	 * Create a new UFView instance.
	 * </p>
	 */
	public UFView() {
		super();
		// Both constructors set the same component name; subclasses may rename after construction.
		setName("UFView");
	}
	/**
	 * <p>
	 * Create a new UFView instance with a specified UFController.
	 * </p>
	 *
	 * @param controller UFController instance that manages the View
	 */
	public UFView(UFController controller) {
		super();
		// Only the controller reference is stored; the view is not added to any model's view list
		// here.
		ivController = controller;
		setName("UFView");
	}
	/**
	 * <p>
	 * Query UFController that manages the View.
	 * </p>
	 *
	 * @return Instance of UFController.
	 */
	public UFController getController() {
		return ivController;
	}
	/**
	 * <p>
	 * Set the associate UFModel
	 * </p>
	 *
	 * @param model UFModel
	 */
	protected void setModel(UFModel model) {
		// Stores the reference only; UFModel keeps its own view list through addView, which this
		// does not call.
		ivModel = model;
	}
	/**
	 * <p>
	 * Get the associated UFModel
	 * </p>
	 *
	 * @return UFModel
	 */
	public UFModel getModel() {
		return ivModel;
	}
	/**
	 * <p>
	 * Attach a UFController to the View.
	 * </p>
	 *
	 * @param controller UFController
	 */
	protected void setController(UFController controller) {
		ivController =  controller;
	}
	/**
	 * <p>
	 * Remove the view from its parent container.
	 * </p>
	 */
	public void dispose() {
		// getParent() is null if the view was never added or is already removed, so a repeated
		// dispose does nothing.
		if (getParent() != null)
			getParent().remove(this);
	}

	/**
	 * <p>
	 * Controller that manages this View.
	 * </p>
	 */
	private UFController ivController = null;
	/**
	 * <p>
	 * The UFModel for the this View.
	 * </p>
	 */
	private	UFModel ivModel = null;
}
