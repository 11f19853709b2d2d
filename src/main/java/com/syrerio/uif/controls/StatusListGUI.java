/*
 * A small history button for a status bar: each addStatus call appends a menu item to a popup, the
 * oldest item is dropped once the list is full, and clicking the button shows the popup near the
 * click while keeping it on screen. Construction loads the controls resource bundle before
 * building the button and popup, because their tooltips come from it. When a BeanContext is
 * supplied, the component listens to it, and a Locale change reloads the bundle and reapplies
 * every tooltip.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * This is the Graphical User Interface component for a list of status items.
 * The StatusListGUI is used to store a history of status messages, shown
 * in a popup menu when its button is clicked.
 */
public class StatusListGUI extends JPanel
	implements MouseListener, PropertyChangeListener
{
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83\n\n(C)Copyright IBM Corp 1997,1998,1999\n(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with IBM Corp";

	// --------------------Instance Variables-------------------------------------
	private BeanContext ivContext = null;
	private UFButton button = null;
	private JPopupMenu popup = null;
	private ResourceBundle controlsResources = null;
	// --------------------Constructors-------------------------------------------
	public StatusListGUI() 
	{
		this.pInit(null);
	}

	public StatusListGUI(BeanContext context) 
	{
		this.pInit(context);
	}
	// --------------------Private Methods----------------------------------------
	/*
	 * This method initializes the component.
	 */
	private void pInit(BeanContext context) 
	{
		if(context != null)
		{
			// Save the beanContext Object.
			this.ivContext = context;
			// Register as a PropertyChangeListener with the BeanContext Object.
			BeanContextHelper.addPropertyChangeListener(this.ivContext, this);
		}
		// This must run before initView, which reads both tooltip strings from this bundle.
		this.controlsResources = UFResourceLoader.getBundle(UFFrame.getParentWindow(this), "com.syrerio.uif.Resources.ControlsResources");
		// Initialize the GUI components.
		this.initView();
	}

	private void initView() 
	{
		this.setName("StatusList");
		this.setBorder(new EmptyBorder(0,-7,0,0));
		// If the image cannot be loaded, the button falls back to a text caption so it stays
		// usable.
		Image image = UFImageLoader.getImage("/com/syrerio/uif/controls/images/status-history.gif", false);
		if(image != null) 
			this.button = new UFButton(new ImageIcon(image));
		else
			this.button = new UFButton("<-");
			
		this.button.setBorderPainted(false);
		this.button.setFocusPainted(false);
		this.button.setMargin(new Insets(0, 0, 0, 0));
		this.button.setToolTipText(UFResourceLoader.getString(UFFrame.getParentWindow(this),this.controlsResources, "HistoryToolTip"));
		this.button.addMouseListener(this);
		this.add(this.button);
		this.popup = new JPopupMenu();
		this.popup.setName("popup");
		this.popup.setToolTipText(UFResourceLoader.getString(UFFrame.getParentWindow(this),this.controlsResources, "HistoryPopupToolTip"));
	}

	public void mouseClicked(MouseEvent evt) 
	{
		if(evt.getComponent() == this.button) 
		{
			Dimension menuSize = this.popup.getPreferredSize();
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Component topLevelParent = UFFrame.getTopLevelParent(this.button);
			// Screen y of the bottom edge of the window that holds the button; the popup's fit is
			// judged from there.
			int absoluteY = topLevelParent.getLocation().y + topLevelParent.getSize().height;
			int y,x;
			// When a popup of menuSize.height would run past the screen bottom, it is moved up by
			// its own height; if that would still go above the screen top, the offset is taken
			// relative to the window bottom instead. Otherwise it opens at the click point.
			if (absoluteY + menuSize.height > screenSize.height) 
			{
				y = absoluteY - menuSize.height;
				if(y < 0) 
					y = evt.getY() - absoluteY;
				else 
					y = evt.getY() - menuSize.height;
			}
			else 
				y = evt.getY();
			int absoluteX = topLevelParent.getLocation().x;
			// The popup opens to the left of the click only when the window's left edge is more
			// than one menu width from the screen's left edge.
			if (absoluteX - menuSize.width > 0) 
				x = evt.getX() - menuSize.width;
			else 
				x = evt.getX();

			// x and y are relative to the clicked component, which is the button.
			this.popup.show(evt.getComponent(), x, y);
		}
	}

	public void mousePressed(MouseEvent evt) 
	{
	}

	public void mouseReleased(MouseEvent evt) 
	{
	}

	public void mouseEntered(MouseEvent evt) 
	{
	}

	public void mouseExited(MouseEvent evt) 
	{
	}

	// ---------------------------------------------------------------------------
	public void addStatus(String text) 
	{
		JMenuItem item = new JMenuItem(text);
		item.setName("item");
		item.setHorizontalAlignment(SwingConstants.LEFT);
		item.setToolTipText(UFResourceLoader.getString(UFFrame.getParentWindow(this),this.controlsResources, "HistoryPopupToolTip"));
		// The oldest item is removed only when more than 14 items exist, so the popup grows to 15
		// items; after that each new status replaces the oldest one, keeping the count at 15.
		final int MAXNUMITEMS = 14;
		if(MAXNUMITEMS < this.popup.getComponentCount()) 
			this.popup.remove(this.popup.getComponent(0));
		this.popup.add(item);
	}
	

	/**
	 * Stores the supplied BeanContext Object and registers this
	 * StatusListGUI as a PropertyChangeListener with it.
	 * 
	 * @param context The BeanContext object to use for the StatusListGUI.
	 */
	public void setContext(BeanContext context) 
	{
		// A null context leaves the current context and registration unchanged. Otherwise the
		// registration with the previous context is dropped first.
		if(context != null) 
		{
			if(this.ivContext != null)
				this.ivContext.removePropertyChangeListener(this);
			// Save the beanContext Object.
			this.ivContext = context;
			// Register as a PropertyChangeListener with the BeanContext Object.
			BeanContextHelper.addPropertyChangeListener(this.ivContext, this);
		}
	}

	public void propertyChange(PropertyChangeEvent evt) 
	{
		try 
		{
			// Only a Locale change with a non-null new value triggers a reload; other properties
			// are ignored.
			if(evt.getPropertyName().equals("Locale") && evt.getNewValue() != null) 
			{
				this.controlsResources = UFResourceLoader.getBundle(UFFrame.getParentWindow(this), "com.syrerio.uif.Resources.ControlsResources");
				this.button.setToolTipText(UFResourceLoader.getString(UFFrame.getParentWindow(this),this.controlsResources, "HistoryToolTip"));
				this.popup.setToolTipText(UFResourceLoader.getString(UFFrame.getParentWindow(this),this.controlsResources, "HistoryPopupToolTip"));
			
				// Each popup child is cast to JMenuItem, which holds because addStatus is the only
				// code shown that adds children to the popup.
				for(int i = 0; i < this.popup.getComponentCount(); i++)
					((JMenuItem)this.popup.getComponent(i)).setToolTipText(UFResourceLoader.getString(UFFrame.getParentWindow(this),this.controlsResources, "HistoryPopupToolTip"));
			}
		} 
		catch(Exception ex) 
		{
			// Any failure while reloading resources or tooltips is passed to the shared handler
			// instead of reaching the event source.
			UFExceptionHandler.GeneralExceptionHandler(ex, true, "StatusListGUI::propertyChange( ) caught: " + ex);
		}
	}
}
