package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFListViewEvent;
import com.syrerio.uif.controls.UFListViewListener;
import com.syrerio.uif.controls.UFTreeViewEvent;
import com.syrerio.uif.controls.UFTreeViewListener;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.UFController;
import com.syrerio.uif.core.UFView;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.Cursor;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class is the controller class for the explorer GUI component.
 * 
 */

public class ExplorerGUI extends UFController implements ExplorerGUIEventSource,
	java.beans.PropertyChangeListener, UFTreeViewListener,
	UFListViewListener
{
    private static final String COPYRIGHT =
	"Licensed Materials - Property of Example Vendor\n\nAll rights reserved";

    // Can be used in changeDisplayAttributes method to specify panels
    /** Specifies the List View Side for the panel

     **/
    public static final int EXP_DISP_LIST_VIEW = 1;

    /** Specifies the Tree View Side for the panel

     **/
    public static final int EXP_DISP_TREE_VIEW = 2;

    /** Specifies the both sides of the panel

     **/
    public static final int EXP_DISP_ALL = 3;
  
    /**
     * Creates a new ExplorerGUI controller.
     */
    public ExplorerGUI()
    {
	// By default the list side is not split and there is no bean context.
	this( false, null );
    }

    /**
     * Creates a new ExplorerGUI controller.
     *
     * @param splitListViewSide
     *  Split the ListView side in two panels
     */

    public ExplorerGUI( boolean splitListViewSide )
    {
	this( splitListViewSide, null );
    }

    /**
     * Creates a new ExplorerGUI controller.
     *
     * @param splitListViewSide
     *  Split the ListView side in two panels
     * @param context
     *  The bean context
     */

    public ExplorerGUI( boolean splitListViewSide, BeanContext context )
	{
	pInit( splitListViewSide, context );
	}

    /**
      * Returns the UFView of this controller class
      * @return UFView The bean's view
      */
    
    public UFView view( )
    {
    	// The cast relies on the view added in pInit being an ExplorerView. Every ExplorerView
    	// cast in this class relies on the same thing.
    	return (ExplorerView) getView( );
    }

    /**
      * Find the node for a given object, starting at the given node
      * @param target The target UFViewObject
      * @param start The starting node
      * @return DefaultMutableTreeNode The resulting node, if found
      */

    public DefaultMutableTreeNode findTreeNode( UFViewObject target,
	    DefaultMutableTreeNode start ) {
	return ((ExplorerView) getView( )).findTreeNode( target, start );
    }

    /**
     * Changes the display attributes of the panel, with more flexibility
     *  than the Tree View and List View booleans 
     * @param EXP_DISP_flags Can be EXP_DISP_ALL, EXP_DISP_LIST_VIEW or EXP_DISP_TREE_VIEW
     */

    public void changeDisplayAttributes(int EXP_DISP_flags)
    {
	// Check requested panels and display/undisplay the side which should be

	if((EXP_DISP_flags & EXP_DISP_LIST_VIEW) > 0)
	{
	    // Each side is shown when its bit is set and hidden otherwise. Example: 1 shows the list
	    // view and hides the tree view, 2 does the reverse, EXP_DISP_ALL (1|2 = 3) shows both and 0
	    // hides both.
	    ((ExplorerView) getView()).showListView();
	}
	else
	{
	    ((ExplorerView) getView()).hideListView();
	}
	
	if((EXP_DISP_flags & EXP_DISP_TREE_VIEW) > 0)
	{
	    ((ExplorerView) getView()).showTreeView();
	}
	else
	{
	    ((ExplorerView) getView()).hideTreeView();
	}

	// remember flag
	ivDispAttributes = EXP_DISP_flags;
    }

    /**
     * Disable the refresh.
     */

    public void disableRefresh()
    {
	// Only stores the flag read by isRefreshOn.
	ivRefresh = false;
    }

    /**
     * Enable the refresh.
     *
     */
    public void enableRefresh()
    {
	ivRefresh = true;
    }

    /**
     * Determine whether or not the refresh feature is enabled.
     * @return boolean
     *  Returns true if the refresh feature is enabled, or false
     */

    public boolean isRefreshOn()
    {
	return ivRefresh;
    }

    /**
     * Refreshes the View. This will force the update of the Explorer's view at the time it's called. 
     * 
     */
    public void refresh()
    {
	// The frame is null when the view has no top-level UFFrame. The wait cursor is then skipped,
	// but both views are still refreshed.
	UFFrame frame = 
	     (UFFrame) UFFrame.getTopLevelParent(
		  getView());
	if (frame != null)
	    frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	// Refresh the treeView
	((ExplorerView) getView()).refreshTreeView();
	// Refresh the listView
	((ExplorerView) getView()).refreshListView();
	if (frame != null)
	    frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Removes the object from the view so that the Explorer will not show it. If the object supports
     * children, it is also removed from its parent's ViewObject.
     *
     * @param   obj UFViewObject
     */
    public void removeObject(UFViewObject obj) {
	UFFrame frame = 
	     (UFFrame) UFFrame.getTopLevelParent(
		  getView());
	if (frame != null)
	    frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	// Only objects that support children have a tree node. If that node is not found, nothing is
	// removed from either view or from the parent.
	if (obj.supportsChildren()) {
	    DefaultMutableTreeNode node = 
		  ((ExplorerView) getView()).findTreeNode(obj, 
			((ExplorerView) getView()).getTreeView().getRoot());
	    // The node has to be found for the object removal
	    if (node != null) {
		// Now get and set the parent for the item's delete
		DefaultMutableTreeNode parentNode = 
		    (DefaultMutableTreeNode) node.getParent();
		// Remove the object from the parent's reference tree
		if (parentNode != null) {
		    ((UFViewObject)parentNode.getUserObject()).removeChild(obj);
		}
		 // Set up the last hit lists to assocciate hits correctly as necessary
		((ExplorerView) getView()).getListView().setLastListHit(null);
		// Set the last hit to the parent
		((ExplorerView) getView()).getTreeView().setLastTreeHit(parentNode);
		//clear the ListView label
		((ExplorerView) getView()).getListView().setListViewLabelText(" ");
		// Remove the object from the listTable
		((ExplorerView) getView()).getListView().removeNode(obj);
		// Remove the object from the tree table
		((ExplorerView) getView()).getTreeView().removeNode(node);
	    }
	} else {
	    // Set up the last hit lists to assocciate hits correctly as necessary
	    ((ExplorerView) getView()).getListView().setLastListHit(null);
	    // Remove the object from the listTable
	    ((ExplorerView) getView()).getListView().removeNode(obj);
	}
	if (frame != null)
	    frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Add an object to the view. A null parent makes the object the new root. 
     * References to the object are stored in the ViewObject structure.
     *
     * @param obj UFViewObject  Object to add
     * @param parent UFViewObject  Object's parent (null makes it the root)
     */
    public void addObject(UFViewObject obj, UFViewObject parent) {
	addObject(obj, parent, false);
    }

    /**
     * Add an object to the view. A null parent makes the object the new root. 
     * References to the object are stored in the ViewObject structure.
     * @param obj UFViewObject  Object to add
     * @param parent UFViewObject  Object's parent (null makes it the root)
     * @param expanded boolean  Set true if the parent is to be expanded on insertion
     */
    public void addObject(UFViewObject obj, UFViewObject parent, 
						boolean expanded) {
	DefaultMutableTreeNode tempTreeNode = null;
	// A null parent resets the whole view. setRoot drops obj's existing children, the list is
	// cleared and the tree root loses all of its children. obj must not be null, because setRoot
	// dereferences it.
	if (parent == null) {
	    setRoot(obj);
	    ((ExplorerView) view()).clearListView();
	    // remove all the children from the tree view
	    tempTreeNode = ((ExplorerView) view()).getTreeView().getRoot();
	    if (tempTreeNode != null) {
		tempTreeNode.removeAllChildren();
		((ExplorerView) view()).getTreeView().setRoot(tempTreeNode);
	    }
	} else {
	    parent.addChild(obj);
	}
	// Add the tree node. As in addObjects and removeObject, only the root and objects that
	// support children have one.
	if ( (parent == null) || obj.supportsChildren() )
	    ((ExplorerView) getView()).addTreeNode(obj, parent, expanded);
	// Check to see if it is able to be added the to listview immediately.
	if ( (parent != null) && ( parent ==
			((ExplorerView) getView()).getTreeView().getTreeSelection())) {
	    ((ExplorerView) getView()).addToListView(obj);
	} 
    }

    /**
     * Add a set of objects to the view. Nothing is added if the parent is null.
     * This convenience method takes a Vector of UFViewObjects and adds them each to the parent.
     *
     * @param   newObjs  Objects to add
     * @param   parent Objects parent
     */

    public void addObjects(Vector newObjs, UFViewObject parent) {
	// A null parent adds nothing. newObjs must not be null, and each element must be a
	// UFViewObject.
	if (parent != null) {
	    Vector newListNodes = new Vector();
	    Vector newTreeNodes = new Vector();
	    UFViewObject obj;
	    UFViewObject treeSelection =
		((ExplorerView) getView()).getTreeView().getTreeSelection();
	    // Objects are shown in the list view only when the parent is the selected tree node
	    if (parent == treeSelection) {
		for (int i = 0; i < newObjs.size(); i++) {
		    obj = (UFViewObject) newObjs.elementAt(i);
		    parent.addChild(obj);
		    if (obj.supportsChildren()) {
			newTreeNodes.addElement(obj);
		    }
		    newListNodes.addElement(obj);
		}
	    } else {
		for (int i = 0; i < newObjs.size(); i++) {
		    obj = (UFViewObject) newObjs.elementAt(i);
		    parent.addChild(obj);
		    if (obj.supportsChildren()) {
			newTreeNodes.addElement(obj);
		    }
		}	  
	    }
	    // Update the List View
	    if (newListNodes.size() > 0) {
		((ExplorerView) getView()).getListView().addNodes(newListNodes);
	    }
	    // Add nodes to the treeView
	    ((ExplorerView) getView()).addTreeNodes(newTreeNodes, parent);
	} // end check for parent exists
    }

    /**
     * Adds an Explorer listener for the GUI events listed in the ExplorerGUIListener Interface.
     *
     * @param	listener	The event listener to be added.
     */

    public void addExplorerGUIListener( 
	    ExplorerGUIListener listener )
    {
	// The type string must equal ExplorerGUIEvent's fully qualified class name, and add and remove
	// must use the same string.
	addEventListener( listener,
		"com.syrerio.uif.controls.explorer.ExplorerGUIEvent" );
    }

    /**
     * Removes the specified ExplorerGUIListener.
     *
     * @param	listener	The event listener to be removed.
     */

    public void removeExplorerGUIListener( 
	    ExplorerGUIListener listener )
    {
	removeEventListener( listener,
		"com.syrerio.uif.controls.explorer.ExplorerGUIEvent" );
    }

    /**
     * Method to start listening for events from the Explorer View.
     * @see #stopListeningForEvents
     * @see #isListening
     */


    public void startListeningForEvents( )
    {
	// The flag changes only while the view has a top-level UFFrame. Before the view is placed in a
	// frame this call does nothing, and after it is removed stopListeningForEvents does nothing.
	if( !ivListening )
	{
	    UFFrame f = 
		(UFFrame) UFFrame.getTopLevelParent(
			getView());
	    if( f != null )
	    {
		ivListening = true;
	    }
	}
    }

    /**
     * Method to stop listening for events from the Explorer View.
     * @see #startListeningForEvents
     * @see #isListening
     */

    public void stopListeningForEvents( )
    {
	if( ivListening )
	{
	    UFFrame f = 
		(UFFrame) UFFrame.getTopLevelParent(
			getView());
	    if( f != null )
	    {
		ivListening = false;
	    }
	}
    }

    /**
     * Method to check if the bean is listening for events from the 
     * Explorer View.
     *
     * @return boolean	true if it is listening for events, false otherwise
     * @see #startListeningForEvents
     * @see #stopListeningForEvents
     */

    public boolean isListening( )
    {
	return ivListening;
    }
    /**
     * Method to expose the children for a clicked item in the view
     * @param obj UFViewObject
     */
    public void expose(UFViewObject obj) {
	((ExplorerView) getView()).expose(obj);
    }

    /**
     * Initializes the controller and creates its view.
     *
     * @param splitListViewSide
     *  Split the ListView side in two panels
     * @param context
     *  The bean context
     */
    private void pInit(boolean splitListViewSide, BeanContext context)
    {
	//Instantiate the Bean Context
	if( context != null )
	{
	    // Registers for property changes from the context so Locale changes reach propertyChange.
	    // A null context leaves the controller unregistered.
	    ivContext = context;
	    BeanContextHelper.addPropertyChangeListener( ivContext, this );
	}

	// Retrieve the resources
        explorerGUIResources = 
	    UFResourceLoader.getBundle( "com.syrerio.uif.Resources.ControlsResources" );

	// The view is created last, after the context and resource bundle are set.
	addView( (UFView)new ExplorerView( this, splitListViewSide ) );
    }

    /**
      * Set the ExplorerGUI's root node
      *
      * @param root UFViewObject of the ExplorerGUI root
      */

    private void setRoot( UFViewObject root )
    {
	ivRoot = root;
	// The new root loses any children it already had.
	ivRoot.removeAllChildren( );
    }

    /**
      * Gets the ExplorerGUI's root node
      *
      * @return UFViewObject of the ExplorerGUI root
      */

    public UFViewObject getRoot( )
    {
	return ivRoot;
    }

    /**
     * ufTreeViewEvent dispatches tree view events received from the ExplorerView class
     * and delivers Explorer events to the explorerGUIListeners
     */
    public void ufTreeViewEvent(UFTreeViewEvent evt){
	// Stored before the switch, so every case and later calls see the latest tree topic. The topic
	// must be a UFViewObject or null, or the cast throws.
	treeViewTarget = (UFViewObject)evt.getTopic();
	// Collapse events and any other code are ignored without a broadcast.
	switch ((int)evt.getType()){
	case UFTreeViewEvent.EVT_TREE_EXPAND:
		{
		ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		ege.initGUITreeExpand(treeViewTarget);
		broadcastEvent(ege);
		break;
		}
	case UFTreeViewEvent.EVT_TREE_SELECT:
		//clear the ListView of items
		if (!isListSelect){
		    // A null target clears the list view. Otherwise both views are refreshed and the label
		    // becomes the "ContentsText" resource followed by the caption.
		    if(treeViewTarget == null){
			((ExplorerView) getView()).clearListView();
		    } else {
			// Refresh the ListView
			refresh();
			((ExplorerView) getView()).getListView().clearSelection();
			((ExplorerView) getView()).getListView().setListViewLabelText(
			    UFResourceLoader.getString( explorerGUIResources, "ContentsText") 
			    + treeViewTarget.getCaption());
		    }
		    ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		    ege.initGUITreeSelect(treeViewTarget);
		    broadcastEvent(ege);
		}
	    break;
	case UFTreeViewEvent.EVT_TREE_NODE_POPUP:
		{
		//clear the ListView selections
		((ExplorerView) getView()).getListView().clearSelection();
		ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		ege.initGUITreeNodePopup(treeViewTarget);
		broadcastEvent(ege);
		break;
		}
	case UFTreeViewEvent.EVT_TREE_BACKGROUND_POPUP:
		{
		ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		ege.initGUITreeBackgroundPopup(treeViewTarget);
		broadcastEvent(ege);
		break;
		}
	case UFTreeViewEvent.EVT_TREE_EXPAND_DOUBLE_CLICK:
		{
		//clear the ListView selections
		((ExplorerView) getView()).getListView().clearSelection();
		// Refresh this node
		refresh();
		ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		ege.initGUITreeExpandDoubleClick(treeViewTarget);
		broadcastEvent(ege);
		break;
		}
	default:
	}
    }
    
    /**
     * ufListViewEvent dispatches list view events received from the ExplorerView class
     * and delivers Explorer events to the explorerGUIListeners
     */
    public void ufListViewEvent(UFListViewEvent evt){
	switch ((int)evt.getType()){
	case UFListViewEvent.EVT_LIST_SELECT:
		{
		listViewTarget = (UFViewObject)evt.getTopic();
		// Raised before the tree selection is cleared and lowered only after the broadcast, so any
		// tree select handled in between is ignored.
		isListSelect = true;
		((ExplorerView) getView()).getTreeView().clearSelection();
		//Refresh the treeView
		((ExplorerView) getView()).refreshTreeView();
		ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		ege.initGUIListSelect(listViewTarget);
		broadcastEvent(ege);
		isListSelect = false;
		break;
		}
	case UFListViewEvent.EVT_LIST_MULTIPLE_SELECT:
		{
		// The topic for a multiple select must be a UFViewObject[]. listViewTarget is left unchanged.
		listViewTargets = (UFViewObject[])evt.getTopic();
		ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		ege.initGUIListMultipleSelect(listViewTargets);
		broadcastEvent(ege);
		break;
		}
	case UFListViewEvent.EVT_LIST_DOUBLE_CLICK:
		{
		listViewTarget = (UFViewObject)evt.getTopic();
		((ExplorerView) getView()).getTreeView().clearSelection();
		// Only child-supporting objects are exposed. A null topic throws here.
		if (listViewTarget.supportsChildren())
		    expose(listViewTarget);
		ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		ege.initGUIListDoubleClick(listViewTarget);
		broadcastEvent(ege);
		break;
		}
	case UFListViewEvent.EVT_LIST_NODE_POPUP:
		{
		listViewTarget = (UFViewObject)evt.getTopic();
		isListSelect = true;
		((ExplorerView) getView()).getTreeView().clearSelection();
		ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		ege.initGUIListNodePopup(listViewTarget);
		broadcastEvent(ege);
		isListSelect = false;
		break;
		}
	case UFListViewEvent.EVT_LIST_BACKGROUND_POPUP:
		{
		listViewTarget = (UFViewObject)evt.getTopic();
		isListSelect = true;
		((ExplorerView) getView()).getListView().clearSelection();
		ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		ege.initGUIListBackgroundPopup(listViewTarget);
		broadcastEvent(ege);
		isListSelect = false;
		break;
		}
	case UFListViewEvent.EVT_LIST_BACKGROUND_CLICK:
		{
		((ExplorerView) getView()).getListView().clearSelection();
		ExplorerGUIEvent ege = new ExplorerGUIEvent(evt.getSource());
		// The background click is broadcast with a null topic.
		ege.initGUIListBackgroundClick(null);
		broadcastEvent(ege);
		break;
		}
	default:
	}
    }

    /**
      * Set the ExplorerGUI's context.
      *
      * @param context BeanContext of the ExplorerGUI root
      */

    public void setContext( BeanContext context )
    {
	// A null context is ignored and any earlier context is kept.
	if( context != null )
	{
	    ivContext = context;
	    BeanContextHelper.addPropertyChangeListener( ivContext, this );
	}
    }

    /**
     * This is for the Bean context events.
     *
     */

    public void propertyChange(java.beans.PropertyChangeEvent evt) 
    {
	try
	{
	    // Only a non-null "Locale" change is handled, and the name is case-sensitive. Any
	    // exception, including one from a null property name, goes to the handler instead of
	    // propagating to the caller that fired the event.
	    if( evt.getPropertyName( ).equals( "Locale" ) &&
		evt.getNewValue( ) != null )
	    {
		explorerGUIResources = 
		    UFResourceLoader.getBundle( "com.syrerio.uif.Resources.ControlsResources" );
		if (treeViewTarget != null) {
		    ((ExplorerView) getView()).getListView().setListViewLabelText(UFResourceLoader.getString( explorerGUIResources,
			   "ContentsText" ) + treeViewTarget.getCaption());
		} else {
		    ((ExplorerView) getView()).getListView().setListViewLabelText(UFResourceLoader.getString( explorerGUIResources,
			   "ContentsText" ));
		}
	    }
	}
	catch( Exception ex )
	{
	    UFExceptionHandler.GeneralExceptionHandler(
		ex,
		true,
		"ExplorerGUI::propertyChange( ) caught: "
		+ ex );
	}
    }

/*------------------------------------------------ PRIVATE VARIABLES --*/
    private BeanContext ivContext = null;
    /**
     * Last tree event topic, which may be null. It also supplies the caption for the label after a
     * Locale change.
     */
    private UFViewObject treeViewTarget = null;
    /**
     * Last single list topic.
     */
    private UFViewObject listViewTarget = null;
    private UFViewObject[] listViewTargets = null;
    /**
     * True only while a list event handler is running.
     */
    private boolean isListSelect = false;
    private boolean ivRefresh = true;
    private UFViewObject ivRoot = null;
    private boolean ivListening = false;
    /**
     * This is written by changeDisplayAttributes and starts as EXP_DISP_ALL.
     */
    private int ivDispAttributes = EXP_DISP_ALL;
    private ResourceBundle explorerGUIResources = null;

}
