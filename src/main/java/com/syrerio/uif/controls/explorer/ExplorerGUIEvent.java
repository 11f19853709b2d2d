package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.UFEvent;

import java.util.EventListener;

/**
 * Objects of this class are delivered to listeners of Explorer
 * events.  The type of event will be set in an integer.  A topic
 * will also be set, which will depend on the type of event.
 */
public class ExplorerGUIEvent  extends UFEvent
{
  private static final String COPYRIGHT =
		      "Licensed Materials - Property of Example Vendor\n\nAll rights reserved";

  /**
   * Indicates the user requested a popup on a list node.
   * The topic will be the ViewObject for the node that was popup.
   */

  public static final int GUI_EVT_LIST_NODE_POPUP =                   100;

  /**
   * Indicates the user requested a popup while clicking on the
   * background of the list view. The topic will be the ViewObject for
   * the list viewable.
   */

  public static final int GUI_EVT_LIST_BACKGROUND_POPUP =             101;

  /**
   * Indicates the user single clicked on the background of the
   * list view.  The topic will be the ViewObject for the list viewable.
   */

  public static final int GUI_EVT_LIST_BACKGROUND_CLICK =             102;

  /**
   * Indicates that a selection in the ListView occurred. The topic will be 
   * the ViewObject that was selected.
   * 
   */

  public static final int GUI_EVT_LIST_SELECT =         103;
  /**
   * Indicates that a multiple selection in the ListView occurred. The topic will be 
   * the array of the ViewObjects contained in the list view
   * multiple selection
   * 
   */

  public static final int GUI_EVT_LIST_MULTIPLE_SELECT =   104;
  /**
   * Indicates that the user double clicked on an item in the list view.
   * The topic will be the ViewObject which was clicked. 
   */

  public static final int GUI_EVT_LIST_DOUBLE_CLICK =                    105;

  /**
   * Indicates that a tree node was expanded.  The topic will be the
   * ViewObject that was expanded.
   */

  public static final int GUI_EVT_TREE_EXPAND =              110;

  /**
   * Indicates that a tree node was collapsed.  The topic will be the
   * ViewObject that has collapsed.
   */

  public static final int GUI_EVT_TREE_COLLAPSE =            111;

  /**
   * Indicates that a tree node was selected.  The topic will be the
   * ViewObject that was selected.
   */

  public static final int GUI_EVT_TREE_SELECT =            112;

  /**
   * Indicates that the user requested a popup on a tree node.  The topic
   * will be the ViewObject that was popup.
   */

  public static final int GUI_EVT_TREE_NODE_POPUP =        113;

  /**
   * Indicates that the user requested a popup on the background of the
   * tree view.
   */

  public static final int GUI_EVT_TREE_BACKGROUND_POPUP =        114;

  /**
   * Indicates that the user double clicked to expand a tree node.  The topic
   * will be the ViewObject that was double clicked.
   */

  public static final int GUI_EVT_TREE_EXPAND_DOUBLE_CLICK =   115;

  /**
   * Indicates that the user double clicked to collapse a tree node.  The topic
   * will be the ViewObject that was double clicked.
   */

  public static final int GUI_EVT_TREE_COLLAPSE_DOUBLE_CLICK =   116;


  /**
   * Creates a new ExplorerEvent object.
   *
   * @param	source	The object generating the event.
   */

  public ExplorerGUIEvent (Object source)
  {
    super( source );
  }

  /**
   * Delivers this event to the specified listener.
   *
   * @param	listener	The listener to receive this event.
   */

  public void deliver (EventListener listener)
  {
    ((ExplorerGUIListener) listener).explorerGUIEvent (
						    this);
  }

  /**
   * Initializes the popup event.  The topic will be the ViewObject that
   * was popup.
   *
   * @param	viewObject	The ViewObject that was popup
   */

  public void initGUITreeNodePopup (UFViewObject viewObject)
  {
    // Each init method pairs one type constant with its description text and a topic, so a
    // listener reads the type to know how to treat the topic.
    setInfo( GUI_EVT_TREE_NODE_POPUP, "Tree view node popup", viewObject );
  }

  /**
   * Initializes the tree view background popup event.
   *
   * @param	viewObject	The ViewObject for the event topic
   */

