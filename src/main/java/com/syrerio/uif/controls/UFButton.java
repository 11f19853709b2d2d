package com.syrerio.uif.controls;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/**
 * This is a wrapper class for swing JButton.  It allows a
 * user to put a Java Object in the button.  This Object
 * can serve as a reference for the button's user.
 *
 * @see javax.swing.JButton
 */
public class UFButton extends JButton 
{
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83\n\n(C)Copyright IBM Corp 1997,1998,1999\n(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with IBM Corp";
	/**
	 * This holds a reference for the button's user. The button itself never reads it.
	 */
	private Object ivObj;
		
	public UFButton() 
	{
		super();
		// Every constructor gives the same name, so the name identifies the class, not a
		// particular button.
		this.setName("UFButton");
	}

	public UFButton(String caption) 
	{
		super(caption);
		this.setName("UFButton");
	}

	public UFButton(String caption, Image image) 
	{
		super(caption, new ImageIcon(image));
		this.setName("UFButton");
	}

	public UFButton(ImageIcon image) 
	{
		super(image);
		this.setName("UFButton");
	}

	public UFButton(String caption, ImageIcon image) 
	{
		super(caption, image);
		this.setName("UFButton");
	}

	public UFButton(String caption, Image image, String toolTip) 
	{
		super(caption, new ImageIcon(image));
		this.setToolTipText(toolTip);
		this.setName("UFButton");
	}

	public void setObjRef(Object obj) 
	{
		this.ivObj = obj;
	}

	public Object getObjRef() 
	{
		return this.ivObj;
	}
}
