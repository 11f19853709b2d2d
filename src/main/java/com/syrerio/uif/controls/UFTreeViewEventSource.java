/*
 * Event source that delivers UFTreeViewEvents to listeners registered and removed through its two
 * methods.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventSource;

/**
 * The source of UFTreeViewEvents.
 */
public interface UFTreeViewEventSource extends UFEventSource
{
   public void addUFTreeViewListener(UFTreeViewListener listener);

   public void removeUFTreeViewListener(UFTreeViewListener listener);
}