  public void initGUITreeBackgroundPopup (UFViewObject viewObject)
  {
    // ExplorerGUI passes the current tree topic, which may be null.
    setInfo( GUI_EVT_TREE_BACKGROUND_POPUP, "Tree view background popup", viewObject );
  }

  /**
   * Initializes the select event.
   *
   * @param	viewObject	The target object of the select
   */

  public void initGUITreeSelect (UFViewObject viewObject )
  {
    setInfo( GUI_EVT_TREE_SELECT, "Tree view select", viewObject );
  }

  /**
   * Initializes the collapse event.
   *
   * @param	viewObject	The ViewObject that was collapsed
   */

  public void initGUITreeCollapse(UFViewObject viewObject )
  {
    setInfo( GUI_EVT_TREE_COLLAPSE, "Tree view collapse", viewObject );
  }

  /**
   * Initializes the expand event.
   *
   * @param	viewObject	The ViewObject that was expanded
   */

  public void initGUITreeExpand(UFViewObject viewObject )
  {
    setInfo( GUI_EVT_TREE_EXPAND, "Tree view expand", viewObject );
  }

  /**
   * Initializes the double click collapse event.
   *
   * @param	viewObject	The viewObject at the double click
   */

  public void initGUITreeCollapseDoubleClick ( UFViewObject viewObject )
  {
    setInfo( GUI_EVT_TREE_COLLAPSE_DOUBLE_CLICK, "Tree view collapse double-click", viewObject );
  }

  /**
   * Initializes the double click expand event.
   *
   * @param	viewObject	The viewObject at the double click.
   */

  public void initGUITreeExpandDoubleClick (UFViewObject viewObject)
  {
    setInfo( GUI_EVT_TREE_EXPAND_DOUBLE_CLICK, "Tree view expand double-click", viewObject );
  }

  /**
   * Initializes the list view node popup event.  The topic will be the
   * ViewObject that was popup.
   *
   * @param	viewObject	The ViewObject that was popup
   */

  public void initGUIListNodePopup (UFViewObject viewObject)
  {
    setInfo( GUI_EVT_LIST_NODE_POPUP, "List view node pop-up", viewObject );
  }

  /**
   * Initializes the list view background popup event.  The topic will be the
   * ViewObject which represents the list view.
   *
   * @param	viewObject	The ViewObject which represents the list view
   */

  public void initGUIListBackgroundPopup (UFViewObject viewObject)
  {
    setInfo( GUI_EVT_LIST_BACKGROUND_POPUP, "List view background pop-up", viewObject );
  }

  /**
   * Initializes the list view background single-click event.  The topic will be the
   * ViewObject which represents the list view.
   *
   * @param	viewObject	The ViewObject which represents the list view
   */

  public void initGUIListBackgroundClick (UFViewObject viewObject)
  {
    // ExplorerGUI passes null here, so listeners must accept a null topic for this type.
    setInfo( GUI_EVT_LIST_BACKGROUND_CLICK, "List view background click", viewObject );
  }

  /**
   * Initializes the list view selection event.  The topic will be the
   * ViewObject which was selected.
   *
   * @param	viewObject	The ViewObject which was selected
   */

  public void initGUIListSelect(UFViewObject viewObject)
  {
    setInfo( GUI_EVT_LIST_SELECT, "List view selection", viewObject );
  }

  /**
   * Initializes the list view multiple selection event.  The topic will be the
   * array of the ViewObjects contained in the list view's multiple selection
   *
   * @param	viewObjects	An array of list selection viewobjects
   */

  public void initGUIListMultipleSelect(UFViewObject[] viewObjects)
  {
    // The topic is an array, not a single object. Listeners must cast it to UFViewObject[] for
    // GUI_EVT_LIST_MULTIPLE_SELECT.
    setInfo( GUI_EVT_LIST_MULTIPLE_SELECT, "List view multiple selections", viewObjects );
  }

  /**
   * Initializes the list view double-click event.  The topic will be the
   * ViewObject which was double clicked.
   *
   * @param viewObject	The ViewObject target of the double click
   */

  public void initGUIListDoubleClick (UFViewObject viewObject )
  {
    setInfo( GUI_EVT_LIST_DOUBLE_CLICK, "List view double-click", viewObject );
  }

}
