/*
 * Event source that delivers UFFrameManagerEvents to listeners registered and removed through its
 * two methods.
 */
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventSource;

/**
 * The source of UFFrameManagerEvents.
 */
public interface UFFrameManagerEventSource extends UFEventSource
{
   public void addUFFrameManagerListener(UFFrameManagerListener listener);

   public void removeUFFrameManagerListener(UFFrameManagerListener listener);
}
