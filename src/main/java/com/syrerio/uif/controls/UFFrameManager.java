package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventTracker;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.util.EventListener;
import java.util.Vector;

public class UFFrameManager
	implements UFFrameManagerEventSource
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

	/**
	 * The result is null until startFrameManager() or the first manageFrame() creates the shared
	 * manager.
	 */
	public static UFFrameManager getManager()
	{
		return theManager;
	}
	
	/**
	 * Once a manager exists, later calls do nothing.
	 */
	public static void startFrameManager()
	{
		if(theManager == null)
		{
			// automatically creates internal dummy frame
			theManager = new UFFrameManager();
		}
	}
	
	public static void manageFrame(UFFrame frame)
	{
		// if no manager is named then start one up
		if(theManager == null)
		{
			// automatically creates internal dummy frame
			theManager = new UFFrameManager();
		}
		
		// New frames are appended at the end. Duplicates are ignored.
		if(!theManager.frames.contains(frame))
		{
			theManager.frames.addElement(frame);
			theManager.sendAddedEvent(frame);
		}
	}

	public static void unmanageFrame(UFFrame frame)
	{
		if (theManager != null)
		{
			// The deleted event is sent only for a real removal, and after it, so listeners
			// already see the list without the frame.
			if (theManager.frames.contains(frame))
			{
				theManager.frames.removeElement(frame);
				theManager.sendDeletedEvent(frame);
			}
		}
	}

	private void sendAddedEvent(UFFrame frame)
	{
		UFFrameManagerEvent fme = new UFFrameManagerEvent(this);
		fme.initFrameAdded(frame);
		broadcastEvent(fme);
  }
	
	private void sendDeletedEvent(UFFrame frame)
	{
		UFFrameManagerEvent fme = new UFFrameManagerEvent(this);
		fme.initFrameDeleted(frame);
		broadcastEvent(fme);
	}
				
	/**
	 *	This method will send a FrameReceivedFocus event to any requesting listeners.
	 *
	 * @see UFFrameManagerEvent
	 * @param The UFFrame that sent the event.  Will be placed into the event object
	 */
	public void sendReceivedFocusEvent(UFFrame frame)
	{
		// do nothing if no manager exists
		if(theManager == null)
		  return;
		
		// note: we only want to recieve focus events from managed frames
		if(!theManager.frames.contains(frame))
		  return;
		
		UFFrameManagerEvent fme = new UFFrameManagerEvent(this);
		fme.initFrameReceivedFocus(frame);

		broadcastEvent(fme);
	}

	public void sendClosingEvent(UFFrame frame)
	{
		// do nothing if no manager exists
		if(theManager == null)
		  return;
		
		// as for focus, only managed frames are reported
		if(!theManager.frames.contains(frame))
		  return;
		
		UFFrameManagerEvent fme = new UFFrameManagerEvent(this);
		fme.initFrameClosing(frame);
		
		broadcastEvent(fme);
	}
	
	public static Vector getWindowList()
	{
		// The live list is returned, not a copy, ordered most recently focused first. Without a
		// manager there is no list.
		if(theManager == null)
		  return null;
		return theManager.frames;
	}

	public static void bringToFront(UFFrame fr)
	{
		// The frame is shown first so that toFront() and requestFocus() act on a visible window.
		fr.show();
		fr.toFront();
		fr.requestFocus();
	}

	public static void tileWindowsHorizontal()
	{
		if(theManager.frames.size() > 1)
		{
			int yIncrement = 20;
			int xIncrement = yIncrement;
			Point p;
			// Frame 0 stays put and the others are laid out relative to it. getLocation() returns
			// a new Point, so changing p never moves frame 0. For example, with frame 0 at
			// (100,50), frames go to (120,50), (140,50), and so on.
			p = ((UFFrame)theManager.frames.elementAt(0)).getLocation();

		  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
			for(int i = 1; i < theManager.frames.size(); i++)
			{
				// tile horizontally first -- relative to the frames x and y, not actual screen
				// if the new window would be past the edge of the screen's width, then wrap
				// around to the next set of horizontal tiling and begin again
				if(p.x + xIncrement + yIncrement <= screenSize.width)
				{
					// place the frame at a location
					((UFFrame)theManager.frames.elementAt(i)).setLocation(p.x + xIncrement, p.y);
				}
				else
				{
					// start a new tile horizontal
					xIncrement = 0;
					// On wrap, x restarts at 20 and y moves down 20. The next frame lands at x =
					// 40, since the step is reset to 0 and then raised to 20.
					p.x = yIncrement;
					
					// Near the bottom, y goes back to 0 and then becomes 20.
					if(p.y + yIncrement >= screenSize.height)
					{
						p.y = 0;
					}
					p.y += yIncrement;
					((UFFrame)theManager.frames.elementAt(i)).setLocation(p.x, p.y); 
				}
				
				// show the window so that everyone knows it is selected
				bringToFront((UFFrame)theManager.frames.elementAt(i));
	
				// reset increment value --> traversal
				xIncrement += yIncrement;
			}
		}
	}
	
	public static void tileWindowsVertical()
	{
		if(theManager.frames.size() > 1)
		{
			int xIncrement = 20;
			int yIncrement = xIncrement;
			Point p;
			p = ((UFFrame)theManager.frames.elementAt(0)).getLocation();

	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
			for(int i = 1; i < theManager.frames.size(); i++)
			{
				// This is the same scheme as horizontal tiling with the axes swapped: each frame
				// is 20 lower than frame 0 in the same column.
				if(p.y + yIncrement + xIncrement <= screenSize.height)
				{
					// place the frame at a location
					((UFFrame)theManager.frames.elementAt(i)).setLocation(p.x, p.y + yIncrement);
				}
				else
				{
					// start a new tile vertical
					yIncrement = 0;
					p.y = xIncrement;
          
					if(p.x + xIncrement >= screenSize.width)
					{
						p.x = 0;
				  }
					p.x += xIncrement;
					
					((UFFrame)theManager.frames.elementAt(i)).setLocation(p.x,p.y);  
				}

				// place at top of list
				((UFFrame)theManager.frames.elementAt(i)).toFront();
				((UFFrame)theManager.frames.elementAt(i)).requestFocus();
  
				// reset increment value --> traversal
				yIncrement += xIncrement;
			}
		}
	}

	public static void cascadeWindows()
	{
		if(theManager.frames.size() > 1)
		{
			int xIncrement = 20;
			int yIncrement = xIncrement;

	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// Cascading starts from the screen origin, not from frame 0, and frame 0 is not moved.
			// Frame i goes to (20i, 20i): (20,20), (40,40), and so on.
			Point p = new Point();

			for(int i = 1; i < theManager.frames.size(); i++)
			{
				if((p.x + xIncrement + 20) < screenSize.width && (p.y + yIncrement + 20) < screenSize.height)
				{
					((UFFrame)theManager.frames.elementAt(i)).setLocation(p.x + xIncrement, p.y + yIncrement);
				}
				else
				{
					// If only the bottom is reached, y restarts at 20 and x keeps growing.
					// Otherwise x restarts at 20.
					if((p.x + xIncrement + 20) < screenSize.width)
					{
					  yIncrement = 0;
						p.y = 20;
					}
					else
					{
						xIncrement = 0;
						p.x = 20;
					}
					((UFFrame)theManager.frames.elementAt(i)).setLocation(p.x + xIncrement,p.y + yIncrement);
				}

				// place at top of list
				((UFFrame)theManager.frames.elementAt(i)).toFront();
				((UFFrame)theManager.frames.elementAt(i)).requestFocus();

				// reset increment value --> traversal
				xIncrement += 20;
				yIncrement += 20;
			}
		}
	}

	public void addUFFrameManagerListener(UFFrameManagerListener l)
	{
		// Add and remove use the event class name as the key. Keep the two strings identical.
		addEventListener(l, "com.syrerio.uif.controls.UFFrameManagerEvent");
	}

	public void removeUFFrameManagerListener(UFFrameManagerListener l)
	{
		removeEventListener(l, "com.syrerio.uif.controls.UFFrameManagerEvent");
	}

	/**
	 * This is a convienence routine that accesses the Event tracker and
	 * allows child object with private access to the tracker to broadcast
	 * events.
	 * @param ufe the event to deliver
	 */
	protected void broadcastEvent(UFEvent ufe)
	{
		getEventTracker().broadcast(ufe);
	}

	/**
	 * This is a wrapper for the internal event trackers register method.
	 *
	 * @param e The listener to register
	 * @param str Event class name as string
	 */
	protected void addEventListener(EventListener e, String str)
	{
		getEventTracker().register(e, str);
	}
	
	/**
	 * This is a wrapper for the internal event trackers unregister method.
	 * @param e The listener to remove
	 * @param str The event class name as a string
	 */
	protected void removeEventListener(EventListener e, String str)
	{
		getEventTracker().unregister(e, str);
	}

	public UFEventTracker getEventTracker()
	{
		return ivTracker;
	}

	/**
	 * This does nothing for unmanaged frames.
	 */
	public void moveToTopIndex(UFFrame frame)
	{
		if(frames.contains(frame))
		{
			frames.removeElement(frame);
			frames.insertElementAt(frame,0);
		}
	}
	
	/**
	 * The shared frame manager, created on first use.
	 */
	private static UFFrameManager theManager = null;

	private Vector frames = new Vector();
	
	/**
	 * The tracker is created with this manager as its owner, one per manager instance.
	 */
	private UFEventTracker ivTracker = new UFEventTracker(this);

	private Frame dummyFrame = new Frame();
}
