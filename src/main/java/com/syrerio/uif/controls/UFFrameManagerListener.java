/*
 * A class registered with addUFFrameManagerListener implements this callback. Through
 * frameManagerEvent it receives every added, deleted, focus and closing event, and the kind code
 * is one of the UFFrameManagerEvent constants.
 */
package com.syrerio.uif.controls;

import java.util.EventListener;

public interface UFFrameManagerListener
	extends EventListener
{
	String COPYRIGHT = "Licensed Materials-Property of Example, 5697-B83\n" +
			"\n" +
			"(C)Copyright Example Corp 1997,1998,1999\n" +
			"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n" +
			"\n" +
			"All rights reserved\n" +
			"\n" +
			"US Government Users Restricted Rights:\n" +
			"\tUse, duplication, or disclosure restricted\n" +
			"\tby GSA ADP Schedule Contract with Example Corp" ;
	public void frameManagerEvent(UFFrameManagerEvent ufe);
}
