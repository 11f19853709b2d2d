package com.syrerio.uif.controls;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

/**
 * Status panel that can contain new components added at the bottom of the
 * application. This panel can also contain a status field which will display the status of the
 * operation that was most recently completed.
 *
 * <p>The panel can contain a status field, a time field, a view list popup,
 * and a status list popup. The display of these objects is chosen using the constructor.
 *
 * <p>Components can be added using the <code>add(JComponent)</code> method, which returns the
 * added component.
 *
 * <p>The status panel resets its status text when the locale of its context changes.
 */
public class UFStatusPanel extends JPanel implements PropertyChangeListener
{
	/** eyecatcher */
	private final static String COPYRIGHT =
		"Licensed Materials-Property of Example, 5697-B83\n\n"
			+ "(C)Copyright Example Corp 1997,1998,1999\n"
			+ "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n"
			+ "All rights reserved\n\n"
			+ "US Government Users Restricted Rights:\n"
			+ "\tUse, duplication, or disclosure restricted\n"
			+ "\tby GSA ADP Schedule Contract with Example Corp";

	/** Width of the divider located between the clock and the status panel. */
	private static final int SPLITTER_DIVIDER_SIZE = 3;

	/** Default placement in the middle left and right halves of the panel. */
	private static final double SPLITTER_INITIAL_PERCENTAGE = 0.5;

	/** The application context; may be null. */
	private BeanContext ivContext = null;

	/** Panel holding the status components. */
	private JPanel statusPanel     = null;

	/**
	 * Splitter to divide the status panel into clock and status sides.
	 * Created only if both a status field and a time field are wanted.
	 */
	private JSplitPane splitPanel = null;

	/**
	 * Time field.
	 */
	private UFTimeField ivDateTime = null;

	/** Status field. */
	private StatusLabel statusField = null;

	/** View list. */
	private ViewListGUI viewListPopup = null;

	/** Status list button. */
	private StatusListGUI statusListPopup = null;

