package com.syrerio.uif.controls;

import java.util.EventListener;

/**
 * Every kind of tree view event arrives through this one callback. Implementations must tell the
 * kinds apart from the event itself.
 */
public interface UFTreeViewListener extends EventListener
{
   String COPYRIGHT = 
   "Licensed Materials-Property of Northwind, 5697-B83\n\n(C)Copyright Northwind Ltd 1997,1998,1999\n"
   + "(C)Copyright Contoso Group, a Northwind company 1997,1998,1999\n\n"
   + "All rights reserved\n\n"
   + "US Government Users Restricted Rights:\n"
   + "\tUse, duplication, or disclosure restricted\n"
   + "\tby GSA ADP Schedule Contract with Northwind Ltd";

   /**
    A single method call, ufTreeViewEvent, is used for all tree view events.

    @param pEvent     the event encapsulating the item of interest to tree
   */
   
   void ufTreeViewEvent(UFTreeViewEvent pEvent);
}
