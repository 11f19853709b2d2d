/*
 * Base for components that send UFEvents. Each instance owns a UFEventTracker created with itself
 * as owner, and the listener methods register, unregister and broadcast through it by event class
 * name. A call to broadcastEvent reaches only listeners registered under the event's exact class
 * name. dispose empties the tracker's listener lists.
 */
package com.syrerio.uif.core;

import java.beans.Beans;
import java.util.EventListener;

public class UFComponent extends Beans implements UFEventSource, EventListener {


	private static final String COPYRIGHT =
	  "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	  "(C)Copyright Example Corp 1997,1998,1999\n"+ 
	  "(C)Copyright Sample Software, an Example Corp Co 1997,1998,1999\n\n" + 
	  "All rights reserved\n\n" +
	  "US Government Users Restricted Rights:\n"+
	  "\tUse, duplication, or disclosure restricted\n"+
	  "\tby GSA ADP Schedule Contract with Example Corp";

	public UFEventTracker getEventTracker() {

		return(ivTracker);

	}

	/**
	 * addEventListener( ) Registers an event listener.
	 */
	protected void addEventListener(EventListener listener, String eventClass) {

		// eventClass must be the concrete event's full class name, since broadcast looks listeners
		// up by Class.getName().
		getEventTracker().register(listener, eventClass);

	}

	/**
	 * removeEventListener( ) Unregisters an event listener.
	 */
	protected void removeEventListener(EventListener listener, String eventClass) {

		getEventTracker().unregister(listener, eventClass);

	}

	protected void broadcastEvent(UFEvent event) {

		getEventTracker().broadcast(event);

	}

	/**
	 * dispose( ) Dispose the event tracker.
	 */
	public void dispose() {

		getEventTracker().dispose();

	}

	private UFEventTracker ivTracker = new UFEventTracker(this);

} // UFComponent
