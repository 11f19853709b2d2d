package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;

import java.util.EventListener;

/**
 * One event class for every tree view notification; the init method called last decides its kind.
 */
public class UFTreeViewEvent extends UFEvent 
{
   private static final String COPYRIGHT = "Licensed Materials-Property of Northwind, 5697-B83\n\n" 
      + "(C)Copyright Northwind Ltd 1997,1998,1999\n(C)Copyright Contoso Group, a Northwind company 1997,1998,1999\n\n" 
      + "All rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n" 
      + "\tby GSA ADP Schedule Contract with Northwind Ltd";

   public static final int EVT_TREE_EXPAND = 1;
   public static final int EVT_TREE_COLLAPSE = 2;
   public static final int EVT_TREE_SELECT = 3;
   public static final int EVT_TREE_NODE_POPUP = 4;
   public static final int EVT_TREE_BACKGROUND_POPUP = 5;
   public static final int EVT_TREE_EXPAND_DOUBLE_CLICK = 6;
   public static final int EVT_TREE_COLLAPSE_DOUBLE_CLICK = 7;
      
   public UFTreeViewEvent(Object pSource)
   {
      super(pSource);
   }
   
   /**
    Distributes tree events to the listeners that care about them.
    
    @param pListener      a listener whose class is specifically watching for
                          tree events.
   */
   
   public void deliver(EventListener pListener)
   {
      ((UFTreeViewListener) pListener).ufTreeViewEvent(this);
   }
   
   /**
    Sets information about a tree expansion event.
    
    @param    pNode      the item of interest to tree
   */

   public void initTreeNodeExpand(UFViewObject pNode)
   {
      setInfo(EVT_TREE_EXPAND, "Tree node expanding", pNode);
   }
   
   public void initTreeNodeExpandDoubleClick(UFViewObject pNode)
   {
      setInfo(EVT_TREE_EXPAND_DOUBLE_CLICK, 
         "Tree node expanding from double-click", 
         pNode);
   }

   /**
    Sets information about a tree collapse event.
    
    @param    pNode      the item of interest to tree
   */

   public void initTreeNodeCollapse(UFViewObject pNode)
   {
      setInfo(EVT_TREE_COLLAPSE, "Tree node collapsing", pNode);
   }
   
   public void initTreeNodeCollapseDoubleClick(UFViewObject pNode)
   {
      setInfo(EVT_TREE_COLLAPSE_DOUBLE_CLICK, "Tree node collapsing from double click", pNode);
   }

   /**
    Sets information about a tree selection event.
    
    @param    pNode      the item of interest to tree
   */

   public void initTreeNodeSelect(UFViewObject pNode)
   {
      setInfo(EVT_TREE_SELECT, "Tree node selected", pNode);
   }
   
   /**
    * pNode can be null when nothing was selected before the popup.
    */
   public void initTreeNodePopup(UFViewObject pNode)
   {
      setInfo(EVT_TREE_NODE_POPUP, "Tree view node popup", pNode);
   }

   /**
    * Background popups sent by UFTreeView always carry a null pNode.
    */
   public void initTreeBackgroundPopup(UFViewObject pNode)
   {
      setInfo(EVT_TREE_BACKGROUND_POPUP, "Tree view background popup", pNode);
   }
}
