package com.syrerio.uif.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * UFFrame is an enhanced JFrame that can be tracked by the UFFrameManager.
 *
 * @see UFFrameManager
 */
public class UFFrame
	extends JFrame
	implements FocusListener, WindowListener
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
	 * Creates an unmanaged frame named "UFFrame" that closes by disposal, like every other
	 * constructor.
	 */
	public UFFrame()
	{
		super();
		setName("UFFrame");
		pInit(false);
	}
	
	/**
	 * Constructs a new frame that has not yet been made visible. The frame 
	 * is not managed when it is created.
	 * @param Caption sets the caption for the frame
	 */
	public UFFrame(String Caption)
	{
		super(Caption);
		setName("UFFrame");
		pInit(false);
	}

	/**
	 * Constructs a new frame that has not yet been made visible. The 
	 * constructor will set this frame up to be managed by the frame manager (if
	 * manage is true). 
	 * @param manage decides whether or not this frame is managed
	 */
	public UFFrame(boolean manage)
	{
		super();
		setName("UFFrame");
		pInit(manage);
	}
	
	/**
	 * Constructs a new frame that has not been made visible. The 
	 * constructor will set this frame up to be managed by the frame manager (if
	 * manage is true) and it will also set it's title bar label.
	 * @param Caption sets the caption for the frame
	 * @param manage decides whether or not this frame is managed
	 */
	public UFFrame(String Caption, boolean manage)
	{
		super(Caption);
		setName("UFFrame");
		pInit(manage);
	}
	
	public UFFrame(String caption, Image im)
	{
		super(caption);
		setName("UFFrame");
		if(im != null)
		{
			setIconImage(im);
		}

		pInit(false);
	}

	public UFFrame(String caption, Image icon, boolean val)
	{
		super(caption);
		setName("UFFrame");
		if(icon != null)
		{
			setIconImage(icon);
		}
		pInit(val);
	}
	
	public UFFrame(Image icon, boolean val)
	{
		super();
		setName("UFFrame");
		if(icon != null)
		{
			setIconImage(icon);
		}

		pInit(val);
	}

	/**
	 * The background is set after pInit, so it applies on top of the frame's defaults.
	 */
	public UFFrame(String Caption, boolean manage, Color backgroundColor)
	{
		super(Caption);
		setName("UFFrame");
		pInit(manage);
		this.setBackground(backgroundColor);
	}

	public UFFrame(String caption, Image im, Color backgroundColor)
	{
		super(caption);
		setName("UFFrame");
		if(im != null)
		{
			setIconImage(im);
		}
		pInit(false);
		this.setBackground(backgroundColor);
	}

	public UFFrame(String caption, Image icon, boolean val, Color backgroundColor)
	{
		super(caption);
		setName("UFFrame");
		if(icon != null)
		{
			setIconImage(icon);
		}
		pInit(val);
		this.setBackground(backgroundColor);
	}
	
	public UFFrame(Image icon, boolean val, Color backgroundColor)
	{
		super();
		setName("UFFrame");
		if(icon != null)
		{
			setIconImage(icon);
		}
		pInit(val);
		this.setBackground(backgroundColor);
	}
	
	public UFFrame(Color backgroundColor)
	{
		super();
		setName("UFFrame");
		pInit(false);
		this.setBackground(backgroundColor);
	}
	
	/**
	 * This function sets the icon image; a null image is ignored
	 * @param Image im
	 * @see Image
	 */
	public void setIconImage(Image im)
	{
		if(im != null)
		{
		  super.setIconImage(im);
		}
	}

	/**
	 * This function makes this frame managed by the frame manager
	 */
	public void makeManaged()
	{
		// A frame already in the list is not added twice and gets no second added event.
		UFFrameManager.manageFrame(this);
		this.addFocusListener(this);
	}

	/**
	 * This function makes this frame NOT managed by the frame manager
	 */
	public void makeUnmanaged()
	{
		// This also drops the window listener, and makeManaged() does not add it back, so
		// activations stop reaching the manager.
		UFFrameManager.unmanageFrame(this);
		this.removeFocusListener(this);
		this.removeWindowListener(this);
	}

	/**
	 * This function is used for initializing the UFFrame
	 * parameters.  Called from Constructors
	 * @param val decides whether or not this frame is managed
	 */
	private void pInit(boolean val)
	{
		// With DISPOSE_ON_CLOSE, closing the window runs the dispose() override below, which takes
		// the frame out of the manager.
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		// Every frame reports activation whether managed or not. The manager ignores frames that
		// are not in its list.
		this.addWindowListener(this);

		// Give all the pieces of the UFFrame names
		this.getRootPane().setName("rootPane");
		this.getLayeredPane().setName("layeredPane");
		this.getContentPane().setName("contentPane");
		
		// Registration comes last, so listeners of the added event see fully named panes.
		if(val)
		{
			UFFrameManager.manageFrame(this);
		}
	}

	/**
	 * This disposes of the frame
	 */
	public void dispose()
	{
		// Make sure we remove ourselves from the window manager
		this.removeFocusListener(this);
		// Unmanaging a frame that is not in the list does nothing, so dispose() is safe on
		// unmanaged frames and on repeated calls.
		this.removeWindowListener(this);
		UFFrameManager.unmanageFrame(this);
		// Call the super class
		super.dispose();
	}

	/**
	 * This function sets the frame location to be in the center of the screen and 
	 * packs the frame.
	 */
	public void center()
	{
		// Pack first, then center.
		pack();
		// The size is read after pack(), so it is the preferred size. For example, a 400x300 frame
		// on a 1024x768 screen goes to (312, 234).
		Dimension frameSize = getSize();

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		if (frameSize.width <= screenSize.width && frameSize.height <= screenSize.height)
  		setLocation(screenSize.width / 2 - frameSize.width / 2, screenSize.height / 2 - frameSize.height / 2);
		else
		{
		  // Only one axis is shrunk to half the screen. If the width is too large, the height is
		  // kept even when it is also too large. A 1200-wide frame on a 1024 screen becomes 512
		  // wide at x = 256.
		  if(frameSize.width > screenSize.width)
		  {
		    setSize(screenSize.width/2, frameSize.height);
		    setLocation(screenSize.width / 2 - this.getSize().width / 2, screenSize.height / 2 - frameSize.height / 2);
		  }
		  else
		  {
		    setSize(this.getSize().width, screenSize.height/2);
		    setLocation(screenSize.width / 2 - frameSize.width / 2, screenSize.height / 2 - this.getSize().height / 2);
		  }
		}
	}

	/**
	 * Initializes and centers the frame to have a width and height of 
	 * wide and high to the screen
	 *
	 * @param int wide frame width
	 * @param int high frame height
	 */
	public void center(int wide, int high)
	{
		// There is no pack here. A size larger than the screen gives a negative location. For
		// example, 600x400 on 1024x768 goes to (212, 184).
		setSize(wide, high);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		setLocation(screenSize.width / 2 - wide / 2, screenSize.height / 2 - high / 2);
	}

	// Provides an easy way to find the top-level parent of a component.
	/**
	 * This function finds and returns the highest level parent of the component.
	 * @return the top-level window, or null if there is none
	 * @param Component comp
	 */
	public static Window getTopLevelParent(Component comp)
	{
		// The result is null for a null component, or when the topmost ancestor is not a Window,
		// for instance a component not yet added anywhere.
		Window parent = null;
		if(comp != null)
		{
			Component temp = comp;
			while(temp.getParent() != null) // do nothing
        temp = temp.getParent();
			if((temp instanceof Frame) || (temp instanceof Window))
				parent = (Window)temp;
		}
		return parent;
	}

	/**
	 * This function returns the parent window. For instance, if a dialog was passed in the 
	 * dialog would be returned, not the frame associated with the dialog
	 * @see Component
	 * @see Frame
	 * @see Window
	 */
	public static Window getParentWindow(Component comp)
	{
		Window parent = null;
		
		if(comp!=null)
		{
			// The search starts at comp itself, so a Window passed in is returned unchanged. The
			// walk stops at the nearest enclosing Window.
			Component temp = comp;
			boolean loop = false;
			
			while(!loop && temp != null)
			{
				if(temp instanceof Frame || temp instanceof Window)
				{
					parent = (Window)temp;
					loop = true;
				}
				else
				{
					temp = temp.getParent();
				}
			}
		}
		return parent;
	}
	
	public void windowClosing(WindowEvent e)
	{
		if(UFFrameManager.getManager() != null)
		  UFFrameManager.getManager().sendClosingEvent(this);
	}
	
	public void windowClosed(WindowEvent e)
	{
	}
	
	public void windowDeiconified(WindowEvent e)
	{
	}
	
	public void windowIconified(WindowEvent e)
	{
	}
	
	public void windowActivated(WindowEvent e)
	{
		// The activated frame goes to the top of the list before the listeners hear of it.
		if(UFFrameManager.getManager() != null)
		{
		  UFFrameManager.getManager().moveToTopIndex(this);
		  UFFrameManager.getManager().sendReceivedFocusEvent(this);
		}
	}
	
	public void windowDeactivated(WindowEvent e)
	{
	}
	
	public void windowOpened(WindowEvent e)
	{
	}
	
	/**
	 * Index 0 of the manager's list is always the frame that most recently gained focus.
	 */
	public void focusGained(FocusEvent e)
  {
  	// Put this component on the top of the Index
		if(UFFrameManager.getManager() != null)
		  UFFrameManager.getManager().moveToTopIndex(this);
  }

	public void focusLost(FocusEvent e)
  {
  }


	private int myComponent = 0;
	
	/**
	 * The reference to our manager; never assigned
	 *
	 * @see UFFrameManager
	 */
	private UFFrameManager manager = null;

	
	/**
	 * Vector of component that want to be notified when a drop occurs.
	 */
	private Vector dropTargets = new Vector();
}
