package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.util.UFExceptionHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
* UFListView is a UIF view object which displays a list of 
* UIF nodes.
* 
* UFListView supports: 
* <ul>
* <li>Single or multiple select. Double-click generates a list
* double-click event.
* <li>Optional label to identify the list. 
* <li>Scollbars. 
* </ul>
* 
* UFListView generates UFListViewEvent's. A UFListViewEvent identifies the
* "hit" list node. For background selections the hit object is null.
*/
public class UFListView extends JPanel
	implements MouseListener,
			   ListSelectionListener,
			   UFListViewEventSource
{
	/**
	 * This text is never read by the class itself; it only travels with the compiled class.
	 */
	private static final String COPYRIGHT = 
		"Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
		"(C)Copyright Examplesoft Corp 1997,1998,1999\n" +
		"(C)Copyright Northwind Software, an Examplesoft Co 1997,1998,1999\n\n" +
		"All rights reserved\n\n" +
		"US Government Users Restricted Rights:\n" +
		"\tUse, duplication, or disclosure restricted\n" +
		"\tby GSA ADP Schedule Contract with Examplesoft Corp";


   // List event types.
   
   public final static int NO_EVENT = 0;
   public final static int LIST_SELECT = UFListViewEvent.EVT_LIST_SELECT;
   public final static int LIST_MULTIPLE_SELECT = UFListViewEvent.EVT_LIST_MULTIPLE_SELECT;
   public final static int LIST_SELECT_DOUBLE_CLICK = UFListViewEvent.EVT_LIST_DOUBLE_CLICK;
   public final static int LIST_NODE_POPUP = UFListViewEvent.EVT_LIST_NODE_POPUP;
   public final static int LIST_BACKGROUND_POPUP = UFListViewEvent.EVT_LIST_BACKGROUND_POPUP;
   public final static int LIST_BACKGROUND_CLICK = UFListViewEvent.EVT_LIST_BACKGROUND_CLICK;


   /**
    * Initializes a UFListView. By default, the list view label is displayed.
    * <p>
    * 
    */
	public UFListView ()
	{
		super();
		// Both constructors route through pInit, so every instance gets the same layout and
		// listeners whether or not the label is shown.
		pInit(true);
	}

   /**
    * Initializes a UFListView and allows you to set whether the list 
	* view label is displayed.
    * <p>
    * @param wantLabel  if false, hide the list view label; 
	*					if true, show list view label.
    */
	public UFListView (boolean wantLabel)
	{
		super();
		pInit(wantLabel);
	}

   /**
    * Internal initialization method for this UFListView object.  This method is
    * called from various class constructors. It should not be called directly
    * by your application code.
    * <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
	* @param wantLabel	if false, hide the list view label; if true,
	*					show the list view label.
	*/	
	private void pInit(boolean wantLabel)
	{
		JPanel borderPanel = new JPanel();
		borderPanel.setName("borderPanel");
		borderPanel.setLayout(new BorderLayout(0, 0));
		setName("UFListView");
		// A 1x1 grid makes the single border panel fill this panel at whatever size it is given.
		setLayout (new GridLayout (1, 1));

		// The label is always created, even when it is not added, so getListViewLabel never
		// returns null.
		listViewLabel = new JLabel();
		listViewLabel.setName("listViewLabel");
		listViewLabel.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(5, 5, 5, 5)));
		if (wantLabel)
		{
			borderPanel.add(listViewLabel, BorderLayout.NORTH);
		}
		model = new DefaultListModel();
		listView = new JList(model);
		listView.setName("listView");
		listView.addMouseListener(this);
		listView.addListSelectionListener(this);
		listView.setCellRenderer(new ListNodeRenderer());
		// handleListHit finds the bottom of the rows as node count times this fixed height. For
		// example, 3 nodes x 25 = 75, so a click at y = 80 is treated as empty space below the
		// rows.
		listView.setFixedCellHeight(25);
		listView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listView.setVisibleRowCount(2);
		scrollPane = new JScrollPane(listView);
		scrollPane.setName("scrollPane");
		borderPanel.add( scrollPane, BorderLayout.CENTER);
			
		add (borderPanel);
	}


	/**
	* Gets the list view label.
	*
	* @return a JLabel, the list view label.
	*/
	public JLabel getListViewLabel()
	{
		return listViewLabel;
	}


	/**
	* Sets the list view label.
	*
	* @param text the list view label text.
	*/
	public void setListViewLabelText(String text)
	{
		if (null != text)
		{
			// Null or empty text becomes a single space. This keeps the label one text line high
			// instead of collapsing when blank.
			if (!text.equals(""))
			{
				listViewLabel.setText(text);
			}
			else
			{
				listViewLabel.setText(" ");
			}
		}
		else
		{
			listViewLabel.setText(" ");
		}
	}
	
	
	/**
	* Gets list view displayed in the list view. This method is provided
	* primarily to allow fine tuning of the widget rendering appearance.
	*
	* @return JList
	*/
	public JList getListView()
	{
		return listView;
	}
	

	/**
	* Returns whether or not the specified UFViewObject is contained within 
	* this list view.
	*
	* @return true if view object is contained within list view; otherwise 
	* returns false
	*/
	public boolean contains(UFViewObject obj)
	{
		boolean ret = false;
		Vector  v = new Vector();
		Enumeration e = getNodes();
		
		while (e.hasMoreElements())
		{
			v.addElement((UFViewObject)e.nextElement());
		}
		// An empty list returns false without reading obj, so obj may be null only in that case.
		if (v.size() > 0)
		{
			for (int i = 0; i < model.size(); i++)
			{
				// Nodes match by caption, not by identity, so two distinct objects with equal
				// captions count as the same node.
				if (((UFViewObject)model.elementAt(i)).getCaption().equals(obj.getCaption()))
				{
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	
	/**
	* Returns the number of UFViewObjects contained within the list view.
	*
	* @return int the number of objects in the list view.
	*/
	public int getNumNodes()
	{
		return model.size();
	}


	/**
	* Removes the list node at the specified index.
	*
	* @param i the index of the list node to be removed.
	*/
	public void removeNode(int i)
	{
		model.removeElementAt(i);
	}


	/**
	* Removes the list node specified by the UFViewObject reference.
	*
	* @param object an object reference of the list node to be removed.
	*/
	public void removeNode(UFViewObject object)
	{
		for (int i = 0; i < model.size(); i++)
		{
			// Only the first node whose caption matches is removed. Later nodes with the same
			// caption stay.
			if (((UFViewObject)model.elementAt(i)).getCaption().equals(object.getCaption()))
			{
				model.removeElementAt(i);
				break;
			}
		}
		if (model.getSize() < 1)
		{
			// The parent is repainted only once the list has become empty, and only while it has one
			// with a graphics context.
			if (this.getParent() != null && this.getParent().getGraphics() != null)
			{
				this.getParent().repaint();
			}
		}
	}
	
	
	/**
	* Removes all nodes from the list view.
	*
	*/
	public void removeAllNodes()
	{
		model.removeAllElements();
	}


	/**
	* Does nothing.
	*/
	public void refresh()
	{
	}
	

	/**
	* Insert a view object at the specified location in the list.
	*
	* @param obj The view object to be inserted into the list view.
	* @param location The position at which the object will be added.
	*/
	public void insertNodeAt(UFViewObject obj, int location)
	{
		model.insertElementAt(obj, location);
	}
	

	/**
	* Adds a view object to the end of the list.
	*
	* @param obj The view object to be added to the list view.
	*/
	public void addNode(UFViewObject obj)
	{
		model.addElement(obj);
	}


	/**
	* Add nodes from the specified Vector to the end of the list.
	* 
	* @param v a Vector containing the UFViewObjects to be added to 
	* the list view.
	*/
	public void addNodes(Vector v)
	{
		// v's nodes are appended in v's order after the nodes already in the list.
		for (int i = 0; i < v.size(); i++)
		{
			model.addElement(v.elementAt(i));
		}
	}


	/**
	* Retrieves an enumeration of the view objects in the list view.
	*
	* @return Enumeration of UFViewObject.
	*/
	public Enumeration getNodes()
	{
		return model.elements();
	}


	/**
	* Clears or de-selects any objects currently selected.
	*/
	public void clearSelection()
	{
		listView.clearSelection();
	}


	/**
	* Set a list to allow multiple selection.
	*
	* @param allowMultiple If true, allow multiple object selections; 
	* 						if false, allow only single object selections.
	*/
	public void allowMultipleSelections(boolean allowMultiple)
	{
		if (allowMultiple)
		{
			listView.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
		else
		{
			listView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
	}


	/**
	* Returns the UFEventTracker that holds list view listeners.
	* 
	* @return The UFEventTracker that holds list view listeners.
	*/
	public UFEventTracker getEventTracker()
	{
		return ivTracker;
	}


	/**
	* Handle mouse clicks. If the mouse clicks is on a list node, create
	* the appropriate UFListViewEvent and send it too the UFListViewListener
	* objects.
	* <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
	* @param MouseEvent in the system event queue.
	*/
	public void mouseClicked(MouseEvent evt) 
	{
		// This must run first: it records the event type and hit node that the switch below reads
		// back.
		handleListHit(evt);

		UFListViewEvent lve = new UFListViewEvent(this);
		UFViewObject target = getLastListHit();

		// Selection events are broadcast from valueChanged, so NO_EVENT and the select types fall
		// to default and send nothing here.
		switch (getLastListEvent())
		{
			case UFListViewEvent.EVT_LIST_DOUBLE_CLICK:
				lve.initListDoubleClick(target);
				broadcastEvent(lve);
				break;

			case UFListViewEvent.EVT_LIST_NODE_POPUP:
				lve.initListNodePopup(target);
				broadcastEvent(lve);
				break;

			case UFListViewEvent.EVT_LIST_BACKGROUND_POPUP:
				lve.initListBackgroundPopup(target);
				broadcastEvent(lve);
				break;

			case UFListViewEvent.EVT_LIST_BACKGROUND_CLICK:
				// The event is sent before the selection is cleared, so listeners still see the
				// old selection during the broadcast.
				lve.initListBackgroundClick(null);
				broadcastEvent(lve);
				listView.clearSelection();
				break;

			default:
				break;
		}
	}


	/**
	* Stub method - mouse pressed.
	* <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
	* @param MouseEvent in the system event queue.
	*/
	public void mousePressed(MouseEvent evt) 
	{
	}
	
	
	/**
	* Stub method - mouse released.
	* <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
	* @param MouseEvent in the system event queue.
	*/
	public void mouseReleased(MouseEvent evt) 
	{
	}
	
	
	/**
	* Stub method - mouse entered. 
	* <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
	* @param MouseEvent in the system event queue.
	*/
	public void mouseEntered(MouseEvent evt) 
	{
	}
	
	
	/**
	* Stub method - mouse exited.
	* <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
	* @param MouseEvent in the system event queue.
	*/
	public void mouseExited(MouseEvent evt) 
	{
	}
	

	/**
	* Processes mouse events and determines what action to take based on 
	* the type of mouse event.
	* <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
	* @param MouseEvent the mouse event to process.
	*/
	public void handleListHit(MouseEvent evt)
	{
		// update ivLastList* information

		UFViewObject node = (UFViewObject)listView.getSelectedValue();
		// JList has already updated its selection on the press, so node is the selected row, not
		// necessarily the row under the pointer. The y test below separates a row from empty space
		// under the last row.
		if (null != node)
		{
			// In AWT, isMetaDown is true for the right mouse button, so this branch handles pop-up
			// clicks.
			if (evt.isMetaDown())
			{
				if (1 == evt.getClickCount() )
				{
					if (evt.getY() <= getNumNodes() * listView.getFixedCellHeight())
					{
						setLastListEvent(UFListViewEvent.EVT_LIST_NODE_POPUP);
						setLastListHit(node);
					}
					else
					{
						setLastListEvent(UFListViewEvent.EVT_LIST_BACKGROUND_POPUP);
						setLastListHit(null);
					}
				}
			}
			else if ( 1 == evt.getClickCount() )
			{
				if (evt.getY() > getNumNodes() * listView.getFixedCellHeight())
				{
					setLastListEvent(UFListViewEvent.EVT_LIST_BACKGROUND_CLICK);
					setLastListHit(null);
				}
				else
				{
					// A single left click on a row sends nothing from here; valueChanged reports
					// that selection.
					setLastListEvent(NO_EVENT);
					setLastListHit(null);
				}
			}
			else if ( 2 == evt.getClickCount())
			{
				if (evt.getY() <= getNumNodes() * listView.getFixedCellHeight())
				{
					setLastListEvent(UFListViewEvent.EVT_LIST_DOUBLE_CLICK);

					// only one object can be double clicked on
					setLastListHit(node);
				}
				else
				{
					setLastListEvent(NO_EVENT);
					setLastListHit(null);
					// A double click below the rows also drops the selection.
					listView.clearSelection();
				}
			}
		}
		else
		{
			if (evt.isMetaDown())
			{
				// With nothing selected, every click counts as a background click or background
				// pop-up, wherever it lands.
				setLastListEvent(UFListViewEvent.EVT_LIST_BACKGROUND_POPUP);
			}
			else
			{
				setLastListEvent(UFListViewEvent.EVT_LIST_BACKGROUND_CLICK);
			}

			setLastListHit(null);
		}

		// update list view coordinates
		// retrieve the source from the MouseEvent and use its boundries and the 
		// MouseEvent's point to compute the location in the universe.

		point = evt.getPoint();
		// The point is moved from list coordinates into the coordinates of the list's parent. For
		// example, a click at (10, 40) on a list whose bounds start at (0, -50) after scrolling
		// gives (10, -10).
		point.x += ((Component)evt.getSource()).getBounds().x;
		point.y += ((Component)evt.getSource()).getBounds().y;
	}
	

	/**
	* Returns the last event type of this list view.
	* 
	* @return an int representing the status of the last list event.
	*/
	public int getLastListEvent()
	{
		return ivLastListEvent;
	}


	/**
	* Returns the last object hit by the user.
	*
	* @return UFViewObject that was last hit by the user or
	* null if no list node was hit.
	*/
	public UFViewObject getLastListHit()
	{
		if (null != ivLastListHit)
		{
			return ivLastListHit;
		}
		else
		{
			return null;
		}
	}


	/**
	* Returns the currently selected UFViewObjects.
	*
	* @return an array of UFViewObjects.
	*/
	public UFViewObject[] getLastListHits()
	{
		// This reads the JList's current selection. arraycopy throws ArrayStoreException if any
		// selected value is not a UFViewObject.
		Object[] selections = listView.getSelectedValues();
		UFViewObject[] ret = new UFViewObject[selections.length];
		System.arraycopy(selections, 0, ret, 0, selections.length);

		return ret;
	}


	/**
    * Registers the specified UFListViewListener on this component.
    * <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
    * @param listener the UFListViewListener to be called when events occur.
	*/
   protected void registerForEvents(EventListener listener)
   {
      // Register and unregister must use the same key string, or the listener stays registered.
      getEventTracker().register(listener, ("com.syrerio.uif.controls.UFListViewEvent"));
   }


   /**
    * Unregisters the specified UFListViewListener on this component.
    * <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
    * @param listener the UFListViewListener to be unregistered.
	*/
   protected void unregisterForEvents(EventListener listener)
   {
      getEventTracker().unregister(listener, ("com.syrerio.uif.controls.UFListViewEvent"));
   }


   /**
    * Broadcasts the specified UFEvent to all registerd listeners.
	*
    * @param evt The UFEvent that will be broadcast.
	*/
   protected void broadcastEvent(UFEvent evt)
   {
      getEventTracker().broadcast(evt);
   }


   /**
    * Sets the last list view hit with the specified UFViewObject.
	*
    * @param obj UFViewObject that was hit.
	*/
	public void setLastListHit(UFViewObject obj)
	{
		ivLastListHit = obj;
	}
	

   /**
    * Sets the last list view hit with the specified UFViewObjects.
    * <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
    * @param objs an array of UFViewObjects that were hit
	*/
	public void setLastListHits(UFViewObject[] objs)
	{
		ivLastListHits = objs;
	}
	
	
   /**
    * Sets the last list view event.
	*
    * @param evtType of type int that identifies which type of 
	* list view event was last triggered.
	*/
	public void setLastListEvent(int evtType) 
	{
		ivLastListEvent = evtType;
	}
	

	/**
	* Adds the specified UFListVIewListener to receive events
	* from this list view.
	*
	* @param listener UFListViewListener to add.
	*/
	public void addUFListViewListener(UFListViewListener listener)
	{
		registerForEvents(listener);
	}


	/**
	* Removes the specified UFListViewListener.
	* 
	* @param listener UFListViewListener to remove.
	*/
	public void removeUFListViewListener(UFListViewListener listener)
	{
		unregisterForEvents(listener); 
	}


	/**
	* Gets the last event x,y coordinates.
	*
	* @return Point, the last x, y event coordinates.
	*/
	public Point getLastListHitCoords()
	{
		return point;
	}


	/**
	* This method is called when there is a value change in the
	* list view selection.
	* <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
	*
	* Set Last List info:
	* - 0 selections then event is no-op
	* - 1 selection is a SELECT event
	* - 2 or more selections is a MULTIPLE_SELECT event
	*
	* @param evt ListSelectionEvent
	*/
	public void valueChanged(ListSelectionEvent evt)
	{
		try
		{
			Object[] selections = listView.getSelectedValues();

			// An empty selection resets the recorded state even while adjusting, and broadcasts
			// nothing.
			if (0 == selections.length)
			{
				// Selection is occuring with no elements
				setLastListEvent(NO_EVENT);
				setLastListHit(null);
				setLastListHits(null);
			}
			else if (!evt.getValueIsAdjusting())
			{
				// now we can fire the event
				if (1 == selections.length)
				{
					// single selection
					setLastListEvent(UFListViewEvent.EVT_LIST_SELECT);
					// A single selection leaves the recorded multiple hits as they were.
					setLastListHit((UFViewObject)selections[0]);

					// send the event to all listeners
					UFListViewEvent lve = new UFListViewEvent(this);
					lve.initListSelect((UFViewObject)selections[0]);
					broadcastEvent(lve);

				}
				else if (2 <= selections.length)
				{
					// multiple selection
					UFViewObject[] viewObjects = new UFViewObject[selections.length];

					for (int i = 0; i < selections.length; i++)
					{
						viewObjects[i] = (UFViewObject)selections[i];
					}

					// record the multiple selection
					setLastListEvent(UFListViewEvent.EVT_LIST_MULTIPLE_SELECT);
					setLastListHits(viewObjects);
					// After a multiple selection, getLastListHitCoords returns null until the next
					// click records a point.
					point = null;

					// send the event to all listeners
					UFListViewEvent lve = new UFListViewEvent(this);
					lve.initListMultipleSelections(viewObjects);
					broadcastEvent(lve);
				}
			}
		}
		catch (Exception ex)
		{
			// Exceptions thrown by listeners during broadcastEvent also end up here instead of
			// reaching the caller.
			UFExceptionHandler.GeneralExceptionHandler(ex, true,
												"UFListView::valueChanged( ) caught: " + ex);
		}
	}

	
	/**
	* Sets the scroll bar policy for this list view.
	*
	* @param policy of type int, one of:
	* <ul>
	* <li>VERTICAL_SCROLLBAR_AS_NEEDED
	* <li>VERTICAL_SCROLLBAR_ALWAYS
	* <li>VERTICAL_SCROLLBAR_NEVER
	* </ul> 
	* OR
	* <ul>
	* <li>HORIZONTAL_SCROLLBAR_AS_NEEDED 
	* <li>HORIZONTAL_SCROLLBAR_ALWAYS
	* <li>HORIZONTAL_SCROLLBAR_NEVER
	* </ul>
	*/
	public void setScrollBarPolicy(int policy)
	{
		// horizontal and vertical scroll constants may both be passed in
		switch (policy)
		{
			// The vertical and horizontal constants do not overlap, so one switch can route either
			// kind. Any other value is ignored.
			case JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED:
			case JScrollPane.VERTICAL_SCROLLBAR_ALWAYS:
			case JScrollPane.VERTICAL_SCROLLBAR_NEVER:
				scrollPane.setVerticalScrollBarPolicy(policy);
				break;

			case JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED:
			case JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS:
			case JScrollPane.HORIZONTAL_SCROLLBAR_NEVER:
				scrollPane.setHorizontalScrollBarPolicy(policy);
				break;

			default:
				break;
		}
	}
	
	/**
	* Sets being able to select items on the UFListView.
	*
	* @param enable true to enable the list, false to disable it.
	*/
	public void setEnabled(boolean enable)
	{
		// After removing all nodes, we need to add them back in
		if (!enable)
		{
			// Disabling empties the list, so no node can be selected. The nodes are kept in
			// ivDisabledNodes so they can be put back; disabling again keeps the nodes saved first.
			if (null == ivDisabledNodes) ivDisabledNodes = new Vector();
			Enumeration e = getNodes();
			
			while (e.hasMoreElements())
			{
				ivDisabledNodes.addElement((UFViewObject)e.nextElement());
			}
			removeAllNodes();
		}
		else if (null != ivDisabledNodes)
		{
			// removeAllNodes left the model empty, so addNodes restores the saved nodes at their
			// original positions.
			addNodes(ivDisabledNodes);
			ivDisabledNodes = null;
		}
	}


	/**
	 * Holds the nodes saved by setEnabled(false) until setEnabled(true) puts them back. It is null
	 * otherwise, and enabling then changes nothing.
	 */
	private Vector ivDisabledNodes = null;

	/** The point in space of the last list view hit. */
	private Point point = null;

	/** The last list view event type. */
	private int ivLastListEvent = 0;
	
	/** The last list view node hit. */
	private UFViewObject ivLastListHit = null;

	/** Array of the latched last list view nodes hit. */
	private UFViewObject[] ivLastListHits = null; 
	
	/** Scroll pane holding the list. */
	private JScrollPane scrollPane = null;

	/** @see #getListViewLabel */
	private JLabel listViewLabel = null;

	/** @see #getListView */
	private JList listView = null;
	
	/**
	 * All node storage goes through this model. getNumNodes, contains and the hit test in
	 * handleListHit read their sizes from it.
	 */
	private DefaultListModel model = null;

	/** List view event tracking handler. */
	private UFEventTracker ivTracker = new UFEventTracker(this);
}