	/**
	 * General resources used for localized text.
	 */
	private transient ResourceBundle generalResources = null;

/**
 * Creates a new status panel without a status field, time field,
 * view list or status list.
 *
 * @see #UFStatusPanel(boolean,boolean,boolean,com.syrerio.uif.core.beancontext.BeanContext) 
 * @see #UFStatusPanel(boolean,boolean,boolean,boolean,com.syrerio.uif.core.beancontext.BeanContext) 
 */
public UFStatusPanel()
{
	this(false, false, false, false, null);
}
/**
 * Creates a new status panel. This status panel has a status field.
 * The first three parameters are used to indicate if the status panel should have a statuslist,
 * a viewlist, and a time clock on it. If any of these is false, then the panel is initialized
 * without that component.
 *
 * @param wantStatusList should the status panel have a status list popup
 * @param wantViewList should this panel have a view list popup
 * @param wantTime should the panel have a time clock
 * @param context the application context
 *
 * @see #UFStatusPanel(boolean,boolean,boolean,boolean,com.syrerio.uif.core.beancontext.BeanContext) 
 */
public UFStatusPanel(boolean wantStatusList, boolean wantViewList, boolean wantTime, BeanContext context)
{
	this(true, wantStatusList, wantViewList, wantTime, context);
}
/**
 * Creates a new status panel. The caller can specify whether a status field is used in addition to
 * a time clock, a viewlist, and a statuslist. If any of these is false, then
 * the panel is initialized without that component.
 *
 * @param wantStatus should this panel use a status field
 * @param wantStatusList should the status panel have a status list popup
 * @param wantViewList should this panel have a view list popup
 * @param wantTime should the panel have a time clock
 * @param context the application context
 */
public UFStatusPanel(boolean wantStatus, boolean wantStatusList, boolean wantViewList, boolean wantTime, BeanContext context)
{
	JPanel addThisPanel;
	boolean usingSplit = false;
	JPanel statusComboPanel = null;
	statusPanel     = null;
	ivDateTime = null;
	statusField = null;
	viewListPopup = null;
	statusListPopup = null;

	// The bundle must be loaded before clearStatus runs below, because the ready text is read from
	// it.
	generalResources =
		UFResourceLoader.getBundle(UFFrame.getParentWindow(this), "com.syrerio.uif.Resources.GeneralResources");
	if (context != null)
	{
		ivContext = context;
		// The registration lets propertyChange reload text when the context's Locale changes. With
		// a null context, nothing is registered until setContext.
		BeanContextHelper.addPropertyChangeListener(ivContext, this);
	}

	setName("UFStatusPanel");
	setLayout(new BorderLayout(0,0));

	statusPanel = new JPanel(new GridLayout(1,0,0,0));
	statusPanel.setName("statusPanel");
	statusPanel.setBorder(new EmptyBorder(0,0,0,0));
	add(statusPanel, BorderLayout.CENTER);

	// The split is built only when both a status field and a clock exist. The clock goes on the
	// left and the status on the right.
	if (wantStatus && wantTime)
	{
		splitPanel = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		usingSplit = true;
		statusPanel.add(splitPanel);
		splitPanel.setDividerSize(SPLITTER_DIVIDER_SIZE);
	}

	// The combo panel is built only when the status field and status list share space. The field
	// and popup are laid side by side in it.
	if (wantStatus && wantStatusList)
	{
		statusComboPanel = new JPanel();
		statusComboPanel.setLayout(new BoxLayout(statusComboPanel,BoxLayout.X_AXIS));
		statusComboPanel.setBorder(new EmptyBorder(0,0,0,0));
	}

	if (wantStatus)
	{
		statusField = new StatusLabel();
		statusField.setName("statusField");
		// statusField is already assigned, so clearStatus fills it with the localized ready text.
		clearStatus();
		statusField.setBorder(new EmptyBorder(0,0,0,0));

		if (statusComboPanel != null)
		{
			statusField.setBorder(new EmptyBorder(0,0,0,0));
			addThisPanel = statusComboPanel;
		}
		else
			addThisPanel = statusField;

		if (usingSplit)
			splitPanel.setRightComponent(addThisPanel);
		else
			statusPanel.add(addThisPanel);
	}

	if (wantStatusList)
	{
		// ivContext is still null if no context was given. setContext passes a later context on to
		// this popup.
		statusListPopup = new StatusListGUI(ivContext);

		// With a status field, the popup sits to the right of the field inside the combo panel,
		// which was placed above. Without one, the popup goes to the west edge of the whole panel.
		if (statusComboPanel != null)
		{
			statusComboPanel.add(statusField);
			statusComboPanel.add(statusListPopup);
		}
		else
			add(statusListPopup, BorderLayout.WEST);
	}

	if (wantViewList)
	{
		viewListPopup = new ViewListGUI(ivContext);
		add(viewListPopup, BorderLayout.EAST);
	}

	if (wantTime)
	{
		ivDateTime = new UFTimeField(2);
		ivDateTime.setName("ivDateTime");
		if (usingSplit)
			splitPanel.setLeftComponent(ivDateTime);
		else
			statusPanel.add(ivDateTime);
	}
}
/**
 * Add a new component to the panel.
 *
 * @param component the current component
 *
 * @return the added component
 */
public Component add(JComponent component)
{
	// Goes into the inner one-row GridLayout, so each component gets an equal-width cell beside
	// the status and clock. A call typed as Component instead reaches JPanel.add and lands in this
	// panel's BorderLayout center.
	statusPanel.add(component);
	return component;
}
/**
 * Display a status message. If the status is specified as blank (a "" or a String consisting only of
 * blanks), the status display switches back to the "ready" message. If null is provided as the
 * status, nothing is done.
 *
 * @param text the status to add
 */
public void addStatus(String text)
{
	// Without a status field, nothing is recorded, not even in a status list popup.
	if (text != null && statusField != null)
	{
		// Text made only of blanks counts as empty. It restores the ready message and is not added
		// to the status list.
		if (text.trim().equals(""))
		{
			if (statusField != null)
				statusField.setText(UFResourceLoader.getString(UFFrame.getParentWindow(this), generalResources, "ReadyText"));
		}
		else
		{
			if (statusListPopup != null)
				statusListPopup.addStatus(text);

			if (statusField != null)
				statusField.setText(text);
		}
	}
}
/**
 * Clear the status, switching back to the "ready" message.
 */
public void clearStatus()
{
	if (statusField != null)
		statusField.setText(UFResourceLoader.getString(UFFrame.getParentWindow(this), generalResources, "ReadyText"));
}
/**
 * Returns the specified panel component. If that component doesn't exist,
 * this method returns null. The panels are ordered in the same order as
 * <code>getComponent(int)</code> of the inner status panel.
 *
 * @param index the component to return starting from 0
 *
 * @return the requested component (or null if nonexistent)
 */
public JComponent getPane(int index)
{
	JComponent ret = null;
	// Only the upper bound is checked; a negative index reaches getComponent and throws.
	if (index < statusPanel.getComponentCount())
		ret = (JComponent)statusPanel.getComponent(index);

	return ret;
}
/**
 * Initializes the split position settings so that the lefthand and righthand halves
 * will be initially split in half.
 */
public void initSplitPosition()
{
	// A proportional divider location depends on the split pane's current size, so this must be
	// called after the panel has been laid out.
	if (splitPanel != null)
		splitPanel.setDividerLocation(SPLITTER_INITIAL_PERCENTAGE);
}
/**
 * Add a new component to the panel at the specified position. All of the components
 * that follow will be moved up by one position to favor the new component. If position
 * is not less than the component count, the component will be added at the end.
 *
 * @param component the current component
 * @param position starting from zero, the specified location
 *
 * @return the added component
 */
public Component insert(JComponent component, int position)
{
	Vector v = new Vector();

	int i;
	// GridLayout shows components in container order. The list is rebuilt in the new order and
	// re-added, so inserting X at 1 into [A, B] gives [A, X, B].
	for (i = 0; i < statusPanel.getComponentCount(); i++)
		v.addElement(statusPanel.getComponent(i));

	// A negative position throws from insertElementAt before removeAll runs, leaving the panel
	// unchanged.
	if (position < v.size())
		v.insertElementAt(component, position);
	else
		v.addElement(component);

	statusPanel.removeAll();

	for (i = 0; i < v.size(); i++)
		statusPanel.add((Component)v.elementAt(i));

	return component;
}
/**
 * Called when properties on the context change.
 * Reloads the resources and resets the status text when the locale changes.
 *
 * @param evt event containing the changes
 */
public void propertyChange(PropertyChangeEvent evt)
{
	try
	{
		// Only a non-null Locale value triggers a reload. Any exception here is discarded, leaving
		// the previous bundle and text in place.
		if (evt.getPropertyName().equals("Locale") && evt.getNewValue() != null)
		{
			generalResources =
				UFResourceLoader.getBundle(UFFrame.getParentWindow(this), "com.syrerio.uif.Resources.GeneralResources");
			clearStatus();
		}
	}
	catch (Exception e) {}
}
/**
 * Set up the context. Does nothing if the context is null. Passes the context on
 * to the view list and status list.
 *
 * @param context the application context
 */
public void setContext(BeanContext context)
{
	// A null context is ignored. Otherwise the popups receive the context too, so they report to
	// the same context as this panel. The registration with the previous context is dropped.
	if (context != null)
	{
		if (ivContext != null)
			ivContext.removePropertyChangeListener(this);
		ivContext = context;
		BeanContextHelper.addPropertyChangeListener(ivContext, this);
		if (viewListPopup != null)
			viewListPopup.setContext(ivContext);

		if (statusListPopup != null)
			statusListPopup.setContext(ivContext);
	}
}

}
