package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;

import java.util.EventListener;

/**
* A UFListViewEvent represents an event occuring on a list view.
*/
public class UFListViewEvent extends UFEvent
{
   private static final String COPYRIGHT = 
      "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
      "(C)Copyright Examplesoft Corp 1997,1998,1999\n" +
      "(C)Copyright Northwind Software, an Examplesoft Co 1997,1998,1999\n\n" +
      "All rights reserved\n\n" + 
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
      "\tby GSA ADP Schedule Contract with Examplesoft Corp";

   /** 
    * List event constants.
    */
   public static final int EVT_LIST_SELECT = 10;
   /**
    * The values run from 10 to 15 and must stay distinct from UFListView.NO_EVENT (0), which means
    * no event was recorded.
    */
   public static final int EVT_LIST_MULTIPLE_SELECT = 11;
   public static final int EVT_LIST_DOUBLE_CLICK = 12;
   public static final int EVT_LIST_NODE_POPUP = 13;
   public static final int EVT_LIST_BACKGROUND_POPUP = 14;
   public static final int EVT_LIST_BACKGROUND_CLICK = 15;


   /**
    * Creates a new UFListViewEvent with the specified
    * source. It should not be necessary for an application to create
    * a UFListViewEvent directly. UFListViewEvents are created by the
    * system and sent to UFListViewListener objects.
    *
    * @param source the object whose event is being created.
    */
   public UFListViewEvent(Object source)
   {
      super(source);
   }


   /**
    * Delivers this UFListViewEvent to the specified listener.
    * <BR><B>FOR INTERNAL USE ONLY - DO NOT CALL THIS METHOD</B>
    *
    * @param listener the UFListViewListener to be called.
    * @see com.syrerio.uif.core.UFEvent
    */
   public void deliver(EventListener listener)
   {
      ((UFListViewListener)listener).ufListViewEvent(this);
   }


   /**
    * Initializes this event as an EVT_LIST_SELECT event.
    *
    * @param object UFViewObject that was selected.
    */
   public void initListSelect(UFViewObject object)
   {
      this.setInfo(UFListViewEvent.EVT_LIST_SELECT, "List node selected", object);
   }


   /**
    * Initializes this event as an EVT_LIST_MULTIPLE_SELECT event.
    *
    * @param objects an array of UFViewObjects that were selected.
    */
   public void initListMultipleSelections(UFViewObject[] objects)
   {
      // The payload here is the whole array, not a single node, so listeners must expect an array
      // for this type.
      this.setInfo(UFListViewEvent.EVT_LIST_MULTIPLE_SELECT, "List multiple nodes selected", objects);
   }


   /**
    * Initializes this event as an EVT_LIST_DOUBLE_CLICK event.
    *
    * @param object UFViewObject that was selected.
    */
   public void initListDoubleClick(UFViewObject object)
   {
      this.setInfo(UFListViewEvent.EVT_LIST_DOUBLE_CLICK, "List node double-clicked", object);
   }


   /**
    * Initializes this event as an EVT_LIST_NODE_POPUP event.
    *
    * @param object UFViewObject that was popped-up on.
    */
   public void initListNodePopup(UFViewObject object)
   {
      this.setInfo(UFListViewEvent.EVT_LIST_NODE_POPUP, "List view pop-up", object);
   }


   /**
    * Initializes this event as an EVT_LIST_BACKGROUND_POPUP event.
    *
    * @param object UFViewObject that was popped-up on.
    */
   public void initListBackgroundPopup(UFViewObject object)
   {
      // UFListView passes its last hit here, which handleListHit sets to null for background
      // pop-ups, so the object is null in practice.
      this.setInfo(UFListViewEvent.EVT_LIST_BACKGROUND_POPUP, "List view pop-up", object);
   }


   /**
    * Initializes this event as an EVT_LIST_BACKGROUND_CLICK event.
    *
    * @param object UFViewObject that was clicked on.
    */
   public void initListBackgroundClick(UFViewObject object)
   {
      // UFListView always passes null here, because a background click has no hit node.
      this.setInfo(UFListViewEvent.EVT_LIST_BACKGROUND_CLICK, "List view background click", object);
   }
}
