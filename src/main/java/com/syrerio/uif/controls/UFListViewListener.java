package com.syrerio.uif.controls;

import java.util.EventListener;

/**
* A UFListViewListener is an object that receives UFListViewEvents.
*/
public interface UFListViewListener extends EventListener
{
   /**
    * Interface fields are implicitly public, static and final, so this string is reachable through
    * every implementing class.
    */
   final static String COPYRIGHT = 
      "Licensed Materials-Property of Examplesoft, 5697-B83\n\n" +
      "(C)Copyright Examplesoft Corp 1997,1998,1999\n" +
      "(C)Copyright Northwind Software, an Examplesoft Co 1997,1998,1999\n\n" +
      "All rights reserved\n\n" + 
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
      "\tby GSA ADP Schedule Contract with Examplesoft Corp";

   /**
    * Invoked whenever a list view event occurs.
	*
	* @param evt UFListViewEvent.
    */
	void ufListViewEvent(UFListViewEvent evt);
}
