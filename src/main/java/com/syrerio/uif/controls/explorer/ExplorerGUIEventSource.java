/*
 * Declares the listener registration pair for explorer GUI events, on top of the tracker-based
 * event source.
 */
package com.syrerio.uif.controls.explorer;

import com.syrerio.uif.core.UFEventSource;

/**
 * The source of ExplorerGUIEvents.
 */
public interface ExplorerGUIEventSource extends UFEventSource
{
   public void addExplorerGUIListener(ExplorerGUIListener listener);

   public void removeExplorerGUIListener(ExplorerGUIListener listener);
}
