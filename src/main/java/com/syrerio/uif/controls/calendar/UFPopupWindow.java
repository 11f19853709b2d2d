/*
 * Shows a borderless popup owned by a JFrame and keeps it at a fixed offset from a tracked window,
 * which is either that frame or a separate containing window. The popup listens to the tracked
 * window: each time it is shown it records its offset, each move re-places it, and a close
 * disposes it. dispose removes both listeners before releasing the popup.
 */
package com.syrerio.uif.controls.calendar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;

public class UFPopupWindow extends Window implements WindowListener, ComponentListener
{
    private static final String COPYRIGHT =
            "Licensed Materials-Property of Example, 5697-B83\n\n" +
            "(C)Copyright " + "Example Corp 1997,1998,1999\n" +
            "(C)Copyright " + "Sample Systems, an Example Co 1997,1998,1999\n" +
            "\nAll rights reserved\n" + 
            "\nUS Government Users Restricted Rights:\n" +
            "\tUse, duplication, or disclosure restricted\n" +
            "\tby GSA ADP Schedule Contract with Example Corp";

    /**
     * Offset measured at show time. With the parent at (100,50) and the popup at (130,80) it is
     * (30,30), so a parent moved to (200,60) puts the popup at (230,90).
     */
    private int delta_x, delta_y;
	 Window wparent;

    public UFPopupWindow(JFrame f)
    {
       super(f);
		 wparent = f;
	    f.addWindowListener(this);
	    f.addComponentListener(this);
		 setLayout(new BorderLayout());
		 f.pack();
    }

    public UFPopupWindow(JFrame f, Window containingWin)
    {
       // The frame stays the owner even when a different window is the one tracked.
       super(f);
		 wparent = containingWin;
	    containingWin.addWindowListener(this);
	    containingWin.addComponentListener(this);
		 setLayout(new BorderLayout());
		 f.pack();
    }

    public void setVisible (boolean flag)
    {
		if (flag)
		{			
			// remember the offset from the parent so the popup follows it when moved
			Point p_p = wparent.getLocation();
			Point o_p = getLocation();
			delta_x = o_p.x - p_p.x;
			delta_y = o_p.y - p_p.y;
		}
		super.setVisible(flag);
    }

    /**
     * Every component goes into the BorderLayout center, so a later add takes over that region.
     */
    public Component add(Component c) {
		 return super.add("Center", c);
	} 

    public void windowActivated(WindowEvent e) {}

    public void windowDeactivated(WindowEvent e) {}

    public void windowClosing(WindowEvent e) {}

    public void windowIconified(WindowEvent e) {}

    public void windowDeiconified(WindowEvent e) {}

    public void windowOpened(WindowEvent e) {}

    /**
     * Closing the tracked window disposes the popup, which in turn unregisters it from that
     * window.
     */
    public void windowClosed(WindowEvent e) {
		 dispose();
	} 

    /**
     * The tracked parent stops holding the popup once it is disposed.
     */
    public void dispose() {
		 wparent.removeWindowListener(this);
		 wparent.removeComponentListener(this);
		 super.dispose();
	}
	public void componentHidden(ComponentEvent e) {}
     
	public void componentShown(ComponentEvent e) {}

	public void componentResized(ComponentEvent e) {}

	/**
	 * The source is the tracked window, the only one this listener is registered on. Hidden popups
	 * skip the move, since setVisible(true) re-measures the offset anyway.
	 */
	public void componentMoved(ComponentEvent e) {
		if (isShowing()) {
			Point p = ((Window)e.getSource()).getLocation();
			setLocation(p.x + delta_x, p.y + delta_y);
			toFront();
		}
	}
}
