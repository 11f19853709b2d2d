package com.syrerio.uif.controls.explorer;

import java.util.EventListener;

/**
 * The listener interface for receiving explorer events. 
 * There is one event method because events will be differentiated by the event number.
 *
 */
public interface ExplorerGUIListener extends EventListener {

  String COPYRIGHT =
	      "Licensed Materials - Property of Example Vendor\n\nAll rights reserved";

  /**
   * Handles the explorer GUI event.
   *
   * @param event	The event to handle.
   */

  public abstract void explorerGUIEvent( ExplorerGUIEvent event );

}
