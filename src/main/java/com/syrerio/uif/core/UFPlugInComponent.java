package com.syrerio.uif.core;

import java.util.Hashtable;

/**
 * <p>UFPlugInComponent provides the basic fuctionality for Beans that will need to
 * interact with the uiframework's plug-in features.</p>
 */
public class UFPlugInComponent extends UFComponent {
	//	static control
	private static final String COPYRIGHT =
		  "Licensed Materials-Property of Northwind Group, 5697-B83\n\n"
		+ "(C)Copyright Northwind Group 1997,1998,1999\n"
		+ "(C)Copyright Contoso Labs, a Northwind Group company 1997,1998,1999\n\n"
		+ "All rights reserved\n\n"
		+ "US Government Users Restricted Rights:\n"
		+ "\tUse, duplication, or disclosure restricted\n"
		+ "\tby GSA ADP Schedule Contract with Northwind Group";

	private static final String CONSOLE_DATA_DIR = ".tmeconsole";

	/**
	 * <p>Construct the UFPlugInComponent.</p>
	 */
	public UFPlugInComponent() {
		super();
		// A new component reports not initialized until init() runs; uninit() leaves this flag
		// unchanged.
		ivInited = false;
		// The 50 is only an initial capacity; the table grows as needed.
		ivParameters = new Hashtable(50);
	}
	/**
	 * <p>Initialize the component.</p>
	 */
	public void init() {
		ivInited = true;
	}
	/**
	 * <p>Uninitialize the component.</p>
	 */
	public void uninit() {
	}
	/**
	 * <p>Query the initialization status of the component.</p>
	 *
	 * @return <b>true</b> if the component is initialized, <b>false</b> otherwise.
	 */
	public boolean isInited() {
		return ivInited;
	}

	/**
	 * Both fields are transient, so they are excluded when the component is serialized.
	 */
	private transient boolean ivInited = false;
	private transient Hashtable ivParameters = new Hashtable(50);
}
