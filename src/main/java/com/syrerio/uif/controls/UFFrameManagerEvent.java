/*
 * Describes one change reported by the frame manager. The manager constructs it with itself as
 * generator and calls exactly one init method, which records a kind code, a text label and the
 * frame through setInfo. The manager then broadcasts it, and deliver hands it to each registered
 * listener.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;

import java.util.EventListener;

public class UFFrameManagerEvent
	extends UFEvent
{
	private static final String COPYRIGHT = "Licensed Materials-Property of Example, 5697-B83\n" +
			"\n" +
			"(C)Copyright Example Corp 1997,1998,1999\n" +
			"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n" +
			"\n" +
			"All rights reserved\n" +
			"\n" +
			"US Government Users Restricted Rights:\n" +
			"\tUse, duplication, or disclosure restricted\n" +
			"\tby GSA ADP Schedule Contract with Example Corp" ;

	public UFFrameManagerEvent(Object generator)
	{
		super(generator);
	}

	/**
	 * The listener must implement UFFrameManagerListener, or the cast throws ClassCastException.
	 */
	public void deliver(EventListener listen)
	{
		((UFFrameManagerListener)listen).frameManagerEvent(this);
	}
	
	public void initFrameAdded(UFFrame frame)
	{
		setInfo(FRAME_ADDED, "Frame Added", frame);
	}

	public void initFrameDeleted(UFFrame frame)
	{
		setInfo(FRAME_DELETED, "Frame Deleted", frame);
	}
	
	public void initFrameReceivedFocus(UFFrame frame)
	{
		setInfo(FRAME_RECEIVED_FOCUS, "Frame Received Focus", frame);
	}

	public void initFrameClosing(UFFrame frame)
	{
		setInfo(FRAME_CLOSING, "Frame Closing", frame);
	}

	
	/**
	 * These are the kind codes passed to setInfo, and each of the four init methods uses a
	 * different one.
	 */
	public static final int FRAME_ADDED           = 1000;
	public static final int FRAME_DELETED         = 1001;
	public static final int FRAME_RECEIVED_FOCUS  = 1002;
	public static final int FRAME_CLOSING         = 1003;
}
