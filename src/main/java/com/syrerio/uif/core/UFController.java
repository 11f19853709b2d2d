/*
 * Keeps an ordered list of UFView objects for a plug-in component, ignores duplicates, and
 * disposes the views along with itself. The list is created on the first addView, so the getters
 * return 0 or null until then. dispose calls dispose on each view, clears the list and then runs
 * the superclass dispose.
 */
package com.syrerio.uif.core;

import java.util.Enumeration;
import java.util.Vector;

public class UFController extends UFPlugInComponent
{
	private static final String COPYRIGHT =
	  "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	  "(C)Copyright Example Corp 1997,1998,1999\n"+ 
	  "(C)Copyright Sample Software, an Example Corp Co 1997,1998,1999\n\n" + 
	  "All rights reserved\n\n" +
	  "US Government Users Restricted Rights:\n"+
	  "\tUse, duplication, or disclosure restricted\n"+
	  "\tby GSA ADP Schedule Contract with Example Corp";

	/**
	 * UFController( ) constructor.
	 */
	public UFController() {

		super();
		return;

	}

	/**
	 * UFController( ) constructor.
	 */
	protected UFController(UFView view) {

		super();
		addView(view);
		return;

	}

	protected void addView(UFView view) {

		if (ivViews == null) ivViews = new Vector();
		// contains uses equals, so a view already listed is not added twice.
		if (!ivViews.contains(view)) ivViews.addElement(view);

	}

	protected void removeView(UFView view) {

		if (ivViews != null) ivViews.removeElement(view);

	}

	/**
	 * Returns an enumeration over a copy, so the caller can still walk the removed views after the
	 * list is emptied; returns null if no view was ever added.
	 */
	protected Enumeration removeAllViews() {

		Enumeration e = null;

		if (ivViews != null) {
			e = ((Vector) ivViews.clone()).elements();
			ivViews.removeAllElements();
		}

		return(e);

	}

	public int getNumViews() {

		if (ivViews != null) {
			return(ivViews.size());
		} 

		return(0);

	}

	public UFView getView(int i) {

		if (ivViews != null) return((UFView)ivViews.elementAt(i));

		return(null);

	}

	/**
	 * Enumerates the live list, not a copy.
	 */
	public Enumeration getAllViews() {

		if (ivViews != null) return(ivViews.elements());

		return(null);

	}

	/**
	 * Index 0 is the first view added.
	 */
	public UFView getView() {

		return(getView(0));

	}

	/**
	 * dispose( ) Free all resources, remove the views from the controller.
	 */
	public void dispose() {

		UFView view;

		for (int i = 0; i < getNumViews(); i++) {
			view = getView(i);
			view.dispose();
		}
		removeAllViews();
		super.dispose();

	}

	// Private data.
	private Vector ivViews = null;

} // UFController
